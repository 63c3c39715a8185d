/*
 * Looks up one shared converter per message part format, each built once in the static block. The
 * JSON entry expects text that is already JSON and passes strings through unchanged in both
 * directions.
 */
package com.ui.codec;

import com.ui.codec.model.MessagePartFormat;
import com.ui.codec.bytes.JsonBodyCodec;

import java.util.EnumMap;
import java.util.Map;

public class CodecRegistry{
    private static final Map<MessagePartFormat, FormatConverter<?>> codecs;
    static {
        codecs = new EnumMap<>(MessagePartFormat.class);
        codecs.put(MessagePartFormat.JSON, createJsonCodec());
        codecs.put(MessagePartFormat.STRING, new StringConverter());
        codecs.put(MessagePartFormat.BINARY, new BinaryConverter());
    }
    public FormatConverter<Object> getCodec(MessagePartFormat format) {
        // Unchecked cast; a format with no entry yields null.
        return (FormatConverter<Object>) codecs.get(format);
    }
    private static JsonConverter createJsonCodec() {
        return new JsonConverter(new JsonBodyCodec(obj -> (String) obj, (s, clazz) -> s));
    }
}
