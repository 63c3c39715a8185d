package com.ui.codec;

/**
 * Unchecked failure of the message codec.
 */
public class MessageException extends RuntimeException {
    public MessageException(String message) {
        super(message);
    }
}
