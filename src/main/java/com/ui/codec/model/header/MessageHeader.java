package com.ui.codec.model.header;

/**
 * Base class of every header message: its id, type and timestamp.
 */
public abstract class MessageHeader {
    private final String id;
    private final MessageType type;
    private final long timestamp;

    protected MessageHeader(Builder<?> builder, MessageType type) {
        this.id = builder.id;
        this.type = type;
        this.timestamp = builder.timestamp;
    }

    public String id() {
        return id;
    }

    public MessageType type() {
        return type;
    }

    public long timestamp() {
        return timestamp;
    }

    /**
     * Base of every header message builder; the concrete builder's build() gives the type.
     *
     * @param <B> the concrete builder, returned by the setters so calls chain
     */
    public abstract static class Builder<B extends Builder<B>> {
        private String id;
        private long timestamp;

        @SuppressWarnings("unchecked")
        public B setId(String id) {
            this.id = id;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return (B) this;
        }
    }
}
