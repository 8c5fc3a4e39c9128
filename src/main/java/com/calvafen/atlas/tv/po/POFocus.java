package com.calvafen.atlas.tv.po;

/**
 * The relation after a follow change: "friend" (both follow), "follow" or "none".
 */
public class POFocus {
    public String relation;

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
