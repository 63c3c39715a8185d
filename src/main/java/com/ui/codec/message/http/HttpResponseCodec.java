package com.ui.codec.message.http;

import com.eclipsesource.json.JsonObject;
import com.ui.codec.domain.Model.Http.HttpResponse;
import com.ui.codec.domain.Model.Http.HttpResponseBuilder;

/**
 * Codec for serializing and deserializing HttpResponse messages.
 *
 * This class handles the conversion of HttpResponse objects to and from JSON format
 * for transmission. It extends HeaderMapCodec to handle HTTP headers appropriately.
 */
public class HttpResponseCodec extends HeaderMapCodec<HttpResponse, HttpResponseBuilder> {

    private static final String STATUS_CODE_FIELD = "statusCode";

    /**
     * Converts an HttpResponse object to its JSON representation.
     *
     * This method serializes an HttpResponse message into a JsonObject containing:
     * - Base message fields (from writeBase)
     * - HTTP status code
     * - Response headers
     *
     * @param httpResponse The HTTP response message to serialize
     * @return JsonObject containing the serialized HTTP response
     */
    @Override
    public JsonObject toJson(HttpResponse httpResponse) {
        // The status code is written as a JSON number and the headers as an encoded string. Field
        // names must match those read back in fromJson.
        return writeBase(httpResponse)
                .add(STATUS_CODE_FIELD, httpResponse.statusCode())
                .add(HEADERS_FIELD, writeHeaders(httpResponse.headers()));
    }

    /**
     * Creates an HttpResponse object from its JSON representation.
     *
     * This method deserializes a JsonObject back into an HttpResponse object,
     * reconstructing all necessary fields including status code and headers.
     *
     * @param jsonObject The JSON representation of an HTTP response
     * @return Reconstructed HttpResponse object
     */
    @Override
    public HttpResponse fromJson(JsonObject jsonObject) {
        // readBase restores id and timestamp; type is implied by this builder. A missing
        // statusCode makes get return null and throw. A non-integer number such as 200.5 also
        // throws in asInt.
        return readBase(jsonObject)
                .setStatusCode(jsonObject.get(STATUS_CODE_FIELD).asInt())
                .setHeaders(readHeaders(jsonObject.get(HEADERS_FIELD)))
                .build();
    }

    @Override
    protected HttpResponseBuilder newBuilder() {
        // A fresh builder per call keeps successive decodes from sharing state.
        return new HttpResponseBuilder();
    }
}
