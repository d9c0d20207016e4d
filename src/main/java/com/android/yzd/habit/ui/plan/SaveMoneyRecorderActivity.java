/*
 * Shows one day's saving records under a month calendar. initView sets up a list holding a header
 * string followed by that day's SaveMoneyRecord rows, then selects today. Each calendar selection
 * reloads the list through selectDate, and initListener marks every date that has records with its
 * record count. A posted EventMoneySavePlanRecord reloads the day last selected.
 */
package com.android.yzd.habit.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.SaveMoneyRecord;
import com.android.yzd.habit.event.EventMoneySavePlanRecord;
import com.android.yzd.habit.greendao.utils.SaveMoneyRecordDBUtil;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.yzd.habit.valsavan.R;

import app.recycler.decor.DividerItemDecoration;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.saving.ui.SaveMoneyRecordProvider;
import app.saving.ui.SaveMoneyTitleProvider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.DateUtils;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SaveMoneyRecorderActivity extends BaseBottomInActivity implements CalendarView.OnCalendarSelectListener {

    private RecyclerView recyclerView;
    private Items itemList;
    private MultiTypeAdapter adapter;
    private CalendarView calendarView;
    /**
     * Indexed by the 0-based month that selectDate receives.
     */
    public String[] monthNames = new String[]{"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
    private String monthTitle;
    /**
     * The last selected date, with a 0-based month as in java.util.Calendar. The event handler
     * uses it to reload the same day.
     */
    int year;
    int month;
    int day;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_save_money_recorder;
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // The calendar library's month is 1-based here, as buildScheme's getMonth() + 1 shows, so
        // it is shifted to 0-based.
        selectDate(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSaveMoneyRecord(EventMoneySavePlanRecord event) {
        // Reloads the remembered day so records added elsewhere appear.
        selectDate(year, month, day);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the selection, rebuilds the list from the database for that day, and sets the title
     * to the month name.
     */
    private void selectDate(int selYear, int selMonth, int selDay) {
        this.year = selYear;
        this.month = selMonth;
        this.day = selDay;
        itemList.clear();

        Date date = new Date();
        // The day is set to 1 before the year and month change so the date cannot roll over. For
        // example, on the 31st, switching to February would otherwise spill into March before
        // selDay is applied.
        date.setDate(1);
        date.setYear(selYear - 1900);
        date.setMonth(selMonth);
        date.setDate(selDay);

        monthTitle = monthNames[selMonth];
        // The key uses the same DateUtils.dateFormat as the record query expects.
        String key = DateUtils.formatWith(date.getTime(), DateUtils.dateFormat);
        List<SaveMoneyRecord> records = SaveMoneyRecordDBUtil.getInstance().getSaveMoneyRecordsByDate(key);
        setTitleText("存钱记录 · " + monthTitle);
        // This header String is drawn by SaveMoneyTitleProvider, and each SaveMoneyRecord by
        // SaveMoneyRecordProvider, as registered in initView.
        itemList.add(DateUtils.formatWith(date.getTime(), DateUtils.dateFormat) + ": " + records.size() + "条记录");
        itemList.addAll(records);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new MultiTypeAdapter();
        adapter.register(String.class, new SaveMoneyTitleProvider());
        adapter.register(SaveMoneyRecord.class, new SaveMoneyRecordProvider());

        itemList = new Items();
        adapter.setItems(itemList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);


        calendarView = (CalendarView) findViewById(R.id.calendarView);
        CalendarLayout calendarLayout = (CalendarLayout) findViewById(R.id.calendarLayout);
        calendarView.setOnCalendarSelectListener(this);
        Calendar currentDate = Calendar.getInstance();
        // The adapter and itemList must exist before this first selectDate call, which selects
        // today.
        selectDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Builds one calendar mark per date with records, keyed by the mark's own toString, and
        // hands the map to the calendar view.
        Map<Date, List<SaveMoneyRecord>> recordsMap = SaveMoneyRecordDBUtil.getInstance()
                .getDateSaveMoneyRecordsMap();
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        for (Map.Entry<Date, List<SaveMoneyRecord>> entry : recordsMap.entrySet()) {
            com.haibin.calendarview.Calendar entity = buildScheme(entry.getKey(), entry.getValue().size());
            map.put(entity.toString(), entity);
        }
        calendarView.setSchemeDate(map);
    }

    // Builds a calendar mark for a date carrying the number of records on it
    private com.haibin.calendarview.Calendar buildScheme(Date day, int count) {
        com.haibin.calendarview.Calendar entity = new com.haibin.calendarview.Calendar();
        // The deprecated Date getters count years from 1900 and months from 0, so both are
        // converted for the library.
        entity.setYear(day.getYear() + 1900);
        entity.setMonth(day.getMonth() + 1);
        entity.setDay(day.getDate());
        // The same color is used for the mark and for its scheme entry, whose text is the record
        // count.
        entity.setSchemeColor(0xffb3d8f9);
        entity.addScheme(0xffb3d8f9, String.valueOf(count));
        return entity;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SaveMoneyRecorderActivity.class);
        context.startActivity(intent);
    }

}
