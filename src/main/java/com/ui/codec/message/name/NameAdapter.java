/*
 * Converts name messages to and from JSON objects, adding the name string under one key beside the
 * base fields handled by the base codec.
 */
package com.ui.codec.message.name;

import com.eclipsesource.json.JsonObject;
import com.ui.codec.model.messages.name.NameMessage;
import com.ui.codec.model.messages.name.NameMessageBuilder;
import com.ui.codec.message.MessageCodec;

/**
 * Name adapter.
 */
public class NameAdapter extends MessageCodec<NameMessage, NameMessageBuilder> {

    private static final String NAME_KEY = "name";

    @Override
    public JsonObject toJson(NameMessage header) {
        return writeBase(header)
                .add(NAME_KEY, header.getName());
    }

    @Override
    public NameMessage fromJson(JsonObject jsonObject) {
        // The name key is required. When it is absent, get returns null and asString throws
        // instead of supplying a default.
        return readBase(jsonObject)
                .setName(jsonObject.get(NAME_KEY).asString())
                .build();
    }

    @Override
    protected NameMessageBuilder newBuilder() {
        return new NameMessageBuilder();
    }

}
