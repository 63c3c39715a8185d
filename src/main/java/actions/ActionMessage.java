package actions;

import com.ui.codec.model.header.MessageHeader;
import com.ui.codec.model.header.MessageType;

/**
 * REQUEST header message: the action that is asked for.
 */
public class ActionMessage extends MessageHeader {
    private final String action;

    ActionMessage(MessageHeader.Builder<?> builder, String action) {
        super(builder, MessageType.REQUEST);
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
