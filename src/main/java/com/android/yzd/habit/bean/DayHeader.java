package com.android.yzd.habit.bean;

/**
 * A day (or month) header row in a record list: its date text and the income and expense summed
 * under it, in hundredths.
 */
public class DayHeader {
    public String date;
    public int income;
    public int expend;
}
