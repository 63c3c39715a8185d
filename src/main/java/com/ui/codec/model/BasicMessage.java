package com.ui.codec.model;

/**
 * A {@link Message} holding the two given parts.
 */
public record BasicMessage(MessagePart header, MessagePart body) implements Message {
    public static BasicMessage of(MessagePart header, MessagePart body) {
        return new BasicMessage(header, body);
    }
}
