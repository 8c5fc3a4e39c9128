/*
 * Event payload whose constructor sets an id; ENABLE_SCROLL and DISABLE_SCROLL are the defined
 * codes for it.
 */
package com.calvafen.atlas.tv.po.event;

public class POViewPagerEvent {
    public static final int ENABLE_SCROLL =1;
    public static final int DISABLE_SCROLL =2;
    public POViewPagerEvent(int eventID){
        this.eventID = eventID;
    }
    public int eventID;
}
