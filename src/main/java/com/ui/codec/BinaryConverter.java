/*
 * Passes BINARY-format bodies through unchanged: the encoder returns the same array and the
 * decoder ignores the requested class.
 */
package com.ui.codec;

import com.ui.codec.model.MessagePartFormat;

import java.util.function.BiFunction;
import java.util.function.Function;

public class BinaryConverter extends FormatConverter<byte[]> {
    @Override
    boolean supportsFormat(MessagePartFormat format) {
        return format == MessagePartFormat.BINARY;
    }

    @Override
    Function<byte[], byte[]> encoderFunction() {
        return Function.identity();
    }

    @Override
    BiFunction<byte[], Class<?>, byte[]> decoderFunction() {
        return (bytes, clazz) -> bytes;
    }

}
