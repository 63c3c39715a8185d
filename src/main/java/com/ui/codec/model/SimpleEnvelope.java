package com.ui.codec.model;

import com.ui.codec.model.header.MessageHeader;

/**
 * A {@link MessageEnvelope} holding its values as given.
 *
 * @param <T> the body type
 */
public record SimpleEnvelope<T>(MessageHeader header, T body, MessagePartFormat bodyFormat,
                                CompressionSettings compression) implements MessageEnvelope<T> {
    /**
     * An envelope with no part compressed.
     */
    public static <T> SimpleEnvelope<T> of(MessageHeader header, T body, MessagePartFormat bodyFormat) {
        return new SimpleEnvelope<>(header, body, bodyFormat, CompressionSettings.of(false, false));
    }

    public SimpleEnvelope<T> withCompression(CompressionSettings compression) {
        return new SimpleEnvelope<>(header, body, bodyFormat, compression);
    }
}
