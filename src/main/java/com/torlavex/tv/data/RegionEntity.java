package com.torlavex.tv.data;

/**
 * "china" for a domestic user, anything else counts as overseas.
 */
public class RegionEntity {
    public String region;

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
