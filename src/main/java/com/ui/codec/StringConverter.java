/*
 * Converts STRING-format bodies between text and bytes through TextBytes.
 */
package com.ui.codec;

import com.ui.codec.model.MessagePartFormat;
import com.ui.codec.util.TextBytes;

import java.util.function.BiFunction;
import java.util.function.Function;

public class StringConverter extends FormatConverter<String> {
    @Override
    boolean supportsFormat(MessagePartFormat format) {
        return format == MessagePartFormat.STRING;
    }

    @Override
    Function<String, byte[]> encoderFunction() {
        return TextBytes::toBytes;
    }

    @Override
    BiFunction<byte[], Class<String>, String> decoderFunction() {
        // The requested class is ignored; the result is always a String.
        return (bytes, clazz) -> TextBytes.toText(bytes);
    }

}
