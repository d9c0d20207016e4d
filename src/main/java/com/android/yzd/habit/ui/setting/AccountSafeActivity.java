/*
 * Account-security screen that shows the signed-in user's mobile account and offers account
 * deregistration. updateMobileText fills the mobile row from UserLoginManager when the screen
 * opens. It runs again when a BindMobileSuccEvent arrives on the event bus, so this row refreshes
 * after binding completes elsewhere. The deregister button opens a two-button confirm dialog, and
 * confirming posts the logout request. A success response logs the user out locally and closes the
 * screen, while a failure shows a toast with the error message.
 */
package com.android.yzd.habit.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogParams;
import app.util.ToastUtils;

import com.android.yzd.habit.App;
import com.android.yzd.habit.bean.DailyCallBack;
import com.android.yzd.habit.bean.DailyResponse;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.valsavan.base.data.bean.UserLoginManager;
import com.valsavan.base.event.BindMobileSuccEvent;
import com.yzd.habit.valsavan.R;

import response.HttpError;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import login.LoginHelper;

import http.HttpRequest;

public class AccountSafeActivity extends BaseBottomInActivity {

    /**
     * Enables the event-bus subscription that onBindMobileSuccEvent relies on.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    public static void start(Context context){
        Intent intent = new Intent(context, AccountSafeActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_safe;
    }

    private void updateMobileText(){
        TextView mobileValText = (TextView)findViewById(R.id.mobile_val);
        // When no user is logged in, the row keeps its layout text and gets no click listener.
        if(UserLoginManager.isLogin()){
            // Bound accounts show in black. Unbound ones get an unverified suffix and grey text.
            // Both states are clickable afterwards and open the bind-mobile screen.
            if(UserLoginManager.mLoginUserInfo.hasBindMobile()){
                mobileValText.setText(UserLoginManager.mLoginUserInfo.account);
                mobileValText.setTextColor(Color.BLACK);
            }else{
                mobileValText.setText(UserLoginManager.mLoginUserInfo.account + "（未验证）");
                mobileValText.setTextColor(Color.GRAY);
            }
            mobileValText.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    startActivity(new Intent(AccountSafeActivity.this, com.valsavan.module_login.ui.activity.BindMobileActivity.class));
                }
            });
        }
    }

    /**
     * Delivered on the main thread because the handler writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindMobileSuccEvent(BindMobileSuccEvent event){
        updateMobileText();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("账户安全");
        updateMobileText();
        findViewById(R.id.zhuxiaoBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogParams dialogParams = new DialogParams(AccountSafeActivity.this,
                        2);
                // The left button only closes the dialog. The right one closes it before sending
                // the request, so the dialog is already gone while the request runs.
                final AlertDialog alertDialog = dialogParams.setMessage(getString(R.string.dialog_logout_string)).setGravity(1).setCancelable(true).setLeftButton(getString(R.string.dialog_negative_string),
                                new DialogParams.OnDialogButtonClickListener() {
                                    @Override
                                    public void onClick(View view, AlertDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).setRightButton(getString(R.string.dialog_go_logout_account), new DialogParams.OnDialogButtonClickListener() {
                            @Override
                            public void onClick(View view, AlertDialog dialog) {
                                dialog.dismiss();
                                HttpRequest.post("https://api.example/valsavan/app/user/logoutUser").execute(new DailyCallBack<String>(String.class, ""){
                                    @Override
                                    public void loadSuccess(DailyResponse<String> data) {
                                        // A response without a success code shows no toast and
                                        // leaves the screen open.
                                        if (data.isSuccessCode()) {
                                            ToastUtils.getInstance().showToast(getApplicationContext(), "注销成功");
                                            // Local logout happens before finish() closes this
                                            // screen.
                                            LoginHelper.logout(App.Companion.getInstance());
                                            finish();
                                        }
                                    }
                                    @Override
                                    public void onError(HttpError<DailyResponse<String>> error) {
                                        // The base callback's error handling runs first, then the
                                        // toast with the message.
                                        super.onError(error);
                                        ToastUtils.getInstance().showToast(getApplicationContext(), "注销异常：" + error.getMessage());
                                    }
                                });
                            }
                        }).create();
                alertDialog.show();
            }
        });
    }
}
