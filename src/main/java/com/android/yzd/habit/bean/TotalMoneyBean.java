package com.android.yzd.habit.bean;

/**
 * 钱包统计model
 */
public class TotalMoneyBean {
    /**
     * All fields default to 0 until assigned; money is an int.
     */
    public int money; //金额
    public int recordType; //记录类型
    public int statisticType; //统计类型
    public int length; //把一页分成几份
}
