/*
 * Contract for turning an envelope into bytes, back into an envelope, or reading only its header.
 */
package com.ui.codec;

import com.ui.codec.model.MessageEnvelope;
import com.ui.codec.model.header.MessageHeader;

public interface MessageConverter {
    <T> byte[] serialize(MessageEnvelope<T> envelope);

    <T> MessageEnvelope<T> decode(byte[] data, Class<T> clazz);

    MessageHeader readHeader(byte[] data);
}
