/*
 * Builds the settings screen: initView reads stored flags and the budget into switches and labels
 * and keeps those views in fields, then initData attaches the listeners that write changes back to
 * SharedPrefUtils, MmkvUtils, the selected money book or PreferenceManager. Several changes are
 * also posted on the default EventBus so other screens can refresh. The lock switch and payment
 * results come back through onActivityResult. initView must run before initData, because initData
 * uses logoutLayout, billTimeSwitch and lockSwitch, which only initView assigns.
 */
package com.android.yzd.habit.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.yzd.habit.App;
import com.android.yzd.habit.event.EventAccountFollow;
import com.android.yzd.habit.event.EventColorSettingChange;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.event.RefreshTotalBudget;
import com.android.yzd.habit.event.ResultCallBack;
import com.android.yzd.habit.greendao.utils.MoneyBookDBUtils;
import com.android.yzd.habit.greendao.utils.UserDBUtils;
import com.android.yzd.habit.manager.PreferenceManager;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.android.yzd.habit.ui.importexport.ExportSettingActivity;
import com.android.yzd.habit.ui.importexport.ImportSettingActivity;
import com.android.yzd.library.ui.activity.BrowserActivity;
import com.android.yzd.library.ui.activity.PatternLockActivity;
import com.valsavan.base.data.bean.UserLoginManager;
import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.yzd.habit.valsavan.R;

import org.greenrobot.eventbus.EventBus;

import app.dialog.DialogParams;
import app.util2.AppHelper;
import app.util2.PlaceholderHelper;
import login.LoginHelper;
import app.money.DataConstants;
import app.money.MoneyBookDefaults;
import app.money.MoneyColors;
import com.pingplusplus.android.Pingpp;
import app.ui.dialog.ColorTypeDialog;
import app.ui.dialog.DateTimePicker;
import app.util.MmkvUtils;
import app.util.SharedPrefUtils;
import app.util.ToastUtils;
import vip.VipHintUtils;

public class SettingActivity extends BaseBottomInActivity {
    private DateTimePicker timePicker;

    private Switch billTimeSwitch;
    private RelativeLayout logoutLayout;
    private TextView budgetText;
    private PreferenceManager preferenceManager;
    private Switch lockSwitch, viralSwitch, accountFollowSwitch;
    /**
     * Created on the first click of the money colour row and reused on later clicks.
     */
    private ColorTypeDialog colorPickerDialog;

    {
        // The picker is taken from DateTimePicker.getInstance() when the activity is constructed;
        // showBillStartDayPicker sets its title, fields and listener again on every use.
        timePicker = DateTimePicker.getInstance();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        findViewById(R.id.about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
            }
        });

        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });

        // The stored value is applied before the listener is attached, so restoring it writes
        // nothing back; a missing key reads as true.
        billTimeSwitch.setChecked(SharedPrefUtils.get(this, "BILL_TIME_TO_MINUTE", Boolean.TRUE).booleanValue());
        billTimeSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            onBillTimeChanged(compoundButton, b);
        });

        // The lock, viral and account-follow switches got their starting state in initView, before
        // these listeners exist, so that setup triggers none of the handlers.
        lockSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            onLockChanged(compoundButton, b);
        });

        viralSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            onViralChanged(compoundButton, b);
        });

        accountFollowSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            onAccountFollowChanged(compoundButton, b);
        });
        // The selected book's start day fills the monthly label, and showBillStartDayPicker
        // rewrites the same view when the day changes.
        int day = MoneyBookDefaults.getSelectedBook().getStartDay();
        ((TextView) findViewById(R.id.billFirstDayVal)).setText("每月" + day + "日");

        findViewById(R.id.billFirstDayRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBillStartDayPicker();
            }
        });


        findViewById(R.id.userGuideRl).setOnClickListener((v) -> {
            BrowserActivity.start(SettingActivity.this, "https://www.yuque.com/example-user/oxww4h", "用户指南");
        });

        findViewById(R.id.privacyRl).setOnClickListener((v) -> {
            showPrivacyDialog();
        });

        findViewById(R.id.bugetRl).setOnClickListener((v) -> {
            showBudgetDialog();
        });
        findViewById(R.id.rewardRl).setOnClickListener((v) -> {
            jumpToMarketRating();
        });

        findViewById(R.id.exportExcelRl).setOnClickListener((v) -> {
            // Export is gated twice: a logged-out user gets the login toast, a logged-in user
            // without VIP gets the VIP hint, and only a VIP reaches ExportSettingActivity; import
            // has no such check.
            if (!UserLoginManager.isLogin()) {
                ToastUtils.showToast(SettingActivity.this.getString(R.string.need_login_tip));
            } else {
                if (!UserLoginManager.mLoginUserInfo.isVip()) {
                    VipHintUtils.showVipHint(SettingActivity.this, "账单导出", "");
                } else {
                    ExportSettingActivity.start(SettingActivity.this);
                }
            }
        });


        findViewById(R.id.importExcelRl).setOnClickListener((v) -> {
            ImportSettingActivity.start(SettingActivity.this);
        });

        //设置金额是否显示颜色
        int type = MmkvUtils.getInt("SETTING_MONEY_SHOW_COLOR") != 2 ? 1 : 2;
        ((TextView) findViewById(R.id.moneyTexColorVal)).setText(MoneyColors.getColorHint(type));
        findViewById(R.id.moneyColorLayout).setOnClickListener((v) -> {
            if (colorPickerDialog == null) {
                colorPickerDialog = new ColorTypeDialog();
                colorPickerDialog.setResultCallBack(new ResultCallBack() {
                    @Override
                    public void onResultCallBack(int index, Object data) {
                        // The chosen index is stored, MoneyColors' cache is cleared so later
                        // lookups read the new setting, then the event is posted, the label
                        // updated and the dialog closed.
                        MmkvUtils.putInt("SETTING_MONEY_SHOW_COLOR", index);
                        MoneyColors.clearColorCache();
                        EventBus.getDefault().post(new EventColorSettingChange());
                        ((TextView) findViewById(R.id.moneyTexColorVal)).setText(MoneyColors.getColorHint(index));
                        colorPickerDialog.dismiss();
                    }
                });
            }
            // isAdded stops the same fragment instance from being shown twice on a quick double
            // tap, which the FragmentManager would reject.
            if (!colorPickerDialog.isAdded()) {
                colorPickerDialog.show(getSupportFragmentManager(), ColorTypeDialog.class.getSimpleName());
            }
        });
    }

    private void jumpToMarketRating() {
        // The rating flag is stored before the market intent is resolved, so it is set even when
        // the toast fallback runs.
        SharedPrefUtils.put(this, "isGiveFive", Boolean.TRUE);
        Intent intent = AppHelper.getMarketIntent(activity, activity.getPackageName());
        if (!AppHelper.isIntentUnresolvable(activity, intent)) {
            startActivity(intent);
        } else {
            StyleableToast.makeText(activity, getString(R.string.no_markey_string), R.style.mytoast).show();
        }
    }

    private void onAccountFollowChanged(CompoundButton compoundButton, boolean b) {
        // The preference is written before the event is posted, so a subscriber that reads it sees
        // the new value.
        SharedPrefUtils.put(this, "IS_ACCOUNT_ALONE_IN_BOOK", b);
        EventBus.getDefault().post(new EventAccountFollow());
    }

    private void onBillTimeChanged(CompoundButton compoundButton, boolean b) {
        SharedPrefUtils.put(this, "BILL_TIME_TO_MINUTE", b);
    }

    private void onLockChanged(CompoundButton compoundButton, boolean b) {
        // Turning the lock on needs a login and then VIP; failing either check resets the switch
        // to off and returns before any lock screen opens.
        if (!UserLoginManager.isLogin()) {
            ToastUtils.getInstance().showToast(this, "登录才能使用密码锁哦~");
            lockSwitch.setChecked(false);
            return;
        }

        if (!UserLoginManager.mLoginUserInfo.isVip()) {
            VipHintUtils.showVipHint(this, "密码锁", "");
            lockSwitch.setChecked(false);
            return;
        }

        // Turning it on opens PatternLockActivity in create mode with request code 11, and
        // OPEN_LOCK becomes true only when onActivityResult sees result 1; turning it off clears
        // the stored pattern and OPEN_LOCK at once.
        if (b) {
            Intent intent = new Intent(SettingActivity.this, PatternLockActivity.class);
            intent.putExtra("IS_CREATE", true);
            startActivityForResult(intent, 11);
        } else {
            //清空之前得密码缓存和状态缓存
            SharedPrefUtils.put(SettingActivity.this, "pattern", "");
            SharedPrefUtils.put(SettingActivity.this, "OPEN_LOCK", Boolean.FALSE);
        }
    }

    private void onViralChanged(CompoundButton compoundButton, boolean b) {
        SharedPrefUtils.put(this, "OPEN_VIRAL", b);
    }

    private void showBillStartDayPicker() {
        // Only the third field is enabled, and the current start day is passed in that same
        // position, so the user picks just a day, with a day count of 28.
        int day = MoneyBookDefaults.getSelectedBook().getStartDay();
        timePicker.setTitle("选择日期");
        timePicker.setVisibleFields(false,
                false, true, false, false);
        timePicker.setDayCount(28);
        timePicker.setOnDateTimeSelectedListener(new DateTimePicker.OnDateTimeSelectedListener() {
            @Override
            public void onDateTimeSelected(int year, int month, int day, int hour, int minute) {
                // The new day is set on the selected book, saved through addOrReplace, shown in
                // the label and then announced with EventMoneyRecordEdit, so subscribers see the
                // saved value.
                MoneyBookDefaults.getSelectedBook().setStartDay(day);
                MoneyBookDBUtils.getInstants().addOrReplace(MoneyBookDefaults.getSelectedBook());
                ((TextView) findViewById(R.id.billFirstDayVal)).setText("每月" + day + "日");
                EventBus.getDefault().post(new EventMoneyRecordEdit(null));
            }
        });
        timePicker.show(activity, getSupportFragmentManager(), 0, 0, day, 0, 0);
    }

    private void showLogoutDialog() {
        new DialogParams(this, 2)
                .setMessage("确定要退出登录吗？")
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .setCancelable(true)
                .setLeftButton(getString(R.string.dialog_negative_string), new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View v, AlertDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setRightButton(getString(R.string.dialog_positive_string), new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View v, AlertDialog dialog) {
                        // logout runs before the dismiss, and it also finishes this activity.
                        SettingActivity.this.logout();
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void showPrivacyDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_privacy_statement, null);

        TextView serviceView = view.findViewById(R.id.tv_service);
        TextView privacyView = view.findViewById(R.id.tv_privacy);

        serviceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserActivity.start(SettingActivity.this, "https://legal.example/service_valsavan.html", "用户服务协议");
            }
        });
        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserActivity.start(SettingActivity.this, "https://legal.example/valsavan_privacy.html", "隐私政策");
            }
        });
        // With cancelable(false) and autoDismiss(false), the dialog closes only through the
        // explicit dismiss in the positive callback.
        new MaterialDialog.Builder(this)
                .customView(view, false)
                .title("个人信息保护指引")
                .positiveText("我同意")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                        dialog.dismiss();
                    }
                }).cancelable(false)
                .autoDismiss(false)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 11 comes from the pattern lock screen: only result code 1 stores OPEN_LOCK as
        // true, and any other code turns the switch off again.
        if (requestCode == 11) {
            if (resultCode != 1) {
                lockSwitch.setChecked(false);
            } else {
                SharedPrefUtils.put(SettingActivity.this, "OPEN_LOCK", Boolean.TRUE);
            }
        }

        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // Same payment handling as PrizeActivity: only a pay_result of success shows the
                // thank-you toast.
                String result = data.getExtras().getString("pay_result");
                if (TextUtils.equals("success", result)) {
                    ToastUtils.getInstance().showToast(this, "感谢支持");
                }
            }
        }
    }

    /**
     * Removes the stored user, resets the user cache placeholder, clears the login state, then
     * closes the settings screen.
     */
    public void logout() {
        UserDBUtils.getInstants().deleteUser();
        PlaceholderHelper.init(this, DataConstants.USER_CACHE);

        LoginHelper.clearLogin(App.instance.getContext());
        finish();
    }

    public void showBudgetDialog() {
        // Budgets are stored in hundredths and shown in whole units, so a stored 12345 is
        // prefilled as 123; a zero budget prefills an empty field.
        int currentBudgetInt = preferenceManager.getTotalBudget() / 100;
        new MaterialDialog.Builder(this)
                .title("总预算")
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputRange(1, 6)
                .input("请输入预算金额",
                        currentBudgetInt == 0 ? "" : currentBudgetInt + "",
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, @NonNull CharSequence input) {
                                // The field accepts only digits and 1 to 6 characters, so the
                                // largest input, 999999, becomes 99999900 after the multiply and
                                // fits in an int; an input of 0 is ignored.
                                int val = Integer.parseInt(input.toString());
                                if (val >= 1) {
                                    int budget = val * 100;
                                    preferenceManager.setTotalBudget(budget);
                                    budgetText.setText(val + "元");
                                    EventBus.getDefault().post(new RefreshTotalBudget(true, budget));
                                }
                            }
                        }).show();
    }

    /**
     * This is only the text for the export path label; nothing here reads or creates the
     * directory.
     */
    private String getExportPath() {
        return "手机存储/Android/data/com.yzd.habit.valsavan/cache/excel";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("设置");
        // Missing keys read as false for the lock, viral and account-follow flags.
        boolean isLockSetted = SharedPrefUtils.get(this, "OPEN_LOCK", Boolean.FALSE);
        boolean isViral = SharedPrefUtils.get(this, "OPEN_VIRAL", Boolean.FALSE);
        final boolean accountFollow = SharedPrefUtils.get(this, "IS_ACCOUNT_ALONE_IN_BOOK", Boolean.FALSE);
        this.viralSwitch = findViewById(R.id.viralSb);
        this.accountFollowSwitch = findViewById(R.id.accountFollowSb);

        TextView path = findViewById(R.id.savePathTv);

        viralSwitch.setChecked(isViral);
        accountFollowSwitch.setChecked(accountFollow);
        path.setText("导出路径：" + getExportPath());

        preferenceManager = new PreferenceManager(getApplicationContext());
        int total = preferenceManager.getTotalBudget();

        logoutLayout = findViewById(R.id.logoutRl);

        budgetText = findViewById(R.id.budgetNumTv);
        budgetText.setText((total / 100) + "元");

        billTimeSwitch = findViewById(R.id.billTimeSb);
        lockSwitch = findViewById(R.id.lockSb);
        // A stored lock is kept only while logged in; otherwise the switch is off and OPEN_LOCK is
        // rewritten as false, so a logged-out user ends up with the lock cleared.
        if (isLockSetted && UserLoginManager.isLogin()) {
            lockSwitch.setChecked(true);
        } else {
            lockSwitch.setChecked(false);
            SharedPrefUtils.put(this, "OPEN_LOCK", Boolean.FALSE);
        }

        // The logout row is hidden for a logged-out user but still gets the listener that initData
        // attaches.
        if (!UserLoginManager.isLogin()) {
            logoutLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }
}
