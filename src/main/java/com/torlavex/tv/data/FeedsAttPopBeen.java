/*
 * Pairs a FeedsAttEntity payload with a string offset and a long total for paging.
 */
package com.torlavex.tv.data;

public class FeedsAttPopBeen extends BaseEntity{
    public FeedsAttEntity data;
    public String offset;
    public long total;

    /**
     * Overrides the BaseEntity getter with the narrower FeedsAttEntity return type, so callers
     * holding this class get the typed payload without a cast.
     */
    @Override
    public FeedsAttEntity getData() {
        return data;
    }

    public String getOffset() {
        return offset;
    }

    public long getTotal() {
        return total;
    }

    public void setData(FeedsAttEntity data) {
        this.data = data;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setTotal(long total) {
        this.total = total;
    }

}
