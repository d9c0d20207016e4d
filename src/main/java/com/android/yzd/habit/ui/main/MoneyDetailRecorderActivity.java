/*
 * Shows one money type's records as a swipeable set of trend charts, one page per week, month or
 * year, covering the span between the earliest and latest recorded dates. refreshData reads those
 * two bounding dates from the database and rebuilds the shared titles and items lists. It does
 * this through addWeeks or addMonths, or inline for years, depending on statisticType. showCharts
 * then gives both lists to a new pager adapter. The segmented switch changes statisticType, and
 * record-edit events both trigger a full rebuild. Every page fragment gets a running offset that
 * counts pages from the earliest period.
 */
package com.android.yzd.habit.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.statistics.MoneyTrendFragment;

import app.util.LogUtils;

import app.util2.FormatUtils;

import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.widget.SwitchMultiButton;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import pager.StatisticsPagerAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoneyDetailRecorderActivity extends BaseActivity {

    private SwitchMultiButton switchButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView titleTv;

    /**
     * Which period mode to preselect, read from the launch intent; only 0 to 2 are applied.
     */
    private int pageIndex;
    /**
     * Pager position to open on; an out-of-range value falls back to the last, most recent page.
     */
    private int subPageIndex;

    private StatisticsPagerAdapter chartAdapter;
    /**
     * Earliest and latest record dates from the last rebuild; null when there are no records,
     * which forces the empty state.
     */
    private Date minDate;
    private Date maxDate;
    private MoneyType moneyType;
    /*
     *0:周
     * 1:月
     * 2:年
     */
    private int statisticType = 0;
    /**
     * Tab titles and page fragments are filled in step, so index i of one always matches index i
     * of the other.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<MoneyTrendFragment> items = new ArrayList<>();

    public static void start(Context context, MoneyType moneyType, int pageIndex, int subPageIndex) {
        Intent intent = new Intent(context, MoneyDetailRecorderActivity.class);
        intent.putExtra("moneyType", moneyType);
        intent.putExtra("pageIndex", pageIndex);
        intent.putExtra("subPageIndex", subPageIndex);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        super.initData();
        findViewById(R.id.backIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnimation();
            }
        });
    }


    /**
     * Rebuilds only when the edited record's date falls outside the known span, or when no span is
     * known yet. For example, with records from March to June, an edit dated in May leaves the
     * pages as they are, while an edit in July adds pages. Events without a date are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneyRecordEdit(EventMoneyRecordEdit event) {
        if (event.date == null) return;
        if (minDate != null && maxDate != null) {
            if (minDate.getTime() > event.date.getTime() || maxDate.getTime() < event.date.getTime())
                refreshData();
        } else refreshData();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarVisible(false);
        Intent intent = getIntent();
        moneyType = (MoneyType) intent.getSerializableExtra("moneyType");
        pageIndex = intent.getIntExtra("pageIndex", 0);
        subPageIndex = intent.getIntExtra("subPageIndex", 0);
        switchButton = findViewById(R.id.smb);
        tabLayout = findViewById(R.id.tab_year_month_week);
        viewPager = findViewById(R.id.vp_chart);
        titleTv = findViewById(R.id.tv_title);

        switchButton.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String central) {
                statisticType = position;
                refreshData();
            }
        });
        // Selecting a tab here may fire onSwitch and rebuild once; the explicit refreshData below
        // still runs for the case where it does not.
        if (pageIndex >= 0 && pageIndex < 3) {
            switchButton.setSelectedTab(pageIndex);
        }
        if (moneyType != null) {
            titleTv.setText(moneyType.getTitle());
        } else titleTv.setText("");
        refreshData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_money_detail_recorder;
    }

    /**
     * Appends one page per month index from startIndex to endIndex inclusive, in year. The loop
     * compares these indexes with Calendar.JANUARY and DECEMBER and shows index + 1, so they are
     * zero-based. In the current year, the current and previous month get relative labels. Other
     * years are labelled year-month. offset increases by one per page.
     */
    private void addMonths(int year, int startIndex, int endIndex, int offset) {
        int[] yearMonth = FormatUtils.getYearMonth(new Date());
        int currentYear = yearMonth[0];
        int currentMonth = yearMonth[1];
        for (; startIndex <= endIndex; startIndex++, offset++) {
            if (year != currentYear) {
                titles.add(year + "-" + (startIndex + 1) + "月");
            } else {
                if (currentMonth == startIndex)
                    titles.add("本月");
                else if (currentMonth - 1 == startIndex)
                    titles.add("上月");
                else titles.add((startIndex + 1) + "月");
            }
            // Month bounds are built from the zero-based month index; the 1 passed below marks the
            // fragment as a monthly chart.
            String startDare = FormatUtils.formatPeriod(activity, year, startIndex, true);
            String endDate = FormatUtils.formatPeriod(activity, year, startIndex, false);
            items.add(MoneyTrendFragment.newInstance(moneyType.getId()
                    , moneyType.getType(), 1, startDare, endDate, offset));

        }
    }

    /**
     * Weekly counterpart of addMonths: startIndex and endIndex are week-of-year numbers, shown as
     * they are, not plus one. Each page's start and end come from the week that FormatUtils places
     * at that year and week number. Mode 0 is passed to the fragment.
     */
    private void addWeeks(int year, int startIndex, int endIndex, int offset) {
        int currentYear = FormatUtils.getYear(new Date());
        int currentWeek = FormatUtils.getWeekOfYear(new Date());
        for (; startIndex <= endIndex; startIndex++, offset++) {
            if (year != currentYear) {
                titles.add(year + "-" + startIndex + "周");
            } else {
                if (currentWeek == startIndex)
                    titles.add("本周");
                else if (currentWeek - 1 == startIndex)
                    titles.add("上周");
                else
                    titles.add((startIndex) + "周");
            }
            String startDate = FormatUtils.formatDateTime(FormatUtils.getWeekStart(FormatUtils.getStartOfWeek(year, startIndex)));
            String endDate = FormatUtils.formatDateTime(FormatUtils.getWeekEnd(FormatUtils.getStartOfWeek(year, startIndex)));
            LogUtils.logError("week:", startDate + "," + endDate);
            items.add(MoneyTrendFragment.newInstance(moneyType.getId()
                    , moneyType.getType(), 0, startDate, endDate, offset));
        }
    }

    /**
     * Replaces any earlier adapter outright on each rebuild, then binds the tabs to the pager so
     * titles come from the adapter.
     */
    private void showCharts(ArrayList<MoneyTrendFragment> items, ArrayList<String> titles) {
        if (viewPager == null || tabLayout == null) return;
        chartAdapter = new StatisticsPagerAdapter(getSupportFragmentManager(), items, titles);
        viewPager.setAdapter(chartAdapter);
        viewPager.setOffscreenPageLimit(1);
        if (subPageIndex >= 0 && subPageIndex < titles.size())
            viewPager.setCurrentItem(subPageIndex);
        else viewPager.setCurrentItem(titles.size() - 1);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
    }


    /**
     * Rebuilds both lists from scratch. Clearing them before the empty check means a later empty
     * result never leaves stale pages in the lists.
     */
    private void refreshData() {
        maxDate = MoneyRecordDBUtils.getInstants().getMaxDate();
        minDate = MoneyRecordDBUtils.getInstants().getMinDate();
        titles.clear();
        items.clear();
        // A missing money type would make page creation fail, because each page reads its id and
        // type.
        if (moneyType == null || minDate == null || maxDate == null) {
            stateView.setEmptyResource(R.layout.empty_statistics);
            stateView.showEmpty();
            return;
        }
        int min = FormatUtils.getYear(minDate);
        int max = FormatUtils.getYear(maxDate);
        switch (statisticType) {
            case 0:
                int minWeek = FormatUtils.getWeekOfYear(minDate);
                // A first record whose week number is 52 or more starts the week range at 0
                // instead.
                minWeek = minWeek >= 52 ? 0 : minWeek;
                int maxWeek = FormatUtils.getWeekOfYear(maxDate);
                // For spans across years, the first year runs from minWeek to its last week,
                // middle years cover all weeks, and the final year runs from week 1 to maxWeek.
                // offset adds each year's page count so numbering continues. For example, minWeek
                // 50 in a year whose last week is 52 gives 3 pages, and the next year starts at
                // offset 3.
                if (min != max) {
                    int offset = 0;
                    //第一年的开始计数
                    for (int i = min; i <= max; i++) {
                        if (i == min) {
                            addWeeks(i, minWeek, FormatUtils.getLastWeekOfYear(i), offset);
                            offset += (FormatUtils.getLastWeekOfYear(i) - minWeek + 1);
                        } else if (i == max) {
                            addWeeks(i, 1, maxWeek, offset);
                            offset += maxWeek;
                        } else {
                            addWeeks(i, 1, FormatUtils.getLastWeekOfYear(i), offset);
                            offset += FormatUtils.getLastWeekOfYear(i);
                        }
                    }
                } else addWeeks(min, minWeek, maxWeek, 0);
                break;
            case 1:
                int[] minYm = FormatUtils.getYearMonth(minDate);
                int minYear = minYm[0];
                int minMonth = minYm[1];
                int[] maxYm = FormatUtils.getYearMonth(maxDate);
                int maxYear = maxYm[0];
                int maxMonth = maxYm[1];
                // Same split as weeks, with zero-based months. Starting in October (9) gives
                // DECEMBER − 9 + 1 = 3 pages. A full middle year adds 12. The final year adds
                // maxMonth + 1, because January is 0.
                if (minYear != maxYear) {
                    int offset = 0;
                    for (int i = minYear; i <= maxYear; i++) {
                        if (i == minYear) {
                            addMonths(i, minMonth, Calendar.DECEMBER, offset);
                            offset += (Calendar.DECEMBER - minMonth + 1);
                        } else if (i == maxYear) {
                            addMonths(i, Calendar.JANUARY, maxMonth, offset);
                            offset += maxMonth + 1;
                        } else {
                            addMonths(i, Calendar.JANUARY, Calendar.DECEMBER, offset);
                            offset += 12;
                        }
                    }
                } else
                    addMonths(minYear, minMonth, maxMonth, 0);
                break;
            case 2:
                int currentYear = FormatUtils.getYear(new Date());
                int yearOffset = 0;
                // Year mode is built inline: one page per calendar year from the first to the last
                // record year, with offset 0 for the earliest.
                for (int i = min; i <= max; i++, yearOffset++) {
                    if (currentYear == i)
                        titles.add("今年");
                    else if (currentYear - 1 == i)
                        titles.add("去年");
                    else titles.add(i + "年");
                    String start = FormatUtils.formatDateTime(FormatUtils.getYearStart(i));
                    String end = FormatUtils.formatDateTime(FormatUtils.getYearEnd(i));
                    items.add(MoneyTrendFragment.newInstance(moneyType.getId()
                            , moneyType.getType(), 2, start, end, yearOffset));
                }
                break;
        }
        showCharts(items, titles);
        stateView.showContent();
    }
}
