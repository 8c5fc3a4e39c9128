/*
 * Adds a UserInfoBeen field to BaseEntity, and the overriding getData returns that field.
 */
package com.torlavex.tv.data;

public class TransferlistInfoBean extends BaseEntity {
    public UserInfoBeen data;

    public void setData(UserInfoBeen data) {
        this.data = data;
    }

    @Override
    public UserInfoBeen getData() {
        return data;
    }
}
