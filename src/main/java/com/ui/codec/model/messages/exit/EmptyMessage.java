package com.ui.codec.model.messages.exit;

import com.ui.codec.model.header.MessageHeader;
import com.ui.codec.model.header.MessageType;

/**
 * COMMAND_REQUEST header message: the base fields only.
 */
public class EmptyMessage extends MessageHeader {
    EmptyMessage(MessageHeader.Builder<?> builder) {
        super(builder, MessageType.COMMAND_REQUEST);
    }
}
