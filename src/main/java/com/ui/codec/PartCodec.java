/*
 * Writes one message part as a fixed 8-byte header plus its data and reads it back from a shared
 * buffer, compressing or decompressing the data when the part's flag says so.
 */
package com.ui.codec;

import com.ui.codec.model.MessagePart;
import com.ui.codec.model.MessagePartBuilder;
import com.ui.codec.model.MessagePartFormat;
import com.ui.codec.model.MessagePartType;
import com.ui.codec.util.Compressor;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * Part layout: type byte, format byte, compression flag, reserved byte,
 * 4-byte data length, then the data.
 */
class PartCodec {
    private static final int PART_HEADER_LENGTH = 8;
    private static final byte RESERVED_BYTE = (byte) 0;
    private static final int COMPRESSED_FLAG = 1;

    byte[] encode(MessagePart part) {
        byte[] uncompressedData = part.data();
        boolean shouldCompress = part.isCompressed();
        byte[] data = shouldCompress
                ? Compressor.compress(uncompressedData)
                : uncompressedData;
        // The length field and buffer size use the stored size, e.g. data compressed to 3 bytes
        // gives 8 + 3 = 11 bytes with a length field of 3.
        ByteBuffer buffer = ByteBuffer.allocate(PART_HEADER_LENGTH + data.length);
        buffer.put(part.type().code());
        buffer.put(part.format().code());
        buffer.put((byte) (shouldCompress ? COMPRESSED_FLAG : 0));
        buffer.put(RESERVED_BYTE);
        // ByteBuffer writes the int big-endian by default, matching getInt in decode.
        buffer.putInt(data.length);
        buffer.put(data);
        return buffer.array();
    }

    MessagePart decode(ByteBuffer buffer) {
        MessagePartType type = MessagePartType.fromCode(buffer.get());
        MessagePartFormat format = MessagePartFormat.fromCode(buffer.get());
        // Only the value 1 counts as compressed; any other flag byte reads as uncompressed.
        boolean shouldDecompress = buffer.get() == COMPRESSED_FLAG;
        // Skips the reserved byte without checking it.
        buffer.position(buffer.position() + 1);
        int partLength = buffer.getInt();
        // A negative length or one beyond the bytes left is rejected before the array is
        // allocated, so a bad length field cannot make it larger than the input.
        if (partLength < 0 || partLength > buffer.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] rawData = new byte[partLength];
        buffer.get(rawData);
        byte[] decompressedData = shouldDecompress
                ? Compressor.decompress(rawData)
                : rawData;
        // The compressed flag stays set on the decoded part, so encoding it again compresses the
        // data again.
        return new MessagePartBuilder()
                .type(type)
                .format(format)
                .compressed(shouldDecompress)
                .data(decompressedData)
                .build();
    }

}
