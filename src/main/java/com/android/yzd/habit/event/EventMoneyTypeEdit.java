/*
 * Event carrying a single money type code that can be read or written directly or through the
 * getter and setter.
 */
package com.android.yzd.habit.event;

/**
 * className：修改删除事件
 */

public class EventMoneyTypeEdit {

    // 类别已修改
    public int moneyType;

    public EventMoneyTypeEdit(int moneyType) {
        this.moneyType = moneyType;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

}
