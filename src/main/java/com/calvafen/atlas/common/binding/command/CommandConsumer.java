package com.calvafen.atlas.common.binding.command;

/**
 * Receives the value a bound view hands to its command (the clicked View, a selected letter, a
 * focus flag).
 */
public interface CommandConsumer<T> {

    void call(T t);
}
