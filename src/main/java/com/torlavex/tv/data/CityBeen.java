/*
 * Holds two String arrays, hot and other, each with a getter and setter. The class is
 * Serializable, and the getters hand out the arrays themselves, so a caller's changes show up
 * here.
 */
package com.torlavex.tv.data;

import java.io.Serializable;

public class CityBeen implements Serializable{
    /**
     * hot : ["安徽","北京","福建","甘肃","广东"]
     * other : ["安徽","北京","福建","甘肃","广东"]
     */

    public String[] hot;
    public String[] other;

    public String[] getHot() {
        return hot;
    }

    public String[] getOther() {
        return other;
    }

    public void setHot(String[] hot) {
        this.hot = hot;
    }

    public void setOther(String[] other) {
        this.other = other;
    }
}
