package com.ui.codec.model.messages.level;

import com.ui.codec.model.header.MessageHeader;
import com.ui.codec.model.header.MessageType;

import java.util.logging.Level;

/**
 * LOG header message: a level and its meta data as JSON text.
 */
public class LevelMessage extends MessageHeader {
    private final Level level;
    private final String meta;

    LevelMessage(MessageHeader.Builder<?> builder, Level level, String meta) {
        super(builder, MessageType.LOG);
        this.level = level;
        this.meta = meta;
    }

    public Level getLevel() {
        return level;
    }

    public String getMeta() {
        return meta;
    }
}
