package com.ui.codec.message.http;

import com.eclipsesource.json.JsonObject;
import com.ui.codec.domain.Model.Http.HttpMethod;
import com.ui.codec.domain.Model.Http.HttpRequest;
import com.ui.codec.domain.Model.Http.HttpRequestBuilder;

/**
 * Codec for serializing and deserializing HttpRequest messages to/from JSON format.
 *
 * This codec handles the conversion of HttpRequest objects to their JSON representation
 * and back. It extends HeaderMapCodec to handle HTTP headers appropriately.
 *
 * The codec follows a builder pattern implementation for creating HttpRequest instances
 * and ensures all required fields (method, path, headers) are properly handled
 * during serialization and deserialization.
 */
public class HttpRequestCodec extends HeaderMapCodec<HttpRequest, HttpRequestBuilder> {

    private static final String METHOD_FIELD = "method";
    private static final String PATH_FIELD = "path";

    @Override
    public JsonObject toJson(HttpRequest httpRequest) {
        // The method is stored as its toString form, for example "GET". fromJson reads it back
        // through HttpMethod.parse, so the two must stay in agreement.
        return writeBase(httpRequest)
                .add(METHOD_FIELD, httpRequest.method().toString())
                .add(PATH_FIELD, httpRequest.path())
                .add(HEADERS_FIELD, writeHeaders(httpRequest.headers()));
    }

    @Override
    public HttpRequest fromJson(JsonObject jsonObject) {
        // method and path are required strings, and an absent field throws. Headers may be a JSON
        // object or an encoded string.
        return readBase(jsonObject)
                .setMethod(HttpMethod.parse(jsonObject.get(METHOD_FIELD).asString()))
                .setPath(jsonObject.get(PATH_FIELD).asString())
                .setHeaders(readHeaders(jsonObject.get(HEADERS_FIELD)))
                .build();
    }

    @Override
    protected HttpRequestBuilder newBuilder() {
        // A new builder per decode, so no state carries over between messages.
        return new HttpRequestBuilder();
    }
}
