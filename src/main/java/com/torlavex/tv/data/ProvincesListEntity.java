/*
 * Holds two lists of city name strings, cityList and hotCityList, behind plain getters and
 * setters. Either list stays null until set.
 */
package com.torlavex.tv.data;

import java.util.List;

public class ProvincesListEntity {
    public List<String> cityList;
    public List<String> hotCityList;

    public List<String> getCityList() {
        return cityList;
    }

    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
    }

    public List<String> getHotCityList() {
        return hotCityList;
    }

    public void setHotCityList(List<String> hotCityList) {
        this.hotCityList = hotCityList;
    }
}
