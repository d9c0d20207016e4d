/*
 * Serializable holder of one month's income, expense and balance as longs. Its accessors only
 * store and return values, so the balance is not computed from the other two here and callers must
 * fill it in themselves.
 */
package com.android.yzd.habit.bean;

import java.io.Serializable;

public class MonthBillItem implements Serializable {
    private int month;
    private long incomeMoney;
    private long expandMoney;
    private long balanceMoney;

    public long getBalanceMoney() {
        return balanceMoney;
    }

    public long getExpandMoney() {
        return expandMoney;
    }

    public long getIncomeMoney() {
        return incomeMoney;
    }

    public int getMonth() {
        return month;
    }

    public void setBalanceMoney(long balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public void setExpandMoney(long expandMoney) {
        this.expandMoney = expandMoney;
    }

    public void setIncomeMoney(long incomeMoney) {
        this.incomeMoney = incomeMoney;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
