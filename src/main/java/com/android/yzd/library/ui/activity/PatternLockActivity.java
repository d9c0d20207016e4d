/*
 * Gesture-lock screen on a 3×3 grid with two modes chosen by the IS_CREATE extra. In create mode
 * the pattern is drawn twice and, if both match, stored encrypted under "pattern". In verify mode
 * a drawn pattern is compared with the decrypted stored one. Success sets result 1 and finishes;
 * back and the hidden ten-tap escape set result 0. Unless EDIT is set, fingerprint identification
 * also runs when enabled, and it is cancelled in onPause and resumed in onResume.
 */
package com.android.yzd.library.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import crypto.CryptoUtils;

import app.dimen.DimenUtils;
import com.andrognito.patternlockview.utils.PatternLockUtils;

import app.resources.ColorIds;
import com.yzd.habit.valsavan.R;

import java.util.List;

import app.util.SharedPrefUtils;
import app.util.ToastUtils;

import patternlock.PatternListener;

public class PatternLockActivity extends BaseActivity implements PatternListener, BaseFingerprint.IdentifyListener {
    private PatternLockView patternLockView;
    /**
     * Taps on the profile image; verify attempts reset it to 0.
     */
    private int tapCount;
    /**
     * In create mode, true means the first pattern has been captured and the next one is the
     * confirmation.
     */
    private boolean confirming;
    private boolean isCreate;
    private boolean editMode;
    private boolean gestureEnabled;
    private boolean fingerprintEnabled;
    private FingerprintIdentify fingerprintIdentify;
    /**
     * Records that onPause cancelled identification, so onResume resumes only what it paused.
     */
    private boolean identifyPaused;
    /**
     * First pattern drawn during creation, as a PatternLockUtils string, kept until the
     * confirmation is compared.
     */
    private String pattern;

    public PatternLockActivity() {
        confirming = false;
        isCreate = false;
        tapCount = 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pattern_lock;
    }

    @Override
    protected void initData() {
        super.initData();
        findViewById(R.id.profile_image).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                tapCount += 1;
                // The 11th tap closes the screen with result 0, the same numeric value as
                // RESULT_CANCELED.
                if (tapCount > 10) {
                    setResult(0);
                    finishWithAnimation();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(0);
    }

    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {
        if (gestureEnabled) {
            String pwd;
            if (isCreate) {
                if (confirming) {
                    if (this.pattern.equals(PatternLockUtils.patternToString(patternLockView, pattern))) {
                        SharedPrefUtils.put(this, "pattern", CryptoUtils.encrypt(this.pattern));
                        setResult(1);
                        finish();
                    } else {
                        confirming = false;
                        ToastUtils.getInstance().showToast(this, "两次手势不一致,重新输入");
                        patternLockView.clearPattern();
                    }
                } else {
                    confirming = true;
                    ToastUtils.getInstance().showToast(this, "请再次确认手势");
                    this.pattern = PatternLockUtils.patternToString(patternLockView, pattern);
                    patternLockView.clearPattern();
                }
            } else {
                // An empty string is returned when no pattern has been stored yet.
                pwd = SharedPrefUtils.get(this, "pattern", "");
                try {
                    // If decryption throws, the error is logged and the comparison uses the stored
                    // value unchanged.
                    pwd = CryptoUtils.decrypt(pwd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (PatternLockUtils.patternToString(patternLockView, pattern).equals(pwd)) {
                    setResult(1);
                    finish();
                } else {
                    ToastUtils.getInstance().showToast(this, "密码错误");
                    patternLockView.clearPattern();
                }
                this.tapCount = 0;
            }
        } else {
            // With gestures turned off in settings, every draw is rejected and cleared, in both
            // modes.
            ToastUtils.getInstance().showToast(this, "请到设置开启手势解锁");
            patternLockView.clearPattern();
        }
    }

    @Override
    public void onCleared() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before super.onCreate,
        // because that is where setContentView runs.
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fingerprintIdentify != null) {
            fingerprintIdentify.cancelIdentify();
            identifyPaused = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fingerprintIdentify != null && identifyPaused) {
            identifyPaused = false;
            fingerprintIdentify.resumeIdentify();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarVisible(false);
        // Both settings default to true when they have never been saved.
        gestureEnabled = SharedPrefUtils.get(this, "isOpenGesture", Boolean.valueOf(true)).booleanValue();
        fingerprintEnabled = SharedPrefUtils.get(this, "FINGER", Boolean.valueOf(true)).booleanValue();
        TextView profileName = findViewById(R.id.profile_name);
        Intent intent = getIntent();
        isCreate = intent.getBooleanExtra("IS_CREATE", false);
        if (isCreate) {
            profileName.setText("请创建手势密码");
        }
        editMode = intent.getBooleanExtra("EDIT", false);
        patternLockView = findViewById(R.id.patter_lock_view);
        // Three dots per side gives the 3×3 grid that the stored pattern strings refer to.
        patternLockView.setDotCount(3);
        patternLockView.setDotNormalSize((int) DimenUtils.getDimension2(this, R.dimen.pattern_lock_dot_size));
        patternLockView.setDotSelectedSize((int) DimenUtils.getDimension2(this, R.dimen.pattern_lock_dot_selected_size));
        patternLockView.setPathWidth((int) DimenUtils.getDimension2(this, R.dimen.pattern_lock_path_width));
        patternLockView.setAspectRatioEnabled(true);
        patternLockView.setAspectRatio(2);
        patternLockView.setViewMode(0);
        patternLockView.setDotAnimationDuration(150);
        patternLockView.setPathEndAnimationDuration(100);
        patternLockView.setCorrectStateColor(DimenUtils.getColor(this, ColorIds.white));
        patternLockView.setInStealthMode(false);
        patternLockView.setTactileFeedbackEnabled(true);
        patternLockView.setInputEnabled(true);
        patternLockView.addPatternLockListener(this);
        patternLockView.setWrongStateColor(getResources().getColor(ColorIds.colorAccent));
        // Fingerprint unlock is offered only when it is enabled and the screen is not opened with
        // EDIT; otherwise fingerprintIdentify stays null and the pause and resume handlers do
        // nothing.
        if (fingerprintEnabled && !editMode) {
            fingerprintIdentify = new FingerprintIdentify(this);
            fingerprintIdentify.isFingerprintEnable();
            fingerprintIdentify.isHardwareEnable();
            fingerprintIdentify.isRegisteredFingerprint();
            // Identification starts here, with this activity as the IdentifyListener for its
            // results.
            fingerprintIdentify.startIdentify(3, this);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> pattern) {
    }

    @Override
    public void onStarted() {
    }
}
