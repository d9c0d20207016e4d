/*
 * Event carrying one save-money object, built like EventMoneySavePlan but a distinct class so the
 * two can be told apart.
 */
package com.android.yzd.habit.event;

import com.android.yzd.habit.bean.SaveMoney;

/**
 * className：存钱计划存入流水
 */

public class EventMoneySavePlanRecord {

    public SaveMoney saveMoney;

    public EventMoneySavePlanRecord(SaveMoney saveMoney) {
        this.saveMoney = saveMoney;
    }

}
