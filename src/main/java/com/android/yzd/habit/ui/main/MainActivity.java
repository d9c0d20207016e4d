/*
 * Hosts the app's four main pages in a pager switched by the bottom navigation: records,
 * statistics, accounts and the user center. Each tab switch moves the pager without animation and
 * then rebuilds the toolbar icons for that page. onExtraClick() routes icon taps by comparing the
 * tapped view with the current page. Selection mode on the record page is wired in a loop: the
 * fragment's callback shows or hides EditRecordView, and both the bar's actions and the batch-edit
 * dialog's dismissal are passed back to the fragment's edit listener. Startup also refreshes the
 * logged-in user, sends opened files to the import screen and, through initListener(), runs the
 * periodic backup.
 */
package com.android.yzd.habit.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import ui.account.AccountFragment;
import backup.BackupManager;
import batch.BatchEditListener;
import batch.BatchEditManager;
import app.money.DataConstants;
import app.money.MoneyBookDefaults;
import app.statistics.MoneyRecordFragment;
import app.statistics.MoneyStatisticsFragment;
import helper.EventUtils;
import login.LoginHelper;
import app.ui.UserCenterFragment;
import app.util.LogUtils;
import app.util.PackageUtils;
import app.util.SharedPrefUtils;

import com.android.yzd.habit.App;
import com.android.yzd.habit.bean.DailyCallBack;
import com.android.yzd.habit.bean.DailyResponse;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.event.EventThemeChange;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.ui.account.ChooseAccountActivity;
import com.android.yzd.habit.ui.account.HideAccountActivity;
import com.android.yzd.habit.ui.importexport.ImportActivity;
import com.android.yzd.habit.ui.setting.SettingActivity;
import com.android.yzd.habit.ui.setting.TodayCardActivity;
import com.android.yzd.habit.widget.EditRecordView;
import com.android.yzd.library.theme.ThemeBottomNavigationView;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.android.yzd.library.widget.SViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valsavan.base.data.bean.UserLoginManager;
import com.valsavan.module_login.bean.LoginResponse;
import com.valsavan.module_login.ui.activity.LoginActivity;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.yzd.habit.valsavan.R;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页界面
 */
public class MainActivity extends BaseActivity {
    /**
     * Opts into EventBus so the theme-change handler below receives events.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
    private ThemeBottomNavigationView bottomNavigation;

    /**
     * Created once in initView() and returned for page 0. instantiateItem() swaps in a restored
     * instance, so after a restore this field names the page the pager shows.
     */
    private MoneyRecordFragment homeFragment; // 缓存首页

    private SViewPager viewPager;
    private View addLayout;
    public FloatingActionButton fabAdd;
    public View cardTab, savePlanTab; // the home guide points at these
    /**
     * Time of the last back press that showed the exit hint; it is 0 until the first press.
     */
    private long lastBackPressTime;

    private EditRecordView editRecordView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Menu ids map to pages as follows: item_today_habit to 0, item_all_habit to 1, item_budget to
     * 2 and item_user_center to 3. Returning true marks the tapped item as selected, and an
     * unknown id returns false so the selection stays where it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.item_today_habit:
                    selectBabyTab();
                    return true;
                case R.id.item_budget:
                    selectAssetTab();
                    return true;
                case R.id.item_all_habit:
                    selectStatTab();
                    return true;
                case R.id.item_user_center:
                    selectMineTab();
                    return true;
            }
            return false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set true here and false in onDestroy().
        SharedPrefUtils.put(this, "isMainActivityAlive", true);

    }

    /**
     * Starts the add-record screen with no record, false and a time of 0. The calendar screen, by
     * contrast, passes the selected day's time.
     */
    @SuppressLint("CheckResult")
    private void addRecord() {
        if (homeFragment != null) {
            homeFragment.getRecordCount();
        }
        AddMoneyRecordActivity.start(this, null, false, 0L);
    }
    /**
     * Runs only for a logged-in user, and backs up only when the database has at least one record.
     * The day of year of the last backup is kept under APP_LAST_START_DAY, where -1 means no
     * backup has been recorded yet.
     */
    private void autoBackup() {
        if (UserLoginManager.isLogin()) {
            //备份逻辑判断
            boolean isAutoBackUp = SharedPrefUtils.get(activity, "IS_AUTO_BACK_UP", true);
            int curDay;
            int lastBackDay;
            lastBackDay = SharedPrefUtils.get(activity, "APP_LAST_START_DAY", -1);
            curDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            LogUtils.logDebug(className, "auto Backup lastBackDay =  " + lastBackDay + ", curDay=" + curDay);
            // A VIP with auto backup on (the preference defaults to true) backs up whenever
            // today's day of year differs from the stored one, so at most once a day.
            if (UserLoginManager.mLoginUserInfo.isVip() && isAutoBackUp) {
                //vip用户每天备份一次
                if (curDay != lastBackDay && MoneyRecordDBUtils.getInstants().queryAllRecordCount() > 0) {
                    BackupManager backupManager = new BackupManager(null, activity);
                    backupManager.setShowToast(false);
                    backupManager.backup();
                    SharedPrefUtils.put(activity, "APP_LAST_START_DAY", curDay);
                    LogUtils.logDebug(className, "auto Backup VIP ");
                }
            } else {
                //非vip用户一周备份一次
                boolean isNeedBackup = !(lastBackDay != -1 && curDay >= lastBackDay && curDay - lastBackDay < 7);
                if (isNeedBackup && MoneyRecordDBUtils.getInstants().queryAllRecordCount() > 0) {
                    BackupManager backupManager = new BackupManager(null, activity);
                    backupManager.setShowToast(false);
                    backupManager.backup();
                    SharedPrefUtils.put(activity, "APP_LAST_START_DAY", curDay);
                    LogUtils.logDebug(className, "auto Backup every 7d ");
                }

            }
        }
    }

    /**
     * Posts the user id as JSON. A success replaces the cached login info, and a 401 code logs the
     * user out and opens the login screen; other failures are logged.
     */
    private void queryUserInfo() {
        if (UserLoginManager.isLogin()) {
            String url = "https://server.example/valsavan/app/user/query";
            String body = "{\"userId\":\"" + UserLoginManager.mLoginUserInfo.userId + "\"}";
            http.HttpRequest.post(url).upJson(body)
                    .execute(new DailyCallBack<LoginResponse>(LoginResponse.class, body) {
                        @Override
                        public void loadSuccess(DailyResponse<LoginResponse> response) {
                            if (response.isSuccess()) {
                                UserLoginManager.mLoginUserInfo = response.getData().userInfo;
                                LogUtils.logDebug("yzd", "queryUserSuccess");
                            } else {
                                LogUtils.logDebug("yzd", "queryUserFail");
                                if (response.getCode() == 401) {
                                    LoginHelper.logout(App.instance.getContext());
                                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }

                        @Override
                        public void onError(response.HttpError<DailyResponse<LoginResponse>> f) {
                            super.onError(f);
                            LogUtils.logDebug("yzd", "queryUserFail");
                        }
                    });
        }
    }
    private void initEditRecordView()

    {
        editRecordView = findViewById(R.id.edit_record_layout);
        // Each action on the edit bar is passed on to the record page's edit listener when the
        // page has one.
        editRecordView.setEditRecordViewListener(new EditRecordView.EditRecordViewListener() {
            @Override
            public void onClose() {
                editRecordView.setVisibility(View.GONE);
                // Closing hides the bar and clears its select-all state before the fragment is
                // told.
                editRecordView.updateSelectedState(false);
                // 通知MoneyRecordFragment
                if (homeFragment.getEditListener() != null) {
                    homeFragment.getEditListener().onClose();
                }
            }

            @Override
            public boolean isEditable() {
                // Asking whether editing is possible also opens the batch-edit dialog with the
                // fragment's selected records when the answer is yes. Without a listener the
                // answer is false.
                if (homeFragment.getEditListener() != null) {
                    boolean editable = homeFragment.getEditListener().isEditable();
                    if (editable) {
                        BatchEditManager.getInstance().show(MainActivity.this, getSupportFragmentManager(),
                                homeFragment.getSelectedRecords());
                    }
                    return editable;
                }
                return false;
            }

            @Override
            public void onStatistics() {
                if (homeFragment.getEditListener() != null) {
                    homeFragment.getEditListener().onStatistics();

                }
            }

            @Override
            public void onSelectAllChanged(boolean isSelectAll) {
                if (homeFragment.getEditListener() != null) {
                    homeFragment.getEditListener().onSelectAllChanged(isSelectAll);
                }
            }

            @Override
            public void onDelete() {
                if (homeFragment.getEditListener() != null) {
                    homeFragment.getEditListener().onDelete();
                }
            }
        });
        // Dismissing the batch-edit dialog closes the bar the same way onClose() does, so the
        // fragment is told onClose() either way.
        BatchEditManager.getInstance().setListener(new BatchEditListener() {
            @Override
            public void onDismiss() {
                editRecordView.setVisibility(View.GONE);
                editRecordView.updateSelectedState(false);
                // 通知MoneyRecordFragment
                if (homeFragment.getEditListener() != null) {
                    homeFragment.getEditListener().onClose();
                }
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarElevation(0.0F);
        setBackVisible(false);
        homeFragment = MoneyRecordFragment.newInstance();
        viewPager = findViewById(R.id.viewPager);
        // With four pages, a limit of 4 keeps every other page retained once created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new androidx.fragment.app.FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public androidx.fragment.app.Fragment getItem(int position) {
                // Page 0 has its callback attached each time it is requested. The callback drives
                // the edit bar: it hides and resets the bar when loading finishes, shows it when
                // selection starts and mirrors the select-all state.
                if (position == 0) {
                    homeFragment.setCallback(new MoneyRecordFragment.RecordCallback() {
                        @Override
                        public void onLoadFinished() {
                            editRecordView.setVisibility(View.GONE);
                            editRecordView.updateSelectedState(false);

                            // 通知MoneyRecordFragment
                            if (homeFragment.getEditListener() != null) {
                                homeFragment.getEditListener().onClose();
                            }
                        }


                        @Override
                        public void onSelectionStarted() {
                            editRecordView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSelectionChanged(boolean isAllItemSeleted) {
                            editRecordView.updateSelectedState(isAllItemSeleted);

                        }
                    });
                    return homeFragment;
                } else if (position == 1) {
                    return new MoneyStatisticsFragment();
                } else if (position == 2) {
                    return new AccountFragment();
                } else {
                    return UserCenterFragment.newInstance();
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                // A restored page 0 replaces the cached instance and gets the same callback.
                if (position == 0 && item != homeFragment) {
                    homeFragment = (MoneyRecordFragment) item;
                    // getItem(0) is called here only to attach the callback to the restored
                    // fragment; its return value is dropped.
                    getItem(0);
                }
                return item;
            }

        });

        bottomNavigation = findViewById(R.id.bottomNavigationView);
        bottomNavigation.setItemIconTintList(null);
        // The listener is attached before the default item is selected, so that selection runs
        // selectBabyTab() and sets page 0's title and icons.
        bottomNavigation.setOnNavigationItemSelectedListener(navListener);
        // 设置默认选中项
        bottomNavigation.setSelectedItemId(R.id.item_today_habit);
        addLayout = findViewById(R.id.ll_add);
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The long-press haptic is given even when the user's setting turns haptics off.
                v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                addRecord();
            }
        });
        fabAdd = findViewById(R.id.fab_add);
        cardTab = leftImage;
        savePlanTab = findViewById(R.id.item_user_center);
        queryUserInfo();
        Intent intent = getIntent();
        // A file opened through a VIEW intent with the file scheme goes to the import screen;
        // other schemes are ignored.
        if (null != intent && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (TextUtils.equals("file", intent.getScheme())) {
                ImportActivity.start(this, uri);
            }

        }
       initEditRecordView();
    }

    /**
     * Each tab method moves the pager first, because updateToolbarIcons() picks its icons from the
     * current page.
     */
    private void selectAssetTab() {
        viewPager.setCurrentItem(2, false);
        setInvitationIcon(false);
        setToolbarVisible(true);
        setTitleText("资产");
        updateToolbarIcons();
    }

    private void selectBabyTab() {
        viewPager.setCurrentItem(0, false);
        setInvitationIcon(false);
        setTitleText("萌猪记账");
        setToolbarVisible(true);
        updateToolbarIcons();

    }

    /**
     * The statistics page is the only one of the four that hides the toolbar.
     */
    private void selectStatTab() {
        viewPager.setCurrentItem(1, false);
        setInvitationIcon(false);
        setTitleText("统计");
        setToolbarVisible(false);
        updateToolbarIcons();
    }

    private void selectMineTab() {
        viewPager.setCurrentItem(3, false);
        setInvitationIcon(false);
        setToolbarVisible(true);
        setTitleText("我的");
        updateToolbarIcons();
    }

    /**
     * Sets or clears the second left icon. updateToolbarIcons(), which runs after this in every
     * tab method, decides that icon's final state.
     */
    private void setInvitationIcon(boolean visible) {
        if (visible) {
            setLeftImage2(getResources().getDrawable(R.drawable.invitation));
        } else {
            setLeftImage2(null);
        }
    }

    private void updateToolbarIcons() {
        // 默认隐藏所有图标
        setRightImage(null);
        setRightImage2(null);
        setLeftImage(null);
        setLeftImage2(null);
        int currentItem = viewPager.getCurrentItem();
        if (currentItem == 0) {
            setRightImage(getResources().getDrawable(R.drawable.ic_calandar));
            setLeftImage(getResources().getDrawable(R.drawable.invitation));
            setLeftImage2(getResources().getDrawable(R.drawable.ic_search));
        } else if (currentItem == 1) {
            setRightImage(getResources().getDrawable(R.drawable.ic_history));
        } else if (currentItem == 2) {
            setRightImage(getResources().getDrawable(R.drawable.ic_time_account_add));
            setRightImage2(getResources().getDrawable(R.drawable.ic_account_hide));
        } else if (currentItem == 3) {
            setRightImage(getResources().getDrawable(R.drawable.ic_setting));
        }
    }

    @Override
    protected void onExtraClick(View v) {
        // The same toolbar view means different things on different pages, so each branch checks
        // the page that the tab methods last set.
        int currentItem = viewPager.getCurrentItem();
        if (v == rightImage) {
            if (currentItem == 0) {
                //跳转日历界面
                CalendarRecordActivity.launch(this);
            } else if (currentItem == 2) {
                ChooseAccountActivity.start(this);
            } else if (currentItem == 3) {
                SettingActivity.start(this);
                 //记录：点击菜单栏-设置
                EventUtils.record(this, DataConstants.CLICK_MENU_SETTING);
            }
        } else if (v == rightImage2) {
            if (currentItem == 2) {
                //跳转隐藏账户
                HideAccountActivity.start(this);
            }
        } else if (v == leftImage2) {
            if (currentItem == 0) {
                //搜索界面
                SearchActivity.start(this);
            }
        } else if (v == leftImage) {
            if (currentItem == 0) {
                //跳转任务列表
                this.startActivity(new Intent(this, TodayCardActivity.class));
                //记录：点击首页-任务card
                EventUtils.record(this, DataConstants.CLICK_TODAY_CARD);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is the result of the type picker started for batch editing. The chosen MoneyType
        // goes to the batch-edit manager, and a cancel or missing data changes nothing.
        if (resultCode == RESULT_OK
                && requestCode == BatchEditManager.REQUEST_CODE_SELECT_TYPE
                && data != null) {
            MoneyType moneyType = (MoneyType) data.getSerializableExtra(SelectRecordTypeActivity.MONEY_TYPE_KEY);
            BatchEditManager.getInstance().setMoneyType(moneyType);
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. The first press, or one after a longer gap, shows a
        // hint and records the time; presses at 0 and 1500 ms exit, while a second press at 2500
        // ms only shows the hint again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            StyleableToast.makeText(this, getString(R.string.exit_string), R.style.mytoast).show();

        } else {
            super.onBackPressed();
            PackageUtils.exitApp(activity);
        }
    }
    /**
     * EventBus：主题切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onEventMoneyRecordEdit(EventThemeChange event) {
        // Reads the stored theme id (-1 when none is saved) and switches to it with an animation.
        int themeId = SharedPrefUtils.get(activity, "app_theme_key", -1);
        switchThemeWithAnimation(activity,themeId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPrefUtils.put(this, "isMainActivityAlive", false);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this running screen makes the record page reload its records.
        if (homeFragment != null) {
            homeFragment.loadRecords(false);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Clears the stored selected book before the backup check; both run each time
        // initListener() runs.
        MoneyBookDefaults.deleteSelectedBook();
        autoBackup();
    }
}
