package com.ui.codec.bytes;

/**
 * Thin abstraction for turning a “body object” into raw bytes and back again.
 */
public interface BodyCodec {
    /**
     * Decode is expected to reverse encode for the requested type.
     */
    byte[] encode(Object body);

    <T> T decode(byte[] body, Class<T> type);
}
