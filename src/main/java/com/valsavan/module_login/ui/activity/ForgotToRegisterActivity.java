/*
 * Runs one screen in two modes, chosen by the "PAGE_TYPE" extra: a value above zero means
 * register, anything else means reset a forgotten password. initView reads the extras, sets the
 * mode-dependent widgets and wires every listener. The text watchers call validateInput on each
 * edit to enable or disable the main button. A click on that button checks the input again, with
 * toasts this time, then calls registerAndLogin or resetPassword through the LoginApi held in
 * repo. The verification-code request starts a 60-second countdown whose Disposable is held so
 * onDestroy can stop it.
 */
package com.valsavan.module_login.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.yzd.library.ui.activity.BaseActivity;
import com.valsavan.base.data.bean.ResponseBean;
import com.valsavan.base.data.bean.UserInfo;
import com.valsavan.module_login.bean.LoginRequestBean;
import com.valsavan.module_login.bean.LoginResponse;
import com.valsavan.module_login.bean.RegisterRequestBean;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import common.PasswordEncryptor;
import common.RxSchedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;
import codec.JsonUtils;
import app.ui.resources.DrawableIds;
import com.yzd.habit.valsavan.R;
import io.reactivex.disposables.Disposable;
import api.LoginApi;
import app.util.MmkvUtils;
import app.util.ToastUtils;
import login.LoginHelper;
import app.dialog.DialogParams;

/**
 * 忘记密码和注册
 */
public final class ForgotToRegisterActivity extends BaseActivity {

    /**
     * A single shared instance, since the constructor is private; callers start this screen
     * through launcher.start instead of building the Intent themselves.
     */
    public static final Launcher launcher = new Launcher();
    /**
     * Values above zero select register mode; it falls back to 0, meaning password reset, when the
     * extra is missing.
     */
    private int pageType;
    /**
     * Null unless the caller passed a user from a third-party sign-in; registerAndLogin copies its
     * profile and ids into the register request.
     */
    private UserInfo thirdPartyUser;
    /**
     * 密码可见状态
     */
    private boolean passwordVisible;

    /**
     * Keeps the extra keys in one place, and they must match the keys that initView reads back.
     */
    public static final class Launcher {
        private Launcher() {
        }

        /**
         * userInfo may be null for a plain registration or reset, and initView then gets null back
         * from getParcelableExtra.
         */
        public final void start(Activity activity, int pageTypeValue, UserInfo userInfo) {
            Intent intent = new Intent(activity, ForgotToRegisterActivity.class);
            intent.putExtra("PAGE_TYPE", pageTypeValue);
            intent.putExtra("THIRD_USERINFO", userInfo);
            activity.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.login_activity_forgot_to_register;
    }

    /**
     * The order matters. pageType is read before any widget is set, because titles, button text
     * and which rows show all depend on it. Listeners are attached last, so no watcher runs before
     * the code row's visibility is fixed.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarVisible(false);
        pageType = getIntent().getIntExtra("PAGE_TYPE", 0);
        // Read with getParcelableExtra, so the UserInfo given to Launcher.start travels as a
        // Parcelable.
        thirdPartyUser = getIntent().getParcelableExtra("THIRD_USERINFO");
        ((TextView) getView(R.id.tv_title)).setText(pageType > 0 ? "\u6ce8\u518c" : "\u5fd8\u8bb0\u5bc6\u7801");
        ((Button) getView(R.id.btn_login)).setText(pageType > 0 ? "\u6ce8\u518c" : "\u767b\u5f55");
        ((ConstraintLayout) getView(R.id.codeLayout)).setVisibility(pageType > 0 ? View.GONE : View.VISIBLE);
        // The code row is hidden in register mode, and validateInput reads that visibility to
        // decide whether a code is needed.
        getView(R.id.codeLineLayout).setVisibility(pageType > 0 ? View.GONE : View.VISIBLE);
        ((ImageView) getView(R.id.iv_question)).setVisibility(pageType > 0 ? View.VISIBLE : View.GONE);
        ((TextView) getView(R.id.tv_forget)).setText("\u5df2\u6709\u8d26\u53f7\uff0c\u53bb\u767b\u5f55");
        ((ImageView) getView(R.id.back)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                ForgotToRegisterActivity.this.finish();
            }


        });
        ((TextView) getView(R.id.tv_forget)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // Opens the login screen and closes this one, so going back does not return to
                // this form.
                LoginActivity.launcher.start(ForgotToRegisterActivity.this);
                finish();
            }


        });
        ((ImageView) getView(R.id.iv_clear_account)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                ((MaterialEditText) ForgotToRegisterActivity.this.getView(R.id.userNameEdt)).setText("");
            }


        });
        ((ImageView) getView(R.id.iv_clear_password)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                ((MaterialEditText) ForgotToRegisterActivity.this.getView(R.id.passwordEdt)).setText("");
            }


        });
        ((ImageView) getView(R.id.iv_clear_code)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                ((MaterialEditText) ForgotToRegisterActivity.this.getView(R.id.codeEdt)).setText("");
            }


        });
        ((TextView) getView(R.id.tv_get_code)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // Any click goes to requestVerificationCode; that method disables this view while
                // a request or countdown is running.
                ForgotToRegisterActivity.this.requestVerificationCode();
            }


        });
        ((ImageView) getView(R.id.iv_visible_password)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // Flips between masked and plain password text and swaps the eye icon to match;
                // passwordVisible is the only record of the current state.
                if (passwordVisible) {
                    passwordVisible = false;
                    ((ImageView) getView(R.id.iv_visible_password)).setImageResource(DrawableIds.login_ic_signin_eyeclose);
                    ((MaterialEditText) getView(R.id.passwordEdt)).setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordVisible = true;
                    ((ImageView) getView(R.id.iv_visible_password)).setImageResource(DrawableIds.login_ic_signin_eyeopen);
                    ((MaterialEditText) getView(R.id.passwordEdt)).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // After the transformation changes, the cursor is moved to the end of the text so
                // typing can go on where it stopped; the null check skips this when there is no
                // text.
                Editable text = ((MaterialEditText) getView(R.id.passwordEdt)).getText();
                if (text != null) {
                    ((MaterialEditText) getView(R.id.passwordEdt)).setSelection(text.length());
                }
            }


        });
        ((MaterialEditText) getView(R.id.userNameEdt)).addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                ((ImageView) ForgotToRegisterActivity.this.getView(R.id.iv_clear_account)).setVisibility(TextUtils.isEmpty(((MaterialEditText) ForgotToRegisterActivity.this.getView(R.id.userNameEdt)).getText()) ? View.INVISIBLE : View.VISIBLE);
                // isSubmit is false here, so a bad field only disables the button and shows no
                // toast while the user types. All three watchers run the same check, so editing
                // any field re-evaluates the whole form.
                boolean isValid = validateInput(String.valueOf(((MaterialEditText) ForgotToRegisterActivity.this.getView(R.id.userNameEdt)).getText()), String.valueOf(((MaterialEditText) ForgotToRegisterActivity.this.getView(R.id.passwordEdt)).getText()), String.valueOf(((MaterialEditText) ForgotToRegisterActivity.this.getView(R.id.codeEdt)).getText()), false);
                ((Button) getView(R.id.btn_login)).setEnabled(isValid);
                ((Button) getView(R.id.btn_login)).setClickable(isValid);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
        });
        ((MaterialEditText) getView(R.id.passwordEdt)).addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                ((ImageView) ForgotToRegisterActivity.this.getView(R.id.iv_clear_password)).setVisibility(TextUtils.isEmpty(((MaterialEditText) ForgotToRegisterActivity.this.getView(R.id.passwordEdt)).getText()) ? View.INVISIBLE : View.VISIBLE);
                ((ImageView) ForgotToRegisterActivity.this.getView(R.id.iv_visible_password)).setVisibility(View.VISIBLE);
                // Same check as the account watcher; the code field only counts when the code row
                // is visible.
                boolean isValid = validateInput(String.valueOf(((MaterialEditText) ForgotToRegisterActivity.this.getView(R.id.userNameEdt)).getText()), String.valueOf(((MaterialEditText) ForgotToRegisterActivity.this.getView(R.id.passwordEdt)).getText()), String.valueOf(((MaterialEditText) ForgotToRegisterActivity.this.getView(R.id.codeEdt)).getText()), false);
                ((Button) getView(R.id.btn_login)).setEnabled(isValid);
                ((Button) getView(R.id.btn_login)).setClickable(isValid);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
        });
        ((MaterialEditText) getView(R.id.codeEdt)).addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                ((ImageView) ForgotToRegisterActivity.this.getView(R.id.iv_clear_code)).setVisibility(TextUtils.isEmpty(((MaterialEditText) ForgotToRegisterActivity.this.getView(R.id.codeEdt)).getText()) ? View.INVISIBLE : View.VISIBLE);
                // In register mode the code row is hidden, so typing here does not change the
                // outcome of validateInput.
                boolean isValid = validateInput(String.valueOf(((MaterialEditText) ForgotToRegisterActivity.this.getView(R.id.userNameEdt)).getText()), String.valueOf(((MaterialEditText) ForgotToRegisterActivity.this.getView(R.id.passwordEdt)).getText()), String.valueOf(((MaterialEditText) ForgotToRegisterActivity.this.getView(R.id.codeEdt)).getText()), false);
                ((Button) getView(R.id.btn_login)).setEnabled(isValid);
                ((Button) getView(R.id.btn_login)).setClickable(isValid);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
        });
        ((Button) getView(R.id.btn_login)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // String.valueOf on a null reference returns the text "null", which is not empty
                // and would pass validation. These null checks stop that from reaching
                // validateInput.
                if (((MaterialEditText) ForgotToRegisterActivity.this.getView(R.id.userNameEdt)).getText() != null && ((MaterialEditText) ForgotToRegisterActivity.this.getView(R.id.passwordEdt)).getText() != null && ((MaterialEditText) ForgotToRegisterActivity.this.getView(R.id.codeEdt)).getText() != null) {
                    // isSubmit is true here, so the first failing field shows its own toast and
                    // the request is not sent.
                    if (validateInput(String.valueOf(((MaterialEditText) getView(R.id.userNameEdt)).getText()), String.valueOf(((MaterialEditText) getView(R.id.passwordEdt)).getText()), String.valueOf(((MaterialEditText) getView(R.id.codeEdt)).getText()), true)) {
                        // pageType picks the request: register and sign in, or reset the password
                        // with the code.
                        if (pageType > 0) {
                            registerAndLogin(String.valueOf(((MaterialEditText) getView(R.id.userNameEdt)).getText()), String.valueOf(((MaterialEditText) getView(R.id.passwordEdt)).getText()), String.valueOf(((MaterialEditText) getView(R.id.codeEdt)).getText()));
                        } else {
                            resetPassword(String.valueOf(((MaterialEditText) getView(R.id.userNameEdt)).getText()), String.valueOf(((MaterialEditText) getView(R.id.passwordEdt)).getText()), String.valueOf(((MaterialEditText) getView(R.id.codeEdt)).getText()));
                        }
                    }
                }
            }



        });
        ((ImageView) getView(R.id.iv_question)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // Shown only in register mode, since iv_question is hidden otherwise. The dialog
                // can be cancelled, and its single button just dismisses it.
                new DialogParams(ForgotToRegisterActivity.this, 1).setTitle("\u6ce8\u518c\u63d0\u793a").setMessage("\u8bf7\u8f93\u5165\u7535\u5b50\u90ae\u7bb1\u6765\u6ce8\u518c\u8d26\u53f7\u6216\u767b\u5f55\u3002\u5982\u679c\u4f60\u6ca1\u6709\u7535\u5b50\u90ae\u7bb1\uff0c\u53ef\u4ee5\u8f93\u5165QQ\u53f7\uff0c\u540e\u7f00\u52a0\u4e0a@qq.com\u6765\u4f7f\u7528QQ\u90ae\u7bb1\u6ce8\u518c\uff0c\u4f8b\u5982:1234567890@qq.com").setGravity(1).setCancelable(true).setPositiveButton("\u77e5\u9053\u4e86", new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public final void onClick(View view, AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                }).create().show();
            }



        });
    }

    /**
     * 执行60秒倒计时
     */
    private final void runCountdownTimer() {
        // interval starts at once and ticks each second, and take(61) keeps ticks 0 to 60. map
        // turns each tick into seconds left, so tick 0 gives 60 and tick 60 gives 0. doOnComplete
        // re-enables the get-code view only after the final 0 has been shown.
        Observable.interval(0L, 1L, TimeUnit.SECONDS).take(61L).map(l -> countdownRemaining(60, l)).compose(RxSchedulers.applySchedulers()).doOnComplete(() -> resetGetCodeButton(ForgotToRegisterActivity.this)).subscribe(new Observer<Long>() {

            @Override
            public void onNext(Long l) {
                // Values run 60, 59, down to 1, each shown as a number followed by "s"; the value
                // 0 puts back the original label just before the button is re-enabled.
                long secondsLeft = l.longValue();
                if (secondsLeft == 0) {
                    ((TextView) getView(R.id.tv_get_code)).setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
                } else {
                    ((TextView) getView(R.id.tv_get_code)).setText(secondsLeft + "s");
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Stored so onDestroy can stop the ticks; otherwise they could keep updating views
                // of a destroyed activity.
                countdownDisposable = disposable;
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Worked example: total 60 and tick 15 give 45 seconds left.
     */
    private static final Long countdownRemaining(int i, Long l) {
        return Long.valueOf(i - l.longValue());
    }

    /**
     * Static and given the activity explicitly; it runs once, from doOnComplete, when the 61st
     * tick has passed.
     */
    private static final void resetGetCodeButton(ForgotToRegisterActivity activity) {
        ((TextView) activity.getView(R.id.tv_get_code)).setEnabled(true);
    }

    /**
     * 请求发送验证码API
     */
    private final void requestVerificationCode() {
        // The code is sent to whatever is in the account field; an empty field shows a toast and
        // sends nothing.
        String phoneOrEmail = String.valueOf(((MaterialEditText) getView(R.id.userNameEdt)).getText());
        if (TextUtils.isEmpty(phoneOrEmail)) {
            app.util.ToastUtils.getInstance().showToast(this, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
        } else {
            ((TextView) getView(R.id.tv_get_code)).setEnabled(false);
            // The view is disabled before the call so repeat taps cannot send duplicate requests
            // while one is in flight.
            repo.sendMobileCaptcha(phoneOrEmail).subscribe(new Observer<ResponseBean<?>>() {

                @Override
                public void onNext(ResponseBean<?> response) {
                    if (response.isSuccessCode()) {
                        ToastUtils.showToast("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f");
                        // On success the view stays disabled, and the countdown re-enables it
                        // after 60 seconds.
                        ForgotToRegisterActivity.this.runCountdownTimer();
                    } else {
                        // A rejected request or a network error re-enables the view at once, so
                        // the user can try again without waiting.
                        ToastUtils.showToast(response.getMsg());
                        ((TextView) ForgotToRegisterActivity.this.getView(R.id.tv_get_code)).setEnabled(true);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showToast(e.getMessage());
                    ((TextView) ForgotToRegisterActivity.this.getView(R.id.tv_get_code)).setEnabled(true);
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * 校验用户输入的账号密码验证码是否有效
     */
    public final boolean validateInput(String account, String password, String code, boolean isSubmit) {
        // Fields are checked in a fixed order, account then password then code, and the method
        // returns at the first failure. Only that one toast shows, and only when isSubmit is true.
        if (TextUtils.isEmpty(account)) {
            if (isSubmit) {
                ToastUtils.showToast("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
            }
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            if (isSubmit) {
                ToastUtils.showToast("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            }
            return false;
        }
        // Whether a code is required is decided by the code row's visibility, which initView sets
        // from pageType. Register mode hides the row, so an empty code passes there.
        if (((ConstraintLayout) getView(R.id.codeLayout)).getVisibility() == View.VISIBLE && TextUtils.isEmpty(code)) {
            if (isSubmit) {
                ToastUtils.showToast("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            }
            return false;
        }
        return true;
    }

    /**
     * 注册并且进行登录操作
     */
    private final void registerAndLogin(String account, String password, String smsCode) {
        // smsCode is accepted here but never placed in the register request.
        final RegisterRequestBean registerBean = new RegisterRequestBean();
        registerBean.account = account;
        // The password is encrypted before it leaves the screen. The same encrypted value is later
        // reused in the saved login request, not the plain text.
        registerBean.password = PasswordEncryptor.encrypt(password);
        UserInfo userInfo = this.thirdPartyUser;
        // Profile and third-party ids are copied only when a third-party user came with the
        // Intent; for a plain registration these fields stay unset.
        if (userInfo != null) {
            registerBean.nickName = userInfo == null ? null : userInfo.nickName;
            registerBean.avatar = userInfo == null ? null : userInfo.avatar;
            registerBean.email = userInfo == null ? null : userInfo.email;
            registerBean.sex = userInfo == null ? null : userInfo.sex;
            registerBean.openId = userInfo == null ? null : userInfo.openId;
            registerBean.unionId = userInfo == null ? null : userInfo.unionId;
            registerBean.platform = userInfo != null ? userInfo.platform : null;
        }
        repo.register(registerBean).subscribe(new Observer<ResponseBean<LoginResponse>>() {

            @Override
            public void onNext(ResponseBean<LoginResponse> response) {
                // Success needs both a success flag and a non-null data body; a success flag with
                // no data still takes the error-toast branch.
                if (response.isSuccess() && response.getData() != null) {
                    LoginHelper.saveLoginResponse(ForgotToRegisterActivity.this, response.getData());
                    LoginRequestBean loginRequestBean = new LoginRequestBean();
                    loginRequestBean.account = registerBean.account;
                    LoginResponse data = response.getData();
                    // loginType comes from the server's response, not from the request, so the
                    // saved record matches what the server assigned.
                    loginRequestBean.loginType = data.loginType;
                    loginRequestBean.password = registerBean.password;
                    loginRequestBean.openId = registerBean.openId;
                    loginRequestBean.unionId = registerBean.unionId;
                    loginRequestBean.platform = registerBean.platform;
                    // The login request is turned into JSON with fastjson, passed through
                    // JsonUtils.encode, and stored under the key "uf".
                    MmkvUtils.putString("uf", JsonUtils.encode(com.alibaba.fastjson.JSON.toJSONString(loginRequestBean)));
                    ToastUtils.showToast("\u767b\u5f55\u6210\u529f");
                    // Registration also signs the user in, so this screen just closes and does not
                    // open the login screen.
                    ForgotToRegisterActivity.this.finish();
                } else {
                    ToastUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 重置密码
     */
    private final void resetPassword(String account, String newPassword, String smsCode) {
        // Only the new password is encrypted; the account and the code are sent as typed.
        repo.resetPassword(account, PasswordEncryptor.encrypt(newPassword), smsCode).subscribe(new Observer<ResponseBean<?>>() {

            @Override
            public void onNext(ResponseBean<?> response) {
                // Uses isSuccessCode, the same check as the code request, while register checks
                // isSuccess plus data.
                if (response.isSuccessCode()) {
                    // Sends the user back to the login screen, since a reset does not sign them
                    // in.
                    LoginActivity.launcher.start(ForgotToRegisterActivity.this);
                    ToastUtils.showToast("\u91cd\u7f6e\u5bc6\u7801\u6210\u529f");
                    ForgotToRegisterActivity.this.finish();
                } else {
                    ToastUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Created with the activity, so it exists before any listener can call it.
     */
    private final LoginApi repo = new LoginApi();
    /**
     * Stays null until a countdown subscribes. Only the latest countdown's Disposable is kept.
     */
    private Disposable countdownDisposable;

    @Override
    protected void onDestroy() {
        // Null when no code was ever sent successfully, so there is nothing to stop.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }
    /**
     * Maps view ids to views found by findViewById, in insertion order; it is filled lazily by
     * getView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Each id is looked up only once, and later calls return the cached view. The many repeated
     * getView calls in the listeners therefore do not search the view tree again.
     */
    public View getView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            View foundView = findViewById(id);
            // A missing id returns null and is not cached, so the next call for it searches again.
            if (foundView == null) {
                return null;
            }
            map.put(id, foundView);
            return foundView;
        }
        return view;
    }
}
