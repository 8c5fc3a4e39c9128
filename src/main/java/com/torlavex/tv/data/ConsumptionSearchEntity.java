/*
 * Holds one page of consumption results: the ConsumptionBean list with more and offset for paging,
 * star and diamond totals, a currency and type, and income figures, each with a getter and setter.
 */
package com.torlavex.tv.data;

import java.util.List;

public class ConsumptionSearchEntity {

    /**
     * The two totals are longs, while income and income_num are ints limited to 2147483647.
     */
    public long star_total;
    public long diamond_total;
    public int currency;
    /**
     * more defaults to false when the key is missing.
     */
    public boolean more;
    public String offset;
    public List<ConsumptionBean> list;
    /**
     * The note allows only 1 or 0, but setType takes any int without checking.
     */
    public int type; //1：凤凰钻 0：emu
    public int income;
    public int income_num;

    public int getCurrency() {
        return currency;
    }

    public long getDiamond_total() {
        return diamond_total;
    }

    public int getIncome() {
        return income;
    }

    public int getIncome_num() {
        return income_num;
    }

    public List<ConsumptionBean> getList() {
        return list;
    }

    public String getOffset() {
        return offset;
    }

    public long getStar_total() {
        return star_total;
    }

    public int getType() {
        return type;
    }

    public boolean isMore() {
        return more;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public void setDiamond_total(long diamond_total) {
        this.diamond_total = diamond_total;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public void setIncome_num(int income_num) {
        this.income_num = income_num;
    }

    public void setList(List<ConsumptionBean> list) {
        this.list = list;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setStar_total(long star_total) {
        this.star_total = star_total;
    }

    public void setType(int type) {
        this.type = type;
    }

}
