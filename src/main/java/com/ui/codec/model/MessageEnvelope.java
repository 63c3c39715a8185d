package com.ui.codec.model;

import com.ui.codec.model.header.MessageHeader;

/**
 * A header message with a body, the body's format, and which parts are compressed.
 *
 * @param <T> the body type
 */
public interface MessageEnvelope<T> {
    MessageHeader header();

    T body();

    MessagePartFormat bodyFormat();

    CompressionSettings compression();
}
