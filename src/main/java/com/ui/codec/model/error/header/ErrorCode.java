/*
 * Maps each error kind to a numeric code. fromCode scans values() in order and returns the first
 * match, so 404 gives NOT_FOUND, while a number with no constant, such as 401, throws
 * IllegalArgumentException.
 */
package com.ui.codec.model.error.header;

/**
 * The code of an ERROR header, written as its number.
 */
public enum ErrorCode {
    UNKNOWN(0),
    BAD_REQUEST(400),
    NOT_FOUND(404),
    INTERNAL_ERROR(500);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ErrorCode fromCode(int code) {
        for (ErrorCode errorCode : values()) {
            if (errorCode.code == code) {
                return errorCode;
            }
        }
        throw new IllegalArgumentException("Unknown ErrorCode " + code);
    }
}
