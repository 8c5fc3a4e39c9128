/*
 * Event payload with an item number and a status, for which PAGE_SELECT_STATUS and PAGE_START_PLAY
 * are defined.
 */
package com.calvafen.atlas.tv.po.event;

public class POResetPageItem {
    public static final int PAGE_SELECT_STATUS =1;
    public static final int PAGE_START_PLAY =2;


    public int currentItemNum;
    public int status;
}
