/*
 * Carries a UserInfoBeen payload, with getData overridden to return that narrower type.
 */
package com.torlavex.tv.data;

public class MyUserBean extends BaseEntity {
    public UserInfoBeen data;

    public void setData(UserInfoBeen data) {
        this.data = data;
    }

    @Override
    public UserInfoBeen getData() {
        return this.data;
    }
}
