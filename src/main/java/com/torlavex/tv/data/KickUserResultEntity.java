/*
 * Holds the result of a kick request: a balance and the code of who performed it, matched against
 * the three OPERATOR_TYPE constants. showTips is true only for the VIP code 3, not for anchor 1 or
 * controller 2.
 */
package com.torlavex.tv.data;

public class KickUserResultEntity {

    public static final int OPERATOR_TYPE_ANCHOR = 1;
    public static final int OPERATOR_TYPE_CONTROLLER = 2;
    public static final int OPERATOR_TYPE_VIP = 3;

    public int balance;
    public int operator;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public boolean showTips() {
        return operator == OPERATOR_TYPE_VIP;
    }
}
