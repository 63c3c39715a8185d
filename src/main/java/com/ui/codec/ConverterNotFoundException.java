/*
 * Raised when no registered converter supports a part's format, naming that format in the message.
 */
package com.ui.codec;

import com.ui.codec.model.MessagePartFormat;

public class ConverterNotFoundException extends MessageException {
    public ConverterNotFoundException(MessagePartFormat partFormat) {
        super("BinmeConverter not found for MessagePartFormat." + partFormat);
    }
}
