/*
 * Pairs an md5 string with a list of bids strings, each with a getter and setter; the sample shows
 * bids as a JSON array of strings.
 */
package com.torlavex.tv.data;

import java.util.List;

public class BlockIdsEntity {

    /**
     * md5 : 047e101f8119bc2a5539bfd0a3eb1579
     * bids : ["xxxx","yyyy"]
     */

    public String md5;
    public List<String> bids;

    public List<String> getBids() {
        return bids;
    }

    public String getMd5() {
        return md5;
    }

    public void setBids(List<String> bids) {
        this.bids = bids;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
