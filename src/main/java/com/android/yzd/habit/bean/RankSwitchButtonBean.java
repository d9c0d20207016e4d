/*
 * Holds one public title string, null until assigned.
 */
package com.android.yzd.habit.bean;

/**
 * 首页切换按钮实体类
 */
public class RankSwitchButtonBean {

    public String title;
}
