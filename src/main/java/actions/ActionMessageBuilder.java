/*
 * Collects an action beside the inherited id and timestamp; build() hands both to ActionMessage,
 * which fixes its type as REQUEST.
 */
package actions;

import com.ui.codec.model.header.MessageHeader;

/**
 * Builds an {@link ActionMessage}.
 */
public class ActionMessageBuilder extends MessageHeader.Builder<ActionMessageBuilder> {
    private String action;

    public ActionMessageBuilder setAction(String action) {
        this.action = action;
        return this;
    }

    public ActionMessage build() {
        return new ActionMessage(this, action);
    }
}
