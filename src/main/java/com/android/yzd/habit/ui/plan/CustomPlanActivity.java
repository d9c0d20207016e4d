/*
 * Records a one-off deposit against a chosen saving plan. The plan comes from the "MEMOTODO" extra
 * or from a ChoosePlanEvent delivered on the main thread; a plan whose content is "清空" clears the
 * choice. On keyboard submit it checks that a plan is chosen and that the shared calendar is not
 * in the future. It then raises the plan's completeDay and hasSaveMoney, updates the plan, inserts
 * a MemoTodoRecord and posts EventHabitChange. The calendar field is set by showTimePicker or
 * showDatePicker, depending on the BILL_TIME_TO_MINUTE preference, and its time stamps both the
 * plan and the record.
 */
package com.android.yzd.habit.ui.plan;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.android.yzd.habit.bean.KeyBoardInputData;
import com.android.yzd.habit.bean.MemoTodo;
import com.android.yzd.habit.bean.MemoTodoRecord;
import com.android.yzd.habit.event.ChoosePlanEvent;
import com.android.yzd.habit.event.EventHabitChange;
import com.android.yzd.habit.greendao.utils.DaoManager;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.android.yzd.habit.widget.KeyBoardView;
import com.bumptech.glide.Glide;
import com.yzd.habit.valsavan.R;

import app.theme.ThemeUtils;
import app.util.SharedPrefUtils;
import app.util.ToastUtils;
import app.util2.TodoUtils;
import app.util2.DateUtils;
import app.util2.FormatUtils;

import drawable.ButtonBackgroundDrawable;

import dialog.ChoosePlanDialog;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.dialog.DateTimePicker;

/**
 * @ClassName CustomPlanActivity
 * @Description 自定义存钱
 */
public class CustomPlanActivity extends BaseBottomInActivity {


    @Override
    protected int getLayoutResId() {

        return R.layout.activity_custom_plan;
    }


    private TextView choosePlanTextView;
    private LinearLayout memoTodoLayout;

    private ImageView planIconBgImageView;
    private ImageView planIconImageView;
    private TextView planTitleTextView;

    private MemoTodo currentPlan;

    /**
     * The "清空" content stands for clearing the choice: the keyboard is reset and the chooser
     * prompt shown. Any other plan fills the card with its title, colored background and icon.
     */
    private void refreshPlanView(MemoTodo memoTodo) {
        if (TextUtils.equals("清空", memoTodo.getContent())) {
            keyBoardView.reset(true);

            memoTodoLayout.setVisibility(View.GONE);
            choosePlanTextView.setVisibility(View.VISIBLE);
        } else {

            choosePlanTextView.setVisibility(View.GONE);
            memoTodoLayout.setVisibility(View.VISIBLE);

            planTitleTextView.setText(memoTodo.getContent());

            ButtonBackgroundDrawable iconBgDrawable = ButtonBackgroundDrawable.getInstance().create("", Color.parseColor(memoTodo.getColor()));
            planIconBgImageView.setBackground(iconBgDrawable);

            int id = getResources().getIdentifier(memoTodo.getIcon(), "drawable", getPackageName());
            Glide.with(this).load(id).into(planIconImageView);
        }
    }

    /**
     * Handled on the main thread because it changes views. The clear choice sets currentPlan to
     * null, but the event's plan is still passed on so the view resets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoosePlanEvent(ChoosePlanEvent event) {
        // 选中的计划作为本次存钱对象，选择“清空”时取消选中
        currentPlan = TextUtils.equals("清空", event.memoTodo.getContent()) ? null : event.memoTodo;
        refreshPlanView(event.memoTodo);
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    private KeyBoardView keyBoardView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("自定义存钱");
        choosePlanTextView = findViewById(R.id.choosePlanTv);
        choosePlanTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ChoosePlanDialog.getInstance().show(getSupportFragmentManager(), "");

            }
        });

        keyBoardView = findViewById(R.id.keyBoardView);
        keyBoardView.bindRecord(null, false);
        keyBoardView.setOnResultListener(new KeyBoardView.OnKeyBoardListener() {
            @Override
            public void onSubmit(KeyBoardInputData inputData) {
                // A deposit needs a chosen plan.
                if (null == currentPlan) {
                    ToastUtils.getInstance().showToast(CustomPlanActivity.this, "请先选择存钱计划");
                    return;
                }

                // Rejects a picked time later than now.
                if (calendar.compareTo(Calendar.getInstance()) > 0) {
                    ToastUtils.getInstance().showToast(CustomPlanActivity.this, "不能记录未来存钱");
                    return;
                }

                // Both dates come from the picked calendar, not the current clock, so a backdated
                // entry is dated on the picked day.
                currentPlan.excuteDate = TodoUtils.dateFormat.format(calendar.getTime());//执行时间
                currentPlan.updateDate = TodoUtils.dateFormat.format(calendar.getTime());//更新时间
                // For example, completeDay 4 and hasSaveMoney 500 with an input of 200 become 5
                // and 700.
                currentPlan.completeDay = currentPlan.completeDay + 1;
                currentPlan.hasSaveMoney = currentPlan.hasSaveMoney + inputData.money;


                //update  todo
                DaoManager.getInstance().getSession().getMemoTodoDao().update(currentPlan);

                //创建打卡记录
                MemoTodoRecord memoTodoRecord = new MemoTodoRecord();
                // The record links to the plan by id. createDate is the real current time, while
                // excuteDate and excuteTime use the picked calendar.
                memoTodoRecord.todoId = currentPlan.id;
                memoTodoRecord.content = currentPlan.content;
                memoTodoRecord.everyTimeMoney = inputData.money;
                memoTodoRecord.createDate = TodoUtils.formatDateTime(new Date());
                memoTodoRecord.excuteDate = TodoUtils.dateFormat.format(calendar.getTime());
                memoTodoRecord.excuteTime = TodoUtils.timeFormat.format(calendar.getTime());

                DaoManager.getInstance().getSession().getMemoTodoRecordDao().insert(memoTodoRecord);

                ToastUtils.getInstance().showToast(CustomPlanActivity.this, "存钱成功");

                // INVISIBLE keeps the card's space in the layout. Clearing currentPlan means the
                // next submit needs a new choice.
                memoTodoLayout.setVisibility(View.INVISIBLE);
                choosePlanTextView.setVisibility(View.VISIBLE);
                currentPlan = null;

                EventBus.getDefault().post(new EventHabitChange());

                keyBoardView.reset(true);

                // When isContinue is set, the screen stays open for another entry.
                if (!inputData.isContinue) {

                    finish();
                }

            }

            @Override
            public void onAccountClick() {

            }

            @Override
            public void onDailyClick() {
                //时间到分钟，否则到天
                if (SharedPrefUtils.get(activity, "BILL_TIME_TO_MINUTE", true)) {
                    showTimePicker(activity, getSupportFragmentManager());
                } else {
                    showDatePicker();
                }

            }

            @Override
            public void onMoneyTextChanged(String money) {

            }
        });

        memoTodoLayout = findViewById(R.id.memoTodoLl);
        planIconBgImageView = findViewById(R.id.thumbnail_image);
        planIconImageView = findViewById(R.id.icon);
        planTitleTextView = findViewById(R.id.title);

        currentPlan = (MemoTodo) getIntent().getSerializableExtra("MEMOTODO");
        refreshPlanView(currentPlan);

    }


    /**
     * Shared picker instance and the selected entry time. The calendar starts as the moment the
     * activity was created and is changed only by the two pickers.
     */
    private DateTimePicker timePicker = DateTimePicker.getInstance();

    private Calendar calendar = Calendar.getInstance();

    /**
     * DateTimePicker takes months 1 to 12, so the Calendar month is increased by one here and
     * decreased by one on return. For example, Calendar.MONTH 2 is shown as 3 and set back to 2.
     * The hour and minute columns are shown only when the preference is on.
     */
    public void showTimePicker(Activity activity, FragmentManager fragmentManager) {

        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);

        boolean isShowTime = SharedPrefUtils.get(activity, "BILL_TIME_TO_MINUTE", true);
        timePicker.setTitle("选择日期");
        timePicker.setVisibleFields(true, true, true, isShowTime, isShowTime);
        timePicker.setOnDateTimeSelectedListener(new DateTimePicker.OnDateTimeSelectedListener() {
            @Override
            public void onDateTimeSelected(int year, int month, int day, int hour, int minute) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);

                // The chosen time is formatted and then reformatted with style 7 before the
                // keyboard shows it.
                String billDateStr = FormatUtils.formatDateTime(calendar.getTime());
                billDateStr = DateUtils.formatDate(billDateStr, 7);
                keyBoardView.setDaily(billDateStr);

            }
        });
        timePicker.show(activity,
                fragmentManager,
                currentYear, currentMonth, currentDay,
                currentHour, currentMinute);
    }

    /**
     * The Material date dialog uses 0-based months like Calendar, so values pass between them
     * unchanged.
     */
    public void showDatePicker() {


        final int currentYear = calendar.get(Calendar.YEAR);
        final int currentMonth = calendar.get(Calendar.MONTH) + 1;
        final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);


        com.wdullaer.materialdatetimepicker.date.DatePickerDialog dp = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                new com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog, int year,  int month, int day) {

                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);


                        // currentMonth was increased by one, so it is decreased here before
                        // comparing. Picking a day other than the one held when the dialog opened
                        // resets the time to 00:00; picking the same day keeps its hour and
                        // minute. Seconds and milliseconds are never reset.
                        if (year != currentYear || month != (currentMonth - 1) || day != currentDay) {
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.set(Calendar.MINUTE, 0);
                        }

                        String billDateStr = FormatUtils.formatDateTime(calendar.getTime());
                        billDateStr = DateUtils.formatDate(billDateStr, 7);
                        keyBoardView.setDaily(billDateStr);


                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The dialog takes its accent color from the app theme.
        dp.setAccentColor(ThemeUtils.getAccentColor(activity));
        dp.show(getFragmentManager(), "DatePickerDialog");

    }
}
