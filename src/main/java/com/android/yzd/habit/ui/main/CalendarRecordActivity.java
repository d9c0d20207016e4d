/*
 * Shows a month calendar above a list of money records for the chosen day, and reloads that list
 * when a day is selected or a record-edit event arrives. loadDayRecords() does every load: it
 * cancels any pending query, clears the shared item list, queries the day's records off the main
 * thread and rebuilds the list on the main thread. The rebuilt list is a month-totals row, then a
 * day header and the records when the day has any. The static selectedYear and selectedMonth
 * (zero-based) are set by initView() and onMonthChange(), and are read by the loader for the month
 * totals, by the month picker and by the title. The toolbar's right icon appears only while a
 * month other than the current one is shown, and tapping it scrolls the calendar back to today.
 */
package com.android.yzd.habit.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.money.adapter.DayHeaderProvider;
import app.money.adapter.DayTotalProvider;
import app.money.adapter.MoneyRecordAdapter;
import dateformat.DateFormats;
import app.recycler.decor.DividerItemDecoration;
import app.util2.FormatUtils;
import app.ui.dialog.DateTimePicker;

import com.android.yzd.habit.bean.DayHeader;
import com.android.yzd.habit.bean.DayTotalStaticBean;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.yzd.habit.valsavan.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CalendarRecordActivity extends BaseBottomInActivity implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener {
    /**
     * Opts this screen into EventBus so onEventMoneyRecordEdit() can receive record-edit events.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    private TextView titleView2;
    private ImageView arrowLeft;
    private ImageView arrowRight;
    private FloatingActionButton addButton;
    /**
     * Year and zero-based month of the month the calendar shows. Both are static, so every
     * instance of this activity shares them; they are set from today in initView() and from each
     * month change.
     */
    public static int selectedYear ;
    public static int selectedMonth;
    /**
     * Indexed by a zero-based month, so month 0 gives the first name.
     */
    public String[] monthNames = new String[]{"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
    private DateTimePicker yearMonthPicker = DateTimePicker.getInstance();

    /**
     * Start of the last day passed to loadDayRecords(), down to the second. The add button passes
     * its time in milliseconds as the new record's time; before the first load it holds the moment
     * the activity was created.
     */
    private Date selectedDate = new Date();

    /**
     * Subscription of the latest day query. It is kept so a newer load or onDestroy() can cancel
     * it, and a stale result then never overwrites the list.
     */
    private io.reactivex.disposables.Disposable dayRecordsDisposable;


    private void loadDayRecords(int year, int month, int day) {
        if (dayRecordsDisposable != null) {
            dayRecordsDisposable.dispose();
        }
        // The list is emptied at once, but the adapter is only notified later, in onNext() or
        // onError().
        dataList.clear();
        Date date = new Date();
        // The day is set to 1 before the year and month so that an out-of-range day cannot roll
        // the month over. Starting from the 31st, setting month 1 (February) would otherwise land
        // in March before setDate(day) runs. setYear() takes the year minus 1900.
        date.setDate(1);
        date.setYear(year - 1900);
        date.setMonth(month);
        date.setDate(day);
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(0);
        selectedDate = date;
        String monthName = monthNames[month];
        // The query bounds are the formatted start and end of the chosen day, built from the same
        // zero-based month.
        String startTime = FormatUtils.formatDateTime(FormatUtils.getStartOfDay(year, month, day));
        String endTime = FormatUtils.formatDateTime(FormatUtils.getEndOfDay(year, month, day));
        // The query is given one day's bounds and runs on the io scheduler. Results are delivered
        // on the main thread, where the adapter and list may be touched.
        MoneyRecordDBUtils.getInstants().getMonthMoneyRecord(startTime, endTime)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<MoneyRecord>>() {
                    @Override
                    public void onNext(List<MoneyRecord> moneyRecordList) {
                        DayTotalStaticBean dayTotalStaticBean = new DayTotalStaticBean();
                        // Month totals use selectedYear and selectedMonth rather than the loaded
                        // day's year and month, so they follow the month the calendar shows. Type
                        // 0 is summed as expense and 1 as income; for example, income 5000 and
                        // expense 3200 give a balance of 1800 before formatting.
                        String dayStart = FormatUtils.formatPeriodLabel(false, selectedYear, selectedMonth, true);
                        String dayEnd = FormatUtils.formatPeriodLabel(false, selectedYear, selectedMonth, false);
                        int expend = MoneyRecordDBUtils.getInstants().getTotalMoney(0, dayStart, dayEnd);
                        int income = MoneyRecordDBUtils.getInstants().getTotalMoney(1, dayStart, dayEnd);
                        dayTotalStaticBean.expend = FormatUtils.formatYuan(expend, false);
                        dayTotalStaticBean.income = FormatUtils.formatYuan(income, false);
                        dayTotalStaticBean.balance = FormatUtils.formatYuan(income - expend, false);
                        //第一项展示当月总统计
                        dataList.add(dayTotalStaticBean);
                        // The header and records are added only for a non-empty result; otherwise
                        // the list holds just the total row. The header carries the day's figures.
                        if (null != moneyRecordList && moneyRecordList.size() > 0) {
                            DayHeader dayHeader = new DayHeader();
                            // date is the local from the enclosing call, so the header shows the
                            // day this query was made for even if selectedDate has changed since.
                            dayHeader.date = DateFormats.DAY_FORMAT.format(date);
                            dayHeader.income = MoneyRecordDBUtils.getInstants().getTotalMoney(1, startTime, endTime);
                            dayHeader.expend = MoneyRecordDBUtils.getInstants().getTotalMoney(0, startTime, endTime);
                            dataList.add(dayHeader);
                            dataList.addAll(moneyRecordList);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list stays empty, since it was cleared before the query,
                        // and the adapter is refreshed to show that.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // The subscription is stored as soon as it starts, before any result, so a
                        // following loadDayRecords() can cancel this one.
                        dayRecordsDisposable = d;
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_calendar_record;
    }

    private CalendarView calendarView;

    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private Items dataList;

    public static void launch(Context context) {
        Intent intent = new Intent(context, CalendarRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * 显示月份选择器对话框
     */
    public void showMonthPicker() {
        yearMonthPicker.setTitle("选择月份");
        yearMonthPicker.setVisibleYearMonthDay(true, true, false); // 显示年、月
        // The picked year and month are passed unchanged to scrollToCalendar(), together with day
        // 1.
        yearMonthPicker.setOnDateTimeSelectedListener(new DateTimePicker.OnDateTimeSelectedListener() {
            @Override
            public void onDateTimeSelected(int year, int month, int day, int hour, int minute) {
                // 用户选择了日期，更新日历视图
                calendarView.scrollToCalendar(year, month, 1, true, true);

            }
        });
        // The picker opens on the shown month. It is passed one-based as selectedMonth + 1, with
        // day 1 and time 0:00.
        yearMonthPicker.show(activity, getSupportFragmentManager(), selectedYear, selectedMonth + 1, 1, 0, 0);
        calendarView.postInvalidate();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // selectedYear and selectedMonth are set before loadDayRecords() runs, because its result
        // handler reads them for the month totals.
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH);

        titleView2 = findViewById(R.id.tv_title);
        arrowLeft = findViewById(R.id.arrow_left);
        arrowRight = findViewById(R.id.arrow_right);
        addButton = findViewById(com.yalantis.ucrop.R.id.add);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new MultiTypeAdapter();
        MoneyRecordAdapter moneyRecordAdapter = new MoneyRecordAdapter();
        moneyRecordAdapter.setShowAccountName(true);
        moneyRecordAdapter.setListener(new MoneyRecordAdapter.RecordActionListener() {
            @Override
            public void onDelete(int position) {

            }

            @Override
            public void onEdit(int position) {

            }

            @Override
            public void onSelect(int position, boolean selected) {

            }

            @Override
            public void onItemClick(int position) {
                // The list mixes a totals row, a day header and records, so the position and type
                // are checked. Taps on the first two do nothing, and only MoneyRecord rows open
                // the detail screen.
                if (position >= 0 && position < dataList.size() && dataList.get(position) instanceof MoneyRecord) {
                    RecorderDetailActivity.start(activity, (MoneyRecord) dataList.get(position));
                }

            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        // One Items list feeds three row types, each bound by its own provider.
        adapter.register(MoneyRecord.class, moneyRecordAdapter);
        adapter.register(DayHeader.class, new DayHeaderProvider());
        adapter.register(DayTotalStaticBean.class, new DayTotalProvider());
        // Created before the first loadDayRecords() call below, which clears and refills this
        // list.
        dataList = new Items();
        adapter.setItems(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        calendarView = findViewById(R.id.calendarView);
        CalendarLayout calendarLayout = findViewById(R.id.calendarLayout);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this); // 监听月份变化


        // Loads today's records when the screen opens.
        loadDayRecords(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));

        titleView2.setText(selectedYear + "年" + (selectedMonth + 1) + "月");
        titleView2.setOnClickListener(this);
        arrowLeft.setOnClickListener(this);
        arrowRight.setOnClickListener(this);
        addButton.setOnClickListener(this);
        setTitleText("日历视图");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Sets no scheme dates on the calendar. onEventMoneyRecordEdit() calls initListener() as
        // well, so this reset and super.initListener() run again after each edit.
        calendarView.setSchemeDate(null);
    }

    @Override
    protected void onExtraClick(View v) {
        super.onExtraClick(v);
        if (v == rightImage) {
            calendarView.scrollToCurrent(true);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_title: // 点击标题时
                showMonthPicker(); // 显示月份选择器
                break;
            case R.id.arrow_left: // 左箭头
                calendarView.scrollToPre(); // 切换到上一个月
                break;
            case R.id.arrow_right: // 右箭头
                calendarView.scrollToNext(); // 切换到下一个月
                break;
            case com.yalantis.ucrop.R.id.add:
                // Passes selectedDate's time in milliseconds, so a record added here is dated to
                // the day last loaded rather than to the current moment.
                AddMoneyRecordActivity.start(activity, null, false, selectedDate.getTime());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    /**
     * The calendar reports a one-based month, which is made zero-based for loadDayRecords();
     * December, reported as 12, is loaded as month 11. isClick is not checked, so selections that
     * do not come from a tap reload the list too.
     */
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // 更新日历视图
        loadDayRecords(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());

    }

    @Override
    public void onMonthChange(int year, int month) {
        selectedYear = year;
        // onMonthChange() receives a one-based month and stores it zero-based; the title keeps the one-based
        // value. For example, month 3 gives selectedMonth 2 and the title "…3月".
        selectedMonth = month - 1;
        titleView2.setText(selectedYear + "年" + month + "月");
        // 获取当前日期
        Calendar currentCalendar = Calendar.getInstance();
        int currentYear = currentCalendar.get(Calendar.YEAR); // 当前年份
        int currentMonth = currentCalendar.get(Calendar.MONTH); // 当前月份（从 0 开始）
        // 判断是否是当前月
        if (selectedYear == currentYear && selectedMonth == currentMonth) {
            setRightImage(null);
        } else {
            setRightImage(getResources().getDrawable(R.drawable.ic_locate_cur_position));
        }
    }

    /**
     * EventBus：MoneyRecord编辑
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneyRecordEdit(EventMoneyRecordEdit event) {
        // initListener() runs again before the reload. The reload uses the calendar's currently
        // selected day, with its month turned zero-based.
        initListener();
        loadDayRecords(calendarView.getSelectedCalendar().getYear(), calendarView.getSelectedCalendar().getMonth() - 1,
                calendarView.getSelectedCalendar().getDay());
    }

    @Override
    protected void onDestroy() {
        // Cancels a query still in flight so its callbacks do not update this screen's adapter
        // after destruction.
        if (dayRecordsDisposable != null) {
            dayRecordsDisposable.dispose();
        }
        super.onDestroy();
    }

}
