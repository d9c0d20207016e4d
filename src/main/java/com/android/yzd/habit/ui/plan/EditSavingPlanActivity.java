/*
 * Edits or creates a saving plan. The screen starts with either a SavingPlan template or an
 * existing SaveMoney record. initView builds FieldHolder rows, shows only the rows that
 * plan.saveType needs, then fills them from the record if there is one. The start date, repeat
 * item and period count feed updateEndDate, which recomputes the read-only end date through
 * SaveMoneyTypeUtils.computeEndDate. saveSavingPlan checks the visible rows, copies them into the
 * record (the passed one or a new one), stores it with insertOrReplace, posts an
 * EventMoneySavePlan and finishes.
 */
package com.android.yzd.habit.ui.plan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.SaveMoney;
import com.android.yzd.habit.bean.SaveMoneyDateType;
import com.android.yzd.habit.bean.SaveMoneyType;
import com.android.yzd.habit.event.EventMoneySavePlan;
import com.android.yzd.habit.event.ResultCallBack;
import com.android.yzd.habit.greendao.utils.SaveMoneyDBUtil;
import com.android.yzd.habit.ui.moneytype.MoneyTypeSelectCustomActivity;
import com.android.yzd.habit.widget.MoneyTypeIconView;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.yzd.habit.valsavan.R;

import app.saving.SavingPlanSelectDialog;
import app.theme.ThemeUtils;
import app.util.ToastUtils;
import app.util2.DateUtils;
import app.util2.FormatUtils;

import java.util.Calendar;

import app.saving.model.PlanSelectItem;
import app.saving.model.SaveMoneyTypeUtils;
import app.saving.model.SavingPlan;

import org.greenrobot.eventbus.EventBus;

public class EditSavingPlanActivity extends BaseActivity {

    /**
     * Icon and color shown in iconView and copied into the record on save. fillForm builds it from
     * saveMoney, or else from the plan template, and onActivityResult updates it in place.
     */
    private MoneyType moneyType;
    private MoneyTypeIconView iconView;

    private EditText planNameInput;
    private EditText memoInput;

    private View switchRow;
    private View startDateRow;
    private View endDateRow;
    private View currencyRow;

    /**
     * Wrappers for the four fixed rows found in initView, created in initFieldHolders.
     */
    private FieldHolder switchHolder;
    private FieldHolder startDateHolder;
    private FieldHolder endDateHolder;
    private FieldHolder currencyHolder;

    /**
     * Amount and schedule rows. setupAmountFields hides all four, then shows only those the plan
     * type uses. saveSavingPlan reads their visibility to decide which rows are required.
     */
    private FieldHolder startAmountHolder;
    private FieldHolder incrementHolder;
    private FieldHolder repeatHolder;
    private FieldHolder totalPeriodsHolder;

    private SavingPlanSelectDialog dayTypeDialog;
    private TextView saveView;
    private TextView tipsView;

    /**
     * One shared Calendar: pickStartDate edits this same instance in place, and updateEndDate and
     * saveSavingPlan read it. It stays null until a date is loaded from the record or picked.
     */
    private Calendar startDate;
    /**
     * Always derived through computeEndDate from startDate, the period count and the repeat item;
     * the user never edits it directly.
     */
    private Calendar endDate;

    /**
     * Template that decides which fields appear and which save type is written. It comes from the
     * intent, or is derived from the record's stored type.
     */
    private SavingPlan plan;
    private SaveMoney saveMoney;
    /**
     * Repeat frequency. It is loaded from the record, fixed to monthly for the 12-month type, or
     * set from the selection dialog.
     */
    private PlanSelectItem selectedItem;

    /**
     * Dispatches every click on this screen by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tvSave: {
                    saveSavingPlan();
                    break;
                }

                case R.id.edit_start_date: {
                    pickStartDate(startDateHolder, endDateHolder);
                    break;
                }

                case R.id.edit_end_date: {
                    // The end-date row only shows a toast, because updateEndDate computes this
                    // date from the start date.
                    ToastUtils.showToast("截止日期由开始日期决定~");
                    break;
                }
                case R.id.iconView: {
                    // The chosen icon comes back through onActivityResult.
                    MoneyTypeSelectCustomActivity.startForResult(activity, moneyType);
                    break;
                }
                case R.id.edit_repeat_frequency: {
                    showDayTypeDialog();
                    break;
                }
                default:
                    break;

            }

        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_saving_plan;
    }


    /**
     * Opens the editor for a new plan built from a template, passed as a Serializable extra.
     */
    public static void start(Context context, SavingPlan savingPlan) {
        Intent intent = new Intent(context, EditSavingPlanActivity.class);
        intent.putExtra("extra_saving_plan", savingPlan);
        context.startActivity(intent);
    }

    /**
     * Opens the editor for an existing record; initView derives the template from the record's
     * type.
     */
    public static void start(Context context, SaveMoney saveMoney) {
        Intent intent = new Intent(context, EditSavingPlanActivity.class);
        intent.putExtra("extra_saving_money", saveMoney);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The two start methods set only one of these extras. If the plan extra is absent, the
        // template is looked up from the record's type index, so one of the two extras must be
        // present.
        plan = (SavingPlan) getIntent().getSerializableExtra("extra_saving_plan");
        saveMoney = (SaveMoney) getIntent().getSerializableExtra("extra_saving_money");

        if (plan == null) {
            plan = SaveMoneyTypeUtils.getTypeInfo(SaveMoneyType.values()[saveMoney.type]);
        }

        // Removes every occurrence of that one character from the template title before using it
        // as the screen title.
        String titleText = plan.title.replace("法", "");
        setTitleText(titleText);

        iconView = (MoneyTypeIconView) findViewById(R.id.iconView);
        // Set before fillForm calls setData, so the first draw of the icon is already rounded.
        iconView.rounded = true;


        currencyRow = findViewById(R.id.edit_currency);
        startDateRow = findViewById(R.id.edit_start_date);
        endDateRow = findViewById(R.id.edit_end_date);
        switchRow = findViewById(R.id.edit_dialog_switch);

        tipsView = (TextView) findViewById(R.id.tips);
        saveView = (TextView) findViewById(R.id.tvSave);

        LinearLayout layout = (LinearLayout) findViewById(R.id.custom_edits);

        planNameInput = (EditText) findViewById(R.id.input_plan);
        memoInput = (EditText) findViewById(R.id.input_memo);

        // This order matters. initFieldHolders needs the rows and tipsView found above.
        // setupAmountFields needs plan and endDateHolder, because it hides the end date for some
        // types. fillForm runs last so it writes into holders that are already bound.
        initFieldHolders();
        setupAmountFields();


        iconView.setOnClickListener(clickListener);
        startDateRow.setOnClickListener(clickListener);
        endDateRow.setOnClickListener(clickListener);
        // The root of repeatHolder is the edit_repeat_frequency row, so clicks on it open the
        // frequency dialog.
        repeatHolder.rootView.setOnClickListener(clickListener);
        saveView.setOnClickListener(clickListener);

        fillForm();

    }


    /**
     * Copies an existing record into the form; for a new plan it only turns the alert switch on.
     * Either way it makes sure moneyType is set and shown in iconView.
     */
    private void fillForm() {
        if (saveMoney != null) {
            moneyType = new MoneyType();
            moneyType.setColor(saveMoney.color);
            moneyType.setIcon(saveMoney.icon);

            planNameInput.setText(saveMoney.title);
            memoInput.setText(saveMoney.remark);

            // The stored amount is the integer string that FormatUtils.parseCents wrote in
            // saveSavingPlan. It is parsed back here and formatted for the input.
            String amountText = FormatUtils.formatYuanTrimmed(Integer.parseInt(saveMoney.money));
            startAmountHolder.setInputText(amountText);

            String currencyText = saveMoney.currency;
            currencyHolder.textView.setText(currencyText);

            // 计算日期
            startDate = TextUtils.isEmpty(saveMoney.startDate) ? null :
                    DateUtils.parseCalendar(saveMoney.startDate, DateUtils.dateFormat);
            // The end date is computed only when a start date was stored; otherwise both date rows
            // stay blank.
            endDate = startDate == null ? null : SaveMoneyTypeUtils.computeEndDate(saveMoney, startDate.getTime());

            if (startDate != null) {
                startDateHolder.textView.setText(DateUtils.formatTime(startDate.getTimeInMillis(), 8));
            } else {
                startDateHolder.textView.setText("");
            }

            if (endDate != null) {
                endDateHolder.textView.setText(DateUtils.formatTime(endDate.getTimeInMillis(), 8));
            } else {
                endDateHolder.textView.setText("");
            }

            // A stored value of 1 means on, matching how saveSavingPlan writes switchOn.
            boolean dialogChecked = saveMoney.getShowAlert() == 1;
            switchHolder.setSwitchChecked(dialogChecked);


            // A missing increment counts as 0 before formatting.
            long incrementValue = TextUtils.isEmpty(saveMoney.getIncrementMoney()) ? 0 :  Long.parseLong(saveMoney.incrementMoney);
            String incrementText = FormatUtils.formatYuanTrimmedLong(incrementValue);
            incrementHolder.setInputText(incrementText);

            // The stored dateType is an index into SaveMoneyDateType.values(). If no item matches,
            // the repeat label is left as it is.
            selectedItem = SaveMoneyTypeUtils.getDateTypeItem(SaveMoneyDateType.values()[saveMoney.getDateType()]);
            if (selectedItem != null) {
                repeatHolder.textView.setText(selectedItem.label);
            }


            // Setting this text fires the period watcher. updateEndDate then runs with startDate
            // already set above, and its result replaces the end date written earlier if the end
            // row is visible.
            totalPeriodsHolder.inputView.setText(String.valueOf(saveMoney.getDays()));
        }else{
            // A new plan starts with the saving alert switched on.
            switchHolder.switchView.setChecked(true);
        }


        // Falls back to the template's default icon and color when no record supplied them.
        if (moneyType == null) {
            moneyType = SaveMoneyTypeUtils.getMoneyType(plan);
        }
        iconView.setData(moneyType);
    }

    /**
     * Binds the currency, date and alert rows and shows the template description as the tip text.
     */
    private void initFieldHolders() {

        currencyHolder = new FieldHolder(currencyRow);
        currencyHolder.setTitle("币种");
        currencyHolder.bindType(FieldHolder.FieldType.TEXT_FIELD);

        startDateHolder = new FieldHolder(startDateRow);
        startDateHolder.setTitle("开始日期");
        startDateHolder.bindType(FieldHolder.FieldType.TEXT_FIELD);

        endDateHolder = new FieldHolder(endDateRow);
        endDateHolder.setTitle("截止日期");
        endDateHolder.bindType(FieldHolder.FieldType.TEXT_FIELD);
        // The end date cannot be picked, so its row shows no arrow.
        endDateHolder.setTextArrowVisible(false);

        switchHolder = new FieldHolder(switchRow);
        switchHolder.setTitle("存钱弹框");
        switchHolder.bindType(FieldHolder.FieldType.SWITCH_FIELD);

        tipsView.setText(plan.description);
    }


    /**
     * Reads every field, checks them in order, and the first failed check shows a toast and
     * returns without saving. On success it writes the record, posts the event and closes the
     * screen.
     */
    private void saveSavingPlan() {
        String planName = planNameInput.getText().toString();
        String memo = memoInput.getText().toString();
        String money = startAmountHolder.inputView.getText().toString();
        String currency = currencyHolder.textView.getText().toString();
        String startDate = startDateHolder.textView.getText().toString();
        String endDate = endDateHolder.textView.getText().toString();
        int switchOn = switchHolder.switchView.isChecked() ? 1 : 0;
        // The 12-month type shows a fixed 12 in the text view instead of the input, so the text
        // view is read whenever the input is not visible.
        String days = totalPeriodsHolder.inputView.getVisibility() == View.VISIBLE
                ? totalPeriodsHolder.inputView.getText().toString()
                : totalPeriodsHolder.textView.getText().toString();
        // Empty text becomes "0" so the Integer conversions below always get a number string.
        days = days.isEmpty() ? "0" : days;
        String increment = incrementHolder.inputView.getText().toString();
        increment = increment.isEmpty() ? "0" : increment;

        if (moneyType == null || TextUtils.isEmpty(moneyType.getIcon())) {
            Toast.makeText(this, "请选择图标", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(planName)) {
            Toast.makeText(this, "请输入计划名称", Toast.LENGTH_SHORT).show();
            return;
        }


        // Each required-field check applies only when that row is visible for the current plan
        // type.
        if (startAmountHolder.rootView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(money)) {

            String title = startAmountHolder.titleView.getText().toString();
            Toast.makeText(this, "请输入" + title, Toast.LENGTH_SHORT).show();
            return;
        }
        if (incrementHolder.rootView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(incrementHolder.inputView.getText())) {
            String title = incrementHolder.titleView.getText().toString();
            Toast.makeText(this, "请选择" + title, Toast.LENGTH_SHORT).show();
            return;
        }
        if (repeatHolder.rootView.getVisibility() == View.VISIBLE && selectedItem == null) {
            String title = repeatHolder.titleView.getText().toString();
            Toast.makeText(this, "请选择" + title, Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked only when the count is editable. For example, "0" is rejected and "3" passes;
        // the input type limits the field to digits.
        if (totalPeriodsHolder.rootView.getVisibility() == View.VISIBLE && totalPeriodsHolder.inputView.getVisibility() == View.VISIBLE) {
            int value = Integer.valueOf(days);
            if (value <= 0) {
                String title = totalPeriodsHolder.titleView.getText().toString();
                Toast.makeText(this, "请填写" + title + "（至少1）", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (startDateHolder.rootView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(startDate)) {
            Toast.makeText(this, "请选择开始日期", Toast.LENGTH_SHORT).show();
            return;
        }


        // A new record starts unarchived. An existing record keeps its other values, so
        // insertOrReplace overwrites the same entry.
        if (saveMoney == null) {
            saveMoney = new SaveMoney();
            saveMoney.setArchive(0);
        }

        saveMoney.setTitle(planName);
        saveMoney.setRemark(memo);
        saveMoney.setIcon(moneyType != null ? moneyType.getIcon() : null);
        saveMoney.setColor(moneyType != null ? moneyType.getColor() : null);
        saveMoney.setTypeEnum(plan.saveType);
        saveMoney.setMoney(String.valueOf(FormatUtils.parseCents(money)));
        saveMoney.setCurrency(currency);
        // Uses the startDate field, not the local string of the same name, and stores it in
        // DateUtils.dateFormat.
        saveMoney.setStartDate(DateUtils.formatWith(this.startDate.getTimeInMillis(), DateUtils.dateFormat));
        saveMoney.setDays(Integer.valueOf(days));
        saveMoney.setIncrementMoney(String.valueOf(FormatUtils.parseCents(increment)));


        //如果是365天
        if (saveMoney.getTypeEnum() == SaveMoneyType.SAVE_DAY365) {
            saveMoney.setDays(365);
        }


        saveMoney.setShowAlert(switchOn);


        // With no selection, an existing record keeps its earlier dateType.
        if (selectedItem != null) {
            saveMoney.setDateTypeEnum(selectedItem.dateType);
        }

        SaveMoneyDBUtil.getInstance().insertOrReplace(saveMoney);
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();

        // The event lets other screens react to the saved record after it is stored.
        EventBus.getDefault().post(new EventMoneySavePlan(saveMoney));
        finish();
    }

    /**
     * Binds the four amount and schedule rows, hides them all, then shows the ones for
     * plan.saveType. Each change to the period count recomputes the end date.
     */
    private void setupAmountFields() {
        startAmountHolder = new FieldHolder(findViewById(R.id.edit_start_amount));
        incrementHolder = new FieldHolder(findViewById(R.id.edit_increment_amount));
        repeatHolder = new FieldHolder(findViewById(R.id.edit_repeat_frequency));
        totalPeriodsHolder = new FieldHolder(findViewById(R.id.edit_total_periods));

        // -- reset all
        startAmountHolder.rootView.setVisibility(View.GONE);
        incrementHolder.rootView.setVisibility(View.GONE);
        repeatHolder.rootView.setVisibility(View.GONE);
        totalPeriodsHolder.rootView.setVisibility(View.GONE);

        // -- setup
        startAmountHolder.setTitle("起始金额");
        startAmountHolder.bindType(FieldHolder.FieldType.INPUT_FIELD);

        incrementHolder.setTitle("增加金额");
        incrementHolder.bindType(FieldHolder.FieldType.INPUT_FIELD);

        repeatHolder.setTitle("重复频率");
        repeatHolder.bindType(FieldHolder.FieldType.TEXT_FIELD);

        totalPeriodsHolder.setTitle("总共多少期");
        totalPeriodsHolder.bindType(FieldHolder.FieldType.INPUT_FIELD);
        // Limits the period count to digits, so Integer.valueOf in saveSavingPlan gets a number or
        // an empty string that becomes "0".
        totalPeriodsHolder.inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        totalPeriodsHolder.inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateEndDate();
            }
        });

        // The NORM and FLEXIBLE types also hide the end date, so updateEndDate returns early for
        // them.
        switch (plan.saveType) {
            case SAVE_DAY365:
                showDay365Fields();
                break;
            case SAVE_INCREMENT:
                showIncrementFields();
                break;
            case SAVE_FREE:
                showFreeFields();
                break;
            case SAVE_NORM:
                endDateHolder.rootView.setVisibility(View.GONE);
                showNormFields();
                break;
            case SAVE_WEEK52:
                showWeek52Fields();
                break;
            case SAVE_MONTH12:
                showMonth12Fields();
                break;
            case SAVE_FLEXIBLE:
                endDateHolder.rootView.setVisibility(View.GONE);
                showFlexibleFields();
                break;
        }
    }

    /**
     * The 365-day type shows a start amount and a daily increment; its day count is fixed at save
     * time.
     */
    private void showDay365Fields() {
        startAmountHolder.rootView.setVisibility(View.VISIBLE);
        incrementHolder.rootView.setVisibility(View.VISIBLE);
        incrementHolder.setTitle("每天增加金额");
    }

    private void showWeek52Fields() {
        startAmountHolder.rootView.setVisibility(View.VISIBLE);
        incrementHolder.rootView.setVisibility(View.VISIBLE);
        incrementHolder.setTitle("每周增加金额");
    }

    /**
     * The 12-month type uses a fixed schedule: the repeat is monthly and there are 12 periods.
     * Both rows are shown as disabled text, so clicks do not open the dialog, and selectedItem is
     * preset so the repeat check passes.
     */
    private void showMonth12Fields() {
        startAmountHolder.setTitle("每月金额");
        startAmountHolder.rootView.setVisibility(View.VISIBLE);
        repeatHolder.rootView.setVisibility(View.VISIBLE);
        totalPeriodsHolder.rootView.setVisibility(View.VISIBLE);

        repeatHolder.bindType(FieldHolder.FieldType.TEXT_FIELD);
        repeatHolder.textView.setText("每月");
        repeatHolder.setTextArrowVisible(false);
        repeatHolder.rootView.setEnabled(false);
        selectedItem = new PlanSelectItem(SaveMoneyDateType.EVERY_MONTH, "每月");

        totalPeriodsHolder.bindType(FieldHolder.FieldType.TEXT_FIELD);
        totalPeriodsHolder.textView.setText("12");
        totalPeriodsHolder.setTextArrowVisible(false);
        totalPeriodsHolder.rootView.setEnabled(false);
    }

    private void showNormFields() {
        startAmountHolder.rootView.setVisibility(View.VISIBLE);
        startAmountHolder.setTitle("每期存入金额");
        // NORM hides the increment explicitly, so no increment check applies to it.
        incrementHolder.rootView.setVisibility(View.GONE);
        repeatHolder.rootView.setVisibility(View.VISIBLE);
        totalPeriodsHolder.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * The flexible type shows only the target amount. Its end date is already hidden.
     */
    private void showFlexibleFields() {
        startAmountHolder.rootView.setVisibility(View.VISIBLE);
        startAmountHolder.setTitle("目标金额");
    }

    /**
     * The increment type shows all four rows, so all four checks apply when saving.
     */
    private void showIncrementFields() {
        startAmountHolder.rootView.setVisibility(View.VISIBLE);
        incrementHolder.rootView.setVisibility(View.VISIBLE);
        repeatHolder.rootView.setVisibility(View.VISIBLE);
        totalPeriodsHolder.rootView.setVisibility(View.VISIBLE);
        incrementHolder.setTitle("每期增加金额");
    }

    /**
     * The free type has a target amount, a repeat and a period count, but no increment.
     */
    private void showFreeFields() {
        startAmountHolder.rootView.setVisibility(View.VISIBLE);
        startAmountHolder.setTitle("目标金额");
        repeatHolder.rootView.setVisibility(View.VISIBLE);
        totalPeriodsHolder.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * A new dialog is created on each click. Its callback stores a picked PlanSelectItem, shows
     * its label and recomputes the end date. It dismisses the dialog on any result, even one that
     * is not an item.
     */
    private void showDayTypeDialog() {
        dayTypeDialog = SavingPlanSelectDialog.newInstance();
        dayTypeDialog.setCallback(new ResultCallBack() {
            @Override
            public void onResultCallBack(int action, Object data) {
                if (data instanceof PlanSelectItem) {
                    selectedItem = (PlanSelectItem) data;
                    repeatHolder.textView.setText(selectedItem.label);
                    updateEndDate();
                }
                dayTypeDialog.dismiss();
            }
        });
        dayTypeDialog.show(getSupportFragmentManager(), "SavingPlanSelectDayTypeDialog");
    }

    /**
     * Builds a temporary SaveMoney holding only the type, period count and date type, and passes
     * it with the start date to computeEndDate. It does nothing when the end row is hidden or no
     * start date exists yet, and shows "-" when no end date results.
     */
    private void updateEndDate() {
        if (endDateHolder.rootView.getVisibility() != View.VISIBLE) {
            return;
        }
        Calendar start = startDate;
        if (start == null) {
            return;
        }

        SaveMoney temp = new SaveMoney();
        temp.setTypeEnum(plan.saveType);

        // An empty count becomes 0. For example, clearing the field computes the end date from
        // zero periods.
        String days = totalPeriodsHolder.inputView.getText().toString();
        days = days.isEmpty() ? "0" : days;
        temp.days = Integer.parseInt(days);
        if (selectedItem != null) {
            temp.setDateTypeEnum(selectedItem.dateType);
        }

        endDate = SaveMoneyTypeUtils.computeEndDate(temp, start.getTime());
        if (endDate != null) {
            String value = FormatUtils.formatDateTime(endDate.getTime());
            endDateHolder.textView.setText(DateUtils.formatDate(value, 8));
        } else {
            endDateHolder.textView.setText("-");
        }
    }


    /**
     * Opens a date picker on startDate, or today if none is set yet. It writes the chosen day back
     * into that same Calendar, shows it in the holder, and recomputes the end date.
     */
    public void pickStartDate(FieldHolder holder, FieldHolder endHolder) {
        if (startDate == null) {
            startDate = Calendar.getInstance();
        }

        Calendar cal = startDate;
        int existingYear = cal.get(Calendar.YEAR);
        // Stored here as 1-based, so the comparison below subtracts 1 to match the picker's
        // 0-based monthOfYear.
        int existingMonth = cal.get(Calendar.MONTH) + 1;
        int existingDay = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        cal.set(Calendar.YEAR, year);
                        cal.set(Calendar.MONTH, monthOfYear);
                        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // The time is reset to midnight only when a different day is picked.
                        // Confirming the same day keeps the existing hour and minute, for example
                        // a record loaded at its stored time.
                        if (year != existingYear || monthOfYear != existingMonth - 1 || dayOfMonth != existingDay) {
                            cal.set(Calendar.HOUR_OF_DAY, 0);
                            cal.set(Calendar.MINUTE, 0);
                        }
                        holder.textView.setText(DateUtils.formatDate(FormatUtils.formatDateTime(cal.getTime()), 8));


                        updateEndDate();
                    }
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );
        dialog.setAccentColor(ThemeUtils.getAccentColor(activity));
        // The dialog tag is the simple class name of the holder.
        dialog.show(getFragmentManager(), holder.getClass().getSimpleName());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a successful icon pick, copies the returned icon and color into the existing
        // moneyType and redraws the icon.
        if (requestCode == MoneyTypeSelectCustomActivity.requestCode && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            MoneyType temp = (MoneyType) bundle.getSerializable("moneyType");
            moneyType.setIcon(temp.getIcon());
            moneyType.setColor(temp.getColor());
            iconView.setData(moneyType);
        }
    }
}
