/*
 * Event payload carrying one integer reason, set by the constructor; the nested Reason interface
 * defines codes 0 through 3.
 */
package com.calvafen.atlas.tv.po.event;

public class POFinishPreEvent {
    public interface Reason{
        int NO_P =0;
        int CANCEL =1;
        int REFUSE = 2;
        int TIMEOUT = 3;
    }


    public int reason;

    public POFinishPreEvent(int reason) {
        this.reason = reason;
    }
}
