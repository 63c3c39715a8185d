/*
 * Collects an error text and an ErrorCode beside the inherited id and timestamp; both stay null
 * until set, and build() passes them unchanged to ErrorHeader, which fixes the type as ERROR.
 */
package com.ui.codec.model.error.header;

import com.ui.codec.model.header.MessageHeader;

/**
 * Builds an {@link ErrorHeader}.
 */
public class ErrorHeaderBuilder extends MessageHeader.Builder<ErrorHeaderBuilder> {
    private String error;
    private ErrorCode errorCode;

    public ErrorHeaderBuilder setError(String error) {
        this.error = error;
        return this;
    }

    public ErrorHeaderBuilder setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public ErrorHeader build() {
        return new ErrorHeader(this, error, errorCode);
    }
}
