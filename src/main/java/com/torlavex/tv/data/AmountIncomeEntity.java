/*
 * Wraps a single int amount_income with a plain getter and setter.
 */
package com.torlavex.tv.data;

public class AmountIncomeEntity {
    public int amount_income;

    public int getAmount_income() {
        return amount_income;
    }

    public void setAmount_income(int amount_income) {
        this.amount_income = amount_income;
    }
}
