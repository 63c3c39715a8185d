/*
 * Holds one flag per part kind; isCompressed returns the header flag for HEADER and the body flag
 * for BODY.
 */
package com.ui.codec.model;

/**
 * Which parts of a message are compressed.
 */
public record CompressionSettings(boolean header, boolean body) {
    public static CompressionSettings of(boolean header, boolean body) {
        return new CompressionSettings(header, body);
    }

    public boolean isCompressed(MessagePartType partType) {
        return partType.isHeader() ? header : body;
    }
}
