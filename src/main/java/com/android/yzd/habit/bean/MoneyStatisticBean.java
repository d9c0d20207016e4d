/*
 * Holds one day's total amount together with its date and day number, for statistics.
 */
package com.android.yzd.habit.bean;

import java.util.Date;

public class MoneyStatisticBean {
    //时间
    public Date date;
    //当天的金额
    public int money;
    public int day;
}
