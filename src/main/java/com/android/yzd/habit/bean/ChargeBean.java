package com.android.yzd.habit.bean;

/**
 * The part of a Ping++ charge the app reads: its order number.
 */
public class ChargeBean {
    private String order_no;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
