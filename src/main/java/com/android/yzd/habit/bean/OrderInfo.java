/*
 * Payment order data: status, order id, user id, callback URL, pay channel, item id and platform,
 * all kept as strings. Apart from isPaySuccess, its methods only store and return fields. The
 * order counts as paid only when status equals the string "2".
 */
package com.android.yzd.habit.bean;

import android.text.TextUtils;

public class OrderInfo {
    private String status;
    private String orderId;
    private String dailyUserId;
    private String callBackUrl;
    private String payChannel;
    private String itemId;
    private String platform;


    /**
     * 判断订单是否支付成功
     */
    public boolean isPaySuccess(){
        // TextUtils.equals also accepts null, so a missing status gives false instead of throwing.
        // Any status other than exactly "2", for example "02" or " 2", is treated as not paid.
        return TextUtils.equals("2",status);
    }
    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getDailyUserId() {
        return dailyUserId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPlatform() {
        return platform;
    }

    public String getStatus() {
        return status;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public void setDailyUserId(String dailyUserId) {
        this.dailyUserId = dailyUserId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
