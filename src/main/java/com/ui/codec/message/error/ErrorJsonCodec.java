/*
 * Converts error headers to and from JSON, adding the error text and a numeric error code to the
 * shared fields that writeBase and readBase handle.
 */
package com.ui.codec.message.error;

import com.eclipsesource.json.JsonObject;
import com.ui.codec.model.error.header.ErrorCode;
import com.ui.codec.model.error.header.ErrorHeader;
import com.ui.codec.model.error.header.ErrorHeaderBuilder;
import com.ui.codec.message.MessageCodec;

public class ErrorJsonCodec
        extends MessageCodec<ErrorHeader, ErrorHeaderBuilder> {
    private static final String ERROR_KEY = "error";
    private static final String ERROR_CODE_KEY = "errorCode";
    
    @Override
    public JsonObject toJson(ErrorHeader source) {
        // The error code is written as its integer from getCode, so fromJson must map it back
        // through ErrorCode.fromCode.
        return writeBase(source)
                .add(ERROR_KEY, source.getError())
                .add(ERROR_CODE_KEY, source.getErrorCode().getCode());
    }
    
    @Override
    public ErrorHeader fromJson(JsonObject source) {
        // Both keys must be present, because get returns null for a missing key and the chained
        // conversion then fails.
        return readBase(source)
                .setError(source.get(ERROR_KEY).asString())
                .setErrorCode(ErrorCode.fromCode(source.get(ERROR_CODE_KEY).asInt()))
                .build();
    }
    
    @Override
    protected ErrorHeaderBuilder newBuilder() {
        return new ErrorHeaderBuilder();
    }
}
