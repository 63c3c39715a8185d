/*
 * Turns a message envelope into a two-part binary frame and back. Serializing encodes the header
 * as JSON through the codec registered for its message type, encodes the body with the converter
 * for the envelope's body format, and lets that converter frame both parts. Decoding splits the
 * frame through the BINARY converter, reads the header's type field to pick its codec, then
 * decodes the body with the converter for the format recorded in the body part.
 */
package com.ui.codec;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.ui.codec.model.BasicMessage;
import com.ui.codec.model.CompressionSettings;
import com.ui.codec.model.Message;
import com.ui.codec.model.MessageEnvelope;
import com.ui.codec.model.MessagePart;
import com.ui.codec.model.MessagePartBuilder;
import com.ui.codec.model.MessagePartFormat;
import com.ui.codec.model.MessagePartType;
import com.ui.codec.model.SimpleEnvelope;
import com.ui.codec.model.header.MessageHeader;
import com.ui.codec.model.header.MessageType;
import com.ui.codec.message.MessageCodec;
import com.ui.codec.message.MessageCodecRegistry;
import com.ui.codec.util.TextBytes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class DefaultMessageConverter implements MessageConverter {
    /**
     * Looked up by message type, both when writing a header and when reading one back.
     */
    private final MessageCodecRegistry headerMapperResolver;
    private final CodecRegistry defaultConverterResolver;
    private final List<FormatConverter<?>> converters;

    public DefaultMessageConverter() {
        this(new MessageCodecRegistry(), new CodecRegistry(), Collections.emptyList());
    }

    public DefaultMessageConverter(MessageCodecRegistry headerMapperResolver,
                                   CodecRegistry defaultConverterResolver,
                                   List<FormatConverter<?>> customConverters) {
        this.headerMapperResolver = headerMapperResolver;
        this.defaultConverterResolver = defaultConverterResolver;
        // Custom converters go in first, so the findFirst in findConverter prefers them over the
        // defaults appended after them.
        converters = new ArrayList<>(customConverters);
        // createDefaultConverters has collected its whole list before addAll runs, so
        // lacksConverter only sees the custom converters; a default is added just for each format
        // none of them supports.
        converters.addAll(createDefaultConverters());
    }

    public static DefaultMessageConverter withConverters(List<FormatConverter<?>> customConverters) {
        return new DefaultMessageConverter(new MessageCodecRegistry(), new CodecRegistry(), customConverters);
    }

    @Override
    public <T> byte[] serialize(MessageEnvelope<T> envelope) {
        var bodyFormat = envelope.bodyFormat();
        // Throws ConverterNotFoundException before any encoding when no converter supports the
        // body format.
        var converter = this.<T>findConverter(bodyFormat);

        // The header part is always JSON, whatever the body format; each part's compression flag
        // comes from the envelope's settings for that part type.
        var headerPart = new MessagePartBuilder()
                .type(MessagePartType.HEADER)
                .format(MessagePartFormat.JSON)
                .compressed(envelope.compression().isCompressed(MessagePartType.HEADER))
                .data(encodeHeader(envelope.header()))
                .build();

        var bodyPart = new MessagePartBuilder()
                .type(MessagePartType.BODY)
                .format(bodyFormat)
                .compressed(envelope.compression().isCompressed(MessagePartType.BODY))
                .data(converter.encode(envelope.body()))
                .build();

        // encodeMessage is the framing inherited from FormatConverter, so the frame layout is the
        // same whichever body converter is chosen.
        return converter.encodeMessage(BasicMessage.of(headerPart, bodyPart));
    }

    @Override
    public <T> MessageEnvelope<T> decode(byte[] data, Class<T> clazz) {
        Message message = readMessage(data);

        var headerPart = message.header();
        var bodyPart = message.body();

        MessageHeader header = decodeHeader(headerPart);
        MessagePartFormat bodyFormat = bodyPart.format();
        // The converter is picked by the format written in the frame, not by clazz.
        var converter = this.<T>findConverter(bodyFormat);
        T body = converter.decode(bodyPart.data(), clazz);

        // Rebuilding the settings from each part's flag lets a decoded envelope be serialized
        // again with the same compression.
        var compression = CompressionSettings.of(headerPart.isCompressed(), bodyPart.isCompressed());

        return SimpleEnvelope.of(header, body, bodyFormat)
                .withCompression(compression);
    }

    @Override
    public MessageHeader readHeader(byte[] data) {
        Message message = readMessage(data);
        return decodeHeader(message.header());
    }

    private Message readMessage(byte[] data) {
        // decodeMessage comes from FormatConverter; the BINARY converter is the one asked, so
        // reading throws ConverterNotFoundException when no converter supports BINARY.
        FormatConverter<byte[]> binaryConverter = findConverter(MessagePartFormat.BINARY);
        return binaryConverter.decodeMessage(data);
    }

    private List<FormatConverter<Object>> createDefaultConverters() {
        // Asks the registry for one converter per format that no custom converter already covers,
        // in the enum's declaration order.
        return Stream.of(MessagePartFormat.values())
                .filter(this::lacksConverter)
                .map(defaultConverterResolver::getCodec)
                .collect(Collectors.toList());
    }

    private boolean lacksConverter(MessagePartFormat format) {
        return converters.stream().noneMatch(converter -> converter.supportsFormat(format));
    }

    private <T> FormatConverter<T> findConverter(MessagePartFormat bodyFormat) {
        // Null entries are skipped; the cast is unchecked, so the type parameter is whatever the
        // caller states rather than anything checked here.
        return (FormatConverter<T>) converters.stream()
                .filter(Objects::nonNull)
                .filter(converter -> converter.supportsFormat(bodyFormat))
                .findFirst()
                .orElseThrow(() -> new ConverterNotFoundException(bodyFormat));
    }

    private <T extends MessageHeader> byte[] encodeHeader(T header) {
        MessageCodec headerMapper = headerMapperResolver.getCodec(header.type());
        return TextBytes.toBytes(headerMapper.toJson(header).toString());
    }

    private MessageType parseMessageType(JsonObject header) {
        // Requires the parsed header to hold TYPE_FIELD as a string; that value selects the codec
        // used to build the header object.
        return MessageType.fromValue(header.get(MessageCodec.TYPE_FIELD).asString());
    }

    private MessageHeader decodeHeader(MessagePart headerPart) {
        String headerJson = TextBytes.toText(headerPart.data());
        JsonObject headerJsonObject = Json.parse(headerJson).asObject();
        MessageType messageType = parseMessageType(headerJsonObject);
        MessageCodec headerMapper = headerMapperResolver.getCodec(messageType);
        // The whole parsed object, type field included, is handed to the codec.
        return headerMapper.fromJson(headerJsonObject);
    }

}
