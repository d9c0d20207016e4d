/*
 * Wraps the single OrderInfo of the reply; getOrderInfo returns null when none was set.
 */
package com.android.yzd.habit.bean;

/**
 * Reply of queryOrderInfo.
 */
public class QueryPayStatus {
    private OrderInfo orderInfo;

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }
}
