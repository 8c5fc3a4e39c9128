package com.torlavex.tv.data;

/**
 * One top-up price from the recharge_list config: the amount paid and the diamonds it buys.
 */
public class RechargeEntity {
    public String amount;
    public String diamond;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }
}
