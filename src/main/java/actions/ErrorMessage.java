/*
 * RESPONSE header that holds a free error text and a plain int code; its constructor is
 * package-private, so only code in the actions package, such as ErrorMessageBuilder, can create
 * it.
 */
package actions;

import com.ui.codec.model.header.MessageHeader;
import com.ui.codec.model.header.MessageType;

/**
 * RESPONSE header message: an error text and code.
 */
public class ErrorMessage extends MessageHeader {
    private final String error;
    private final int errorCode;

    ErrorMessage(MessageHeader.Builder<?> builder, String error, int errorCode) {
        super(builder, MessageType.RESPONSE);
        this.error = error;
        this.errorCode = errorCode;
    }

    public String getError() {
        return error;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
