/*
 * Groups the HTTP header messages under Model.Http: a request that carries a method, a path and a
 * header map, and a response that carries a status code and a header map. Each builder collects
 * its fields on top of the shared id and timestamp. build() passes the builder itself to the
 * message constructor, which copies the fields and fixes the type as HTTP_REQUEST or
 * HTTP_RESPONSE. Model and Http have private constructors, so they serve only as namespaces.
 */
package com.ui.codec.domain;

import com.ui.codec.model.header.MessageHeader;
import com.ui.codec.model.header.MessageType;

import java.util.Map;

/**
 * Header messages grouped by protocol.
 */
public final class Model {
    private Model() {
    }

    /**
     * HTTP_REQUEST and HTTP_RESPONSE header messages.
     */
    public static final class Http {
        private Http() {
        }

        /**
         * The HTTP methods; parse reads back the text toString() gives.
         */
        public enum HttpMethod {
            GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS, TRACE, CONNECT;

            /**
             * valueOf matches only the exact constant name, so "POST" parses while "post" throws
             * IllegalArgumentException, and a null argument throws NullPointerException.
             */
            public static HttpMethod parse(String method) {
                return valueOf(method);
            }
        }

        /**
         * HTTP_REQUEST header message: method, path and HTTP headers.
         */
        public static class HttpRequest extends MessageHeader {
            private final HttpMethod method;
            private final String path;
            private final Map<String, String> headers;

            /**
             * Takes the concrete builder rather than the base Builder, so it can read that
             * builder's private fields, which nested classes of one top-level class may do.
             */
            HttpRequest(HttpRequestBuilder builder) {
                super(builder, MessageType.HTTP_REQUEST);
                this.method = builder.method;
                this.path = builder.path;
                // The map reference is stored as given, not copied, so later changes to the
                // caller's map show through headers().
                this.headers = builder.headers;
            }

            public HttpMethod method() {
                return method;
            }

            public String path() {
                return path;
            }

            public Map<String, String> headers() {
                return headers;
            }
        }

        /**
         * Builds an {@link HttpRequest}.
         */
        public static class HttpRequestBuilder extends MessageHeader.Builder<HttpRequestBuilder> {
            private HttpMethod method;
            private String path;
            /**
             * Stays null if setHeaders is never called, and the built message then returns null
             * from headers().
             */
            private Map<String, String> headers;

            public HttpRequestBuilder setMethod(HttpMethod method) {
                this.method = method;
                return this;
            }

            public HttpRequestBuilder setPath(String path) {
                this.path = path;
                return this;
            }

            public HttpRequestBuilder setHeaders(Map<String, String> headers) {
                this.headers = headers;
                return this;
            }

            public HttpRequest build() {
                return new HttpRequest(this);
            }
        }

        /**
         * HTTP_RESPONSE header message: status code and HTTP headers.
         */
        public static class HttpResponse extends MessageHeader {
            private final int statusCode;
            private final Map<String, String> headers;

            HttpResponse(HttpResponseBuilder builder) {
                super(builder, MessageType.HTTP_RESPONSE);
                this.statusCode = builder.statusCode;
                this.headers = builder.headers;
            }

            public int statusCode() {
                return statusCode;
            }

            public Map<String, String> headers() {
                return headers;
            }
        }

        /**
         * Builds an {@link HttpResponse}.
         */
        public static class HttpResponseBuilder extends MessageHeader.Builder<HttpResponseBuilder> {
            /**
             * Defaults to 0 when setStatusCode is never called.
             */
            private int statusCode;
            private Map<String, String> headers;

            public HttpResponseBuilder setStatusCode(int statusCode) {
                this.statusCode = statusCode;
                return this;
            }

            public HttpResponseBuilder setHeaders(Map<String, String> headers) {
                this.headers = headers;
                return this;
            }

            public HttpResponse build() {
                return new HttpResponse(this);
            }
        }
    }
}
