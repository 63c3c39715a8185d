/*
 * EVENT header that holds one name string; its package-private constructor takes the id and
 * timestamp from the builder it is given, such as NameMessageBuilder.
 */
package com.ui.codec.model.messages.name;

import com.ui.codec.model.header.MessageHeader;
import com.ui.codec.model.header.MessageType;

/**
 * EVENT header message: the event's name.
 */
public class NameMessage extends MessageHeader {
    private final String name;

    NameMessage(MessageHeader.Builder<?> builder, String name) {
        super(builder, MessageType.EVENT);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
