package com.ui.codec.model;

/**
 * One part of a framed message. data is always the uncompressed data; isCompressed tells whether
 * it is compressed in the frame.
 */
public record MessagePart(MessagePartType type, MessagePartFormat format, boolean isCompressed, byte[] data) {
}
