/*
 * Drives a login screen that signs users in by password, SMS captcha, or QQ/WeChat through
 * LoginPresenter. Text watchers on the two input fields keep the login button enabled only while
 * both hold text. The login button builds a LoginRequestBean whose loginType depends on the mode
 * and the account text, then hands it to doLogin. doLogin checks the network, subscribes to
 * LoginApi.login, and on success either redirects to registration or saves the login and closes
 * the screen. Third-party logins return through onUserInfoLogin or onLoginError. Rx subscriptions
 * collect in disposables and are disposed in onDestroy, along with presenter.release.
 */
package com.valsavan.module_login.ui.activity;

import com.yzd.habit.valsavan.R;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yzd.library.ui.activity.BaseActivity;
import com.valsavan.base.data.bean.ResponseBean;
import com.valsavan.base.data.bean.UserInfo;
import com.valsavan.base.util.LoadingDialogManager;
import com.valsavan.module_login.bean.LoginRequestBean;
import com.valsavan.module_login.bean.LoginResponse;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.dialog.DialogParams;
import app.ui.resources.DrawableIds;
import app.util.MmkvUtils;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import common.PasswordEncryptor;
import common.RxSchedulers;
import io.reactivex.Observer;
import codec.JsonUtils;
import api.LoginApi;
import login.LoginHelper;
import login.LoginPresenter;

/**
 * 登录页：支持密码登录、验证码登录以及 QQ / 微信登录。
 */
public final class LoginActivity extends BaseActivity implements LoginPresenter.LoginCallback {

    // 启动登录页的入口
    public static final Launcher launcher = new Launcher();

    /**
     * The private constructor leaves the static launcher field as the only instance, so callers
     * open this screen through LoginActivity.launcher.start.
     */
    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Starts this screen with an explicit intent and no extras, so any login mode must be
         * chosen on the screen itself.
         */
        public void start(Activity context) {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * Whether the password field shows plain text. It starts false, so the first tap on the eye
     * icon switches to plain text.
     */
    private boolean passwordVisible;
    /**
     * Created in initView and released in onDestroy. Callers read it into a local and null-check
     * it, so they do nothing before initView has run.
     */
    private LoginPresenter presenter;
    /**
     * Maps a view id to the view that findView looked up for it. An id whose lookup returns null
     * is never stored, so later calls look it up again.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private final LoginApi loginApi = new LoginApi();
    /**
     * Holds the login and countdown subscriptions so that a single dispose in onDestroy stops all
     * of them.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * True in password mode and false in captcha mode. The tv_login_style listener flips it, and
     * the login button reads it when choosing loginType.
     */
    private boolean isPasswordLogin = true;

    /**
     * 统一登录请求入口。
     */
    private void doLogin(LoginRequestBean request, UserInfo loginCallbackUserInfo) {
        // Stops before any request is made, so an offline tap only shows a toast and adds nothing
        // to disposables.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.getInstance().showToast(this, "请检查网络");
            return;
        }
        this.loginApi.login(request).subscribe(new Observer<ResponseBean<LoginResponse>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // Registering the subscription lets onDestroy cancel a pending login, so these
                // callbacks do not touch views or call finish on a destroyed screen.
                disposables.add(d);
            }

            @Override
            public void onNext(ResponseBean<LoginResponse> t) {
                // There are two failure paths: a response the server marks as failed shows its
                // message here, while a thrown error goes to onError instead.
                if (t.isSuccess()) {
                    // Happens when the server reports that no account matches. The UserInfo is
                    // forwarded to ForgotToRegisterActivity; it is non-null only for QQ/WeChat
                    // logins and null for password or captcha logins. This screen then closes.
                    if (t.getData().getIsNeedRegister()) {
                        ToastUtils.getInstance().showToast(LoginActivity.this, "没有该账号，请先注册绑定手机号");
                        ForgotToRegisterActivity.launcher.start(LoginActivity.this, 1, loginCallbackUserInfo);
                        LoginActivity.this.finish();
                    } else {
                        // Login data is stored first. The full request is then serialized with
                        // fastjson, passed through JsonUtils.encode and stored under key "uf". For
                        // a password login that request holds the PasswordEncryptor output.
                        LoginHelper.saveLoginInfo(LoginActivity.this, t.getData());
                        ToastUtils.getInstance().showToast(LoginActivity.this, "登录成功");
                        // 缓存本次登录请求
                        MmkvUtils.putString("uf", JsonUtils.encode(com.alibaba.fastjson.JSON.toJSONString(request)));
                        LoginActivity.this.finish();
                    }
                } else {
                    ToastUtils.getInstance().showToast(LoginActivity.this, t.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A Throwable with a null or empty message falls back to a generic network hint.
                // Any other message is shown to the user as it is.
                if (TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.getInstance().showToast(LoginActivity.this, "登录失败，请检查网络。");
                } else {
                    ToastUtils.getInstance().showToast(LoginActivity.this, e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 检查手机号与密码是否已填写
     */
    private boolean checkInputs(String userName, String password, boolean showTips) {
        // The phone number is checked before the password, so if both are empty only the phone
        // message can appear. The text watchers pass showTips false, so they get the result
        // without any toast.
        if (TextUtils.isEmpty(userName)) {
            if (showTips) {
                ToastUtils.showToast("手机号不能为空");
            }
            return false;
        }
        // In captcha mode the password field holds the captcha, so an empty captcha also fails
        // here and keeps the login button disabled.
        if (TextUtils.isEmpty(password)) {
            if (showTips) {
                ToastUtils.showToast("密码不能为空");
            }
            return false;
        }
        return true;
    }

    /**
     * 开始倒计时
     */
    private final void runCountdown() {
        // interval emits from 0 immediately and take keeps 61 values, 0 to 60. The map turns them
        // into 60, 59, … 0, so the label shows "60s" at once and reaches "1s" after 59 seconds. At
        // 0 it goes back to "获取验证码", and doOnComplete then re-enables the view.
        final int countdownMax = 60;
        io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS).take(countdownMax + 1L)
                .map(aLong -> countdownMax - aLong).compose(RxSchedulers.applySchedulers())
                .doOnComplete(() -> {
                    ((TextView) findView(R.id.tv_get_code)).setEnabled(true);
                })
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Disposing this on destroy stops the ticker, so it no longer writes to
                        // the views of a finished screen.
                        disposables.add(d);
                    }

                    public void updateCountdownText(long aLong) {
                        // Zero is the last value emitted, so the label resets before doOnComplete
                        // re-enables tv_get_code.
                        if(aLong == 0){
                            ((TextView) findView(R.id.tv_get_code)).setText("获取验证码");
                        }else {
                            ((TextView) findView(R.id.tv_get_code)).setText(aLong + "s");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Observer receives items as Object, so each item is cast to
                        // Number to get back the long from the map step.
                        updateCountdownText(((Number) o).longValue());
                    }
                });
    }

    /**
     * 请求验证码
     */
    private final void requestVerifyCode() {
        // Only checks that the field is not empty. The number's format is not checked before it is
        // sent.
        if (TextUtils.isEmpty(String.valueOf(((MaterialEditText) findView(R.id.userNameEdt)).getText()))) {
            ToastUtils.getInstance().showToast(this, "请输入手机号");
        } else {
            ((TextView) findView(R.id.tv_get_code)).setEnabled(false);
            // tv_get_code is disabled before the request to block repeat taps. Failure paths
            // re-enable it right away. On success it stays disabled until the countdown completes.
            loginApi.sendMobileCaptcha(String.valueOf(((MaterialEditText) findView(R.id.userNameEdt)).getText())).subscribe(new Observer<ResponseBean<?>>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                }

                @Override
                public void onNext(ResponseBean<?> t) {
                    // This checks isSuccessCode, while doLogin checks isSuccess. A success starts
                    // the 60-second countdown.
                    if (t.isSuccessCode()) {
                        ToastUtils.getInstance().showToast(LoginActivity.this, "验证码发送成功");
                        LoginActivity.this.runCountdown();
                    } else {
                        ToastUtils.getInstance().showToast(LoginActivity.this, t.getMsg());
                        ((TextView) findView(R.id.tv_get_code)).setEnabled(true);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // This path re-enables the button but shows no fallback for an empty message,
                    // unlike doLogin.
                    ToastUtils.getInstance().showToast(LoginActivity.this, e.getMessage());
                    ((TextView) findView(R.id.tv_get_code)).setEnabled(true);
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.login_activity_login;
    }

    @Override
    public void onUserInfoLogin(UserInfo loginCallbackUserInfo) {
        LoginRequestBean request = new LoginRequestBean();
        request.loginType = 0;
        request.openId = loginCallbackUserInfo == null ? null : loginCallbackUserInfo.openId;
        request.unionId = loginCallbackUserInfo == null ? null : loginCallbackUserInfo.unionId;
        request.platform = loginCallbackUserInfo == null ? null : loginCallbackUserInfo.platform;
        doLogin(request, loginCallbackUserInfo);
    }

    @Override
    public void onLoginError(String message) {
        // Both loading dialogs are dismissed by tag because either may be showing, depending on
        // the third-party flow. A null message gets the generic "登录异常" text.
        LoadingDialogManager.getInstance().dismissDialog("loginActivity");
        LoadingDialogManager.getInstance().dismissDialog("wxprogress");
        if (message == null) {
            ToastUtils.showToast("登录异常");
        } else {
            ToastUtils.showToast(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This pair of codes only closes the screen. Every other result goes to the presenter, so
        // its login flows can receive their activity results.
        if (requestCode == 1 && resultCode == 100) {
            finish();
            return;
        }
        LoginPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onDestroy() {
        // Teardown order: close the dialogs, release the presenter, dispose the subscriptions,
        // then call super.onDestroy.
        LoadingDialogManager.getInstance().dismissDialog("loginActivity");
        LoadingDialogManager.getInstance().dismissDialog("wxprogress");
        LoginPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.release();
        }
        disposables.dispose();

        super.onDestroy();
    }

    @Override
    protected void initView(android.os.Bundle savedInstanceState) {
        this.observeNightMode();
        // The presenter must exist before the QQ/WeChat listeners below can do anything.
        presenter = new LoginPresenter(this);
        this.setToolbarVisible(false);
        ((ImageView) findView(R.id.iv_back)).setOnClickListener((view) -> {
            finish();
        });
        ((TextView) findView(R.id.registerTv)).setOnClickListener((view) -> {
            // Opens registration with null user info, unlike the redirect in doLogin, which
            // carries the third-party UserInfo.
            ForgotToRegisterActivity.launcher.start(this, 1, null);
            finish();
        });
        ((TextView) findView(R.id.tv_forget)).setOnClickListener((view) -> {
            // The forgot-password link only shows a cancelable information dialog. No reset
            // request is made.
            new DialogParams(this, 1).setMessage("系统正在升级，添加QQ：123456789，联系开发者进行修改，带来的不便敬请谅解🫡。")
                    .setGravity(1).setCancelable(true).setPositiveButton("知道了", (v, dialog) -> {
                        dialog.dismiss();
                    }).create().show();
        });

        ((MaterialEditText) findView(R.id.userNameEdt)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((ImageView) findView(R.id.iv_clear_account)).setVisibility(TextUtils.isEmpty(((MaterialEditText) findView(R.id.userNameEdt)).getText()) ? View.INVISIBLE : View.VISIBLE);
                /**
                 * 数据变化后重新检测是否可以登录
                 */
                boolean canLogin = checkInputs(String.valueOf(((MaterialEditText) findView(R.id.userNameEdt)).getText()), String.valueOf(((MaterialEditText) findView(R.id.passwordEdt)).getText()), false);
                ((Button) findView(R.id.btn_login)).setEnabled(canLogin);
                ((Button) findView(R.id.btn_login)).setClickable(canLogin);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ((MaterialEditText) findView(R.id.passwordEdt)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((ImageView) findView(R.id.iv_clear_password)).setVisibility(TextUtils.isEmpty(((MaterialEditText) findView(R.id.passwordEdt)).getText()) ? View.INVISIBLE : View.VISIBLE);
                ((ImageView) findView(R.id.iv_visible_password)).setVisibility(isPasswordLoginMode() ? (TextUtils.isEmpty(((MaterialEditText) findView(R.id.passwordEdt)).getText()) ? View.INVISIBLE : View.VISIBLE): View.GONE);
                /**
                 * 数据变化后重新检测是否可以登录
                 */
                boolean canLogin = checkInputs(String.valueOf(((MaterialEditText) findView(R.id.userNameEdt)).getText()), String.valueOf(((MaterialEditText) findView(R.id.passwordEdt)).getText()), false);
                ((Button) findView(R.id.btn_login)).setEnabled(canLogin);
                ((Button) findView(R.id.btn_login)).setClickable(canLogin);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ((Button) findView(R.id.btn_login)).setOnClickListener((view) -> {
            // loginType starts at 1 with an encrypted password, or 3 with the raw captcha. A
            // password-mode account that LoginHelper.isMobileNumber accepts becomes 2. Types 2 and
            // 3 put the text in mobile and type 1 in account, so "user123" in password mode is
            // sent as account with type 1.
            LoginRequestBean request = new LoginRequestBean();
            if (isPasswordLogin) {
                request.loginType = 1;
                // 密码加密后提交
                request.password = PasswordEncryptor.encrypt(String.valueOf(((MaterialEditText) findView(R.id.passwordEdt)).getText()));
            } else {
                request.loginType = 3;
                request.captcha = String.valueOf(((MaterialEditText) findView(R.id.passwordEdt)).getText());
            }

            String account = String.valueOf(((MaterialEditText) findView(R.id.userNameEdt)).getText());
            if (request.loginType == 1 && LoginHelper.isMobileNumber(account)) {
                request.loginType = 2;
            }

            if (request.loginType == 2 || request.loginType == 3) {
                request.mobile = account;
            } else {
                request.account = account;
            }
            // A null UserInfo marks this as a non-third-party login for the redirect in doLogin.
            doLogin(request, null);
        });
        ((TextView) findView(R.id.tv_get_code)).setOnClickListener((view) -> {
            requestVerifyCode();
        });
        ((TextView) findView(R.id.tv_login_style)).setOnClickListener((view) -> {
            // Each switch clears the field, so a typed password is never sent as a captcha or the
            // other way round. Because setText fires the password watcher, clearing also disables
            // the login button.
            if (isPasswordLogin) {
                isPasswordLogin = false;
                ((TextView) findView(R.id.tv_login_style)).setText("密码登录");
                ((MaterialEditText) findView(R.id.passwordEdt)).setHint("输入验证码");
                ((MaterialEditText) findView(R.id.passwordEdt)).setText("");
                ((MaterialEditText) findView(R.id.passwordEdt)).setFloatingLabelText("验证码");
                ((MaterialEditText) findView(R.id.passwordEdt)).setInputType(146);
                ((TextView) findView(R.id.tv_get_code)).setVisibility(View.VISIBLE);
                ((TextView) findView(R.id.tv_forget)).setVisibility(View.INVISIBLE);
                ((ImageView) findView(R.id.iv_visible_password)).setVisibility(View.GONE);
            } else {
                isPasswordLogin = true;
                ((TextView) findView(R.id.tv_login_style)).setText("验证码登录");
                ((MaterialEditText) findView(R.id.passwordEdt)).setHint("输入密码");
                ((MaterialEditText) findView(R.id.passwordEdt)).setText("");
                ((MaterialEditText) findView(R.id.passwordEdt)).setFloatingLabelText("密码");
                ((MaterialEditText) findView(R.id.passwordEdt)).setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                ((TextView) findView(R.id.tv_get_code)).setVisibility(View.GONE);
                ((TextView) findView(R.id.tv_forget)).setVisibility(View.VISIBLE);
                ((ImageView) findView(R.id.iv_visible_password)).setVisibility(View.VISIBLE);
            }
        });
        ((ImageView) findView(R.id.iv_clear_account)).setOnClickListener((view) -> {
            //清除账号输入
            ((MaterialEditText) findView(R.id.userNameEdt)).setText("");
        });
        ((ImageView) findView(R.id.iv_clear_password)).setOnClickListener((view) -> {
            //清除密码输入
            ((MaterialEditText) findView(R.id.passwordEdt)).setText("");
        });
        ((ImageView) findView(R.id.iv_visible_password)).setOnClickListener((view) -> {
            // Swapping between the password and hide-returns transformations masks or shows the
            // text. The icon image changes to match passwordVisible.
            if (passwordVisible) {
                passwordVisible = false;
                ((ImageView) findView(R.id.iv_visible_password)).setImageResource(DrawableIds.login_ic_signin_eyeclose);
                ((MaterialEditText) findView(R.id.passwordEdt)).setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                passwordVisible = true;
                ((ImageView) findView(R.id.iv_visible_password)).setImageResource(DrawableIds.login_ic_signin_eyeopen);
                ((MaterialEditText) findView(R.id.passwordEdt)).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Moves the cursor back to the end after the switch, so typing carries on after the
            // existing text.
            Editable text = ((MaterialEditText) findView(R.id.passwordEdt)).getText();
            if (text != null) {
                ((MaterialEditText) findView(R.id.passwordEdt)).setSelection(text.length());
            }

        });
        ((ImageView) findView(R.id.qqIv)).setOnClickListener((v2) -> {
            LoginPresenter presenter = this.presenter;
            if (presenter != null) {
                // Hands off to the presenter, which reports back through onUserInfoLogin or
                // onLoginError.
                presenter.loginByQq(activity);
            }
        });
        ((ImageView) findView(R.id.wxIv)).setOnClickListener((v2) -> {
            LoginPresenter presenter = this.presenter;
            if (presenter != null) {
                // The WeChat flow uses the same callbacks as QQ, and onLoginError also dismisses
                // the "wxprogress" dialog.
                presenter.loginByWeChat(activity);
            }
        });
    }

    /**
     * The password watcher reads this to choose the eye icon's visibility.
     */
    public boolean isPasswordLoginMode() {
        return isPasswordLogin;
    }

    public View findView(int id) {
        // Returns a cached view if there is one. Otherwise it calls findViewById and caches only a
        // non-null result, so a missing id gives null and is looked up again on the next call.
        View cached = this.viewCache.get(id);
        if (cached == null) {
            View found = this.findViewById(id);
            if (found == null) {
                return null;
            } else {
                this.viewCache.put(id, found);
                return found;
            }
        } else {
            return cached;
        }
    }
}
