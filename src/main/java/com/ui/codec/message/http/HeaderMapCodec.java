package com.ui.codec.message.http;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.eclipsesource.json.ParseException;
import com.ui.codec.model.header.MessageHeader;
import com.ui.codec.message.MessageCodec;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base class for HTTP message codecs that handles common header serialization.
 *
 * This class provides utility methods to convert HTTP headers between their
 * Java Map representation and JSON format. It serves as a parent class for
 * specific HTTP message codecs that need to handle headers in a consistent way.
 *
 * @param <T> The message type being handled (must extend MessageHeader)
 * @param <U> The builder type for constructing instances (must extend Builder)
 */
abstract class HeaderMapCodec <T extends MessageHeader, U extends MessageHeader.Builder> extends MessageCodec<T, U> {
    /**
     * Headers are stored as a JSON-encoded string, not a nested object, because writeHeaders
     * returns text. readHeaders accepts both forms.
     */
    static final String HEADERS_FIELD = "headers";

    /**
     * Converts a Map of HTTP headers to their JSON representation.
     *
     * This method transforms a Java Map<String, String> of headers into a
     * JsonObject where each key-value pair represents a header name and value.
     *
     * @param headers Map containing HTTP headers as key-value pairs
     * @return String containing the JSON representation of the headers
     */
    String writeHeaders(Map<String, String> headers) {
        JsonObject jsonHeaders = Json.object();
        // One member is added per map key, in the map's iteration order. A null map throws here.
        headers.forEach(jsonHeaders::add);
        return jsonHeaders.toString();
    }

    /**
     * Converts a JSON representation of HTTP headers back to a Java Map.
     *
     * This method transforms a JsonValue containing header data back into
     * a Java Map<String, String>. Headers stored as a JSON string are parsed
     * first; input that is not an object yields an empty Map.
     *
     * @param headers JsonValue containing the serialized headers
     * @return Map<String, String> containing the header name-value pairs
     */
    Map<String, String> readHeaders(JsonValue headers) {
        // A missing headers field arrives as null and throws here. Only a present value that is
        // not an object falls back to an empty map. An unparseable string is also dropped silently
        // as an empty map.
        if (headers.isString()) {
            try {
                headers = Json.parse(headers.asString());
            } catch (ParseException e) {
                return Collections.emptyMap();
            }
        }
        if (!headers.isObject()) {
            return Collections.emptyMap();
        }

        JsonObject headersJsonObject = headers.asObject();
        Map<String, String> headerMap = new HashMap<>(headersJsonObject.size());
        // Every value must be a JSON string, or asString throws. If a name appears twice in the
        // JSON, the later value overwrites the earlier one.
        headersJsonObject.forEach(header -> headerMap.put(header.getName(), header.getValue().asString()));
        return headerMap;
    }
}
