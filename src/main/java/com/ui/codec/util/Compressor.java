/*
 * Wraps whole byte arrays in GZIP and unwraps them, turning any IOException into
 * UncheckedIOException so callers need no checked handling.
 */
package com.ui.codec.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * GZIP compression of whole part data; decompress reverses compress.
 */
public final class Compressor {
    private Compressor() {
    }

    public static byte[] compress(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Read only after try-with-resources has closed the GZIP stream, which writes the trailer;
        // reading inside the block would miss those final bytes.
        return out.toByteArray();
    }

    public static byte[] decompress(byte[] data) {
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return gzip.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
