/*
 * Event payload with a praise status, a video id and an integer position.
 */
package com.calvafen.atlas.tv.po.event;

public class POVideoPraiseEvent {
    public int praiseStatus;
    public String videoID;
    public int position;
}
