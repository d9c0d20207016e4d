/*
 * Shows one MoneyAccount passed in through the intent and lets the user create it, edit it or
 * delete it. initView reads the account and the edit flag, shows only the rows that fit the
 * account's group type, and fills them from the account. The day picker writes the chosen billing
 * or repayment day straight into the account object. The confirm action copies the fields back,
 * parses the amounts, stores the account and posts SaveAccountMsg. Delete first reworks the
 * account's records from a background query and then removes the account. Both paths finish with
 * result code 20201, which the choosing screens watch for so they can close too.
 */
package com.android.yzd.habit.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.event.SaveAccountMsg;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.ui.main.view.DayPickerView;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.bumptech.glide.Glide;
import com.valsavan.base.util.LoadingDialogManager;
import com.yzd.habit.valsavan.R;

import app.dialog.DialogParams;
import app.money.AccountTypes;
import app.money.MoneyBookDefaults;
import app.text.DecimalTextWatcher;
import app.util.DensityUtils;
import app.util.LogUtils;
import app.util.ToastUtils;
import app.util2.FormatUtils;

import java.util.Date;
import java.util.List;

import io.reactivex.Observer;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 账户的详细信息界面
 */
public class AccountMessageActivity extends BaseBottomInActivity {
    /**
     * The account being shown: initView takes it from the "moneyAccount" extra, the date pickers
     * and onExtraClick write into it directly, and onExtraClick or deleteAccount then stores or
     * removes it.
     */
    private MoneyAccount account;
    private EditText accountMoneyEt;// 账户余额

    private EditText accountNameEt;

    private EditText bankCardNumEt;

    private EditText remarkEt;// 账户备注

    private RelativeLayout billingDateLayout;// 账单日

    private RelativeLayout repaymentDateLayout;// 还款日

    private RelativeLayout bankNumLayout;

    private TextView billingDateText, repaymentDateText;
    private Switch includeTotalSwitch;
    private Switch archivingSwitch;
    private EditText creditCardLimitEt;
    private EditText currentDebtEt;

    private TextView deleteBtn;
    private TextView limitTitleView;

    /**
     * Built on the first showDayPicker call and reused afterwards, together with dayPickerView.
     */
    private MaterialDialog dayPickerDialog;
    private DayPickerView dayPickerView;

    /**
     * Holds the subscription from deleteAccount; onDestroy disposes it so a query that finishes
     * late no longer delivers to this activity.
     */
    private CompositeDisposable disposables;// 管理rxjava

    /**
     * Read from the "edit" extra (default false). It switches on the delete button and the title
     * "编辑账户", and lets showAmount display zero amounts.
     */
    private boolean isEditMode;//true- 编辑模式

    // 启动新建账户界面-入口
    public static void startNew(Activity context, MoneyAccount account) {
        // Always sends edit=false, so the screen opens in create mode. Request code 2020 is the
        // one ChooseAccountActivity and ChooseBankActivity check in onActivityResult.
        Intent intent = new Intent(context, AccountMessageActivity.class);
        intent.putExtra("moneyAccount", account);
        intent.putExtra("edit", false);
        context.startActivityForResult(intent, 2020);
    }

    // 启动编辑账户界面-入口
    public static void startEdit(Activity context, MoneyAccount account, boolean edit) {
        // Sends the same extras as startNew, but the caller chooses the mode.
        Intent intent = new Intent(context, AccountMessageActivity.class);
        intent.putExtra("moneyAccount", account);
        intent.putExtra("edit", edit);
        context.startActivityForResult(intent, 2020);
    }

    // 显示账户余额
    private void showAmount(int amount, TextView textView) {
        // In create mode a zero amount is skipped, so the field starts empty. In edit mode, or for
        // any non-zero amount, FormatUtils.formatYuan formats the value into the field.
        if (isEditMode || !(amount == 0)) {
            textView.setText(FormatUtils.formatYuan(amount, false));
        }
    }

    /**
     * 显示日期选择 dialog
     */
    public void showDayPicker(final Handler.Callback callback) {
        // The dialog is created only once; later calls go straight to setting the listener and
        // showing it.
        if (dayPickerDialog == null) {
            dayPickerView = new DayPickerView(activity);
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                    .title("选择日期")
                    .customView(dayPickerView, false)
                    .negativeText("取消");
            dayPickerDialog = builder.build();
            Window window = dayPickerDialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            // Sets a fixed width of 260dp, converted to pixels, centres the dialog and lets its
            // height wrap the picker.
            layoutParams.width = DensityUtils.dp2px(activity, 260.0F);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dayPickerDialog.getWindow().setAttributes(layoutParams);
        }
        // The listener is replaced on every call, so the picked day reaches the callback of the
        // row that was tapped. The picker hands the day over in msg.what, and the dialog closes
        // after passing it on.
        dayPickerView.setListener(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (callback != null) {
                    callback.handleMessage(msg);
                }
                dayPickerDialog.dismiss();
                return false;
            }
        });
        // Stops the reused dialog from being shown a second time while it is already open.
        if (!dayPickerDialog.isShowing()) {
            dayPickerDialog.show();
        }
    }

    /**
     * 删除此账户（携带弹框勾选选项）
     */
    private void deleteAccount(boolean justDeleteAccountRecords, AlertDialog checkBoxDialog) {
        // The loading dialog is tagged "deleteAccount", and onNext dismisses it by the same tag.
        LoadingDialogManager.getInstance().showDialog(this,"","deleteAccount");
        // Loads all records of this account on the io thread and delivers them to the main thread.
        // The record updates, the account deletion and the UI steps below all run there inside one
        // onNext.
        MoneyRecordDBUtils.getInstants().queryRecorderRx(account.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MoneyRecord>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<MoneyRecord> moneyRecords) {
                        if (moneyRecords != null && moneyRecords.size() > 0) {
                            for (MoneyRecord record : moneyRecords) {
                                // 类型 0、1 为普通账单，类型 8 为转账记录
                                if (record.getRecordType() == 0 || record.getRecordType() == 1) {
                                    // The dialog checkbox decides what happens to bills. When it
                                    // is checked, each bill is deleted. When it is unchecked, the
                                    // bill's account id is set to "0" and the bill is stored
                                    // again, so it stays but is no longer tied to this account.
                                    if (justDeleteAccountRecords) {
                                        MoneyRecordDBUtils.getInstants().delete(record);
                                    } else {
                                        record.setAccountId("0");
                                        MoneyRecordDBUtils.getInstants().insertOrReplace(record);
                                    }
                                } else if (record.getRecordType() == 8) {
                                    // Transfer records are always removed, whatever the checkbox
                                    // says. subTractAccountMoneyByRecord is called with each one
                                    // before it is deleted. Records of any other type are left
                                    // untouched.
                                    MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(record, true);
                                    MoneyRecordDBUtils.getInstants().delete(record);
                                }
                            }
                        }
                        // The account itself is deleted only after all its records are handled.
                        // The two events let other screens refresh, and result 20201 tells the
                        // caller to close as well.
                        MoneyAccountDBUtils.getInstants().delete(account);
                        EventBus.getDefault().post(new EventMoneyRecordEdit(new Date()));// 刷新
                        EventBus.getDefault().post(new SaveAccountMsg());
                        LoadingDialogManager.getInstance().dismissDialog("deleteAccount");
                        setResult(20201);
                        checkBoxDialog.dismiss();
                        finishWithAnimation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown. The account, the dialog and the screen
                        // stay as they were.
                        ToastUtils.getInstance().showToast(AccountMessageActivity.this, "删除失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 弹出确认删除 checkbox dialog
     */
    private void showDeleteConfirm() {
        View checkboxView = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_checkbox, null);
        TextView title = checkboxView.findViewById(R.id.tv_content);
        CheckBox checkBox = checkboxView.findViewById(R.id.checkbox);
        // Starts unchecked, so the default keeps the bills, as point 3 of the text says.
        checkBox.setChecked(false);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.logDebug("tester","haha");
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.logDebug("tester","haha2");
            }
        });
        title.setText("确定删除该账户?\n\n" +
                "1.会删除与该账户相关的转账操作。\n" +
                "2.如果不再使用此资产，建议隐藏，而非删除。\n" +
                "3.默认保留该账户下的支出、收入账单，只是账单不再与该账户关联，您可以选择删除关联的账单。");
        new DialogParams(this, 4)
                .setTitle("确定删除该账户?")
                .setContentView(checkboxView)
                .setCancelable(true)
                .setLeftButton("删除", new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View mParam, final AlertDialog dialog) {
                        // Reads the checkbox at the moment of the click. It passes the dialog
                        // along so deleteAccount can dismiss it once the deletion is done.
                        deleteAccount(checkBox.isChecked(), dialog);
                    }
                })
                .setRightButton("取消", new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View mParam, AlertDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    // 确定并返回
    @Override
    protected void onExtraClick(View v) {
        super.onExtraClick(v);
        String accountName = accountNameEt.getText().toString().trim();
        String accountMoney = accountMoneyEt.getText().toString().trim();
        String bankCardNum = bankCardNumEt.getText().toString().trim();
        String remark = remarkEt.getText().toString().trim();
        String creditCardLimit = creditCardLimitEt.getText().toString().trim();
        String currentDebtNum = currentDebtEt.getText().toString().trim();

        // Validation stops at the first failure: an empty name, then an empty limit for
        // credit-type groups. In either case nothing is written to the database.
        if (TextUtils.isEmpty(accountName)) {
            ToastUtils.getInstance().showToast(AccountMessageActivity.this, "账户名不可为空");
            return;
        }
        account.setAccountName(accountName);
        if (MoneyAccount.isCreditType(account.getGroupType()) && TextUtils.isEmpty(creditCardLimit)) {
            ToastUtils.getInstance().showToast(AccountMessageActivity.this, "信用卡额度不可为空");
            return;
        }
        // An empty card number is stored as "0" and an empty remark as "".
        account.setBankCardNum(TextUtils.isEmpty(bankCardNum) ? "0" : bankCardNum);
        account.setRemark(TextUtils.isEmpty(remark) ? "" : remark);
        account.setIncludeTotal(includeTotalSwitch.isChecked());
        account.setArchiving(archivingSwitch.isChecked());
        // Credit-type accounts keep their limit and debt as strings; every other account keeps a
        // single integer balance from accountMoneyEt.
        if (MoneyAccount.isCreditType(account.getGroupType())) {
            int creditCardLimitInt = 0;
            try {
                // A limit that parseCents cannot read is stored as "0" instead of stopping the
                // save.
                creditCardLimitInt = FormatUtils.parseCents(creditCardLimit);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            account.setCreditCardLimit(String.valueOf(creditCardLimitInt));
            if (TextUtils.isEmpty(currentDebtNum)) {
                account.setNewCreditCardPay(String.valueOf(0));
            } else {
                int currentDebt = FormatUtils.parseCents(currentDebtNum);
                // The debt is stored negated in newCreditCardPay. If parseCents returns 5000,
                // "-5000" is saved, and initView multiplies by -1 again to show 5000.
                account.setNewCreditCardPay(String.valueOf(currentDebt * -1));
            }
        } else {
            Integer realMoney = null;
            try {
                realMoney = FormatUtils.parseCents(accountMoney);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // An empty or unreadable balance is saved as 0.
            account.setMoney(realMoney != null ? realMoney : 0);
        }
        // The account is tied to whichever book is selected at the moment of saving.
        account.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        // insertOrReplace covers both cases, creating a new account and updating an edited one.
        MoneyAccountDBUtils.getInstants().insertOrReplace(account);
        EventBus.getDefault().post(new SaveAccountMsg());
        setResult(20201);
        finish();
    }

    // 各种点击事件
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.deleteBtn) {
            showDeleteConfirm();
        } else if (v.getId() == R.id.countBillDate) {
            showDayPicker(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    // message.what is the picked day. It is stored as a string on the account and
                    // shown with the day_in_month format, but reaches the database only when the
                    // user confirms.
                    account.billingDate = String.valueOf(message.what);
                    billingDateText.setText(getString(R.string.day_in_month, account.billingDate));
                    return false;
                }
            });
        } else if (v.getId() == R.id.payBillDate) {
            showDayPicker(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    account.repaymentDate = String.valueOf(message.what);
                    repaymentDateText.setText(getString(R.string.day_in_month, account.repaymentDate));
                    return false;
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }
        }
    }

    /**
     * 初始化布局控件
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created before anything else, so deleteAccount always has a container to add to.
        disposables = new CompositeDisposable();
        observeNightMode();
        setRightText("确定");
        Intent intent = getIntent();
        account = (MoneyAccount) intent.getSerializableExtra("moneyAccount");
        isEditMode = intent.getBooleanExtra("edit", false);
        setTitleText(isEditMode?"编辑账户":"新建账户");
        // A missing account closes the screen before any view is looked up or filled.
        if (account == null) {
            finish();
            return;
        }

        ImageView accountIconIv = findViewById(R.id.accountIconIv);// 账户icon
        TextView accountNameTv = findViewById(R.id.accountNameTv);// 账户name

        accountNameEt = findViewById(R.id.accountNameEt);// 编辑账户名EditText
        accountMoneyEt = findViewById(R.id.accountMoneyEt);// 账户余额
        bankCardNumEt = findViewById(R.id.bankCardNumEt);// 银行卡号
        remarkEt = findViewById(R.id.remarkEt);// 备注
        creditCardLimitEt = findViewById(R.id.creditCardLimitEt);// 信用卡总额度
        currentDebtEt = findViewById(R.id.currentDebetEt);// 当前欠款

        bankNumLayout = findViewById(R.id.bankNumRl);// 银行卡号布局
        RelativeLayout remarkLayout = findViewById(R.id.remarkRl);// 备注名布局
        billingDateLayout = findViewById(R.id.countBillDate);// 账单日布局
        repaymentDateLayout = findViewById(R.id.payBillDate);// 还款日布局

        billingDateText = findViewById(R.id.countBillDateVal);// 账单日text
        repaymentDateText = findViewById(R.id.payBillDateVal);// 还款日text
        includeTotalSwitch = findViewById(R.id.countInTotalBtn);// 计入总资产开关
        archivingSwitch = findViewById(R.id.hideAccountBtn);// 隐藏账户开关
        deleteBtn = findViewById(R.id.deleteBtn);// 删除按钮
        limitTitleView = findViewById(R.id.limitTitle);

        if (isEditMode) {
            // Deleting is offered only when editing; in create mode the button keeps its layout
            // visibility and has no listener.
            deleteBtn.setVisibility(View.VISIBLE);
            deleteBtn.setOnClickListener(this);
        }
        View accountMoneyLayout = findViewById(R.id.accountMoneyRl);//新建布局中：账户余额
        TextView accountMoneyTitleTv = findViewById(R.id.accountMoneyTitleTv);// 新建布局中：账户余额title
        RelativeLayout creditCardLimitLayout = findViewById(R.id.creditCardLimitRl);//新建布局中：设置信用卡额度
        RelativeLayout currentDebtLayout = findViewById(R.id.currentDebetRl);// 设置当前欠款

        // The icon is stored as a drawable name and resolved at runtime; getIdentifier returns 0
        // when no drawable has that name.
        int iconResId = getResources().getIdentifier(account.getAccountIcon(), "drawable", getPackageName());
        Glide.with(this).load(iconResId).into(accountIconIv);
        accountNameTv.setText(account.getAccountName());
        accountNameEt.setText(account.getAccountName());
        int accountType = account.getType();
        // Rows depend on the group of the account type. Group 0 shows the balance, plus the card
        // number for type 1. Group 1 shows limit, debt and both dates. Group 5 shows no amount
        // row, and every other group shows the balance.
        if (AccountTypes.getGroupType(accountType).intValue() == 0) {
            accountMoneyLayout.setVisibility(View.VISIBLE);
            showAmount(account.getMoney(), accountMoneyEt);
            if (accountType == 1) {
                bankNumLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(account.getBankCardNum())) {
                    bankCardNumEt.setText(account.getBankCardNum());
                }
            }
        } else if (AccountTypes.getGroupType(accountType).intValue() == 1) {
            creditCardLimitLayout.setVisibility(View.VISIBLE);
            currentDebtLayout.setVisibility(View.VISIBLE);
            billingDateLayout.setVisibility(View.VISIBLE);
            repaymentDateLayout.setVisibility(View.VISIBLE);
            // Both strings go through Double before being cut to int, so a decimal form such as
            // "-5000.0" still reads. The debt is negated back to a positive value for display.
            showAmount(Double.valueOf(account.getNewCreditCardPay()).intValue() * -1, currentDebtEt);
            showAmount(Double.valueOf(account.getCreditCardLimit()).intValue(), creditCardLimitEt);
            // The limit label depends on the type: type 2 gets "信用卡额度" plus the card number row,
            // types 8, 9 and 10 get their type name followed by "额度", and all others get "账户额度".
            if (accountType == 2) {
                limitTitleView.setText("信用卡额度");
                bankNumLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(account.getBankCardNum())) {
                    bankCardNumEt.setText(account.getBankCardNum());
                }
            } else if (accountType == 8 || accountType == 9 || accountType == 10) {
                limitTitleView.setText(AccountTypes.getTypeName(accountType) + "额度");
            } else {
                limitTitleView.setText("账户额度");
            }
        } else if (AccountTypes.getGroupType(accountType).intValue() != 5) {
            accountMoneyLayout.setVisibility(View.VISIBLE);
            showAmount(account.getMoney(), accountMoneyEt);
        }
        accountMoneyEt.addTextChangedListener(new DecimalTextWatcher(-1, 2));
        currentDebtEt.addTextChangedListener(new DecimalTextWatcher(-1, 2));
        creditCardLimitEt.addTextChangedListener(new DecimalTextWatcher(-1, 2));

        billingDateLayout.setOnClickListener(this);
        repaymentDateLayout.setOnClickListener(this);
        try {
            // Only positive numeric days are shown. A non-numeric value makes Integer.valueOf
            // throw and is caught, and a throw on the billing day also skips the repayment day.
            if (!TextUtils.isEmpty(account.billingDate) && Integer.valueOf(account.billingDate) > 0) {
                billingDateText.setText(getString(R.string.day_in_month, account.billingDate));
            }
            if (!TextUtils.isEmpty(account.repaymentDate) && Integer.valueOf(account.repaymentDate) > 0) {
                repaymentDateText.setText(getString(R.string.day_in_month, account.repaymentDate));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(account.getRemark())) {
            remarkEt.setText(account.getRemark());
        }
        // A null includeTotal counts as switched on; a null archiving counts as switched off.
        includeTotalSwitch.setChecked(!Boolean.FALSE.equals(account.includeTotal));
        archivingSwitch.setChecked(Boolean.TRUE.equals(account.archiving));
    }

    // 返回 activity_account_message.xml 资源
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_message;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }
}
