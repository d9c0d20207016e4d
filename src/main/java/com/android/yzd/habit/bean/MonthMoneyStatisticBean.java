/*
 * Holds one month's total amount in cents, for statistics.
 */
package com.android.yzd.habit.bean;

public class MonthMoneyStatisticBean {
    public int month;
    public int money;//以分为单位
}
