/*
 * Runs the launch screen: on the first launch it shows a privacy consent dialog, and only after
 * the user agrees does it start the SDK, seed the money-type data and route onward. Later launches
 * skip the dialog and go straight to that routing. A VIEW intent carrying a content-scheme Uri is
 * sent to ImportActivity. Every other launch goes through an optional pattern-lock screen to
 * MainActivity. State lives in SharedPrefUtils under RUN_COUNT, FIRST_INIT_VALSAVAN and OPEN_LOCK,
 * and the two TextView fields must be assigned in initView before nextStep runs.
 */
package com.android.yzd.habit.ui.init;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.ui.importexport.ImportActivity;
import com.android.yzd.habit.ui.main.MainActivity;
import com.android.yzd.library.BaseApplication;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.android.yzd.library.ui.activity.BrowserActivity;
import com.android.yzd.library.ui.activity.PatternLockActivity;
import com.valsavan.base.data.bean.UserLoginManager;
import com.yzd.habit.valsavan.R;

import java.util.List;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import app.startup.SdkInitializer;

import app.util.SharedPrefUtils;
import app.util.UiThreadUtils;

import app.util2.ChannelUtils;
import app.util2.SessionHolder;

public class SplashActivity extends BaseActivity {
    /**
     * Assigned in initView; nextStep dereferences startView and skipView, so initView must have
     * run first.
     */
    private TextView startView;



    private TextView skipView;

    /**
     * 第一次运行
     */
    private void checkFirstRun() {
        // RUN_COUNT stays 0 until the privacy dialog is accepted. For example, a stored 1 (just
        // accepted) is read on the next launch, 2 is written, and nextStep(false) follows.
        int RUN_COUNT = SharedPrefUtils.get(this, "RUN_COUNT", 0);
        if (RUN_COUNT == 0) {
            showPrivacyDialog();
        } else {
            SharedPrefUtils.put(this, "RUN_COUNT", RUN_COUNT + 1);
            nextStep(false);
        }

    }

    /**
     * A VIEW intent whose scheme is content hands its Uri to ImportActivity and closes the splash
     * without the lock check. Every other case, including a null intent, goes through
     * checkVipAndNext.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        //需要前往记录导入更多
        if (intent!= null) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri uri = intent.getData();
                if (TextUtils.equals(ContentResolver.SCHEME_CONTENT, intent.getScheme())) {
                    ImportActivity.start(this, uri);
                    finishWithAnimation();
                } else {
                    checkVipAndNext();
                }
            } else {
                checkVipAndNext();
            }
        } else {
            checkVipAndNext();
        }
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finishWithAnimation();
    }

    /**
     * The flag is read and then cleared at once, so firstInit is true only on the first call
     * against fresh preferences.
     */
    private boolean initFirstLaunchData() {
       //默认初始化一次
        boolean firstInit =  SharedPrefUtils.get(this, "FIRST_INIT_VALSAVAN", true);
        SharedPrefUtils.put(this, "FIRST_INIT_VALSAVAN", false);

        //如果之前初始化过，就不再初始化了
        MoneyTypeDBUtils.getInstants().getAllMoneyType(0).subscribe(new Observer<List<MoneyType>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<MoneyType> moneyTypes) {
                // Seeding happens only when the stored count does not exceed
                // INIT_MONEY_TYPE_NUM_MIN and firstInit is true; a larger list returns early.
                if( moneyTypes != null && moneyTypes.size() > MoneyTypeDBUtils.INIT_MONEY_TYPE_NUM_MIN) {
                    return;
                }

                if (!firstInit) {
                    return;
                }

                MoneyTypeDBUtils.getInstants().initMoneyType();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        // The start button appears only on that first init, and tapping it runs the lock check and
        // navigation again.
        if (firstInit) {
            startView.setVisibility(View.VISIBLE);
            startView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SplashActivity.this.checkLockAndGo(false);
                }
            });
        } else {
            startView.setVisibility(View.GONE);
        }

        return firstInit;
    }

    private void checkVipAndNext() {
        // Both branches call checkLockAndGo(false). The login/VIP test only decides whether
        // skipView is hidden, and it is hidden for anyone who is not a logged-in VIP.
        if( UserLoginManager.isLogin() && UserLoginManager.mLoginUserInfo.isVip()) {
            checkLockAndGo(false);
        } else {
            skipView.setVisibility(View.GONE);
            checkLockAndGo(false);
        }
    }


    private void nextStep(boolean firstRun) {
        Log.e("init0", "nextStep");
        // firstRun is true only from the dialog's accept path, so SdkInitializer runs after
        // consent on the first launch. Its order is SDK, then data seeding, then intent routing.
        if (firstRun) {
            SdkInitializer.INSTANCE.init(BaseApplication.getInstance());
        }
        initFirstLaunchData();
        handleIntent();
        Log.e("TAG", "当前渠道：" + ChannelUtils.getChannel(this));
    }

    private void showPrivacyDialog() {
        // The layout's two text links open the service terms and privacy policy in
        // BrowserActivity.
        View view = getLayoutInflater().inflate(R.layout.layout_privacy_statement, null);
        TextView tvService = (TextView) view.findViewById(R.id.tv_service);
        TextView tvPrivacy = (TextView) view.findViewById(R.id.tv_privacy);
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserActivity.start(SplashActivity.this, "https://terms.example/service.html", "用户服务协议");
            }
        });
        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserActivity.start(SplashActivity.this, "https://terms.example/privacy.html", "隐私政策");
            }
        });

        // With cancelable(false) and autoDismiss(false), only the two buttons close the dialog,
        // and each callback dismisses it itself.
        new MaterialDialog.Builder(this).customView(view, false)
                .title("个人信息保护指引")
                .positiveText("我同意")
                .negativeText("退出")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        // Writing 1 makes the next launch's checkFirstRun take the else branch and
                        // skip this dialog.
                        SharedPrefUtils.put(SplashActivity.this.getBaseContext(), "RUN_COUNT", 1);
                        nextStep(true);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        // Declining finishes without writing RUN_COUNT, so the dialog returns on
                        // the next launch.
                        SplashActivity.this.finish();
                    }
                })
                .cancelable(false)
                .autoDismiss(false)
                .show();
    }


    private void checkLockAndGo(boolean forAd) {
        // forAd picks the delay: 1500 ms when true, 0 otherwise. Every call here passes false, so
        // the check runs as soon as the posted task is handled.
        UiThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean openLock = SharedPrefUtils.get(SplashActivity.this,"OPEN_LOCK",false);
                // The lock screen is shown only when OPEN_LOCK is set and the user is a logged-in
                // VIP. IS_CREATE false together with request code 10 is answered in
                // onActivityResult.
                if (openLock && UserLoginManager.isLogin() &&  UserLoginManager.mLoginUserInfo.isVip()) {
                    Intent intent = new Intent(SplashActivity.this, PatternLockActivity.class);
                    intent.putExtra("IS_CREATE", false);
                    startActivityForResult(intent, 10);
                } else {
                    goToMain();
                }
            }
        }, forAd ? 1500L : 0L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 10, result code 1 from the lock screen opens MainActivity, and any result
        // closes the splash.
        if (requestCode == 10) {
            if (resultCode == 1) {
                //解锁成功
                goToMain();
            }

            finishWithAnimation();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // requestWindowFeature must run before any content view is set, which is why the window
        // setup comes ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        // Entry into the whole startup chain, via the privacy dialog or nextStep.
        checkFirstRun();

    }

    @Override
    protected void onDestroy() {
        // SessionHolder is released when the splash is torn down, before the base class cleanup.
        SessionHolder.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed so these keys do not leave the splash; every other key gets
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The splash shows no toolbar.
        setToolbarVisible(false);

        findViewById(R.id.logoAreafl);


        startView = (TextView) findViewById(R.id.tv_start);
        skipView = (TextView) findViewById(R.id.skip_view);
    }

    @Override
    protected int getLayoutResId() {
        // activity_splash must contain tv_start and skip_view, which initView looks up.
        return R.layout.activity_splash;
    }


}
