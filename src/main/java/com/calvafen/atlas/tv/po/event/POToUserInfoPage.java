/*
 * Event payload holding one UserInfoBeen, set through its public field.
 */
package com.calvafen.atlas.tv.po.event;

import com.torlavex.tv.data.UserInfoBeen;

public class POToUserInfoPage {
    public UserInfoBeen userInfoBeen;
}
