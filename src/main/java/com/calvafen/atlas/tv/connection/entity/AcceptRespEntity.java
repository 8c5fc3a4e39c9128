/*
 * Holds the link id that the accept request returns; AcceptViewModel.accept copies it into the
 * call message.
 */
package com.calvafen.atlas.tv.connection.entity;

public class AcceptRespEntity {

    public int linkid;

    public int getLinkid() {
        return linkid;
    }

    public void setLinkid(int linkid) {
        this.linkid = linkid;
    }
}
