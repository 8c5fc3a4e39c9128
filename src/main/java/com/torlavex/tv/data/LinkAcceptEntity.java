/*
 * Wraps a single link id string with a getter and setter.
 */
package com.torlavex.tv.data;

public class LinkAcceptEntity {
    public String linkid;

    public String getLinkid() {
        return linkid;
    }

    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }
}
