/*
 * Event payload holding only a cover path, set through its public field.
 */
package com.calvafen.atlas.tv.po.event;

public class POChangeCoverEvent {
    public String coverPath;
}
