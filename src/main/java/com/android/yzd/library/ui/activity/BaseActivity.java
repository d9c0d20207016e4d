/*
 * Base for the app's screens: it applies the saved theme, inflates a shared frame with a toolbar
 * and a stub for the subclass layout, and then calls the subclass hooks in a fixed order.
 * Subclasses supply the content through getLayoutResId and initView, and can override optional
 * hooks for arguments, data, listeners, status-bar style, EventBus and night mode. Toolbar clicks
 * arrive in onClick, which maps the back button to onBackPressed and every other toolbar button to
 * onExtraClick. Runtime theme changes go through switchThemeWithAnimation, which cross-fades a
 * snapshot of the old look.
 */
package com.android.yzd.library.ui.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.yzd.library.theme.ThemeLinearLayout;
import com.android.yzd.library.theme.ThemeRelativeLayout;
import com.android.yzd.library.widget.stateview.StateView;

import event.MessageEvent;

import fragment.NightModeAware;

import nightmode.NightModeCallback;
import nightmode.NightModeObserver;

import com.yzd.habit.valsavan.R;
import app.resources.ColorIds;

import statusbar.StatusBarHelper;

import java.util.List;

import app.theme.ThemeUtils;

import app.util.SharedPrefUtils;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Activity activity;
    public String className;
    protected ImageView backButton, leftImage2;
    protected TextView rightButton;
    protected StateView stateView;
    public ImageView leftImage, rightImage, rightImage2;

    /**
     * Root of the inflated subclass layout; it stays null when getLayoutResId returns -1.
     */
    private View stubView;
    /**
     * Last value reported by the night-mode observer; it is written only once observeNightMode has
     * been called.
     */
    private boolean darkModeEnabled;
    private ThemeLinearLayout rootLayout;
    private ThemeRelativeLayout toolbar;
    private TextView titleView;

    /**
     * Must run after setContentView(activity_base), because all of these views are looked up in
     * that frame; every button shares this activity as its click listener.
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.baseToolbar);
        backButton = findViewById(R.id.btnBack);
        leftImage = findViewById(R.id.btnLeftImage);
        leftImage2 = findViewById(R.id.btnLeftImage2);
        rightImage = findViewById(R.id.btnRightImage);
        rightImage2 = findViewById(R.id.btnRightImage2);
        rightButton = findViewById(R.id.btnRight);
        titleView = findViewById(R.id.toolBarTitle);

        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        rightImage.setOnClickListener(this);
        rightImage2.setOnClickListener(this);
        leftImage.setOnClickListener(this);
        leftImage2.setOnClickListener(this);
    }

    /* interface for retry click */
    protected void onRetry() {
    }

    private void setupContentStub() {
        // A -1 layout id means the screen has no content stub: nothing is inflated, and stateView
        // stays null.
        if (getLayoutResId() == -1) {
            return;
        }
        ViewStub stub = findViewById(R.id.stub_content);
        stub.setLayoutResource(getLayoutResId());
        stubView = stub.inflate();

        // StateView is injected around the inflated content so loading and retry states can cover
        // it.
        stateView = StateView.inject(stubView);
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // The loading state is shown before onRetry runs, so a subclass only has to reload
                // and then switch the state back.
                stateView.showLoading();
                BaseActivity.this.onRetry();
            }
        });
    }

    protected void setBackVisible(boolean isVisible) {
        if (isVisible) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }
    }

    protected void setLeftImage(Drawable image) {
        // A null drawable hides the left image, and any other drawable shows it, so callers
        // control visibility through this setter alone.
        leftImage.setImageDrawable(image);
        if (image == null)
            leftImage.setVisibility(View.GONE);
        else
            leftImage.setVisibility(View.VISIBLE);
    }

    protected void setLeftImage2(Drawable image) {
        leftImage2.setImageDrawable(image);
        if (image == null)
            leftImage2.setVisibility(View.GONE);
        else
            leftImage2.setVisibility(View.VISIBLE);
    }

    protected void setRightImage(Drawable image) {
        // Unlike the left images, the right images keep their current visibility, so callers must
        // show them separately.
        rightImage.setImageDrawable(image);
    }

    protected void setRightImage2(Drawable image) {
        rightImage2.setImageDrawable(image);
    }

    protected void setRightText(String text) {
        rightButton.setText(text);
    }

    protected void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * 设置标题栏背景色
     */
    protected void setToolbarBackgroundColor(int color) {
        // The argument is a color resource id, not an ARGB value; it is resolved through
        // getResources().getColor.
        toolbar.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * 设置标题栏阴影
     */
    protected void setToolbarElevation(float elevation) {
        // Elevation exists only from API 21, so on older devices the call is skipped without any
        // effect.
        if (Build.VERSION.SDK_INT >= 21) {
            toolbar.setElevation(elevation);
        }
    }

    protected void setToolbarVisible(boolean isVisible) {
        if (isVisible) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    protected void switchThemeWithAnimation(Context context, int themeId) {
        // The snapshot is taken before setTheme so the bitmap still shows the old colours.
        rootLayout.setDrawingCacheEnabled(true);
        rootLayout.buildDrawingCache(true);
        // The bitmap is copied because turning the drawing cache off on the next line releases the
        // cached bitmap.
        final Bitmap bitmap = Bitmap.createBitmap(rootLayout.getDrawingCache());
        rootLayout.setDrawingCacheEnabled(false);

        setTheme(ThemeUtils.getThemeColor(themeId).intValue());

        // snapshot of the old theme fades out over the re-themed layout
        final View view = new View(getApplicationContext());
        view.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.addView(view, lp);

        // The overlay fades to alpha 0 over 400 ms; at the start the whole tree is re-themed with
        // getTheme(), which now returns the new theme; at the end the overlay is removed and the
        // bitmap recycled.
        view.animate().alpha(0F).setDuration(400L).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                rootLayout.removeView(view);
                bitmap.recycle();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                ThemeUtils.applyTheme(rootLayout, getTheme());
            }
        }).start();
    }

    protected abstract int getLayoutResId();

    protected int getBackgroundColor() {
        // Default colour handed to StatusBarHelper in onCreate; subclasses override it to tint the
        // status bar.
        return ColorIds.white;
    }

    /**
     * 此处组件初始化
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 数据初始化
     */
    protected void initData() {

    }

    /**
     * 监听事件
     */
    protected void initListener() {
    }

    protected void finishWithAnimation() {
        // overridePendingTransition is called after finish so it replaces the exit transition of
        // this close.
        this.finish();
        if (this.shouldAnimateExit()) {
            this.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
        }
    }

    /**
     * 是否注册EventBus
     */
    protected boolean isEventBusEnabled() {
        // When this returns true, onCreate registers with the default EventBus and onDestroy
        // unregisters, and events reach onMessageEvent on the main thread through onEvent.
        return false;
    }

    protected boolean isStatusBarDarkFont() {
        return false;
    }

    protected boolean isTransparentStatusBar() {
        return false;
    }

    /**
     * 如果注册过EventBus，重写该方法
     *
     * @param event 事件
     */
    protected void onMessageEvent(MessageEvent event) {
    }

    protected void onNightModeChanged(boolean isEnabled) {
    }

    @Override
    public void onClick(View view) {
        // Only the back button triggers back navigation; the five other toolbar buttons all go to
        // onExtraClick, and any other view is ignored.
        if (view == backButton) {
            onBackPressed();
        } else if (rightImage == view || rightImage2 == view || leftImage == view || leftImage2 == view || rightButton == view) {
            onExtraClick(view);
        }
    }

    protected void onExtraClick(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = BaseActivity.this;
        className = this.getClass().getSimpleName();
        // The theme must be set before super.onCreate so the window is created with it; the
        // preference defaults to -1 when none is saved, and ThemeUtils maps that to a theme.
        setTheme(ThemeUtils.getThemeColor(SharedPrefUtils.get(this, "app_theme_key", Integer.valueOf(-1)).intValue()).intValue());
        super.onCreate(savedInstanceState);
        if (this.isEventBusEnabled()) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // Arguments are parsed before any view exists, so initView and initData can rely on them.
        parseArguments(savedInstanceState);
        setContentView(R.layout.activity_base);
        rootLayout = findViewById(R.id.main);
        // The content stub is inflated before the subclass hooks, so views from getLayoutResId can
        // be found in initView; initView runs before initData and initListener.
        setupContentStub();
        initToolbar();
        initView(savedInstanceState);
        initData();
        initListener();
        StatusBarHelper.with(this).fitsSystemWindows(true).statusBarDarkFont(isStatusBarDarkFont()).barColor(isTransparentStatusBar(), getBackgroundColor()).init();
    }

    protected void parseArguments(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate: the status-bar helper is destroyed, and EventBus is
        // unregistered under the same flag that registered it.
        StatusBarHelper.with(this).destroy();
        if (isEventBusEnabled())
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        onMessageEvent(messageEvent);
    }

    /**
     * Optional: subclasses call this to follow night-mode changes. Each change updates
     * darkModeEnabled, calls this activity's hook, and then notifies top-level fragments that
     * implement NightModeAware and return true from shouldHandleNightMode; child fragments nested
     * inside them are not visited.
     */
    protected void observeNightMode() {
        NightModeObserver.observe(this, new NightModeCallback() {
            @Override
            public void onChanged(final boolean enabled) {
                darkModeEnabled = enabled;
                onNightModeChanged(enabled);

                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof NightModeAware) {
                            NightModeAware f = (NightModeAware) fragment;
                            if (f.shouldHandleNightMode()) {
                                f.onNightModeChanged(enabled);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setTitle(int resId) {
        // Routes title resources to the custom toolbar title instead of the framework action bar,
        // so it works only after initToolbar has run.
        titleView.setText(resId);
    }

    protected boolean shouldAnimateExit() {
        return false;
    }

}
