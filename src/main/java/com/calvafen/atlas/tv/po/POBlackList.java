/*
 * Serializable holder for five string fields read and written through plain getters and setters.
 * The fields are public too, so code may bypass the accessors; every value stays a string and
 * starts as null.
 */
package com.calvafen.atlas.tv.po;

import java.io.Serializable;

public class POBlackList implements Serializable {
    public String fans;
    public String headerImg;
    public String name;
    public String signature;
    public String works;

    public String getFans() {
        return fans;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getName() {
        return name;
    }

    public String getSignature() {
        return signature;
    }

    public String getWorks() {
        return works;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setWorks(String works) {
        this.works = works;
    }
}
