package com.ui.codec.message;

import com.eclipsesource.json.JsonObject;
import com.ui.codec.model.header.MessageHeader;

/**
 * Strategy for serializing or deserializing a specific
 * {@link MessageHeader} type to JSON.
 *
 * @param <T> the concrete MessageHeader subtype handled by this codec
 * @param <U> the builder type used to construct T
 */
public abstract class MessageCodec<T extends MessageHeader, U extends MessageHeader.Builder> {
    /**
     * writeBase writes this field, but readBase never reads it back. The decoded type is fixed by
     * which codec is chosen.
     */
    public static final String TYPE_FIELD  = "type";
    private static final String ID_FIELD = "id";
    private static final String TIMESTAMP_FIELD = "timestamp";
    /**
     * Serialize the provided message using codec specific logic.
     *
     * <p>
     * Implementations should copy any required fields from the message
     * into the returned JsonObject.</p>
     *
     * @param m the domain message to serialize
     * @return the JSON form of the message
     */
    public abstract JsonObject toJson(T m);

    /**
     * Deserialize a JsonObject into a domain message of type T.
     *
     * @param jsonObject the JSON payload
     * @return a domain message instance of type T
     */
    public abstract T fromJson(JsonObject jsonObject);

    protected abstract U newBuilder();
    /**
     * Subclasses append their own fields to the returned object. Their field names must not reuse
     * id, type or timestamp.
     */
    protected JsonObject writeBase(T message) {
        return new JsonObject()
                .add(ID_FIELD, message.id())
                .add(TYPE_FIELD, message.type().toString())
                .add(TIMESTAMP_FIELD, message.timestamp());
    }

    protected U readBase(JsonObject jsonObject) {
        U builder = newBuilder();
        // If id or timestamp is absent, get returns null and this line throws. Wrong JSON types,
        // such as a string timestamp, also throw.
        builder.setId(jsonObject.get(ID_FIELD).asString()).setTimestamp(jsonObject.get(TIMESTAMP_FIELD).asLong());
        return builder;
    }
}
