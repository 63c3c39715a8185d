/*
 * Keeps one MessageCodec per MessageType, built once in the static block and shared by every
 * registry instance. Codecs are handed out loosely typed so callers can serialize or parse any
 * header through one lookup. Callers pick the codec by the message's type and then call toJson or
 * fromJson on it.
 */
package com.ui.codec.message;

import com.ui.codec.model.header.MessageHeader;
import com.ui.codec.model.header.MessageType;
import com.ui.codec.message.action.ActionAdapter;
import com.ui.codec.message.action.ErrorAdapter;
import com.ui.codec.message.error.ErrorJsonCodec;
import com.ui.codec.message.exit.ExitAdapter;
import com.ui.codec.message.exit.EmptyAdapter;
import com.ui.codec.message.http.HttpRequestCodec;
import com.ui.codec.message.http.HttpResponseCodec;
import com.ui.codec.message.level.LevelMetaAdapter;
import com.ui.codec.message.name.NameAdapter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Registry that maps each
 * {@link MessageType} to its corresponding {@link MessageCodec}.
 */
public class MessageCodecRegistry {
    private static final Map<MessageType, MessageCodec<? extends MessageHeader, ? extends MessageHeader.Builder>> codecs;
    static {
        // EnumMap holds at most one entry per enum constant; a constant not put below maps to
        // null.
        codecs = new EnumMap<>(MessageType.class);
        codecs.put(MessageType.REQUEST,          new ActionAdapter());
        codecs.put(MessageType.RESPONSE,         new ErrorAdapter());
        // Both HTTP codecs write headers as a JSON string and read back either a string or an
        // object.
        codecs.put(MessageType.HTTP_REQUEST,     new HttpRequestCodec());
        codecs.put(MessageType.HTTP_RESPONSE,    new HttpResponseCodec());
        codecs.put(MessageType.LOG,              new LevelMetaAdapter());
        codecs.put(MessageType.EVENT,            new NameAdapter());
        codecs.put(MessageType.ERROR,            new ErrorJsonCodec());
        codecs.put(MessageType.COMMAND_REQUEST,  new EmptyAdapter());
        codecs.put(MessageType.COMMAND_RESPONSE, new ExitAdapter());
    }

    /**
     * @param messageType enum describing which concrete message type to deserialize into
     * @return MessageCodec implementation supporting the given message type, or null if none is registered
     */
    public MessageCodec<MessageHeader, MessageHeader.Builder> getCodec(MessageType messageType) {
        // Unchecked cast: passing the returned codec a message of another subtype throws
        // ClassCastException when it runs.
        return (MessageCodec<MessageHeader, MessageHeader.Builder>) codecs.get(messageType);
    }
}
