package com.android.yzd.habit.bean;

/**
 * Totals row of a period, already formatted for display.
 */
public class DayTotalStaticBean {
    public String income;
    public String expend;
    public String balance;
}
