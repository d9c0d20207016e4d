/*
 * Records one deposit into a savings plan, either directly or through a dialog. launch writes a
 * valid record straight away when checkAlert is set and the plan's showAlert is 0. Otherwise it
 * packs the plan and record into the fragment arguments; onCreate reads them back, and
 * onViewCreated binds the views, fills them in refreshUi and wires the clicks. The dialog has two
 * modes, chosen by isSaved: a new record can take an amount, date, remark and accounts before
 * saveRecord stores it, while a stored record only lets the user edit its remark or delete it.
 * Every write ends by recomputing the plan total in updateSavedTotal and posting
 * EventMoneySavePlanRecord.
 */
package app.saving;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.SaveMoney;
import com.android.yzd.habit.bean.SaveMoneyRecord;
import com.android.yzd.habit.bean.SaveMoneyType;
import com.android.yzd.habit.event.EventMoneySavePlanRecord;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.SaveMoneyDBUtil;
import com.android.yzd.habit.greendao.utils.SaveMoneyRecordDBUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.yzd.habit.valsavan.R;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

import app.base.BaseDialog;

import app.dialog.AccountPickerDialog;
import app.adapter.AccountSelectListener;
import app.theme.ThemeUtils;
import app.util.DensityUtils;
import app.util.ToastUtils;
import app.util2.DateUtils;
import app.util2.FormatUtils;

public class SavingDepositDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Plan and record being edited. Both come from the arguments and are changed in place, so
     * account, date and remark choices land on these objects before they are written.
     */
    private SaveMoney saveMoney;
    private SaveMoneyRecord saveMoneyRecord;

    private ImageView iconView;
    private TextView amountView;
    private TextView tipView;

    private EditText moneyInput;
    private TextView moneyUnitView;
    private TextView debitSelectView;
    private TextView debitView;
    private TextView creditSelectView;
    private TextView creditView;
    private EditText remarkInput;
    private Button cancelButton;
    private Button confirmButton;
    private TextView timeView;
    private TextView timeUnitView;
    private ImageView creditDeleteIcon;
    private ImageView debitDeleteIcon;
    private ImageView debitIcon;
    private ImageView creditIcon;
    /**
     * Which side the open account picker fills: true for the in (deposit) account, false for the
     * out (debit) account. The picker's listener reads it after a selection.
     */
    private boolean selectingIn=false;
    /**
     * Picker currently shown; cleared once an account is chosen.
     */
    private AccountPickerDialog accountPicker;

    public static void launch(SaveMoney saveMoney, SaveMoneyRecord saveMoneyRecord,
                              Context context, boolean checkAlert) {
        // If the plan doesn't need an alert and the record is valid, insert it to database
        // and update the total saved money without showing the dialog.
        if (checkAlert && saveMoney.getShowAlert() == 0
                && isRecordValid(saveMoney, saveMoneyRecord)) {
            saveRecord(saveMoney, saveMoneyRecord);
            return;
        }

        // Only a FragmentActivity can host the dialog; for any other context launch returns
        // without saving or showing anything.
        if (context instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            SavingDepositDialog dialog = new SavingDepositDialog();

            // The plan and record travel as Serializable arguments so the fragment can rebuild
            // them when it is recreated; the keys must match the ones onCreate reads.
            Bundle args = new Bundle();
            args.putSerializable("ARG_SAVEMONEY", saveMoney);
            args.putSerializable("ARG_RECORD", saveMoneyRecord);
            dialog.setArguments(args);

            dialog.show(fm, "SavingDepositDialog");
        }
    }

    private static void saveRecord(SaveMoney saveMoney, SaveMoneyRecord saveMoneyRecord) {
        // Stamping createTime with the current time is what later makes isSaved true and
        // isRecordValid false for this record.
        long nowMs = System.currentTimeMillis();
        saveMoneyRecord.setCreateTime(nowMs);
        // When the plan has an account on either side, the deposit is also booked as a
        // MoneyRecord, and the two rows are linked to each other by id.
        if (saveMoney.getInAccountId()>0 || saveMoney.getOutAccountId()>0){
            MoneyRecord record = new MoneyRecord();
            // Integer.valueOf parses the stored money string, so it must be a plain integer such
            // as "500".
            record.setMoney(Integer.valueOf(saveMoneyRecord.money));
            record.setRecordType(18);
            if (saveMoney.getInAccountId()>0){
                record.setInAccountId(String.valueOf(saveMoney.inAccountId));
            }
            if (saveMoney.getOutAccountId()>0){
                record.setOutAccountId(String.valueOf(saveMoney.outAccountId));
            }
            record.setRemark(saveMoneyRecord.remark);
            // Date fields come from the record's dateString. Calendar.MONTH is zero-based, so a
            // March date yields 2 and is stored as month 3.
            Calendar calendar = DateUtils.parseCalendar(saveMoneyRecord.dateString, DateUtils.dateFormat);
            record.setDate(FormatUtils.formatDateTime(calendar.getTime()));
            record.setYear(calendar.get(Calendar.YEAR));
            record.setMonth(calendar.get(Calendar.MONTH) + 1);
            record.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            record.setMoneyTypeId(0L);
            // The first write yields the MoneyRecord id, which the SaveMoneyRecord needs before it
            // can be written. The second write then stores the SaveMoneyRecord id on the same row,
            // replacing it by its now-set id. Between the two writes the remark is replaced by the
            // fixed deposit label, so the stored MoneyRecord carries that label rather than the
            // user's remark.
            long insert = MoneyRecordDBUtils.getInstants().insertOrReplace(record);
            record.setId(insert);
            record.setRemark("存钱");
            saveMoneyRecord.setMoneyRecordId(insert);
            long saveMoneyRecordId = SaveMoneyRecordDBUtil.getInstance().insertOrUpdateSaveMoneyRecord(saveMoneyRecord);
            record.setSaveMoneyRecordId(saveMoneyRecordId);
            MoneyRecordDBUtils.getInstants().insertOrReplace(record);

        }else {
            // Without accounts, only the plan's own record is written.
            SaveMoneyRecordDBUtil.getInstance().insertOrUpdateSaveMoneyRecord(saveMoneyRecord);
        }
        // The total is recomputed after the insert so it includes this deposit; receivers of the
        // event can then refresh from the updated plan.
        updateSavedTotal(saveMoney);
        EventBus.getDefault().post(new EventMoneySavePlanRecord(saveMoney));
        ToastUtils.showToast("存钱成功");
    }

    /**
     * A valid record should satisfy:
     * 1. SaveMoneyId is positive
     * 2. Money is not empty
     * 3. Money is positive
     * 4. DateString is not empty
     * 5. CreateTime is 0
     */
    public static boolean isRecordValid(SaveMoney saveMoney, SaveMoneyRecord saveMoneyRecord) {
        // The checks short-circuit in order, so a null record or empty money returns false before
        // Integer.valueOf parses anything. A createTime of 0 marks a record that saveRecord has
        // not yet stamped.
        if (saveMoneyRecord != null
                && saveMoneyRecord.getSaveMoneyId() > 0
                && !TextUtils.isEmpty(saveMoneyRecord.getMoney())
                && Integer.valueOf(saveMoneyRecord.getMoney()) > 0
                && !TextUtils.isEmpty(saveMoneyRecord.getDateString())
                && saveMoneyRecord.getCreateTime() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both fields stay null, and refreshUi then leaves every view as
        // inflated.
        if (getArguments() != null) {
            saveMoney = (SaveMoney) getArguments().getSerializable("ARG_SAVEMONEY");
            saveMoneyRecord = (SaveMoneyRecord) getArguments().getSerializable("ARG_RECORD");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_saving_deposit, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before refreshUi writes to them.
        bindViews(view);
        refreshUi();
        bindClickListeners();
    }


    private void bindViews(View view) {
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        amountView = (TextView) view.findViewById(R.id.tv_amount);
        tipView = (TextView) view.findViewById(R.id.tv_tip);

        moneyInput = (EditText) view.findViewById(R.id.et_money);
        moneyUnitView = (TextView) view.findViewById(R.id.tv_money_unit);
        debitSelectView = (TextView) view.findViewById(R.id.btn_select_debit);
        debitView = (TextView) view.findViewById(R.id.btn_debit);
        creditSelectView = (TextView) view.findViewById(R.id.btn_select_credit);
        creditView = (TextView) view.findViewById(R.id.btn_credit);
        remarkInput = (EditText) view.findViewById(R.id.et_remark);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        timeView = (TextView) view.findViewById(R.id.et_time);
        timeUnitView = (TextView) view.findViewById(R.id.et_time_unit);
        creditDeleteIcon = (ImageView) view.findViewById(R.id.del_crebit);
        debitDeleteIcon = (ImageView) view.findViewById(R.id.del_debit);
        debitIcon = (ImageView) view.findViewById(R.id.btn_select_debit_icon);
        creditIcon = (ImageView) view.findViewById(R.id.btn_select_credit_icon);
        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Removes characters from the end until FormatUtils.hasExtraDecimals no longer
                // flags the text, then puts the cursor at the end. setText fires this watcher
                // again, but the trimmed text no longer matches, so the loop does not repeat. Any
                // exception raised during trimming is caught and ignored.
                try {
                    if (charSequence != null) {
                        String input = charSequence.toString();
                        if (FormatUtils.hasExtraDecimals(input)) {
                            while (FormatUtils.hasExtraDecimals(input)) {
                                input = input.substring(0, input.length() - 1);
                            }
                            moneyInput.setText(input);
                            moneyInput.setSelection(input.length());
                        }
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void refreshUi() {
        if (saveMoney != null) {
            String color = saveMoney.getColor();
            if (!TextUtils.isEmpty(color)) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(DensityUtils.dp2px(getContext(), 30f));
                try {
                    // Drops the first character of the stored color (such as a leading '#') and
                    // prefixes alpha 0x66, so "#FF8800" becomes "#66FF8800". An unparsable value
                    // falls back to translucent black. Both buttons share this one drawable.
                    gradientDrawable.setColor(Color.parseColor("#66" + color.substring(1)));
                } catch (Exception e) {
                    gradientDrawable.setColor(Color.parseColor("#66000000"));
                }
                cancelButton.setBackground(gradientDrawable);
                confirmButton.setBackground(gradientDrawable);
            }

            // A record that arrives with an amount shows it read-only and hides the money input;
            // otherwise the user types the amount.
            if (saveMoneyRecord != null && !TextUtils.isEmpty(saveMoneyRecord.getMoney())) {
                iconView.setVisibility(View.VISIBLE);
                amountView.setVisibility(View.VISIBLE);
                tipView.setVisibility(View.VISIBLE);
                amountView.setText("存入金额￥" + FormatUtils.formatYuanTrimmedLong(Long.valueOf(saveMoneyRecord.getMoney())));

                moneyInput.setVisibility(View.GONE);
                moneyUnitView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.GONE);
                amountView.setVisibility(View.GONE);
                tipView.setVisibility(View.GONE);

                moneyInput.setVisibility(View.VISIBLE);
                moneyUnitView.setVisibility(View.VISIBLE);
            }

            if (saveMoneyRecord != null && !TextUtils.isEmpty(saveMoneyRecord.getDateString())) {
                timeView.setText(saveMoneyRecord.getDateString());
            } else {
                // With no date on the record, today's date is written into it in
                // DateUtils.dateFormat, so the field and any later save start from today.
                this.saveMoneyRecord.dateString = DateUtils.formatWith(Calendar.getInstance().getTimeInMillis(), DateUtils.dateFormat);
                timeView.setText(this.saveMoneyRecord.getDateString());
            }

            // Stored record: only the remark stays editable, and the buttons become delete and
            // edit-remark. The date and delete icons are hidden, and an account row is shown only
            // for each side where the plan has an account id.
            if (isSaved()) {
                cancelButton.setText("删除存钱");
                confirmButton.setText("修改备注");
                cancelButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                moneyInput.setVisibility(View.GONE);
                moneyUnitView.setVisibility(View.GONE);
                remarkInput.setText(saveMoneyRecord.getRemark());
                remarkInput.setVisibility(View.VISIBLE);

                timeView.setVisibility(View.GONE);
                timeUnitView.setVisibility(View.GONE);
                creditDeleteIcon.setVisibility(View.GONE);
                debitDeleteIcon.setVisibility(View.GONE);
                if (saveMoney.getOutAccountId()>0){
                    debitSelectView.setVisibility(View.VISIBLE);
                    debitIcon.setVisibility(View.VISIBLE);
                    debitView.setVisibility(View.VISIBLE);
                }else {
                    debitSelectView.setVisibility(View.GONE);
                    debitIcon.setVisibility(View.GONE);
                    debitView.setVisibility(View.GONE);
                }
                if(saveMoney.getInAccountId()>0){
                    creditSelectView.setVisibility(View.VISIBLE);
                    creditIcon.setVisibility(View.VISIBLE);
                    creditView.setVisibility(View.VISIBLE);
                }else {
                    creditSelectView.setVisibility(View.GONE);
                    creditIcon.setVisibility(View.GONE);
                    creditView.setVisibility(View.GONE);
                }
                // Account names come from the MoneyRecord that saveRecord linked, not from the
                // plan, so they show the accounts used for this deposit.
                if (this.saveMoneyRecord.getMoneyRecordId()>0){
                    MoneyRecord recordById = MoneyRecordDBUtils.getInstants().getRecordById(saveMoneyRecord.getMoneyRecordId());
                    if (recordById != null && !TextUtils.isEmpty(recordById.getInAccountId())){
                        MoneyAccount accountById = MoneyAccountDBUtils.getInstants().getAccountById(recordById.getInAccountId());
                        if (accountById!=null){
                            setAccount(true,accountById);
                        }
                    }
                    if (recordById != null && !TextUtils.isEmpty(recordById.getOutAccountId())){
                        MoneyAccount accountById = MoneyAccountDBUtils.getInstants().getAccountById(recordById.getOutAccountId());
                        if (accountById!=null){
                            setAccount(false,accountById);
                        }
                    }
                }


            } else {

                // New record: the plan's default accounts are preselected if they can still be
                // loaded.
                if (saveMoney.getInAccountId()>0){
                    MoneyAccount byId = MoneyAccountDBUtils.getInstants().getAccountById(String.valueOf(saveMoney.inAccountId));
                    if (byId!=null){
                        setAccount(true,byId);

                    }
                }
                if (saveMoney.getOutAccountId()>0){
                    MoneyAccount byId = MoneyAccountDBUtils.getInstants().getAccountById(String.valueOf(saveMoney.outAccountId));
                    if (byId!=null){
                        setAccount(false,byId);

                    }
                }
                // The cancel button stores the deposit and turns off the plan's alert. A silent
                // validateInput decides its visibility once, here: while the money input is shown
                // and still empty the button stays hidden, and typing does not re-evaluate it.
                cancelButton.setText("不再提示");
                confirmButton.setText("保存");
                cancelButton.setVisibility(validateInput(false) ? View.VISIBLE : View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean isSaved() {
        // True only once saveRecord has stamped a positive createTime; a null record or null
        // createTime counts as not saved.
        if (saveMoneyRecord != null && saveMoneyRecord.createTime != null && saveMoneyRecord.createTime > 0) {
            return true;
        }
        return false;
    }

    private void saveAndDismiss() {
        // Only visible fields are copied back, so an amount or date that came with the record and
        // stayed hidden keeps its original value. The amount is stored as the string form of what
        // FormatUtils.parseCents returns for the typed text.
        if (moneyInput.getVisibility() == View.VISIBLE) {
            saveMoneyRecord.setMoney(String.valueOf(FormatUtils.parseCents(moneyInput.getText().toString())));
        }

        if (timeView.getVisibility() == View.VISIBLE) {
            saveMoneyRecord.setDateString(timeView.getText().toString());
        }

        if (remarkInput.getVisibility() == View.VISIBLE) {
            saveMoneyRecord.setRemark(remarkInput.getText().toString());
        }

        // saveRecord also writes the plan through updateSavedTotal, so account choices made in the
        // dialog are persisted with it.
        saveRecord(saveMoney, saveMoneyRecord);
        dismiss();
    }

    private boolean validateInput(boolean showIndicator) {
        // Checks only the fields the user can see. showIndicator chooses between toasting the
        // reason and failing silently, as refreshUi does for the cancel button.
        if (moneyInput.getVisibility() == View.VISIBLE && TextUtils.isEmpty(moneyInput.getText().toString())) {
            if (showIndicator) {
                ToastUtils.showToast("请输入存入金额");
            }
            return false;
        }

        if (timeView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(timeView.getText().toString())) {
            if (showIndicator) {
                ToastUtils.showToast("请选择存入日期");
            }
            return false;
        }

        return true;
    }

    private void bindClickListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // A stored record gets only the two buttons; its account rows, delete icons and date stay
        // inert.
        if (!isSaved()) {
            debitSelectView.setOnClickListener(this);
            debitView.setOnClickListener(this);
            creditSelectView.setOnClickListener(this);
            creditView.setOnClickListener(this);
            creditDeleteIcon.setOnClickListener(this);
            debitDeleteIcon.setOnClickListener(this);
            if (saveMoney.getTypeEnum() == SaveMoneyType.SAVE_FLEXIBLE) {
                timeView.setOnClickListener(this);   // Time is not allowed to set for non flexible plan.
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_select_debit || id == R.id.btn_debit) {
            showAccountPicker(getChildFragmentManager(),false);
        } else if (id == R.id.btn_select_credit || id == R.id.btn_credit) {
            showAccountPicker(getChildFragmentManager(),true);
        } else if (id == R.id.del_debit) {
            // Clearing an account changes only the in-memory plan; the change is persisted when
            // the deposit is saved. The 14dp left padding replaces the 50dp that setAccount uses
            // to leave room for the icon.
            saveMoney.outAccountId = 0;
            debitSelectView.setText("选择扣款账户");
            debitSelectView.setPadding(DensityUtils.dp2px(getContext(),14f),creditSelectView.getPaddingTop(),creditSelectView.getPaddingRight(),creditSelectView.getPaddingBottom());
            debitIcon.setBackgroundResource(0);
            debitDeleteIcon.setVisibility(View.GONE);
        } else if (id == R.id.del_crebit) {
            saveMoney.inAccountId = 0;
            creditSelectView.setText("选择存款账户");
            creditSelectView.setPadding(DensityUtils.dp2px(getContext(),14f),creditSelectView.getPaddingTop(),creditSelectView.getPaddingRight(),creditSelectView.getPaddingBottom());
            creditIcon.setBackgroundResource(0);
            creditDeleteIcon.setVisibility(View.GONE);
        } else if (id == R.id.et_time) {
            showDatePicker();
        } else if (id == R.id.btn_cancel) {
            if (isSaved()) {
                // Deletes the plan record and, if one is linked, its MoneyRecord, then recomputes
                // the total so it no longer includes this deposit.
                SaveMoneyRecordDBUtil.getInstance().deleteSaveMoneyRecord(saveMoneyRecord);
                if (saveMoneyRecord.getMoneyRecordId()>0){
                    MoneyRecordDBUtils.getInstants().deleteMoneyRecordById(saveMoneyRecord.moneyRecordId);
                }

                updateSavedTotal(saveMoney);
                EventBus.getDefault().post(new EventMoneySavePlanRecord(saveMoney));
            } else {
                // With showAlert at 0, later launch calls with checkAlert save valid records
                // without showing the dialog. This path saves without running validateInput.
                saveMoney.setShowAlert(0);
                saveAndDismiss();
            }
            dismiss();
        } else if (id == R.id.btn_confirm) {
            // Shows a toast and stops if a visible required field is empty.
            if (validateInput(true)) {
                if (!isSaved()) {
                    saveAndDismiss();
                } else {
                    // For a stored record only the remark can change; the amount, date and
                    // accounts stay as they are.
                    if (remarkInput.getVisibility() == View.VISIBLE) {
                        saveMoneyRecord.setRemark(remarkInput.getText().toString());
                    }
                    SaveMoneyRecordDBUtil.getInstance().insertOrUpdateSaveMoneyRecord(saveMoneyRecord);    // Update
                    updateSavedTotal(saveMoney);
                    EventBus.getDefault().post(new EventMoneySavePlanRecord(saveMoney));
                    dismiss();
                }
            }
        }

    }

    private void showAccountPicker(FragmentManager fm, boolean isIn) {
        // The side is kept in a field because the listener runs later, after the user picks an
        // account.
        selectingIn = isIn;
        accountPicker = AccountPickerDialog.newInstance();
        accountPicker.setOnAccountSelectListener(new AccountSelectListener() {
            @Override
            public void onAccountSelected(MoneyAccount account) {
                if (account != null) {
                    if (selectingIn) {
                        setAccount(true, account);
                    } else {
                        setAccount(false, account);
                    }
                }
                accountPicker = null;
            }
        });
        // The picker is shown as a child fragment of this dialog; a null selection changes
        // nothing.
        if (!accountPicker.isAdded()) {
            accountPicker.show(fm, "");
        }
    }

    private void setAccount(boolean isIn, MoneyAccount account) {
        if (isIn) {
            // The account id is converted to an int through its string form. The icon is looked up
            // by drawable name, and getIdentifier returns 0 when no drawable matches, which clears
            // the background. The 50dp left padding leaves room for the icon.
            saveMoney.inAccountId =  Integer.valueOf( account.getId().toString());
            creditSelectView.setText(account.accountName);
            int icon = getContext().getResources().getIdentifier(account.getAccountIcon(), "drawable", getContext().getPackageName());
            creditIcon.setBackgroundResource(icon);
            creditSelectView.setPadding(DensityUtils.dp2px(getContext(),50f),creditSelectView.getPaddingTop(),creditSelectView.getPaddingRight(),creditSelectView.getPaddingBottom());
            // Delete icons appear only while the record is still new.
            if (!isSaved()){
                creditDeleteIcon.setVisibility(View.VISIBLE);
            }
        } else {
            saveMoney.outAccountId =  Integer.valueOf(account.getId().toString());

            debitSelectView.setText(account.accountName);

            int icon = getContext().getResources().getIdentifier(account.getAccountIcon(), "drawable", getContext().getPackageName());
            debitIcon.setBackgroundResource(icon);
            debitSelectView.setPadding(DensityUtils.dp2px(getContext(),50f),creditSelectView.getPaddingTop(),creditSelectView.getPaddingRight(),creditSelectView.getPaddingBottom());
            if (!isSaved()){
                debitDeleteIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    private static void updateSavedTotal(SaveMoney saveMoney) {
        // Sums every stored record of the plan from the database, stores the result as a string
        // and writes the whole plan back. Any other field changed on the plan, such as its account
        // ids or showAlert, is therefore saved too.
        saveMoney.setSavedMoney(String.valueOf(SaveMoneyRecordDBUtil.getInstance().getTotalSavedMoneyBySaveMoneyId(saveMoney.id)));
        SaveMoneyDBUtil.getInstance().insertOrReplace(saveMoney);
    }

    public void showDatePicker() {
        final Calendar calendar;
        // Starts from the record's date, or from now when it has none. The picker takes and
        // returns zero-based months, which go straight into Calendar.MONTH without adjustment.
        if (TextUtils.isEmpty(saveMoneyRecord.dateString)) {
            calendar = Calendar.getInstance();
        } else {
            calendar = DateUtils.parseCalendar(saveMoneyRecord.dateString, DateUtils.dateFormat);
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        final Calendar selected = calendar;

        DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // Only the date fields change on the reused calendar, so its time of day carries
                // over before the value is formatted back into the record.
                selected.set(Calendar.YEAR, year);
                selected.set(Calendar.MONTH, monthOfYear);
                selected.set(Calendar.DATE, dayOfMonth);

                saveMoneyRecord.dateString = DateUtils.formatWith(selected.getTimeInMillis(), DateUtils.dateFormat);
                timeView.setText(saveMoneyRecord.getDateString());
            }
        }, year, month, day);

        dialog.setAccentColor(ThemeUtils.getAccentColor(getContext()));
        // Shown through the activity's framework FragmentManager, not the support manager that
        // hosts this dialog.
        dialog.show(getActivity().getFragmentManager(), "DatePickerDialog");
    }

}
