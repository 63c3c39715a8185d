/*
 * Converts level messages to and from JSON. The level is written as text, and the meta string is
 * embedded as parsed JSON rather than as a quoted string.
 */
package com.ui.codec.message.level;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.ui.codec.model.messages.level.LevelMessage;
import com.ui.codec.model.messages.level.LevelMessageBuilder;
import com.ui.codec.model.messages.level.LevelParser;
import com.ui.codec.message.MessageCodec;

/**
 * Level meta adapter.
 */
public class LevelMetaAdapter extends MessageCodec<LevelMessage,
        LevelMessageBuilder> {

    private static final String LEVEL_KEY = "level";
    private static final String META_KEY = "meta";

    @Override
    public JsonObject toJson(LevelMessage header) {
        // Json.parse throws on meta text that is not valid JSON. Meta of {"a":1} is written as a
        // nested object.
        return writeBase(header)
                .add(LEVEL_KEY, header.getLevel().toString())
                .add(META_KEY, Json.parse(header.getMeta()));
    }

    @Override
    public LevelMessage fromJson(JsonObject jsonObject) {
        final JsonValue metaValue = jsonObject.get(META_KEY);
        // The level is written with toString and read back through LevelParser.parse, so the two
        // must agree. An object meta is reserialised compactly, so {"a": 1} returns as {"a":1}.
        // Any other meta must be a JSON string.
        return readBase(jsonObject)
                .setLevel(LevelParser.parse(jsonObject.get(LEVEL_KEY).asString()))
                .setMeta(metaValue.isObject() ? metaValue.asObject().toString() : metaValue.asString())
                .build();
    }

    @Override
    protected LevelMessageBuilder newBuilder() {
        return new LevelMessageBuilder();
    }
}
