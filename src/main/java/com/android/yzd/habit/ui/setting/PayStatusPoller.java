/*
 * Runs one delayed order status query. It increments the activity's pollCount, posts the order id
 * as JSON, and passes the reply to a PayStatusCallback that keeps this poller for any retry.
 */
package com.android.yzd.habit.ui.setting;

import com.android.yzd.habit.bean.QueryPayStatus;

import http.HttpRequest;

class PayStatusPoller implements Runnable {

    final VipActivity activity;

    final String orderId;

    PayStatusPoller(VipActivity activity,String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        activity.pollCount++;
        String json = "{\"orderId\":\"" + orderId + "\"}";
        HttpRequest.post("https://app-server.example/valsavan/app/charge/queryOrderInfo")
                .upJson(json)
                .execute(new PayStatusCallback(this, QueryPayStatus.class, json));
    }
}
