/*
 * Event with no fields; only its type conveys anything.
 */
package com.android.yzd.habit.event;

/**
 * className：删除类型后刷新数据
 */

public class DeleteMoneyTypeRefresh {

    public DeleteMoneyTypeRefresh() {

    }

}
