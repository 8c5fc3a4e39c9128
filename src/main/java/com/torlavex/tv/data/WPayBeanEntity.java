/*
 * Overrides getData to return the WPayEntity held in its own public data field.
 */
package com.torlavex.tv.data;

public class WPayBeanEntity extends BaseEntity {
    public WPayEntity data;

    public void setData(WPayEntity data) {
        this.data = data;
    }

    @Override
    public WPayEntity getData() {
        return data;
    }
}
