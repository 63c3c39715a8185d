/*
 * Exercises DefaultMessageConverter end to end with an EVENT header. The tests check that each
 * body format round-trips through serialize and decode, and that compression flags survive and
 * shrink repetitive bodies. They also check that readHeader works without touching the body codec,
 * that a custom JSON converter affects only JSON bodies, that damaged frames fail with
 * BufferUnderflowException, and that a frame with its parts swapped still decodes. The roundTrip
 * helper checks the base header fields and body format that every test shares.
 */
package com.ui.codec;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonArray;
import com.ui.codec.bytes.BodyCodec;
import com.ui.codec.model.BasicMessage;
import com.ui.codec.model.CompressionSettings;
import com.ui.codec.model.MessageEnvelope;
import com.ui.codec.model.MessagePartFormat;
import com.ui.codec.model.MessagePartType;
import com.ui.codec.model.SimpleEnvelope;
import com.ui.codec.model.header.MessageHeader;
import com.ui.codec.model.header.MessageType;
import com.ui.codec.model.messages.name.NameMessageBuilder;
import com.ui.codec.util.TextBytes;
import org.junit.jupiter.api.Test;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DefaultMessageConverterTest {
    private final DefaultMessageConverter converter = new DefaultMessageConverter();
    /**
     * Shared EVENT header; roundTrip hard-codes its id, type and timestamp in its assertions, so
     * changing a value here breaks every round-trip check.
     */
    private final MessageHeader header = new NameMessageBuilder().setId("id-1").setTimestamp(1234L).setName("started").build();

    /**
     * Serializes, then decodes with the class the body should come back as; body equality is left
     * to each test because byte arrays need assertArrayEquals.
     */
    private <T> MessageEnvelope<T> roundTrip(MessageEnvelope<?> envelope, Class<T> clazz) {
        MessageEnvelope<T> decoded = converter.decode(converter.serialize(envelope), clazz);
        assertEquals("id-1", decoded.header().id());
        assertEquals(MessageType.EVENT, decoded.header().type());
        assertEquals(1234L, decoded.header().timestamp());
        assertEquals(envelope.bodyFormat(), decoded.bodyFormat());
        return decoded;
    }

    @Test
    void jsonBodyRoundTrips() {
        assertEquals("{\"a\":[1,2]}", roundTrip(SimpleEnvelope.of(header, "{\"a\":[1,2]}", MessagePartFormat.JSON), String.class).body());
    }

    @Test
    void stringBodyRoundTripsAsUtf8() {
        // The non-ASCII characters (é takes two UTF-8 bytes, ✓ takes three) check that multi-byte
        // text survives a STRING round trip.
        assertEquals("héllo ✓", roundTrip(SimpleEnvelope.of(header, "héllo ✓", MessagePartFormat.STRING), String.class).body());
    }

    @Test
    void binaryBodyRoundTrips() {
        // Covers zero, -1 and the byte extremes 127 and -128, so the sign of raw bytes is
        // exercised.
        byte[] body = {0, -1, 127, -128, 42};
        assertArrayEquals(body, roundTrip(SimpleEnvelope.of(header, body, MessagePartFormat.BINARY), byte[].class).body());
    }

    @Test
    void compressedPartsRoundTripAndShrinkTheFrame() {
        // Ten characters repeated 500 times gives a 5000-character body, which compresses far
        // enough for the one-tenth size check below.
        String body = "repeat me ".repeat(500);
        var plain = SimpleEnvelope.of(header, body, MessagePartFormat.STRING);
        var both = plain.withCompression(CompressionSettings.of(true, true));
        var bodyOnly = plain.withCompression(CompressionSettings.of(false, true));
        // Compares body-only compression against none; the plain frame carries the full 5000-byte
        // body, so the compressed frame must come in under a tenth of the plain one.
        assertTrue(converter.serialize(bodyOnly).length < converter.serialize(plain).length / 10);

        MessageEnvelope<String> decodedBoth = roundTrip(both, String.class);
        assertEquals(body, decodedBoth.body());
        // Asserts that decode reports the flags the frame was written with: both true here, and
        // only the body flag in the body-only case below.
        assertTrue(decodedBoth.compression().isCompressed(MessagePartType.HEADER));
        assertTrue(decodedBoth.compression().isCompressed(MessagePartType.BODY));

        MessageEnvelope<String> decodedBodyOnly = roundTrip(bodyOnly, String.class);
        assertEquals(body, decodedBodyOnly.body());
        assertFalse(decodedBodyOnly.compression().isCompressed(MessagePartType.HEADER));
        assertTrue(decodedBodyOnly.compression().isCompressed(MessagePartType.BODY));
    }

    @Test
    void readHeaderReadsOnlyTheHeader() {
        // A codec whose decode fails the test, so readHeader finishing without error shows that
        // the body is never decoded.
        BodyCodec failingDecode = new BodyCodec() {
            public byte[] encode(Object body) {
                return TextBytes.toBytes((String) body);
            }

            public <T> T decode(byte[] body, Class<T> type) {
                throw new AssertionError("body decoded");
            }
        };
        // Supplies only a JSON converter built on the failing codec, matching the JSON body
        // serialized below.
        var failing = DefaultMessageConverter.withConverters(List.of(new JsonConverter(failingDecode)));
        MessageHeader read = failing.readHeader(failing.serialize(SimpleEnvelope.of(header, "{}", MessagePartFormat.JSON)));
        assertEquals("id-1", read.id());
        assertEquals(MessageType.EVENT, read.type());
        assertEquals(1234L, read.timestamp());
    }

    @Test
    void customJsonConverterReplacesTheDefaultOnlyForJson() {
        // Encodes a List of strings as JSON array text with the minimal-json API and decodes it
        // back into a List.
        BodyCodec listCodec = new BodyCodec() {
            public byte[] encode(Object body) {
                JsonArray array = Json.array();
                ((List<?>) body).forEach(item -> array.add((String) item));
                return TextBytes.toBytes(array.toString());
            }

            @SuppressWarnings("unchecked")
            public <T> T decode(byte[] body, Class<T> type) {
                // Ignores the requested type and always returns a List of strings, which is why
                // the unchecked cast is suppressed.
                return (T) Json.parse(TextBytes.toText(body)).asArray().values().stream().map(v -> v.asString()).toList();
            }
        };
        var custom = DefaultMessageConverter.withConverters(List.of(new JsonConverter(listCodec)));
        byte[] json = custom.serialize(SimpleEnvelope.of(header, List.of("a", "b"), MessagePartFormat.JSON));
        // Decoding with the raw List.class must yield the custom codec's list, showing the JSON
        // body went through it.
        assertEquals(List.of("a", "b"), custom.decode(json, List.class).body());
        // STRING and BINARY bodies must still round-trip even though only a JSON converter was
        // passed in.
        byte[] text = custom.serialize(SimpleEnvelope.of(header, "plain", MessagePartFormat.STRING));
        assertEquals("plain", custom.decode(text, String.class).body());
        byte[] binary = custom.serialize(SimpleEnvelope.of(header, new byte[]{1, 2}, MessagePartFormat.BINARY));
        assertArrayEquals(new byte[]{1, 2}, custom.decode(binary, byte[].class).body());
    }

    @Test
    void truncatedOrCorruptFrameFails() {
        byte[] bytes = converter.serialize(SimpleEnvelope.of(header, "body", MessagePartFormat.STRING));
        // Cutting one byte off the end must make decode run out of input, which surfaces as
        // BufferUnderflowException.
        byte[] truncated = Arrays.copyOf(bytes, bytes.length - 1);
        assertThrows(BufferUnderflowException.class, () -> converter.decode(truncated, String.class));
        byte[] corrupt = bytes.clone();
        // Overwrites the four bytes at offset 4 with the largest int, written big-endian as
        // ByteBuffer does by default; readHeader is then expected to run past the buffer end.
        ByteBuffer.wrap(corrupt).putInt(4, Integer.MAX_VALUE);
        assertThrows(BufferUnderflowException.class, () -> converter.readHeader(corrupt));
    }

    @Test
    void bodyPartFirstInTheFrameIsStillReadAsBody() {
        byte[] bytes = converter.serialize(SimpleEnvelope.of(header, "body", MessagePartFormat.STRING));
        // Splits the frame into its parts with BinaryConverter, then re-encodes them with the body
        // first and the header second.
        var message = new BinaryConverter().decodeMessage(bytes);
        byte[] swapped = new BinaryConverter().encodeMessage(BasicMessage.of(message.body(), message.header()));
        // The assertions require the parts to be told apart by their type, not their position in
        // the frame.
        MessageEnvelope<String> decoded = converter.decode(swapped, String.class);
        assertEquals("id-1", decoded.header().id());
        assertEquals("body", decoded.body());
    }
}
