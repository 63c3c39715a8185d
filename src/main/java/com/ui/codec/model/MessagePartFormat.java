package com.ui.codec.model;

/**
 * The format of a part's data; code is the format byte PartCodec writes.
 */
public enum MessagePartFormat {
    JSON((byte) 1),
    STRING((byte) 2),
    BINARY((byte) 3);

    private final byte code;

    MessagePartFormat(byte code) {
        this.code = code;
    }

    public byte code() {
        return code;
    }

    public static MessagePartFormat fromCode(byte code) {
        for (MessagePartFormat format : values()) {
            if (format.code == code) {
                return format;
            }
        }
        throw new IllegalArgumentException("Unknown MessagePartFormat code " + code);
    }
}
