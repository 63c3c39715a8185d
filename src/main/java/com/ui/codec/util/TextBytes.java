/*
 * Encodes and decodes text with fixed UTF-8, independent of the platform charset, so multi-byte
 * characters such as ✓ round-trip.
 */
package com.ui.codec.util;

import java.nio.charset.StandardCharsets;

/**
 * Converts between text and its UTF-8 bytes.
 */
public final class TextBytes {
    private TextBytes() {
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String toText(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
