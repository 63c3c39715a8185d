/*
 * Collects an event name, null until set, beside the inherited id and timestamp; build() hands it
 * to NameMessage, tagged EVENT.
 */
package com.ui.codec.model.messages.name;

import com.ui.codec.model.header.MessageHeader;

/**
 * Builds a {@link NameMessage}.
 */
public class NameMessageBuilder extends MessageHeader.Builder<NameMessageBuilder> {
    private String name;

    public NameMessageBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public NameMessage build() {
        return new NameMessage(this, name);
    }
}
