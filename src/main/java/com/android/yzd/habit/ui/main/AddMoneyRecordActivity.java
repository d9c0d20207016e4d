/*
 * Hosts the screen for adding or editing one money record, with expense, income and transfer pages
 * in a pager above a custom keyboard. initView reads the intent, builds the tab list and pager,
 * clones the record when editing and picks the account, then setupKeyBoard wires the keyboard
 * callbacks. A keyboard submit goes through onKeyBoardResult, which runs the login, VIP and image
 * upload checks, then saveRecord. saveRecord either hands off to the transfer page or writes the
 * record with saveRecordToDb, adjusting the account balance. The fields calendar, account,
 * editingRecord, isEdit, selectedPosition and tabTitles are shared by every step and must be set
 * before a save runs.
 */
package com.android.yzd.habit.ui.main;

import app.statistics.TransferAccountFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.yzd.habit.App;
import com.android.yzd.habit.bean.KeyBoardInputData;
import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.widget.AdjustSizeLinearLayout;
import com.android.yzd.habit.widget.KeyBoardView;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.android.yzd.library.widget.SViewPager;
import com.valsavan.base.data.bean.UserLoginManager;
import com.valsavan.base.util.LoadingDialogManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.yzd.habit.valsavan.R;

import recordtype.RecordTypeFragment;
import vip.VipHintUtils;
import app.money.MoneyBookDefaults;
import upload.CoverUploader;
import upload.UploadCallback;
import app.dialog.AccountPickerDialog;
import app.theme.ThemeUtils;
import app.adapter.AccountSelectListener;
import app.util.LogUtils;
import app.util.SharedPrefUtils;
import app.util.ToastUtils;
import app.dialog.DialogParams;
import app.util2.DateUtils;
import app.util2.FormatUtils;
import app.compat.ColorUtils;
import app.ui.dialog.DateTimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * DESC：新增记账记录
 * 逻辑说明：
 * 1.打开时判断是修改模式还是新增模式，生成记录的临时bean
 * 2.修改模式时，显示删除按钮
 * 3.构建支出、收入、转账页面，录入的操作都修改临时bean
 * 4.点击保存后把临时bean更新到数据库，更新账户金额
 */
public class AddMoneyRecordActivity extends BaseActivity {

    private MoneyRecord originalRecord;//保存一下原始的记录
    /**
     * Tab titles in pager order; getTabType maps each title to a record type (expense 0, income 1,
     * transfer 8), so this list decides both which pages exist and which type a save uses.
     */
    final ArrayList<String> tabTitles = new ArrayList<>();
    private RecordTypeFragment expenseFragment;
    private RecordTypeFragment incomeFragment;
    private SViewPager viewPager;
    /**
     * Time stamped on the saved record; the pickers and the SELECT_DATE extra change it, and
     * saveRecordToDb reads year, month and day from it.
     */
    private Calendar calendar; //记账时间
    /**
     * May be null, in which case saveRecordToDb stores account id "0".
     */
    private MoneyAccount account; //当前的账户
    private DateTimePicker datePickerDialog = DateTimePicker.getInstance();

    /**
     * Index of the current tab in tabTitles, kept in step by the page listener, the title clicks
     * and onNewIntent.
     */
    private int selectedPosition;
    private AccountPickerDialog accountDialog;

    //编辑中的临时记录
    private MoneyRecord editingRecord;
    /**
     * Can be switched to false by saveRecord when an edit changes the income or expense type, so
     * the save that follows inserts a new record.
     */
    private boolean isEdit = false;
    private AdjustSizeLinearLayout contentLayout;
    private View keyBoardLayout;
    private ImageView cancelButton;
    private TextView deleteButton;
    private TransferAccountFragment transferFragment;
    private KeyBoardView keyBoardView;

    @Override
    public void finish() {
        super.finish();
        // Pairs with the transition in onCreate: the screen slides in from the bottom and slides
        // back out on every finish.
        overridePendingTransition(R.anim.playerdetail_no_anim, R.anim.playerdetail_push_bottom_out);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the open transition is registered before the base class
        // builds the screen.
        overridePendingTransition(R.anim.playerdetail_push_bottom_in, R.anim.playerdetail_no_anim);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Falls back to tab 0 when the new intent has no SELECT_POSITION.
        selectedPosition = intent.getIntExtra("SELECT_POSITION", 0);
        viewPager.setCurrentItem(selectedPosition);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        originalRecord = (MoneyRecord) intent.getSerializableExtra("money_record");

        observeNightMode();
        keyBoardView = findViewById(R.id.keyBoardView);
        selectedPosition = intent.getIntExtra("SELECT_POSITION", 0);
        // 0, which start passes when no date is picked, means the calendar starts at the current
        // time.
        long clickDate = intent.getLongExtra("SELECT_DATE", 0);//来源的日期
        if (clickDate > 0) {
            Date clickRawDate = new Date(clickDate);
            calendar = Calendar.getInstance();
            calendar.setTime(clickRawDate);
            Date nowDate = new Date();
            // The keyboard's date label is set here only when the date falls outside the current
            // month. A date in the current month leaves the keyboard's own label unchanged.
            if (!FormatUtils.isSameMonthDate(clickRawDate, nowDate)) {
                keyBoardView.setDaily(DateUtils.formatDate(FormatUtils.formatDateTime(calendar.getTime()), 10));
            }
        } else {
            calendar = Calendar.getInstance();
        }

        setToolbarVisible(false);
        cancelButton = findViewById(R.id.iv_cancle);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        deleteButton = findViewById(R.id.tv_delete_record);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        // Editing a non-transfer record gives only expense and income tabs. Editing a transfer
        // gives only the transfer tab. A new record gets all three. With isEdit true and no
        // record, no title is added here.
        if (isEdit) {
            if (isEdit && originalRecord != null && originalRecord.getRecordType() != 8) {
                tabTitles.add("支出");
                tabTitles.add("收入");
            }
        } else {
            tabTitles.add("支出");
            tabTitles.add("收入");
        }

        if (isEdit) {
            if (isEdit && originalRecord != null && originalRecord.getRecordType() == 8) {
                tabTitles.add("转账");
            }
        } else {
            tabTitles.add("转账");
        }

        viewPager = findViewById(R.id.viewPager);
        viewPager.setCanScroll(true);
        // Keeps every tab's page in memory, so the fragment fields below stay tied to live pages
        // while the user switches tabs.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Each page gets whatever editingRecord holds when the pager first builds it.
                // Titles that map to no known type fall back to an empty Fragment.
                if (getTabType(position) == 0) {
                    expenseFragment = RecordTypeFragment.newInstance(AddMoneyRecordActivity.this, editingRecord, 0, isEdit);
                    return expenseFragment;
                } else if (getTabType(position) == 1) {
                    incomeFragment = RecordTypeFragment.newInstance(AddMoneyRecordActivity.this, editingRecord, 1, isEdit);
                    return incomeFragment;
                } else if (getTabType(position) == 8) {
                    transferFragment = TransferAccountFragment.newInstance(editingRecord, isEdit);
                    return transferFragment;
                }
                return new Fragment();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Also records fragments the pager restores without calling getItem.
                Object item = super.instantiateItem(container, position);
                // The casts rely on the same type-to-class mapping as getItem: types 0 and 1 are
                // RecordTypeFragment and type 8 is TransferAccountFragment.
                if (getTabType(position) == 0) {
                    expenseFragment = (RecordTypeFragment) item;
                } else if (getTabType(position) == 1) {
                    incomeFragment = (RecordTypeFragment) item;
                } else if (getTabType(position) == 8) {
                    transferFragment = (TransferAccountFragment) item;
                }
                return item;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                // The account selector is hidden on the transfer page because that page chooses
                // its own accounts.
                if ("转账".equals(tabTitles.get(position))) {
                    //keyboard隐藏账户
                    keyBoardView.setShowAccount(false);
                } else {
                    //keyboard显示账户
                    keyBoardView.setShowAccount(true);
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        MagicIndicator mMagicIndicator = findViewById(R.id.magicIndicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.BLACK);
                indicator.setMode(1);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ColorUtils.getColor(activity, R.color.color_333333));
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setText(tabTitles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedPosition = index;
                        viewPager.setCurrentItem(selectedPosition);
                    }
                });
                return colorTransitionPagerTitleView;
            }

        });
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Puts a 14 dp gap between tab titles: the divider drawable has no color of its own and
        // only supplies its width.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(AddMoneyRecordActivity.this, 14);
            }
        });
        ViewPagerHelper.bind(mMagicIndicator, viewPager);

        // Opens on the tab from SELECT_POSITION; edit mode below may override this.
        viewPager.setCurrentItem(selectedPosition);


        contentLayout = findViewById(R.id.all_content);
        keyBoardLayout = findViewById(R.id.ll_key_borad);
        TextView tv_account_name = findViewById(R.id.tv_count);

        contentLayout.setSoftKeyBoardListener(new AdjustSizeLinearLayout.SoftKeyBoardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                // While the system keyboard is up, the custom keyboard is hidden so the two never
                // show together.
                keyBoardLayout.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                keyBoardLayout.setVisibility(View.VISIBLE);
            }
        });


        //处理编辑逻辑
        if (isEdit) {
            deleteButton.setVisibility(View.VISIBLE);
            //标识编辑，设置修改临时记录beans，编辑页使用
            MoneyAccount editAccount = MoneyAccountDBUtils.getInstants().getAccountById(originalRecord.getAccountId());
            int oriMoney = originalRecord.getMoney();
            try {
                // Working on a clone leaves originalRecord with the values as loaded, which
                // saveRecord uses to spot a type change and to delete the old row.
                editingRecord = originalRecord.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            account = MoneyAccountDBUtils.getInstants().getAccountById(editingRecord.getAccountId());
            calendar.setTime(FormatUtils.parseDate(editingRecord.getDate()));
            int position = 0;
            // Income opens tab 1. Expense opens tab 0, and so does a transfer, whose only tab is
            // index 0. Example: editing a record of type 1 gives tabs [expense, income] and opens
            // index 1.
            if (editingRecord.getRecordType() == 1) {
                position = 1;
            }
            selectedPosition = position;
            viewPager.setCurrentItem(position);
        } else {
            // Reuses the account last picked in showAccountPicker; with nothing stored, id 0 is
            // looked up.
            Long lastSelectId = SharedPrefUtils.get(App.instance.getAppContext(), "LAST_SELECTED_MONEY_ACCOUNT_ID", 0L);
            account = MoneyAccountDBUtils.getInstants().getAccountById(String.valueOf(lastSelectId));
        }

        // Runs last so the keyboard is bound to the record and account that edit mode or the
        // stored preference just set.
        setupKeyBoard();
    }

    private void setupKeyBoard() {
        keyBoardView.bindRecord(editingRecord, isEdit);
        // The bounds check keeps an out-of-range SELECT_POSITION from failing the list lookup, and
        // the keyboard then shows the account selector.
        if (selectedPosition < tabTitles.size() && ("转账").equals(tabTitles.get(selectedPosition))) {
            keyBoardView.setShowAccount(false);
        } else {
            keyBoardView.setShowAccount(true);
        }
        keyBoardView.setOnResultListener(new KeyBoardView.OnKeyBoardListener() {
            @Override
            public void onSubmit(KeyBoardInputData data) {
                onKeyBoardResult(data);
            }

            @Override
            public void onAccountClick() {
                showAccountPicker();
            }

            @Override
            public void onMoneyTextChanged(String money) {
                //同步转账到编辑框
                if (8 == getTabType(selectedPosition)) {
                    if (transferFragment != null) {
                        transferFragment.onMoneyInput(money);
                    }
                }
            }

            @Override
            public void onDailyClick() {
                // The preference defaults to true, so the date-and-time picker is used unless
                // minute-level time has been turned off.
                if (SharedPrefUtils.get(activity, "BILL_TIME_TO_MINUTE", Boolean.TRUE)) {
                    showTimePicker(activity, getSupportFragmentManager());
                } else {
                    showDatePicker();
                }
            }
        });
        refreshAccount();
    }

    private void onKeyBoardResult(KeyBoardInputData data) {
        // A zero amount stops here with a prompt, before any login or upload checks.
        if (data.money == 0) {
            Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
        } else {
            // Only books other than the default book need a logged-in VIP user. Either failing
            // check returns without saving.
            if (MoneyBookDefaults.getSelectedBook().getIdNotNull() != MoneyBookDefaults.defaultBookId) {
                //自定义账本需要登录且是vip
                if (!UserLoginManager.isLogin()) {
                    ToastUtils.showToast(activity.getString(R.string.need_login_tip));
                    return;
                } else if (!UserLoginManager.mLoginUserInfo.isVip()) {
                    VipHintUtils.showVipHint(activity, "在自定义账本中记账", "");
                    return;
                }
            }
            // Attached images also need a logged-in VIP user. In that case the save is deferred
            // until the upload callback runs.
            if (data.imgList != null && data.imgList.size() > 0) {
                //上传图片需要登录且是vip
                if (!UserLoginManager.isLogin()) {
                    ToastUtils.showToast(activity.getString(R.string.need_login_tip));
                    return;
                } else if (!UserLoginManager.mLoginUserInfo.isVip()) {
                    VipHintUtils.showVipHint(activity, "上传图片", "");
                    return;
                }
                //有图片，先上传,保存交给上传之后
                LoadingDialogManager.getInstance().showDialog(activity, null, "upCoverTag");
                CoverUploader coverUploader = CoverUploader.getInstance();
                coverUploader.upload(UserLoginManager.mLoginUserInfo.userId, data.imgList, new UploadCallback() {
                    @Override
                    public void onSuccess(List<String> onlineUrl, List<String> localUrl) {
                        // The local paths returned by the upload replace the picked list before
                        // saving, and the loading dialog is dismissed first.
                        data.imgList = localUrl;
                        LoadingDialogManager.getInstance().dismissDialog("upCoverTag");
                        saveRecord(data);
                    }
                });
            } else {
                saveRecord(data);
            }

        }
    }

    private void saveRecord(KeyBoardInputData data) {
        LogUtils.logDebug("devtag", "start save money record");
        if (viewPager != null) {
            // Transfers are saved entirely by the transfer page. A false result keeps the screen
            // open with no toast and no afterSave.
            if (8 == getTabType(selectedPosition)) {
                if (transferFragment != null) {
                    boolean savedSuccess = transferFragment.saveTransfer(data.money, calendar, data.remark, data.imgList);
                    if (!savedSuccess) {
                        return;
                    }
                }
            } else {
                // Without a category nothing is deleted, reverted or saved, and the screen stays.
                if ((getTabType(selectedPosition) == 0 ? expenseFragment : incomeFragment).getMoneyTypeId() == 0) {
                    ToastUtils.getInstance().showToast(this, "请选择分类~");
                    return;
                }
                //如果修改的记录和原来的收支类型不一致，需要先删除，再执行数据库保存，相当于新增
                if (isEdit && editingRecord != null && originalRecord != null && originalRecord.getRecordType() != getTabType(selectedPosition)) {
                    deleteRecord(originalRecord);
                    isEdit = false;
                }
                saveRecordToDb(data.money, data.remark,data.imgList);

            }
            // Posting to the view queues the toast on the main thread's message queue rather than
            // showing it inside the save call.
            viewPager.post(new Runnable() {
                public void run() {
                    ToastUtils.showToast("保存成功");
                }
            });

            afterSave(data);
        }

    }

    private void afterSave(KeyBoardInputData data) {
        // Continuous mode clears editingRecord so the next submit starts a new record, and resets
        // the keyboard while the screen stays open. Otherwise the screen closes.
        if (data.isContinue) {
            //如果是连续添加
            editingRecord = null;
            keyBoardView.reset(true);
        } else {
            finish();
        }
    }

    private void saveRecordToDb(int money, String remark, List<String> imgs) {
        try {
            long typeId = 0;
            if (isEdit && editingRecord != null) {
                //需要先减去原来的金额
                MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(editingRecord, true);
            } else {
                editingRecord = new MoneyRecord();
                // New records go into the currently selected book; an edited record keeps its
                // book.
                editingRecord.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
            }
            if (getTabType(selectedPosition) == 0) {
                typeId = expenseFragment.getMoneyTypeId();
                editingRecord.setRecordType(0);
            } else if (getTabType(selectedPosition) == 1) {
                typeId = incomeFragment.getMoneyTypeId();
                editingRecord.setRecordType(1);
            }
            // Transfers reach here with typeId 0 and stop at this check, so only expense and
            // income records are written by this method.
            if (typeId == 0) {
                ToastUtils.getInstance().showToast(this, "请选择分类~");
                return;
            }
            editingRecord.setMoneyTypeId(typeId);//记录类型的id
            editingRecord.setMoney(money);
            editingRecord.setDate(FormatUtils.formatDateTime(calendar.getTime()));
            editingRecord.setYear(calendar.get(Calendar.YEAR));
            // Calendar months are 0-based, while the record stores 1-based months: March is 2 in
            // Calendar and 3 here.
            editingRecord.setMonth(calendar.get(Calendar.MONTH) + 1);
            editingRecord.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            editingRecord.setRemark(remark);
            editingRecord.setImageurls(MoneyRecordDBUtils.getInstants().getImgUrls(imgs));
            if (account != null) {
                editingRecord.setAccountId(String.valueOf(account.getId()));
            } else {
                editingRecord.setAccountId("0");
            }
            // The balance update comes only after the row is written. Any exception is printed and
            // swallowed, so the caller still shows the success toast.
            MoneyRecordDBUtils.getInstants().insertOrReplace(editingRecord);
            MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(editingRecord);
            // The flag is true for an insert, including an edit turned into an insert by a type
            // change, and false for an update.
            EventBus.getDefault().post(new EventMoneyRecordEdit(isEdit ? false : true, calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteRecord(MoneyRecord record) {
        // A null record is ignored. Otherwise the balance is adjusted before the row is removed,
        // and listeners are told the record's date so the right period is refreshed.
        if (record != null) {
//扣钱
            MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(record, true);
//删除记录
            MoneyRecordDBUtils.getInstants().delete(record);
            Date fixDate = FormatUtils.parseDate(record.getDate());
            EventBus.getDefault().post(new EventMoneyRecordEdit(fixDate));
        }
    }

    private int getTabType(int currentPosition) {
        // Out-of-range positions and unknown titles both return 0, so callers treat them as
        // expense. Example: editing a transfer gives tabs [transfer], and position 0 returns 8.
        if (currentPosition < tabTitles.size()) {
            if ("支出".equals(tabTitles.get(currentPosition))) {
                return 0;
            } else if ("收入".equals(tabTitles.get(currentPosition))) {
                return 1;
            } else if ("转账".equals(tabTitles.get(currentPosition))) {
                return 8;
            }
        }
        return 0;
    }

    public void showTimePicker(Activity activity, FragmentManager manager) {

        // Months are passed to the picker 1-based and converted back with minus one. Example:
        // Calendar month 2 (March) is shown as 3, and a picked 3 is stored as 2.
        int defaultYear = calendar.get(Calendar.YEAR);
        int defaultMonth = calendar.get(Calendar.MONTH) + 1;
        int defaultDay = calendar.get(Calendar.DATE);
        int defaultHour = calendar.get(Calendar.HOUR_OF_DAY);
        int defaultMinute = calendar.get(Calendar.MINUTE);
        // Reached from onDailyClick only when this preference is true, so the hour and minute
        // fields are shown in that case.
        boolean hasMinute = SharedPrefUtils.get(activity, "BILL_TIME_TO_MINUTE", Boolean.TRUE);//是否支持分钟选择
        datePickerDialog.setTitle("选择日期");
        datePickerDialog.setVisibleFields(true, true, true, hasMinute, hasMinute);
        datePickerDialog.setOnDateTimeSelectedListener(new DateTimePicker.OnDateTimeSelectedListener() {
            @Override
            public void onDateTimeSelected(int year, int month, int day, int hour, int minute) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                keyBoardView.setDaily(DateUtils.formatDate(FormatUtils.formatDateTime(calendar.getTime()), 10));
            }
        });
        datePickerDialog.show(activity, manager, defaultYear, defaultMonth, defaultDay, defaultHour, defaultMinute);
    }

    public void showDatePicker() {
        int defaultYear = calendar.get(Calendar.YEAR);
        int defaultMonth = calendar.get(Calendar.MONTH) + 1;
        // Kept so onDateSet can tell whether the user actually changed the day.
        int defaultDay = calendar.get(Calendar.DATE);
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // The library's month is 0-based, so it is compared with defaultMonth
                        // minus one. Example: a record at 14:30 on the 5th moved to the 6th
                        // becomes 00:00 on the 6th, while picking the 5th again keeps 14:30.
                        if (!(year == defaultYear && monthOfYear == defaultMonth - 1 && dayOfMonth == defaultDay)) {
                            //如果用户修改了日期，则用当时0点开始
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.set(Calendar.MINUTE, 0);
                        }
                        keyBoardView.setDaily(DateUtils.formatDate(FormatUtils.formatDateTime(calendar.getTime()), 10));
                    }
                }, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setAccentColor(ThemeUtils.getAccentColor(activity));
        datePickerDialog.show(getFragmentManager(), "DatePickerDialog");
    }

    private void showAccountPicker() {
        // The dialog and its listener are built once and reused. The isAdded check keeps a second
        // tap from showing it twice.
        if (accountDialog == null) {
            accountDialog = AccountPickerDialog.newInstance();
            accountDialog.setOnAccountSelectListener(new AccountSelectListener() {
                @Override
                public void onAccountSelected(MoneyAccount moneyAccount) {
                    account = moneyAccount;
                    refreshAccount();
                    // Stores the pick as the default account for the next new record; clearing the
                    // account stores 0.
                    SharedPrefUtils.put(App.instance.getAppContext(), "LAST_SELECTED_MONEY_ACCOUNT_ID", moneyAccount == null ? 0L : moneyAccount.id.longValue());
                }
            });
        }
        if (!accountDialog.isAdded()) {
            accountDialog.show(getSupportFragmentManager(), "");
        }
    }

    private void showDeleteDialog() {
        new DialogParams(this, 2)
                .setMessage(getString(R.string.common_del_record_tip))
                .setGravity(1)
                .setCancelable(true)
                .setLeftButton(getString(R.string.dialog_negative_string), new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View v, final AlertDialog dialog) {
                        dialog.dismiss();
                    }
                }).setRightButton(getString(R.string.dialog_positive_string), new DialogParams.OnDialogButtonClickListener() {
            @Override
            public void onClick(View v, final AlertDialog dialog) {
                // Deletes using editingRecord, the working copy, then closes the screen.
                deleteRecord(editingRecord);
                dialog.dismiss();
                finish();
            }
        }).create().show();
    }

    /**
     * 启动入口
     */
    public static void start(Context context, MoneyRecord moneyRecord, boolean isEdit, long selectDate) {
        // No SELECT_POSITION is set here, so initView opens on tab 0 unless edit mode changes it.
        // A selectDate of 0 means the current time.
        Intent intent = new Intent(context, AddMoneyRecordActivity.class);
        if (moneyRecord != null) {
            intent.putExtra("money_record", moneyRecord);
        }
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("SELECT_DATE", selectDate);
        context.startActivity(intent);
    }



    private void refreshAccount() {
        // Called after setup and after every account pick, so the keyboard always shows the
        // account that saveRecordToDb will store.
        keyBoardView.setMoneyAccount(account);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_money_record;
    }

}
