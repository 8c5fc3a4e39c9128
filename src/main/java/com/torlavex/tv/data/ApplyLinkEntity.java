/*
 * Carries a link request: the UserInfoBeen it concerns, an integer link_type and a diamond amount,
 * each with a getter and setter.
 */
package com.torlavex.tv.data;

public class ApplyLinkEntity {
    /**
     * link_type : 2
     * diamond : 2000
     */

    public UserInfoBeen user;
    public int link_type;
    /**
     * Held as a String although the sample value 2000 is numeric, so arithmetic needs parsing
     * first.
     */
    public String diamond;

    public String getDiamond() {
        return diamond;
    }

    public int getLink_type() {
        return link_type;
    }

    public UserInfoBeen getUser() {
        return user;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public void setUser(UserInfoBeen user) {
        this.user = user;
    }
}
