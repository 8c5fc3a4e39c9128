/*
 * Combines a CityBeen of hot and other names with a list of PersonalDynamic feeds, an offset
 * string and an int from, each with a getter and setter.
 */
package com.torlavex.tv.data;

import java.util.List;

public class CityEntity {

    /**
     * citys : {"hot":["安徽","北京","福建","甘肃","广东"],"other":["安徽","北京","福建","甘肃","广东"]}
     * offset : 0
     */

    public CityBeen citys;
    /**
     * offset is kept as a String even though the sample value is 0, so numeric use needs parsing.
     */
    public String offset;
    public List<PersonalDynamic> feeds;
    public int from;

    public CityBeen getCitys() {
        return citys;
    }

    public List<PersonalDynamic> getFeeds() {
        return feeds;
    }

    public int getFrom() {
        return from;
    }

    public String getOffset() {
        return offset;
    }

    public void setCitys(CityBeen citys) {
        this.citys = citys;
    }

    public void setFeeds(List<PersonalDynamic> feeds) {
        this.feeds = feeds;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }
}
