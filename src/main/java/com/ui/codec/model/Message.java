package com.ui.codec.model;

/**
 * A framed message: its header part and its body part.
 */
public interface Message {
    MessagePart header();

    MessagePart body();
}
