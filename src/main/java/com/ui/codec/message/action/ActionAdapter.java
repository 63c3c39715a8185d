/*
 * Converts action messages to and from JSON objects. The base fields go through writeBase and
 * readBase from the base codec, and the action string is added under one extra key.
 */
package com.ui.codec.message.action;

import actions.ActionMessage;
import actions.ActionMessageBuilder;

import com.eclipsesource.json.JsonObject;
import com.ui.codec.message.MessageCodec;

/**
 * Action message adapter.
 */
public class ActionAdapter extends MessageCodec<ActionMessage, ActionMessageBuilder> {

    private static final String ACTION_KEY = "action";

    @Override
    public JsonObject toJson(ActionMessage header) {
        return writeBase(header)
                .add(ACTION_KEY, header.getAction());
    }

    @Override
    public ActionMessage fromJson(JsonObject jsonObject) {
        // The action key is required. If it is absent, get returns null and the chained asString
        // call throws. A non-string value also makes asString throw.
        return readBase(jsonObject)
                .setAction(jsonObject.get(ACTION_KEY).asString())
                .build();
    }

    @Override
    protected ActionMessageBuilder newBuilder() {
        return new ActionMessageBuilder();
    }
}
