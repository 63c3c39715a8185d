/*
 * Converts error messages to and from JSON objects, adding an error text and a numeric code beside
 * the base fields. Reading is lenient: absent keys fall back to defaults instead of failing.
 */
package com.ui.codec.message.action;

import actions.ErrorMessage;
import actions.ErrorMessageBuilder;

import com.eclipsesource.json.JsonObject;
import com.ui.codec.message.MessageCodec;

/**
 * Error message adapter.
 */
public class ErrorAdapter extends MessageCodec<ErrorMessage, ErrorMessageBuilder> {

    private static final String ERROR_KEY = "error";
    private static final String ERROR_CODE_KEY = "errorCode";

    /**
     * fromJson uses these defaults when a key is absent, so JSON holding only base fields decodes
     * to an error of "" with code 0.
     */
    private static final String DEFAULT_MESSAGE = "";
    private static final int DEFAULT_ERROR_CODE = 0;

    @Override
    public JsonObject toJson(ErrorMessage header) {
        return writeBase(header)
                .add(ERROR_KEY, header.getError())
                .add(ERROR_CODE_KEY, header.getErrorCode());
    }

    @Override
    public ErrorMessage fromJson(JsonObject jsonObject) {
        return readBase(jsonObject)
                .setError(jsonObject.getString(ERROR_KEY, DEFAULT_MESSAGE))
                .setErrorCode(jsonObject.getInt(ERROR_CODE_KEY, DEFAULT_ERROR_CODE))
                .build();
    }

    @Override
    protected ErrorMessageBuilder newBuilder() {
        return new ErrorMessageBuilder();
    }
}
