/*
 * Lets the user choose a source account, a destination account, an optional fee and which of the
 * two pays it, then saves this as a transfer record that updates both balances. initView reads the
 * bundle built by newInstance, finds the views and wires the listeners, and when editing fills
 * them from the stored record. Picker choices, the swap arrow and the fee text all change the
 * shared fields selectedOutAccount, selectedInAccount, feeFromOut and transferRecord.
 * refreshMoneyText redraws the out and in amounts after each such change. Callers supply the
 * amount through onMoneyInput and the date, remark and images through saveTransfer, which checks
 * the input, writes the record, posts two EventBus events and resets for another entry.
 */
package app.statistics;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.event.SaveAccountMsg;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.adapter.AccountSelectListener;
import base.BaseFragment;
import app.dialog.AccountPickerDialog;
import app.money.MoneyBookDefaults;
import app.util.LogUtils;
import app.util.SoftInputUtils;
import app.util.ToastUtils;
import app.util.UiThreadUtils;
import app.util2.FormatUtils;

/**
 * All amounts are integers from FormatUtils.parseCents and are shown with formatYuan. The fee has
 * no field of its own; it is parsed again from feeEdit whenever it is needed.
 */
public class TransferAccountFragment extends BaseFragment
{
    // selected accounts (null = not yet selected)
    private MoneyAccount selectedOutAccount, selectedInAccount;

    // views
    private View expandAccountLayout;     // out account row
    private View incomeAccountLayout;     // in account row

    private TextView incomeAccountNameTv, incomeAccountMemoTv;
    private ImageView  expandAccountShowIv, incomeAccountShowIv;
    private TextView expendAccountNameTv, expendAccountMemoTv;
    private TextView expendMoneyTv, incomeMoneyTv;
    private ImageView feeAccountIv;
    private EditText feeEdit;
    private ImageView rightArrowIv;

    // data
    private MoneyRecord transferRecord, editRecord;
    /**
     * True only while an existing record is being changed. It decides whether the balance limits
     * are checked and whether the old record's effect is reverted first. saveTransfer clears it
     * after one save.
     */
    private boolean isEdit;

    // which account the picker chooses: 1 out, 2 in, 3 fee
    private int pickerMode;
    /**
     * Clicking this root takes focus away from feeEdit, and the focus listener then hides the
     * keyboard.
     */
    private ScrollView scrollRoot;

    // 手续费扣款账户，默认是转出账户
    private boolean feeFromOut = true;

    /**
     * Kept so that a picker still showing can be dismissed before a new one is created for another
     * mode.
     */
    private AccountPickerDialog accountDialog;
    /**
     * Looked up from the edited record's ids. When an id matches no account these are null, and
     * the matching row is then blanked instead of filled.
     */
    private MoneyAccount editOutAccount, editInAccount;

    /**
     * Stores the record and edit flag under "money_record" and "isEdit", which initView reads
     * back. For a new transfer the record argument is not read there, and a fresh MoneyRecord is
     * used instead.
     */
    public static TransferAccountFragment newInstance(MoneyRecord moneyRecord, boolean isEdit)
    {
        Bundle args = new Bundle();
        args.putSerializable("money_record", moneyRecord);
        args.putBoolean("isEdit", isEdit);
        TransferAccountFragment fragment = new TransferAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_account;
    }

    /**
     * Opens a non-editable account picker whose result is routed by pickerMode. Modes 1 and 2 fill
     * the out or in row, and also redraw the fee icon when that side pays the fee. Mode 3 only
     * changes which side pays. Modes 1 and 2 pass a null list, while mode 3 passes only the
     * accounts already chosen.
     */
    private void showAccountPicker( List<MoneyAccount> manmedAccounts) {
        if(accountDialog != null && accountDialog.isAdded())
        {
            accountDialog.dismiss();
        }
        accountDialog = AccountPickerDialog.newInstance();
        accountDialog.setEditable(Boolean.FALSE);
        accountDialog.setAccounts(manmedAccounts);
        accountDialog.setOnAccountSelectListener(new AccountSelectListener() {
            @Override
            public void onAccountSelected(MoneyAccount account) {
                if(account != null)
                {
                    int resId;
                    // getIdentifier maps the account's icon name to a drawable id in this package,
                    // and returns 0 when no drawable has that name.
                    resId = getResources().getIdentifier(account.accountIcon,"drawable", mContext.getPackageName());
                    if(pickerMode == 1)
                    {
                        setAccountView(account, true);

                        // The fee icon mirrors the paying account, so replacing the account on the
                        // paying side must redraw it too.
                        if (feeFromOut) {
                            com.bumptech.glide.Glide
                                    .with(getContext()).load(resId).into(feeAccountIv);
                        }

                    }else if(pickerMode == 2)
                    {
                        setAccountView(account, false);
                        if (!feeFromOut) {
                            com.bumptech.glide.Glide
                                    .with(getContext()).load(resId).into(feeAccountIv);
                        }
                    }else if(pickerMode == 3)
                    {
                        // 判断点的是转出账户还是转入账户
                        if(selectedInAccount != null && account.getId().equals(selectedInAccount.id))
                        {
                            feeFromOut = false;
                        }else
                        {
                            feeFromOut = true;
                        }
                        // 设置图标
                        com.bumptech.glide.Glide
                                .with(getContext()).load(resId).into(feeAccountIv);
                        // Switching the paying side moves the fee from one displayed amount to the
                        // other, so both totals are recomputed.
                        refreshMoneyText();
                    }
                }
            }
        });
        if(!accountDialog.isAdded())
        {
            accountDialog.show(getChildFragmentManager(),"");
        }
    }

    /**
     * Runs once at the end of initView and does nothing unless editing with a record present. The
     * accounts must be set first, because the fee check below compares the stored fee account id
     * with selectedInAccount, which setAccountView has just assigned.
     */
    private void fillEditData() {
        if(isEdit && editRecord != null)
        {
            editOutAccount = MoneyAccountDBUtils.getInstants().getAccountById(editRecord.getOutAccountId());
            editInAccount = MoneyAccountDBUtils.getInstants().getAccountById(editRecord.getInAccountId());
            setAccountView(editOutAccount, true);
            setAccountView(editInAccount, false);
            // A fee of 0 or less leaves the box empty instead of showing zero. Otherwise the
            // stored integer is formatted back into text in the form a user would type.
            if(FormatUtils.parseIntSafe(editRecord.getFee()) > 0)
            {
                feeEdit.setText(FormatUtils.formatYuan(FormatUtils.parseIntSafe(editRecord.getFee()), false));
            }else
            {
                feeEdit.setText("");
            }
            // The stored fee account id is a string, so the in account id is converted before
            // comparing. No match, or no stored id, means the out account pays.
            if(editRecord.getFeeAccountId() != null && selectedInAccount != null && editRecord.getFeeAccountId().equals(String.valueOf(selectedInAccount.id)))
            {
                feeFromOut = false;
            }else
            {
                feeFromOut = true;
            }
            if(feeFromOut && editOutAccount != null)
            {
                int resId;
                resId = getResources().getIdentifier(editOutAccount.accountIcon, "drawable", mContext.getPackageName());
                com.bumptech.glide.Glide
                        .with(getContext()).load(resId).into(feeAccountIv);
            }else if(!feeFromOut && editInAccount != null)
            {
                int resId;
                resId = getResources().getIdentifier(editInAccount.accountIcon, "drawable", mContext.getPackageName());
                com.bumptech.glide.Glide
                        .with(getContext()).load(resId).into(feeAccountIv);
            }
            // Runs after feeEdit is filled so the displayed amounts include the stored fee.
            // setText also fires the text watcher added earlier in initView, which refreshes as
            // well.
            refreshMoneyText();
        }
    }

    /**
     * Shows account on the out row when out is true, otherwise on the in row, and records it as
     * that side's selection. A null account only blanks the row's icon, name and memo; it does not
     * change the selected field.
     */
    private void setAccountView(MoneyAccount account, boolean out) {
        if (out) {
            if(account != null)
            {
                selectedOutAccount = account;
                int expandResId = getResources().getIdentifier(
                        selectedOutAccount.accountIcon, "drawable", mContext.getPackageName());
                com.bumptech.glide.Glide
                        .with(getContext())
                        .load(expandResId)
                        .into(expandAccountShowIv);
                expendAccountNameTv.setText(selectedOutAccount.accountName);
                expendAccountMemoTv.setText(selectedOutAccount.remark);
                // The memo line is hidden when the remark is empty, so the name stands alone in
                // the row.
                expendAccountMemoTv.setVisibility(TextUtils.isEmpty(expendAccountMemoTv.getText()) ? View.GONE : View.VISIBLE);
            }else
            {
                expandAccountShowIv.setImageDrawable(null);
                expendAccountNameTv.setText("");
                expendAccountMemoTv.setText("");
                expendAccountMemoTv.setVisibility(View.GONE);
            }
        } else {
            if(account != null)
            {
                selectedInAccount = account;
                int incomeResId = getResources().getIdentifier(
                        selectedInAccount.accountIcon, "drawable", mContext.getPackageName());
                com.bumptech.glide.Glide
                        .with(getContext())
                        .load(incomeResId)
                        .into(incomeAccountShowIv);
                incomeAccountNameTv.setText(selectedInAccount.accountName);
                incomeAccountMemoTv.setText(selectedInAccount.remark);
                incomeAccountMemoTv.setVisibility(TextUtils.isEmpty(incomeAccountMemoTv.getText()) ? View.GONE : View.VISIBLE);
            }else
            {
                incomeAccountShowIv.setImageDrawable(null);
                incomeAccountNameTv.setText("");
                incomeAccountMemoTv.setText("");
                incomeAccountMemoTv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returns false after a toast at the first failed check, and true once saved. Checks run in
     * this order: out chosen, in chosen, different ids, non-zero amount, and then, for new
     * transfers only, available funds. money comes from the caller and overwrites whatever
     * onMoneyInput stored; the fee comes from feeEdit.
     */
    public boolean saveTransfer (int money, Calendar calendar, String remark, List<String> images)
    {
        // 账户校验
        if(selectedOutAccount == null)
        {
            ToastUtils.getInstance().showToast(mContext, "请选择支出账户");
            return false;
        }
        if(selectedInAccount == null)
        {
            ToastUtils.getInstance().showToast(mContext, "请选择收入账户");
            return false;
        }
        if(selectedOutAccount.getId().equals(selectedInAccount.getId()))
        {
            ToastUtils.getInstance().showToast(mContext, "支出账户跟收入账户不能一样");
            return false;
        }
        if(money == 0)
        {
            ToastUtils.getInstance().showToast(mContext, "金额不能为零");
            return false;
        }

        int feeCents = FormatUtils.parseCents(feeEdit.getText().toString());

        // Limits are checked only for new transfers; an edit goes straight to saving.
        if(!isEdit)
        {
            // 校验转出账户是否超限（含手续费）
            int outFee = feeFromOut ? feeCents : 0;
            int inFee = feeFromOut ? 0 : feeCents;
            // A credit-type account's ceiling is its card limit plus newCreditCardPay, each cut to
            // an int. For example, a limit of 5000 and a pay of 300 give 5300, so sending 5000
            // with a 400 fee from this side (5400) is refused. Other account types compare against
            // getMoney().
            if (MoneyAccount.isCreditType(selectedOutAccount.getGroupType())) {
                int maxOut = Double.valueOf(selectedOutAccount.getCreditCardLimit()).intValue()
                        + Double.valueOf(selectedOutAccount.getNewCreditCardPay()).intValue();
                if (money + outFee > maxOut) {
                    ToastUtils.getInstance().showToast(mContext, "超出该账户的余额");
                    return false;
                }
            } else if (money + outFee > selectedOutAccount.getMoney()) {
                ToastUtils.getInstance().showToast(mContext, "超出该账户的余额");
                return false;
            }

            // 手续费从转入账户扣除时，校验转入账户
            if (inFee > 0) {
                if (MoneyAccount.isCreditType(selectedInAccount.getGroupType())) {
                    int maxIn = Double.valueOf(selectedInAccount.getCreditCardLimit()).intValue()
                            + Double.valueOf(selectedInAccount.getNewCreditCardPay()).intValue();
                    if (inFee > maxIn) {
                        ToastUtils.getInstance().showToast(mContext, "手续费超出该账户的余额");
                        return false;
                    }
                } else if (inFee > selectedInAccount.getMoney()) {
                    ToastUtils.getInstance().showToast(mContext, "手续费超出该账户的余额");
                    return false;
                }
            }
        }


        if(isEdit)
        {
            // 编辑操作，先还原账户金额
            MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(editRecord, true);
        }
        // The same 8 is passed to the type lookup and to setRecordType. The fields are then
        // overwritten in place on transferRecord, which during an edit is the clone of the
        // original.
        MoneyType typeItem = MoneyTypeDBUtils.getInstants().getExchangeAccountMoneyType(8);
        transferRecord.setMoneyTypeId(typeItem.getId());
        transferRecord.setMoney(money);
        transferRecord.setDate(FormatUtils.formatDateTime(calendar.getTime()));
        transferRecord.setYear(calendar.get(Calendar.YEAR));
        // Calendar months are zero-based, so one is added to store January as 1.
        transferRecord.setMonth(calendar.get(Calendar.MONTH) + 1);
        transferRecord.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        transferRecord.setRemark(remark);
        transferRecord.setRecordType(8);
        transferRecord.setOutAccountId(String.valueOf(selectedOutAccount.getId()));
        transferRecord.setInAccountId(String.valueOf(selectedInAccount.getId()));

        // The paying account id is saved even when the fee is zero, so that fillEditData can
        // restore feeFromOut later.
        transferRecord.setFee(String.valueOf(feeCents));
        MoneyAccount feeAccount = feeFromOut ? selectedOutAccount : selectedInAccount;
        transferRecord.setFeeAccountId(String.valueOf(feeAccount.getId()));

        transferRecord.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        transferRecord.setImageurls(MoneyRecordDBUtils.getInstants().getImgUrls(images));
        MoneyRecordDBUtils.getInstants().insertOrReplace(transferRecord);

        // 按转账记录更新账户金额
        MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(transferRecord);

        // Posted only after both database writes; the first event carries the record's date.
        EventBus.getDefault().post(new EventMoneyRecordEdit(calendar.getTime()));
        EventBus.getDefault().post(new SaveAccountMsg());
        // The next entry of a continuous run is a new transfer.
        isEdit = false;
        transferRecord = new MoneyRecord();
        return true;
    }

    // 监听点击事件
    public void onAccountClick(View v)
    {
        // One click handler serves the out row, the in row and the fee icon. pickerMode is set
        // before the picker opens because the selection callback reads it later.
        if(v.getId() == R.id.expandAccountL)
        {
            // 出账账户
            pickerMode = 1;
            showAccountPicker(null);
        }else if(v.getId() == R.id.incomeAccountL)
        {
            // 入账账户
            pickerMode = 2;
            showAccountPicker(null);
        }else if(v.getId() == R.id.feeAccount)
        {
            pickerMode = 3;
            // 处理手续费账户
            List<MoneyAccount> checkedAccounts = new ArrayList<>();
            if(selectedOutAccount != null)
            {
                checkedAccounts.add(selectedOutAccount);
            }
            if(selectedInAccount != null)
            {
                checkedAccounts.add(selectedInAccount);
            }
            // With no account chosen yet the fee picker is not opened, so the paying side cannot
            // be set until at least one account exists. With only one chosen, the list holds that
            // single entry.
            if(selectedOutAccount != null || selectedInAccount != null)
            {
                showAccountPicker( checkedAccounts);
            }
        }
    }

    /**
     * Stores the typed amount on transferRecord and redraws. Empty text is ignored, so clearing
     * the input keeps the last amount.
     */
    public void onMoneyInput(String value)
    {
        if(!TextUtils.isEmpty(value))
        {
            transferRecord.setMoney(FormatUtils.parseCents(value));
            refreshMoneyText();
        }

    }

    // update when money changed
    public void refreshMoneyText() {
        // The fee is added to what leaves the out account or taken from what reaches the in
        // account, depending on feeFromOut. With main 10000 and fee 200, out paying gives -10200
        // and +10000, and in paying gives -10000 and +9800.
        int feeCents = FormatUtils.parseCents(feeEdit.getText().toString());
        int main = transferRecord.getMoney();
        if (main > 0) {
            if (expendMoneyTv != null) {
                int expendCents = main + (feeFromOut ? feeCents : 0);
                expendMoneyTv.setText("-" + FormatUtils.formatYuan(expendCents, false));
            }
            if (incomeMoneyTv != null) {
                int incomeCents = main - (feeFromOut ? 0 : feeCents);
                String incomeStr = FormatUtils.formatYuan(incomeCents, false);
                // A plus sign is added only when the result is positive, so a fee larger than the
                // amount shows the formatted value without one.
                incomeMoneyTv.setText(incomeCents > 0 ? "+" + incomeStr : incomeStr);
            }
        } else {
            // A zero or unset amount clears both labels.
            expendMoneyTv.setText("");
            incomeMoneyTv.setText("");
        }
    }

    @Override
    public void initView(View view) {
        // Reads the arguments set by newInstance. When editing, transferRecord is a clone, so
        // changes never touch editRecord, which saveTransfer needs unchanged to revert the old
        // balances.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isEdit = arguments.getBoolean("isEdit");
            if (isEdit) {
                editRecord = (MoneyRecord) arguments.getSerializable("money_record");
                try {
                    transferRecord = editRecord.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }else
            {
                transferRecord = new MoneyRecord();
            }
        }

        scrollRoot = findView(R.id.root);

        expandAccountLayout = findView(R.id.expandAccountL);
        incomeAccountLayout = findView(R.id.incomeAccountL);

        incomeAccountShowIv = findView(R.id.incomeAccountShowIv);
        expandAccountShowIv = findView(R.id.expandAccountShowIv);

        expendAccountNameTv = findView(R.id.expendAccountTv);
        expendAccountMemoTv = findView(R.id.expendAccountMemoTv);

        incomeAccountNameTv = findView(R.id.incomeAccountTv);
        incomeAccountMemoTv = findView(R.id.incomeAccountMemuTv);

        expendMoneyTv = findView(R.id.expendMoney);
        incomeMoneyTv = findView(R.id.incomeMoney);

        feeAccountIv = findView(R.id.feeAccount);

        feeEdit = findView(R.id.transferFee);

        rightArrowIv = findView(R.id.rightArrowIv);

        scrollRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击空白区域，如果输入框获得焦点了，则消除焦点
                LogUtils.logDebug("jiangwx","rootL click");
                feeEdit.clearFocus();
            }
        });
        rightArrowIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the two selections but leaves feeFromOut as it is. The fee therefore stays
                // with the same side, and now applies to the other account.
                MoneyAccount temp = selectedOutAccount;
                selectedOutAccount = selectedInAccount;
                selectedInAccount = temp;

                setAccountView(selectedOutAccount, true);
                setAccountView(selectedInAccount, false);
                refreshMoneyText();
                // 账户对调后，手续费图标跟随扣费一方的账户
                if (feeFromOut && selectedOutAccount != null) {
                    int resId = getResources().getIdentifier(
                            selectedOutAccount.accountIcon, "drawable", mContext.getPackageName());
                    com.bumptech.glide.Glide.with(getContext()).load(resId).into(feeAccountIv);
                } else if (!feeFromOut && selectedInAccount != null) {
                    int resId = getResources().getIdentifier(
                            selectedInAccount.accountIcon, "drawable", mContext.getPackageName());
                    com.bumptech.glide.Glide.with(getContext()).load(resId).into(feeAccountIv);
                } else {
                    feeAccountIv.setImageDrawable(null);
                }


            }
        });

        // All three views share one handler, which tells them apart by view id.
        expandAccountLayout.setOnClickListener(this::onAccountClick);
        incomeAccountLayout.setOnClickListener(this::onAccountClick);
        feeAccountIv.setOnClickListener(this::onAccountClick);

        feeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtils.logDebug("jiangwx","transferFee onFocusChange" + hasFocus);
                // Losing focus hides the keyboard, and the call is sent through UiThreadUtils to
                // run on the UI thread.
                if(!hasFocus)
                {

                    UiThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SoftInputUtils.hideKeyboard(getContext(), feeEdit);
                            }
                        });

                }
            }
        });

        feeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (s != null) {
                        String value = s.toString();
                        // Trims to two decimals. For example, 1.2345 becomes 1.23: the dot's index
                        // is 1, plus 3 gives 4. setText fires this watcher again, which then takes
                        // the else branch and refreshes.
                        if (FormatUtils.hasExtraDecimals(value)) {
                            // Cut to two decimals; the same text set again would re-enter here
                            // without end.
                            value = value.substring(0, value.lastIndexOf(".") + 3);
                            feeEdit.setText(value);
                            feeEdit.setSelection(value.length());
                        } else {
                            refreshMoneyText();
                        }
                    } else {
                        refreshMoneyText();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Runs last, after every view and listener exists, because it writes into those views and
        // relies on the text watcher.
        fillEditData();

    }

}
