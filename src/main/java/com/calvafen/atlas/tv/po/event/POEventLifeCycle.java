/*
 * Lifecycle event payload; ON_RESUME and ON_PAUSE are the defined lifeCycle codes, beside an
 * isHidden flag.
 */
package com.calvafen.atlas.tv.po.event;

public class POEventLifeCycle {
    public static final int ON_RESUME = 1;
    public static final int ON_PAUSE = 2;
    public int lifeCycle;
    public boolean isHidden;

}
