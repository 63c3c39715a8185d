/*
 * Collects a java.util.logging.Level and a meta text beside the inherited id and timestamp; both
 * stay null until set, and build() passes them unchanged to a LOG-typed LevelMessage.
 */
package com.ui.codec.model.messages.level;

import com.ui.codec.model.header.MessageHeader;

import java.util.logging.Level;

/**
 * Builds a {@link LevelMessage}.
 */
public class LevelMessageBuilder extends MessageHeader.Builder<LevelMessageBuilder> {
    private Level level;
    private String meta;

    public LevelMessageBuilder setLevel(Level level) {
        this.level = level;
        return this;
    }

    public LevelMessageBuilder setMeta(String meta) {
        this.meta = meta;
        return this;
    }

    public LevelMessage build() {
        return new LevelMessage(this, level, meta);
    }
}
