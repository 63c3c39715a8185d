package com.ui.codec.model;

/**
 * The role of a part in a framed message; code is the type byte PartCodec writes.
 */
public enum MessagePartType {
    HEADER((byte) 1),
    BODY((byte) 2);

    private final byte code;

    MessagePartType(byte code) {
        this.code = code;
    }

    public byte code() {
        return code;
    }

    public boolean isHeader() {
        return this == HEADER;
    }

    public static MessagePartType fromCode(byte code) {
        for (MessagePartType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown MessagePartType code " + code);
    }
}
