/*
 * Holds one tier: an integer key, a cover string, integer min and max bounds, and a display name
 * for each bound. Nothing keeps min at or below max, and the names are not derived from the
 * numbers, so whoever builds the object must fill them consistently.
 */
package com.torlavex.tv.data;

public class LadderMoneyBean {
    public int key;
    public String cover;
    public int min ;
    public int max;

    public String min_name;
    public String max_name;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public String getMin_name() {
        return min_name;
    }

    public void setMin_name(String min_name) {
        this.min_name = min_name;
    }

    public String getMax_name() {
        return max_name;
    }

    public void setMax_name(String max_name) {
        this.max_name = max_name;
    }
}
