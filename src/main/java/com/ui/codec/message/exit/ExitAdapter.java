/*
 * Converts exit messages to and from JSON objects, storing the exit code as a number next to the
 * base fields that the base codec writes and reads.
 */
package com.ui.codec.message.exit;

import com.eclipsesource.json.JsonObject;
import com.ui.codec.model.messages.exit.ExitMessage;
import com.ui.codec.model.messages.exit.ExitMessageBuilder;
import com.ui.codec.message.MessageCodec;

/**
 * Exit message adapter.
 */
public class ExitAdapter extends MessageCodec<ExitMessage, ExitMessageBuilder> {

    private static final String EXIT_CODE_KEY = "exitCode";

    @Override
    public JsonObject toJson(ExitMessage header) {
        return writeBase(header).add(EXIT_CODE_KEY, header.getExitCode());
    }

    @Override
    public ExitMessage fromJson(JsonObject jsonObject) {
        // The exit code key is required: a missing key makes get return null, and a non-numeric
        // value makes asLong throw.
        return readBase(jsonObject)
                .setExitCode(jsonObject.get(EXIT_CODE_KEY).asLong())
                .build();
    }

    @Override
    protected ExitMessageBuilder newBuilder() {
        return new ExitMessageBuilder();
    }
}
