/*
 * Event payload with a category id and a play status, START_PLAY or PAUSE_PLAY.
 */
package com.calvafen.atlas.tv.po.event;

public class POVideoControll {
    public static final int START_PLAY =1;
    public static final int PAUSE_PLAY =2;

    public int categoryId;
    public int playStatus;

}
