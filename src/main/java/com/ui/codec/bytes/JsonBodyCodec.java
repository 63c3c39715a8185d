/*
 * Adapts two caller-supplied functions into a BodyCodec. Encode turns the object into JSON text
 * and then into bytes via TextBytes, and decode runs the same steps in reverse.
 */
package com.ui.codec.bytes;

import com.ui.codec.util.TextBytes;

import java.util.function.BiFunction;
import java.util.function.Function;

public class JsonBodyCodec implements BodyCodec {
    private final Function<Object, String> toJson;
    private final BiFunction<String, Class<?>, Object> fromJson;

    public JsonBodyCodec(Function<Object, String> toJson, BiFunction<String, Class<?>, Object> fromJson) {
        this.toJson   = toJson;
        this.fromJson = fromJson;
    }

    @Override
    public byte[] encode(Object obj) {
        String json = toJson.apply(obj);
        return TextBytes.toBytes(json);
    }

    @Override
    public <T> T decode(byte[] data, Class<T> clazz) {
        String json = TextBytes.toText(data);
        // The cast is unchecked and erased at runtime, so a result of the wrong type fails only
        // where the caller uses it.
        return (T) fromJson.apply(json, clazz);
    }
}
