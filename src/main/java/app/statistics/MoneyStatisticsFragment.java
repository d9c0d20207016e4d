/*
 * Hosts the money statistics screen: a pager of per-period chart pages with a tab strip of period
 * labels above it. loadData reads the earliest and latest record dates and splits that span into
 * weeks, months or years according to statisticType. For each period it appends a label and a
 * MoneyStatisticsFragment2 page to the parallel lists labels and items, and bindPager hands both
 * lists to a fresh pager adapter and the title adapter. The period buttons, the switch button, the
 * expense/income title toggle and three event-bus events each change state and call loadData
 * again.
 */
package app.statistics;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.yzd.habit.event.DeleteMoneyTypeRefresh;
import com.android.yzd.habit.event.EventMoneyBook;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.widget.SwitchMultiButton;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.Date;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.BaseFragment;
import app.util.LogUtils;
import pager.StatisticsPagerAdapter;
import app.util2.FormatUtils;

public class MoneyStatisticsFragment extends BaseFragment implements View.OnClickListener {

    // 0: 周, 1: 月, 2: 年
    private int statisticType = 0;
    private TextView weekTab;
    private TextView monthTab;
    private TextView yearTab;
    /**
     * The span of stored records, refreshed by every loadData. Both are null when there are no
     * records, and that null state makes any dated edit event force a reload.
     */
    private Date maxDate;
    private Date minDate;
    private MagicIndicator magicIndicator;
    /**
     * Created in initView with no titles. bindPager gives it the label list.
     */
    private ChartTitleAdapter titleAdapter;
    private ViewPager viewPager;
    private StatisticsPagerAdapter pagerAdapter;
    private TextView titleTextView;
    private SwitchMultiButton switchButton;
    /**
     * labels and items are parallel lists. Entry i of each describes the same period, in
     * chronological order, so a title index equals a page index.
     */
    private ArrayList<String> labels = new ArrayList<>();
    private ArrayList<MoneyStatisticsFragment2> items = new ArrayList<>();
    // 0: 支出, 1: 收入
    private int recordType = 0;

    /**
     * Each period button highlights itself, dims the other two and rebuilds the pages for its
     * granularity (0 week, 1 month, 2 year).
     */
    @Override
    public void onClick(View v) {
        if (R.id.weekDataTv == v.getId()) {
            highlightTab(weekTab);
            unhighlightTab(monthTab);
            unhighlightTab(yearTab);
            statisticType = 0;
            loadData();
        } else if (R.id.monthDataTv == v.getId()) {
            unhighlightTab(weekTab);
            highlightTab(monthTab);
            unhighlightTab(yearTab);
            statisticType = 1;
            loadData();
        } else if (R.id.yearDataTv == v.getId()) {
            unhighlightTab(weekTab);
            unhighlightTab(monthTab);
            highlightTab(yearTab);
            statisticType = 2;
            loadData();
        }
    }

    /**
     * Rebuilds every page from scratch. The lists are cleared and the old adapter notified first,
     * so the pager drops stale pages even when the method returns early for an empty database.
     */
    private void loadData() {
        maxDate = MoneyRecordDBUtils.getInstants().getMaxDate();
        minDate = MoneyRecordDBUtils.getInstants().getMinDate();
        labels.clear();
        items.clear();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        // No records: the empty layout is shown and the pager keeps only the cleared lists.
        if (minDate == null || maxDate == null) {
            stateLayout.setEmptyResource(R.layout.empty_statistics);
            stateLayout.showEmpty();
            return;
        }
        int minYear = FormatUtils.getYear(minDate);
        int maxYear = FormatUtils.getYear(maxDate);
        // Caps the span at 51 years, keeping the most recent. For example, records from 1960 to
        // 2024 give years 1974 to 2024. The week and year views use this capped minYear; the month
        // view reads its own year bounds below.
        if (maxYear - minYear > 50) {
            minYear = maxYear - 50;
        }
        switch (statisticType) {
            case 0:
                int minWeek = FormatUtils.getWeekOfYear(minDate);
                // Week numbers of 52 or more are reset to 0 at the start of the range, and at the
                // end only for a January date.
                if (minWeek >= 52) {
                    minWeek = 0;
                }
                int maxWeek = FormatUtils.getWeekOfYear(maxDate);
                if (maxWeek >= 52 && FormatUtils.getMonth(maxDate) == 0) {
                    maxWeek = 0;
                }
                // index is the position where the next year's first page lands, so page positions
                // run continuously across years.
                int index = 0;
                if (minYear != maxYear) {
                    for (int year = minYear; year <= maxYear; year++) {
                        if (year == minYear) {
                            addWeeks(year, minWeek, FormatUtils.getLastWeekOfYear(year), index);
                            // For example, minWeek 40 with a last week of 52 adds weeks 40 to 52,
                            // which is 13 pages, so index advances by 13.
                            index += (FormatUtils.getLastWeekOfYear(year) - minWeek + 1);
                        } else if (year == maxYear) {
                            // The final year runs from week 1 to maxWeek. If maxWeek was reset to
                            // 0, the loop adds no pages for that year.
                            addWeeks(year, 1, maxWeek, index);
                            index += maxWeek;
                        } else {
                            addWeeks(year, 1, FormatUtils.getLastWeekOfYear(year), index);
                            index += FormatUtils.getLastWeekOfYear(year);
                        }
                    }

                } else {
                    // Single year: weeks minWeek to maxWeek, with positions starting at 0.
                    addWeeks(minYear, minWeek, maxWeek, 0);
                }
                break;
            case 1:
                // Months are 0-based here, as the 0..11 ranges and the month + 1 labels show.
                // Element 0 is the year and element 1 is the month.
                int[] minYearMonth = FormatUtils.getYearMonth(minDate);
                int minYearCal = minYearMonth[0];
                int minMonthCal = minYearMonth[1];
                int[] maxYearMonth = FormatUtils.getYearMonth(maxDate);
                int maxYearCal = maxYearMonth[0];
                int maxMonthCal = maxYearMonth[1];
                if (minYearCal != maxYearCal) { // 跨年
                    int index2 = 0;
                    for (int year = minYearCal; year <= maxYearCal; year++) {
                        if (year == minYearCal) {
                            addMonths(year, minMonthCal, 11, index2);
                            // For example, minMonthCal 9 adds months 9 to 11, which is 3 pages.
                            index2 += (11 - minMonthCal + 1);
                        } else if (year == maxYearCal) {
                            addMonths(year, 0, maxMonthCal, index2);
                            // For example, maxMonthCal 2 adds months 0 to 2, which is 3 pages.
                            index2 += (maxMonthCal + 1);
                        } else {
                            addMonths(year, 0, 11, index2);
                            index2 += 12;
                        }
                    }
                } else {
                    addMonths(minYearCal, minMonthCal, maxMonthCal, 0);
                }
                break;
            case 2:
                // Year labels are relative to today: the current year reads 今年, the previous year
                // reads 去年, and any other year reads as the number followed by 年.
                int currentYear = FormatUtils.getYear(new Date());
                int position = 0;
                for (int i = minYear; i <= maxYear; i++) {
                    if (currentYear == i) {
                        labels.add("今年");
                    } else if (currentYear - 1 == i) {
                        labels.add("去年");
                    } else {
                        labels.add(i + "年");
                    }
                    String startDate = FormatUtils.formatDateTime(FormatUtils.getYearStart(i));
                    String endDate = FormatUtils.formatDateTime(FormatUtils.getYearEnd(i));
                    // Page type 2 means a year page. Its range runs from the start to the end of
                    // year i.
                    items.add(MoneyStatisticsFragment2.newInstance(recordType, 2, startDate, endDate, position++));
                }
                break;
        }

        // bindPager opens on the last page, so the newest period is shown first.
        bindPager(items, labels);
        stateLayout.showContent();
    }


    /**
     * Appends one label and one page for each month from minLimit to maxLimit of year, numbering
     * the pages from position. In the current year, this month and the month before get relative
     * labels. When the current month is January, monthCal - 1 is -1, so no month reads 上月. Months
     * of other years are labelled with year, month number and 月.
     */
    private void addMonths(int year, int minLimit, int maxLimit, int position) {
        int[] yearMonth = FormatUtils.getYearMonth(new Date());
        int yearCal = yearMonth[0];
        int monthCal = yearMonth[1];
        int index = 0;
        for (int i = minLimit; i <= maxLimit; i++) {
            int month = i;
            if (year != yearCal) {
                labels.add(year + "-" + (month + 1) + "月");
            } else {
                if (monthCal == month) {
                    labels.add("本月");
                } else if (monthCal - 1 == month) {
                    labels.add("上月");
                } else {
                    labels.add((month + 1) + "月");
                }
            }
            // formatPeriod gives the month's start string for true and its end string for false.
            // Both strings become the page's query range.
            String startDate = FormatUtils.formatPeriod(context, year, month, true);
            String endDate = FormatUtils.formatPeriod(context, year, month, false);
            items.add(MoneyStatisticsFragment2.newInstance(recordType, 1, startDate, endDate, position + (index++)));
        }
    }

    /**
     * Same pattern as addMonths, but for week numbers. Weeks outside the current year are labelled
     * with year, week number and 周. Each week's range is derived from getStartOfWeek(year, week),
     * widened by getWeekStart and getWeekEnd.
     */
    private void addWeeks(int year, int minLimit, int maxLimit, int position) {
        int yearCal = FormatUtils.getYear(new Date());
        int weekOfYear = FormatUtils.getWeekOfYear(new Date());
        int index = 0;
        for (int i = minLimit; i <= maxLimit; i++) {
            int week = i;
            if (year != yearCal) {
                labels.add(year + "-" + week + "周");
            } else {
                if (weekOfYear == week) {
                    labels.add("本周");
                } else if (weekOfYear - 1 == week) {
                    labels.add("上周");
                } else {
                    labels.add(week + "周");
                }
            }
            String startDate = FormatUtils.formatDateTime(FormatUtils.getWeekStart(FormatUtils.getStartOfWeek(year, week)));
            String endDate = FormatUtils.formatDateTime(FormatUtils.getWeekEnd(FormatUtils.getStartOfWeek(year, week)));
            LogUtils.logError("week:", startDate + "," + endDate);
            items.add(MoneyStatisticsFragment2.newInstance(recordType, 0, startDate, endDate, position + (index++)));
        }
    }

    /**
     * Skipped until initView has found both views. Each call builds a new StatisticsPagerAdapter
     * on the child fragment manager instead of updating the old one, so pages belong to this
     * fragment.
     */
    private void bindPager(ArrayList<MoneyStatisticsFragment2> items, ArrayList<String> labels) {
        if (viewPager == null || magicIndicator == null) {
            return;
        }
        pagerAdapter = new StatisticsPagerAdapter(getChildFragmentManager(), items, labels);
        // The title adapter gets the same labels instance, which keeps titles and pages
        // index-aligned.
        titleAdapter.setTitles(labels);
        titleAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // Keeps one neighbouring page alive on each side of the current page.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(labels.size() - 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_money_statistics;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Wires all controls, then runs the first loadData. viewPager, magicIndicator and titleAdapter
     * must be assigned before that call, or bindPager skips.
     */
    @Override
    public void initView(View view) {
        weekTab = findView(R.id.weekDataTv);
        monthTab = findView(R.id.monthDataTv);
        yearTab = findView(R.id.yearDataTv);

        viewPager = view.findViewById(R.id.vp_chart);
        switchButton = view.findViewById(R.id.smb);
        // The switch button's position is stored as statisticType unchanged, followed by a full
        // rebuild.
        switchButton.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                statisticType = position;
                loadData();
            }
        });

        weekTab.setOnClickListener(this);
        monthTab.setOnClickListener(this);
        yearTab.setOnClickListener(this);


        titleTextView = findView(R.id.tv_title);
        titleTextView.setText("支出");
        // Toggles between expense (0) and income (1), relabels the title, and rebuilds the pages
        // so each new page carries the new recordType.
        titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordType == 1) {
                    recordType = 0;
                    titleTextView.setText("支出");
                } else {
                    recordType = 1;
                    titleTextView.setText("收入");
                }
                loadData();
            }
        });

        magicIndicator = findView(R.id.magicIndicator);
        final CommonNavigator commonNavigator = new CommonNavigator(context);
        titleAdapter = new ChartTitleAdapter(null);
        titleAdapter.setOnItemClickListener(new ChartTitleAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Tapping a title turns the pager to the same index, which works because titles
                // and pages share their order.
                viewPager.setCurrentItem(pos);
            }
        });
        commonNavigator.setAdapter(titleAdapter);
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A divider with a 14 dp intrinsic width, shown only between titles, spaces them apart.
        // The drawable has no color set.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(context, 14);
            }
        });
        // Ties the indicator's scrolling and selection to the pager's page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        loadData();
    }

    private void highlightTab(TextView tab) {
        tab.setTextColor(getResources().getColor(R.color.white));
        tab.setBackground(
                getResources().getDrawable(R.drawable.shape_select_multi_bg));
    }

    private void unhighlightTab(TextView tab) {
        tab.setTextColor(getResources().getColor(R.color.dark_gray));
        tab.setBackground(null);
    }

    /**
     * Rebuilds only when the set of periods may change. That happens in the month view when the
     * event has no date, when there were no records before, or when the edited date lies outside
     * minDate..maxDate. For example, with records from March to June, an edit dated in April
     * leaves the pages as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneyRecordEdit(EventMoneyRecordEdit event) {
        if (!isViewCreated) {
            return;
        }
        if (statisticType == 1 && event.date == null) {
            loadData();
        }
        if (event.date != null && (minDate == null || maxDate == null)) {
            loadData();
        } else if (event.date != null && (minDate.getTime() > event.date.getTime()
                || maxDate.getTime() < event.date.getTime())) {
            loadData();
        }
    }

    /**
     * Deleting a money type triggers a full rebuild once the view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMoneyTypeRefresh(DeleteMoneyTypeRefresh event) {
        if (isViewCreated) {
            loadData();
        }
    }

    /**
     * Any money book event triggers a full rebuild once the view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneyBook(EventMoneyBook event) {
        if (isViewCreated) {
            loadData();
        }
    }
}
