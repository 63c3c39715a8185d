package com.ui.codec2;

import com.ui.codec.BinaryConverter;
import com.ui.codec.FormatConverter;
import com.ui.codec.JsonConverter;
import com.ui.codec.StringConverter;
import com.ui.codec.domain.Format;
import com.ui.codec.bytes.JsonBodyCodec;

import java.util.EnumMap;
import java.util.Map;

public class CodecRegistry{
    private static final Map<Format, FormatConverter<?>> codecs;
    static {
        codecs = new EnumMap<>(Format.class);
        codecs.put(Format.JSON, createJsonCodec());
        codecs.put(Format.STRING, new StringConverter());
        codecs.put(Format.BINARY, new BinaryConverter());
    }
    /**
     * Returns null for a format with no registered converter. The cast is unchecked, so callers
     * get an Object-typed converter whatever the format's real type is.
     */
    public FormatConverter<Object> getCodec(Format format) {
        return (FormatConverter<Object>) codecs.get(format);
    }
    private static JsonConverter createJsonCodec() {
        // These functions pass text through unchanged. Encoding casts the body to String, so any
        // other body type throws ClassCastException. Decoding returns the string whatever class is
        // requested.
        return new JsonConverter(new JsonBodyCodec(obj -> (String) obj, (s, clazz) -> s));
    }
}
