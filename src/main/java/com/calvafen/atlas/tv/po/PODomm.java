/*
 * Plain holder pairing a string num with an enter flag; both are public and default to null and
 * false.
 */
package com.calvafen.atlas.tv.po;

public class PODomm {
    public String num;
    public boolean enter;

    public String getNum() {
        return num;
    }

    public boolean isEnter() {
        return enter;
    }

    public void setEnter(boolean enter) {
        this.enter = enter;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
