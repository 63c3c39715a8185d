/*
 * Base for per-format body converters: subclasses supply the format test and the encode and decode
 * functions, while this class applies them and frames a header part and a body part into one byte
 * array through a PartCodec.
 */
package com.ui.codec;

import com.ui.codec.model.BasicMessage;
import com.ui.codec.model.Message;
import com.ui.codec.model.MessagePart;
import com.ui.codec.model.MessagePartFormat;

import java.nio.ByteBuffer;
import java.util.function.BiFunction;
import java.util.function.Function;

public abstract class FormatConverter<T> {
    private final PartCodec partConverter;

    public FormatConverter() {
        this(new PartCodec());
    }

    public FormatConverter(PartCodec partConverter) {
        this.partConverter = partConverter;
    }

    abstract boolean supportsFormat(MessagePartFormat format);

    abstract Function<T, byte[]> encoderFunction();

    abstract <O extends T> BiFunction<byte[], Class<O>, O> decoderFunction();

    public byte[] encode(T data) {
        return encoderFunction().apply(data);
    }

    public <O extends T> O decode(byte[] data, Class<O> clazz) {
        return this.<O>decoderFunction().apply(data, clazz);
    }

    public byte[] encodeMessage(Message message) {
        byte[] header = partConverter.encode(message.header());
        byte[] body = partConverter.encode(message.body());
        // Header bytes come first, then body bytes, each already carrying its own length prefix
        // from PartCodec.
        ByteBuffer buffer = ByteBuffer.allocate(header.length + body.length);
        buffer.put(header);
        buffer.put(body);
        return buffer.array();
    }

    public Message decodeMessage(byte[] data) {
        // The input is copied into a fresh read-only buffer, so decoding never writes to the
        // caller's array; the rewind is needed because put leaves the position at the end, where
        // the first get would underflow.
        ByteBuffer buffer = ByteBuffer.allocate(data.length).put(data).asReadOnlyBuffer();
        buffer.rewind();
        // Exactly two parts are read in sequence; any bytes after the second part are ignored.
        MessagePart firstPart = partConverter.decode(buffer);
        MessagePart secondPart = partConverter.decode(buffer);
        // The parts may come in either order; the header part is always passed first.
        return firstPart.type().isHeader()
                ? BasicMessage.of(firstPart, secondPart)
                : BasicMessage.of(secondPart, firstPart);
    }

}
