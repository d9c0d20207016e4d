package com.android.yzd.habit.bean;

/**
 * A day (or month) header in a record list, with the income and expense summed under it in cents.
 */
public class DayHeader {
    public String date;
    public int income;
    public int expend;
}
