/*
 * Screen where the logged-in user binds a phone number, or replaces the bound one, after
 * confirming it with an SMS code. Text watchers on the phone and code fields call validateInput
 * silently to switch the submit button on or off, and a submit click calls it again with toasts
 * before submitMobile. requestCaptcha asks LoginApi for a code and, on success, starts a countdown
 * that keeps the get-code view disabled. submitMobile may call unBindMobile first; bindMobile then
 * hands the reply to BindMobileObserver. View lookups go through findCachedView, and onDestroy
 * disposes the countdown subscription.
 */
package com.valsavan.module_login.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yzd.library.ui.activity.BaseActivity;
import com.valsavan.base.data.bean.ResponseBean;
import com.valsavan.base.data.bean.UserLoginManager;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.yzd.habit.valsavan.R;

import api.LoginApi;

import app.util.ToastUtils;

public final class BindMobileActivity extends BaseActivity {
    /**
     * Created once in the constructor; it supplies the captcha, bind and unbind requests as
     * observables that this screen subscribes to.
     */
    private final LoginApi repository;
    /**
     * Set in the countdown observer's onSubscribe and null until the first successful captcha
     * send, which is why onDestroy checks it before disposing.
     */
    private io.reactivex.disposables.Disposable countdownDisposable;
    /**
     * Cache filled by findCachedView and keyed by resource id, so each view is searched for only
     * once.
     */
    public Map<Integer, View> views = new LinkedHashMap<>();

    public BindMobileActivity() {
        this.repository = new LoginApi();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.login_activity_bind_mobile;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer update views after the activity is destroyed.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Click target of the clear icon. Emptying the field also fires its text watcher, which hides
     * the icon and re-checks the submit button.
     */
    private static final void clearAccount(BindMobileActivity activity, View view) {
        ((MaterialEditText) activity.findCachedView(R.id.userNameEdt)).setText("");
    }

    private static final void clearCode(BindMobileActivity activity, View view) {
        ((MaterialEditText) activity.findCachedView(R.id.codeEdt)).setText("");
    }

    private static final void onGetCodeClicked(BindMobileActivity activity, View view) {
        activity.requestCaptcha();
    }

    /**
     * Reads both fields again and validates them with toasts shown, so a click with bad input
     * explains why it failed. Only valid input is passed to submitMobile.
     */
    private static final void onSubmitClicked(final BindMobileActivity activity, View view) {
        CharSequence userNameText = ((MaterialEditText) activity.findCachedView(R.id.userNameEdt)).getText();
        // A null text in either field ends the click without any message.
        if (userNameText != null) {
            CharSequence codeText = ((MaterialEditText) activity.findCachedView(R.id.codeEdt)).getText();
            if (codeText != null && activity.validateInput(String.valueOf(((MaterialEditText) activity.findCachedView(R.id.userNameEdt)).getText()), String.valueOf(((MaterialEditText) activity.findCachedView(R.id.codeEdt)).getText()), true)) {
                final String mobile = String.valueOf(((MaterialEditText) activity.findCachedView(R.id.userNameEdt)).getText());
                final String code = String.valueOf(((MaterialEditText) activity.findCachedView(R.id.codeEdt)).getText());
                activity.submitMobile(mobile, code);
            }

        }

    }

    /**
     * Checks run in order and stop at the first failure, so at most one toast appears: empty
     * phone, then empty code, then a phone that is not all digits. The digit rule is reached only
     * when both fields are filled. For example, phone "138-0000" with code "1234" fails the regex
     * and, when showError is true, shows the digits-only message. The same phone with an empty
     * code shows the empty-code message instead. With showError false, the text watchers use it
     * just to switch the button.
     */
    public final boolean validateInput(String userName, String code, boolean showError) {
        boolean isValid = true;
        if (TextUtils.isEmpty(userName)) {
            if (showError) {
                ToastUtils.showToast("手机号不能为空");
            }

            isValid = false;
        } else if (TextUtils.isEmpty(code)) {
            if (showError) {
                ToastUtils.showToast("验证码不能为空");
            }

            isValid = false;
        } else if (!(new kotlin.text.Regex("[0-9]+")).matches(userName)) {
            if (showError) {
                ToastUtils.showToast("账号只允许是数字");
            }

            isValid = false;
        }

        return isValid;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarVisible(true);
        // The title follows the cached login state: a user with a bound number sees the
        // change-number title, everyone else sees the bind title. This needs
        // UserLoginManager.mLoginUserInfo to be set before the screen opens.
        if (UserLoginManager.mLoginUserInfo.hasBindMobile()) {
            setTitleText("修改手机号");
        } else {
            setTitleText("绑定手机号");
        }

        // Captured so the lambdas and anonymous watchers below can reach the activity directly.
        final BindMobileActivity activity = this;
        ((ImageView) this.findCachedView(R.id.iv_clear_account)).setOnClickListener(it -> clearAccount(activity, it));
        ((ImageView) this.findCachedView(R.id.iv_clear_code)).setOnClickListener(it -> clearCode(activity, it));
        ((TextView) this.findCachedView(R.id.tv_get_code)).setOnClickListener(it -> onGetCodeClicked(activity, it));
        ((MaterialEditText) this.findCachedView(R.id.userNameEdt)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear icon's space, so the row does not
                // shift when text appears or disappears.
                int visibility = TextUtils.isEmpty(((MaterialEditText) activity.findCachedView(R.id.userNameEdt)).getText()) ? View.INVISIBLE : View.VISIBLE;
                ((ImageView) activity.findCachedView(R.id.iv_clear_account)).setVisibility(visibility);
                // Validity is worked out from both fields because the button depends on the pair;
                // checking only the edited field would leave the button in a stale state.
                boolean isLegal = activity.validateInput(String.valueOf(((MaterialEditText) activity.findCachedView(R.id.userNameEdt)).getText()), String.valueOf(((MaterialEditText) activity.findCachedView(R.id.codeEdt)).getText()), false);
                ((Button) activity.findCachedView(R.id.btn_login)).setEnabled(isLegal);
                ((Button) activity.findCachedView(R.id.btn_login)).setClickable(isLegal);
            }
        });
        ((MaterialEditText) this.findCachedView(R.id.codeEdt)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same handling as the phone watcher, applied to the code field's clear icon.
                int visibility = TextUtils.isEmpty(((MaterialEditText) activity.findCachedView(R.id.codeEdt)).getText()) ? View.INVISIBLE : View.VISIBLE;
                ((ImageView) activity.findCachedView(R.id.iv_clear_code)).setVisibility(visibility);

                // Recomputed from both fields so an edit to the code alone can switch the submit
                // button on or off.
                boolean isLegal = activity.validateInput(String.valueOf(((MaterialEditText) activity.findCachedView(R.id.userNameEdt)).getText()), String.valueOf(((MaterialEditText) activity.findCachedView(R.id.codeEdt)).getText()), false);
                ((Button) activity.findCachedView(R.id.btn_login)).setEnabled(isLegal);
                ((Button) activity.findCachedView(R.id.btn_login)).setClickable(isLegal);
            }
        });
        ((Button) this.findCachedView(R.id.btn_login)).setOnClickListener(it -> onSubmitClicked(activity, it));
    }

    /**
     * Before sending, this checks only that the phone field is not empty; the digits rule is not
     * applied here. The get-code view is disabled before the request so repeated taps cannot send
     * twice. It is enabled again on a failed response or an error; after a success it stays
     * disabled until the countdown completes.
     */
    private final void requestCaptcha() {

        if (TextUtils.isEmpty(String.valueOf(((MaterialEditText) this.findCachedView(R.id.userNameEdt)).getText()))) {
            ToastUtils.getInstance().showToast(this, "请输入手机号");
        } else {
            ((TextView) this.findCachedView(R.id.tv_get_code)).setEnabled(false);
            this.repository.sendMobileCaptcha(String.valueOf(((MaterialEditText) this.findCachedView(R.id.userNameEdt)).getText())).subscribe(new Observer<ResponseBean<?>>() {
                @Override
                public void onNext(ResponseBean<?> t) {
                    if (t.isSuccessCode()) {
                        ToastUtils.showToast("验证码发送成功");
                        // The countdown starts only after the server reports success, so a
                        // rejected send leaves the view usable right away.
                        startCountdownFor(BindMobileActivity.this);
                    } else {
                        ToastUtils.showToast(t.getMsg());
                        ((TextView) BindMobileActivity.this.findCachedView(R.id.tv_get_code)).setEnabled(true);
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // A network or stream error shows its message and enables the view again so
                    // the user can retry.
                    ToastUtils.showToast(e.getMessage());
                    ((TextView) BindMobileActivity.this.findCachedView(R.id.tv_get_code)).setEnabled(true);
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                }
            });
        }

    }

    // 60 秒倒计时，结束后恢复获取验证码按钮
    private final void startCountdown() {
        final BindMobileActivity it = this;
        // interval emits 0, 1, 2 and so on every second, starting at once. take(61) keeps 0
        // through 60, and map turns these into 60, 59 down to 0, so "60s" shows immediately and
        // the label resets after 60 seconds. doOnComplete enables the view again after the final 0
        // tick has been delivered.
        io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS).take((long) 60 + 1L).map(aLong -> (long) 60 - aLong)
                .compose(common.RxSchedulers.applySchedulers()).doOnComplete(() -> ((TextView) it.findCachedView(R.id.tv_get_code)).setEnabled(true))
                .subscribe(new Observer() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // Keeps the handle so onDestroy can stop the countdown.
                countdownDisposable = d;
            }

            public void onTick(long t) {
                // 0 is the last value; it brings back the get-code label instead of showing "0s".
                if (t == 0L) {
                    ((TextView) BindMobileActivity.this.findCachedView(R.id.tv_get_code)).setText("获取验证码");
                } else {
                    ((TextView) BindMobileActivity.this.findCachedView(R.id.tv_get_code)).setText(t + "s");
                }

            }

            @Override
            public void onNext(Object value) {
                // The observer is raw-typed, so each value arrives as Object and is unboxed
                // through Number.
                this.onTick(((Number) value).longValue());
            }
        });
    }

    // 已绑定手机号时先解绑，再绑定新号码
    private final void submitMobile(final String mobile, final String code) {
        // Compares the input with account, which BindMobileObserver overwrites with the bound
        // number; entering the same number ends here without any request.
        if (UserLoginManager.mLoginUserInfo.hasBindMobile() && UserLoginManager.mLoginUserInfo.account.equals(mobile)) {
            ToastUtils.showToast("与当前绑定手机号一致，不需要修改~");
        } else {
            if (UserLoginManager.mLoginUserInfo.hasBindMobile()) {
                // Binding starts only after a successful unbind, so a failed unbind keeps the
                // existing binding and shows the server message.
                this.repository.unBindMobile().subscribe(new Observer<ResponseBean<?>>() {
                    @Override
                    public void onNext(ResponseBean<?> t) {
                        if (t.isSuccessCode()) {
                            bindMobileFor(BindMobileActivity.this, mobile, code);
                        } else {
                            ToastUtils.showToast(t.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e1) {
                        ToastUtils.showToast(e1.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }
                });
            } else {
                // No number is bound yet, so the request goes straight to binding.
                bindMobile(mobile, code);
            }
        }

    }

    private final void bindMobile(final String mobile, final String code) {
        // The observer receives the activity so that, on success, it can save the user info and
        // close this screen.
        this.repository.bindMobile(mobile, code).subscribe(new BindMobileObserver(mobile,BindMobileActivity.this));
    }

    /**
     * Searches for the view only once and keeps it. An id that is not found returns null and is
     * not cached, so later calls search again. The casts at each call site assume every id belongs
     * to the expected widget type.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.views;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }

            cache.put(id, view);
        }

        return view;
    }

    /**
     * Static entry points that the anonymous observers in requestCaptcha and submitMobile use to
     * reach the private countdown and bind methods.
     */
    public static final void startCountdownFor(final BindMobileActivity activity) {
        activity.startCountdown();
    }

    public static final void bindMobileFor(final BindMobileActivity activity, final String mobile, final String code) {
        activity.bindMobile(mobile, code);
    }

    static {
        // Creates a Companion instance when the class loads and discards it; Companion has no
        // members other than its constructors.
        new BindMobileActivity.Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes a DefaultConstructorMarker, ignores it and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
