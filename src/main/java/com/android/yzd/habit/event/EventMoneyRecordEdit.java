/*
 * Event carrying a date and an isAdd flag; the one-argument constructor leaves isAdd false.
 */
package com.android.yzd.habit.event;

import java.util.Date;

public class EventMoneyRecordEdit {
    public Date date;
    public boolean isAdd = false; // true:添加,false:修改

    public EventMoneyRecordEdit(Date date) {
        this.date = date;
    }

    public EventMoneyRecordEdit(boolean isAdd, Date date) {
        this.isAdd = isAdd;
        this.date = date;
    }
}
