/*
 * Handles the reply to one order status query sent by PayStatusPoller. A paid order closes the
 * "payVip" loading dialog and has the activity reload the member record. An unpaid, empty or
 * failed reply schedules another query while the activity's shared pollCount is 3 or less; past
 * that limit it closes the dialog and shows a failure toast.
 */
package com.android.yzd.habit.ui.setting;

import com.android.yzd.habit.bean.DailyCallBack;
import com.android.yzd.habit.bean.DailyResponse;
import com.android.yzd.habit.bean.QueryPayStatus;

import response.HttpError;

import app.util.ToastUtils;

import com.valsavan.base.util.LoadingDialogManager;

class PayStatusCallback extends DailyCallBack<QueryPayStatus> {

    final PayStatusPoller poller;

    PayStatusCallback(PayStatusPoller poller, Class<QueryPayStatus> type, String data) {
        super(type, data);
        this.poller    = poller;
    }

    @Override
    public void loadSuccess(DailyResponse<QueryPayStatus> response) {
        // PayStatusPoller raises pollCount before each request. With the count starting at 0,
        // replies to queries one to three retry, and the fourth unpaid reply stops the polling.
        if (!response.isSuccess() || response.getData() == null || !response.getData().getOrderInfo().isPaySuccess()) {
            // Keep polling until more than 3 queries have been made
            if (poller.activity.pollCount <= 3) {
                poller.activity.pollPayStatus(poller.orderId);
            } else {
                ToastUtils.getInstance().showToast(poller.activity, "购买失败，如果确认支付，在问题反馈那边，联系开发者");
                LoadingDialogManager.getInstance().dismissDialog("payVip");
            }
        } else {
            LoadingDialogManager.getInstance().dismissDialog("payVip");
            poller.activity.refreshMemberStatus();
        }
    }

    @Override
    public void onError(HttpError<DailyResponse<QueryPayStatus>> error) {
        super.onError(error);
        // A network error counts against the same limit as an unpaid reply.
        if (poller.activity.pollCount <= 3) {
            poller.activity.pollPayStatus(poller.orderId);
        } else {
            LoadingDialogManager.getInstance().dismissDialog("payVip");
            ToastUtils.getInstance().showToast(poller.activity, "购买失败，如果确认支付，在问题反馈那边，联系开发者");
        }
    }
}
