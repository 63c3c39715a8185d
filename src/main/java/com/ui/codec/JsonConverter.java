/*
 * Handles JSON-format bodies by handing encoding and decoding to the BodyCodec it is given.
 */
package com.ui.codec;

import com.ui.codec.model.MessagePartFormat;
import com.ui.codec.bytes.BodyCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public class JsonConverter extends FormatConverter<Object> {
    private final BodyCodec codec;

    public JsonConverter(BodyCodec codec) {
        this.codec = codec;
    }

    @Override
    boolean supportsFormat(MessagePartFormat format) {
        return format == MessagePartFormat.JSON;
    }

    @Override
    Function<Object, byte[]> encoderFunction() {
        return codec::encode;
    }

    @Override
    <T> BiFunction<byte[], Class<T>, T> decoderFunction() {
        // The requested class goes straight to BodyCodec.decode, which decides how the bytes map
        // onto it.
        return codec::decode;
    }
}
