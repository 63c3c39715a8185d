/*
 * Round-trips one header of each MessageType through DefaultMessageConverter with a fixed STRING
 * body, checking the shared base fields and each subtype's own fields. A second helper feeds
 * hand-written JSON straight into the registry's per-type codec to cover missing or differently
 * shaped fields. The timestamp T lies past the int range, so it must survive as a long.
 */
package com.ui.codec.message;

import actions.ActionMessage;
import actions.ActionMessageBuilder;
import actions.ErrorMessage;
import actions.ErrorMessageBuilder;
import com.eclipsesource.json.Json;
import com.ui.codec.DefaultMessageConverter;
import com.ui.codec.domain.Model.Http.HttpMethod;
import com.ui.codec.domain.Model.Http.HttpRequest;
import com.ui.codec.domain.Model.Http.HttpRequestBuilder;
import com.ui.codec.domain.Model.Http.HttpResponse;
import com.ui.codec.domain.Model.Http.HttpResponseBuilder;
import com.ui.codec.model.MessagePartFormat;
import com.ui.codec.model.SimpleEnvelope;
import com.ui.codec.model.error.header.ErrorCode;
import com.ui.codec.model.error.header.ErrorHeader;
import com.ui.codec.model.error.header.ErrorHeaderBuilder;
import com.ui.codec.model.header.MessageHeader;
import com.ui.codec.model.header.MessageType;
import com.ui.codec.model.messages.exit.EmptyMessageBuilder;
import com.ui.codec.model.messages.exit.ExitMessage;
import com.ui.codec.model.messages.exit.ExitMessageBuilder;
import com.ui.codec.model.messages.level.LevelMessage;
import com.ui.codec.model.messages.level.LevelMessageBuilder;
import com.ui.codec.model.messages.name.NameMessage;
import com.ui.codec.model.messages.name.NameMessageBuilder;
import org.junit.jupiter.api.Test;

import java.util.Map;
import java.util.logging.Level;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class HeaderMessagesTest {
    /**
     * 2^40 = 1099511627776, which is beyond int, so a timestamp cut to 32 bits would fail the
     * equality check.
     */
    private static final long T = 1L << 40;
    /**
     * JSON prefix with id "x" and timestamp 9 that ends at the type key; fromJson appends the
     * quoted type, any extra fields and the closing brace.
     */
    private static final String BASE = "{\"id\":\"x\",\"timestamp\":9,\"type\":";
    private final DefaultMessageConverter converter = new DefaultMessageConverter();

    @SuppressWarnings("unchecked")
    private <H extends MessageHeader> H roundTrip(MessageType type, H header) {
        byte[] bytes = converter.serialize(SimpleEnvelope.of(header, "body", MessagePartFormat.STRING));
        MessageHeader decoded = converter.decode(bytes, String.class).header();
        assertEquals(type, decoded.type());
        assertEquals("id-1", decoded.id());
        assertEquals(T, decoded.timestamp());
        return (H) decoded;
    }

    private static MessageHeader fromJson(MessageType type, String fields) {
        // Example: type RESPONSE with fields "" parses {"id":"x","timestamp":9,"type":"RESPONSE"};
        // the codec is looked up by the same type that is written into the JSON.
        return new MessageCodecRegistry().getCodec(type).fromJson(Json.parse(BASE + "\"" + type + "\"" + fields + "}").asObject());
    }

    @Test
    void requestRoundTrips() {
        ActionMessage decoded = roundTrip(MessageType.REQUEST,
                new ActionMessageBuilder().setId("id-1").setTimestamp(T).setAction("start").build());
        assertEquals("start", decoded.getAction());
    }

    @Test
    void responseRoundTrips() {
        ErrorMessage decoded = roundTrip(MessageType.RESPONSE,
                new ErrorMessageBuilder().setId("id-1").setTimestamp(T).setError("boom").setErrorCode(7).build());
        assertEquals("boom", decoded.getError());
        assertEquals(7, decoded.getErrorCode());
    }

    @Test
    void httpRequestRoundTrips() {
        HttpRequest decoded = roundTrip(MessageType.HTTP_REQUEST, new HttpRequestBuilder().setId("id-1").setTimestamp(T)
                .setMethod(HttpMethod.POST).setPath("/items").setHeaders(Map.of("Accept", "text/plain", "X-N", "1")).build());
        assertEquals(HttpMethod.POST, decoded.method());
        assertEquals("/items", decoded.path());
        assertEquals(Map.of("Accept", "text/plain", "X-N", "1"), decoded.headers());
    }

    @Test
    void httpResponseRoundTrips() {
        HttpResponse decoded = roundTrip(MessageType.HTTP_RESPONSE, new HttpResponseBuilder().setId("id-1").setTimestamp(T)
                .setStatusCode(404).setHeaders(Map.of("Content-Type", "text/html")).build());
        assertEquals(404, decoded.statusCode());
        assertEquals(Map.of("Content-Type", "text/html"), decoded.headers());
    }

    @Test
    void logRoundTrips() {
        LevelMessage decoded = roundTrip(MessageType.LOG, new LevelMessageBuilder().setId("id-1").setTimestamp(T)
                .setLevel(Level.WARNING).setMeta("{\"user\":\"ann\",\"n\":2}").build());
        assertEquals(Level.WARNING, decoded.getLevel());
        assertEquals("{\"user\":\"ann\",\"n\":2}", decoded.getMeta());
    }

    @Test
    void eventRoundTrips() {
        NameMessage decoded = roundTrip(MessageType.EVENT,
                new NameMessageBuilder().setId("id-1").setTimestamp(T).setName("started").build());
        assertEquals("started", decoded.getName());
    }

    @Test
    void errorRoundTrips() {
        ErrorHeader decoded = roundTrip(MessageType.ERROR, new ErrorHeaderBuilder().setId("id-1").setTimestamp(T)
                .setError("missing").setErrorCode(ErrorCode.NOT_FOUND).build());
        assertEquals("missing", decoded.getError());
        assertEquals(ErrorCode.NOT_FOUND, decoded.getErrorCode());
    }

    @Test
    void commandRequestRoundTrips() {
        // EmptyMessage has no fields of its own, so the helper's base-field checks make up the
        // whole test.
        roundTrip(MessageType.COMMAND_REQUEST, new EmptyMessageBuilder().setId("id-1").setTimestamp(T).build());
    }

    @Test
    void commandResponseRoundTrips() {
        ExitMessage decoded = roundTrip(MessageType.COMMAND_RESPONSE,
                new ExitMessageBuilder().setId("id-1").setTimestamp(T).setExitCode(1L << 35).build());
        assertEquals(1L << 35, decoded.getExitCode());
    }

    @Test
    void responseWithoutErrorFieldsDecodesWithDefaults() {
        // Per these assertions, a missing error field decodes to the empty string and a missing
        // errorCode to 0.
        ErrorMessage decoded = (ErrorMessage) fromJson(MessageType.RESPONSE, "");
        assertEquals("", decoded.getError());
        assertEquals(0, decoded.getErrorCode());
    }

    @Test
    void httpHeadersAsJsonObjectAreRead() {
        // Headers given as a JSON object must decode into a map with the same pairs.
        HttpResponse decoded = (HttpResponse) fromJson(MessageType.HTTP_RESPONSE, ",\"statusCode\":200,\"headers\":{\"A\":\"b\"}");
        assertEquals(Map.of("A", "b"), decoded.headers());
    }

    @Test
    void requestWithoutActionFails() {
        // Unlike RESPONSE, a REQUEST without an action must fail, and the test pins that failure
        // to NullPointerException.
        assertThrows(NullPointerException.class, () -> fromJson(MessageType.REQUEST, ""));
    }
}
