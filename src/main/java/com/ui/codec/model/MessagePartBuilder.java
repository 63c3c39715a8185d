/*
 * Mutable builder that collects a part's type, format, compression flag and data. build() puts the
 * current values into a MessagePart record, so unset references are null, compressed defaults to
 * false, and the data array is passed by reference.
 */
package com.ui.codec.model;

/**
 * Builds a {@link MessagePart}.
 */
public class MessagePartBuilder {
    private MessagePartType type;
    private MessagePartFormat format;
    private boolean compressed;
    private byte[] data;

    public MessagePartBuilder type(MessagePartType type) {
        this.type = type;
        return this;
    }

    public MessagePartBuilder format(MessagePartFormat format) {
        this.format = format;
        return this;
    }

    public MessagePartBuilder compressed(boolean compressed) {
        this.compressed = compressed;
        return this;
    }

    public MessagePartBuilder data(byte[] data) {
        this.data = data;
        return this;
    }

    public MessagePart build() {
        return new MessagePart(type, format, compressed, data);
    }
}
