/*
 * Adds no fields of its own: build() makes a COMMAND_REQUEST header from only the inherited id and
 * timestamp.
 */
package com.ui.codec.model.messages.exit;

import com.ui.codec.model.header.MessageHeader;

/**
 * Builds an {@link EmptyMessage}.
 */
public class EmptyMessageBuilder extends MessageHeader.Builder<EmptyMessageBuilder> {
    public EmptyMessage build() {
        return new EmptyMessage(this);
    }
}
