/*
 * ERROR-typed header that holds an error text and an ErrorCode constant; its constructor is
 * package-private, so only code in this package, such as ErrorHeaderBuilder, can create it.
 */
package com.ui.codec.model.error.header;

import com.ui.codec.model.header.MessageHeader;
import com.ui.codec.model.header.MessageType;

/**
 * ERROR header message: an error text and its code.
 */
public class ErrorHeader extends MessageHeader {
    private final String error;
    private final ErrorCode errorCode;

    ErrorHeader(MessageHeader.Builder<?> builder, String error, ErrorCode errorCode) {
        super(builder, MessageType.ERROR);
        this.error = error;
        this.errorCode = errorCode;
    }

    public String getError() {
        return error;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
