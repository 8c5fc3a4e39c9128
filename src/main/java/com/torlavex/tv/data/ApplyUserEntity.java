/*
 * Wraps a single UserInfoBeen under the key user, with a getter and setter.
 */
package com.torlavex.tv.data;

public class ApplyUserEntity {
    public UserInfoBeen user;

    public UserInfoBeen getUser() {
        return user;
    }

    public void setUser(UserInfoBeen user) {
        this.user = user;
    }
}
