package com.ui.codec.model.header;

/**
 * The kind of a header message; each has its own codec in MessageCodecRegistry.
 */
public enum MessageType {
    REQUEST,
    RESPONSE,
    HTTP_REQUEST,
    HTTP_RESPONSE,
    LOG,
    EVENT,
    ERROR,
    COMMAND_REQUEST,
    COMMAND_RESPONSE;

    /**
     * Reads back the text that toString() gives.
     */
    public static MessageType fromValue(String value) {
        return valueOf(value);
    }
}
