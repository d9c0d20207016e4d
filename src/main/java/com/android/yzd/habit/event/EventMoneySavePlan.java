/*
 * Event carrying one save-money object in a public field that any holder can reassign.
 */
package com.android.yzd.habit.event;

import com.android.yzd.habit.bean.SaveMoney;

/**
 * className：存钱计划事件
 */

public class EventMoneySavePlan {

    public SaveMoney saveMoney;

    public EventMoneySavePlan(SaveMoney saveMoney) {
        this.saveMoney = saveMoney;
    }

}
