/*
 * Handles the server reply to a bind-mobile request made by BindMobileActivity. On a success code
 * it updates the cached login user, saves it, posts BindMobileSuccEvent and closes the activity.
 * On any other code, or on an error, it only shows a toast and leaves the screen open.
 */
package com.valsavan.module_login.ui.activity;

import com.valsavan.base.data.bean.ResponseBean;
import com.valsavan.base.data.bean.UserInfo;
import com.valsavan.base.data.bean.UserLoginManager;
import com.valsavan.base.event.BindMobileSuccEvent;

import login.LoginHelper;

import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;

import app.util.ToastUtils;

public final class BindMobileObserver implements Observer<ResponseBean<?>> {
    final BindMobileActivity activity;
    final String mobile;

    BindMobileObserver(String mobile,BindMobileActivity activity){
        this.mobile = mobile;
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onNext(ResponseBean<?> t) {
        // The fields change before LoginHelper.saveUserInfo runs, so the saved copy carries the
        // new number and the bound flag. The event is posted before finish, while the activity
        // still exists.
        if (t.isSuccessCode()) {
            ToastUtils.showToast("验证成功");
            UserInfo mLoginUserInfo = UserLoginManager.mLoginUserInfo;
            mLoginUserInfo.account = mobile;
            mLoginUserInfo.bindMobile = 1;
            LoginHelper.saveUserInfo(activity);
            EventBus.getDefault().post(new BindMobileSuccEvent());
            activity.finish();
        } else {
            ToastUtils.showToast(t.getMsg());
        }

    }
}
