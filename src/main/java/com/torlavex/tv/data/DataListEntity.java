/*
 * Serializable paging holder: offset is a string that reads "0" until set, and total is an int
 * count that defaults to 0.
 */
package com.torlavex.tv.data;

import java.io.Serializable;

public class DataListEntity implements Serializable {

    public String offset = "0";
    public int total;

    public String getOffset() {
        return offset;
    }

    public int getTotal() {
        return total;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
