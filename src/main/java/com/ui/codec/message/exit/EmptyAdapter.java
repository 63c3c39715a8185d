package com.ui.codec.message.exit;

import com.eclipsesource.json.JsonObject;
import com.ui.codec.model.messages.exit.EmptyMessage;
import com.ui.codec.model.messages.exit.EmptyMessageBuilder;
import com.ui.codec.message.MessageCodec;

/**
 * Empty message adapter.
 */
public class EmptyAdapter extends MessageCodec<EmptyMessage, EmptyMessageBuilder> {

    /**
     * Carries only the base fields, so a round trip writes and reads nothing beyond writeBase and
     * readBase.
     */
    @Override
    public JsonObject toJson(EmptyMessage header) {
        return writeBase(header);
    }

    @Override
    public EmptyMessage fromJson(JsonObject jsonObject) {
        return readBase(jsonObject).build();
    }

    @Override
    protected EmptyMessageBuilder newBuilder() {
        return new EmptyMessageBuilder();
    }

}
