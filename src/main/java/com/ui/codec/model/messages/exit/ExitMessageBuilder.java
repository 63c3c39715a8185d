/*
 * Collects a long exit code, 0 until set, beside the inherited id and timestamp; build() hands it
 * to ExitMessage, tagged COMMAND_RESPONSE.
 */
package com.ui.codec.model.messages.exit;

import com.ui.codec.model.header.MessageHeader;

/**
 * Builds an {@link ExitMessage}.
 */
public class ExitMessageBuilder extends MessageHeader.Builder<ExitMessageBuilder> {
    private long exitCode;

    public ExitMessageBuilder setExitCode(long exitCode) {
        this.exitCode = exitCode;
        return this;
    }

    public ExitMessage build() {
        return new ExitMessage(this, exitCode);
    }
}
