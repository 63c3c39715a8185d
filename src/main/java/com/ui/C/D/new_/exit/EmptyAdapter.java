package com.ui.C.D.new_.exit;

import com.eclipsesource.json.JsonObject;
import com.ui.codec.model.messages.exit.EmptyMessage;
import com.ui.codec.model.messages.exit.EmptyMessageBuilder;
import com.ui.codec.message.json.MessageAdapter;

/**
 * Empty message adapter.
 */
public class EmptyAdapter extends MessageAdapter<EmptyMessage, EmptyMessageBuilder> {

    /**
     * Carries only the base fields, so a round trip writes and reads nothing beyond baseJson and
     * baseBuilder.
     */
    @Override
    public JsonObject toJson(EmptyMessage header) {
        return baseJson(header);
    }

    @Override
    public EmptyMessage fromJson(JsonObject jsonObject) {
        return baseBuilder(jsonObject).build();
    }

    @Override
    protected EmptyMessageBuilder newBuilder() {
        return new EmptyMessageBuilder();
    }

}
