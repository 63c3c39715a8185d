/*
 * Collects an error text and an int code beside the inherited id and timestamp; unset fields stay
 * null and 0, and build() passes them unchanged to a RESPONSE ErrorMessage.
 */
package actions;

import com.ui.codec.model.header.MessageHeader;

/**
 * Builds an {@link ErrorMessage}.
 */
public class ErrorMessageBuilder extends MessageHeader.Builder<ErrorMessageBuilder> {
    private String error;
    private int errorCode;

    public ErrorMessageBuilder setError(String error) {
        this.error = error;
        return this;
    }

    public ErrorMessageBuilder setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public ErrorMessage build() {
        return new ErrorMessage(this, error, errorCode);
    }
}
