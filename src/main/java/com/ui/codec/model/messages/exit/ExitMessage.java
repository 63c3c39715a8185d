/*
 * COMMAND_RESPONSE header that holds a long exit code, wide enough for values past the int range
 * such as 1L << 35.
 */
package com.ui.codec.model.messages.exit;

import com.ui.codec.model.header.MessageHeader;
import com.ui.codec.model.header.MessageType;

/**
 * COMMAND_RESPONSE header message: the exit code of a command.
 */
public class ExitMessage extends MessageHeader {
    private final long exitCode;

    ExitMessage(MessageHeader.Builder<?> builder, long exitCode) {
        super(builder, MessageType.COMMAND_RESPONSE);
        this.exitCode = exitCode;
    }

    public long getExitCode() {
        return exitCode;
    }
}
