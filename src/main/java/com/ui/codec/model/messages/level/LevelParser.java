package com.ui.codec.model.messages.level;

import java.util.logging.Level;

/**
 * Reads a level back from the text its toString() gives.
 */
public final class LevelParser {
    private LevelParser() {
    }

    public static Level parse(String level) {
        return Level.parse(level);
    }
}
