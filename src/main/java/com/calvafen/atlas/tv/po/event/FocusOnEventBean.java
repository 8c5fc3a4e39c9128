/*
 * Carries a focus flag and a uid as one event payload; the constructor sets both, and the public
 * fields or setters can replace them afterwards.
 */
package com.calvafen.atlas.tv.po.event;

public class FocusOnEventBean {
    public boolean focuson;
    public String uid;

    public FocusOnEventBean(boolean focuson, String uid){
        this.focuson=focuson;
        this.uid=uid;
    }
    public String getUid() {
        return uid;
    }

    public boolean isFocuson() {
        return focuson;
    }

    public void setFocuson(boolean focuson) {
        this.focuson = focuson;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
