package com.android.yzd.habit.bean;

/**
 * The day card from app/content/queryDayCard: the Chinese note, the English content and the
 * picture's URL.
 */
public class DayCardContentResponse {

    public String note;

    public String content;

    public String picurl;
}
