/*
 * Shows one month's bill as a single scrolling list. It starts with the month summary row, then a
 * daily expense-and-income line chart, then a ranking of money types with a pie chart. The month
 * bounds and the per-day totals are computed once, and both chart lines index into the same
 * day-aligned value lists. The ranking part is reloaded asynchronously through refreshPie each
 * time the expense/income switch changes mode. Reloading truncates the list from the pie row
 * onward and appends new rows. A diff of the old and new lists then updates the adapter.
 */
package com.android.yzd.habit.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.money.adapter.MoneyTypeProvider;
import app.money.adapter.MonthBalanceProvider;
import app.money.adapter.MultiLineChartProvider;
import app.money.adapter.PieChartAdapter;
import app.money.adapter.RankSwitchAdapter;
import app.money.adapter.RankingTitleAdapter;

import app.util.UiThreadUtils;

import app.util2.FormatUtils;

import com.android.yzd.habit.bean.LineChartDataBean;
import com.android.yzd.habit.bean.LineChartXaisData;
import com.android.yzd.habit.bean.MoneyStatisticBean;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.MonthBillItem;
import com.android.yzd.habit.bean.MultiLineChartDataBean;
import com.android.yzd.habit.bean.PieCharListItem;
import com.android.yzd.habit.bean.PieChartBean;
import com.android.yzd.habit.bean.RankSwitchButtonBean;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import model.EmptyItem;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Function;

import viewbinder.EmptyItemBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MonthBillDetailActivity extends BaseActivity {

    private Items items;
    private MultiTypeAdapter adapter;
    /**
     * Passed in by the launcher; its month field is one-based and is read without a null check.
     */
    private MonthBillItem monthBillItem;
    private int year;
    /**
     * Holds the in-flight pie query so onDestroy can dispose it; created in parseArguments and
     * needed by refreshPie.
     */
    private CompositeDisposable disposables;
    private io.reactivex.disposables.Disposable pieDisposable;
    private MoneyTypeProvider moneyTypeBinder;

    private RankSwitchAdapter rankSwitchAdapter;
    private String startDate;
    private String endDate;
    /**
     * Days in the month, inclusive of both ends; sets the length of both value lists.
     */
    private int dayCount;
    private List<MoneyStatisticBean> expandStats;
    private List<MoneyStatisticBean> incomeStats;
    /**
     * Per-day amounts for the chart: index 0 is the first day of the month, and days without a
     * record hold 0.
     */
    private ArrayList<Float> expandValues;
    private ArrayList<Float> incomeValues;

    //排行榜展示模式（支出或者收入）
    private boolean expandMode = true;

    public static void start(Context context, int year, MonthBillItem monthBillItem) {
        Intent intent = new Intent(context, MonthBillDetailActivity.class);
        intent.putExtra("year", year);
        intent.putExtra("monthBillItem", monthBillItem);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.disposables != null && !this.disposables.isDisposed())
            this.disposables.dispose();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_month_bill_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        monthBillItem = (MonthBillItem) intent.getSerializableExtra("monthBillItem");
        year = intent.getIntExtra("year", Calendar.getInstance().get(Calendar.YEAR));
        setTitleText(year + "年" + monthBillItem.getMonth() + "月账单");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The month summary always stays at index 0; later rows are appended after it.
        items = new Items();
        items.add(monthBillItem);
        adapter = new MultiTypeAdapter(items);
        adapter.register(MonthBillItem.class, new MonthBalanceProvider());
        moneyTypeBinder = new MoneyTypeProvider();
        rankSwitchAdapter = new RankSwitchAdapter();
        adapter.register(MoneyType.class, moneyTypeBinder);
        adapter.register(String.class, new RankingTitleAdapter());
        adapter.register(PieChartBean.class, new PieChartAdapter());
        adapter.register(RankSwitchButtonBean.class, rankSwitchAdapter);
        adapter.register(MultiLineChartDataBean.class, new MultiLineChartProvider());
        adapter.register(EmptyItem.class, new EmptyItemBinder());
        recyclerView.setAdapter(adapter);
        // Reloads only on a real mode change, so tapping the already selected side costs no query.
        rankSwitchAdapter.setSwitchListener(new RankSwitchAdapter.SwitchListener() {
            @Override
            public void onSwitch(boolean expand) {
                if (expandMode != expand) {
                    expandMode = expand;
                    refreshPie();
                }
            }
        });
        rankSwitchAdapter.setExpendSelected(expandMode);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // formatPeriod takes a zero-based month, hence getMonth() − 1.
        startDate = FormatUtils.formatPeriod(activity, year, monthBillItem.getMonth() - 1, true);
        endDate = FormatUtils.formatPeriod(activity, year, monthBillItem.getMonth() - 1, false);
        // daysBetweenStrings(end, start) + 1 counts both ends, for example 30 for a thirty-day
        // month, assuming it returns the gap in days.
        dayCount = FormatUtils.daysBetweenStrings(endDate, startDate) + 1;
        expandStats = MoneyRecordDBUtils.getInstants().getDayMoneyStatistics(0, startDate, endDate);
        incomeStats = MoneyRecordDBUtils.getInstants().getDayMoneyStatistics(1, startDate, endDate);
        expandValues = buildDailyValues(expandStats);
        incomeValues = buildDailyValues(incomeStats);
        MultiLineChartDataBean chartDataBean = buildChartData();
        // Row order is fixed: summary, trend title, line chart, ranking title, switch button.
        // removePieRows relies on the pie rows coming after all of these.
        items.add("收支走势");
        items.add(chartDataBean);
        items.add("收支排行");
        items.add(new RankSwitchButtonBean());
        adapter.notifyDataSetChanged();
        // The first ranking load is delayed 100 ms and runs after the header rows are already
        // shown.
        UiThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshPie();
            }
        }, 100);
    }

    @Override
    protected void parseArguments(Bundle savedInstanceState) {
        super.parseArguments(savedInstanceState);
        disposables = new CompositeDisposable();
    }

    /**
     * Builds two series over the same days: expense in red first, income in green second.
     */
    private MultiLineChartDataBean buildChartData() {
        MultiLineChartDataBean multiLineChartDataBean = new MultiLineChartDataBean();
        multiLineChartDataBean.items = new ArrayList<>();
        LineChartDataBean lineChartDataBean1 = new LineChartDataBean();
        lineChartDataBean1.values = buildLineEntries(true);//支出
        lineChartDataBean1.color = androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.color_light_red);
        lineChartDataBean1.fillDrawable = R.drawable.line_chart_fade_red;

        LineChartDataBean lineChartDataBean2 = new LineChartDataBean();
        lineChartDataBean2.values = buildLineEntries(false);//收入
        lineChartDataBean2.color = androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.color_light_green);
        lineChartDataBean2.fillDrawable = R.drawable.line_chart_fade_green;
        multiLineChartDataBean.items.add(lineChartDataBean1);
        multiLineChartDataBean.items.add(lineChartDataBean2);
        return multiLineChartDataBean;
    }

    /**
     * X values run from 1 to the number of days. Each entry carries the day of month plus a
     * month-day label for display. Y is read from the matching day-aligned list, so that list must
     * already hold one value per day.
     */
    private List<Entry> buildLineEntries(boolean expand) {
        List<Entry> entries = new ArrayList<>();
        int days = FormatUtils.daysBetweenStrings(endDate, startDate) + 1;
        for (int i = 1; i <= days; i++) {
            Entry entry = new Entry();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(FormatUtils.addDays(FormatUtils.parseDate(startDate), i - 1).getTime());
            entry.setX(i);
            LineChartXaisData lineChartDate = new LineChartXaisData(calendar.get(Calendar.DATE),
                    (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DATE) + "日");
            entry.setData(lineChartDate);
            if (expand)
                entry.setY(expandValues.get(i - 1));
            else
                entry.setY(incomeValues.get(i - 1));
            entries.add(entry);
        }
        return entries;
    }


    /**
     * Finds a total for each day of the range by comparing the day of month with bean.day. The
     * first matching bean wins. Money is stored in cents and converted to a float, so 1250 becomes
     * 12.5. An unmatched day, or a null list, yields 0.
     */
    private ArrayList<Float> buildDailyValues(List<MoneyStatisticBean> data) {
        ArrayList<Float> values = new ArrayList<>();
        for (int i = 1; i <= dayCount; i++) {
            ///获取每个本月的每一天
            int dayOfMonth = FormatUtils.getDayOfMonth(FormatUtils.addDays(FormatUtils.parseDate(startDate), i - 1));
            boolean isMoneyNotZero = false;
            if (data != null)//遍历统计的数据
                for (MoneyStatisticBean bean : data) {
                    if (dayOfMonth == bean.day) {//日期一致
                        values.add(FormatUtils.centsToFloat(bean.money));
                        isMoneyNotZero = true;
                        break;
                    }
                }
            if (!isMoneyNotZero) {//统计金额为0
                values.add(0f);
            }
        }
        return values;
    }


    /**
     * Orders types by totalMoney, largest first, which puts the biggest category at the top of the
     * ranking.
     */
    Comparator byTotalMoney = new Comparator<MoneyType>() {
        public int compare(MoneyType s1, MoneyType s2) {
            return s2.totalMoney - s1.totalMoney;
        }
    };

    /**
     * Drops everything from the first pie chart or empty placeholder row to the end of the list,
     * taking the money type rows after it as well. Header rows stay in place. If no such row
     * exists yet, nothing is removed.
     */
    private void removePieRows() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof PieChartBean || items.get(i) instanceof EmptyItem) {
                items.removeAll(items.subList(i, items.size()));
                break;
            }
        }
    }

    /**
     * 刷新当月账单饼图
     */
    private void refreshPie() {
        (expandMode//支出
                ? MoneyTypeDBUtils.getInstants().getMoneyTypeStatistics(0, startDate, endDate)
                : MoneyTypeDBUtils.getInstants().getMoneyTypeStatistics(1, startDate, endDate))
                .map(new Function<List<MoneyType>, List<MoneyType>>() {
            @Override
            public List<MoneyType> apply(List<MoneyType> list) throws Exception {
                Collections.sort(list, byTotalMoney);
                return list;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<MoneyType>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Kept in disposables so onDestroy can release it. A query still in flight
                        // from an earlier call is cancelled.
                        if (pieDisposable != null) disposables.remove(pieDisposable);
                        pieDisposable = d;
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<MoneyType> list) {
                        // A snapshot of the list before the change, used as the old side of the
                        // diff below.
                        final List<Object> oldItems = new ArrayList<>(items);
                        removePieRows();
                        if (list != null && !list.isEmpty()) {
                            int grandTotal = 0;
                            List<PieEntry> pieEntries = new ArrayList<>();
                            int maxMoney = 0;
                            ArrayList<Integer> entryColors = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                // The largest single total and the sum are passed to the type row
                                // binder, presumably for scaling each row against the others.
                                if (list.get(i).totalMoney > maxMoney) {
                                    maxMoney = list.get(i).totalMoney;
                                }
                                grandTotal += list.get(i).totalMoney;
                                // A color string that does not parse takes the error path and
                                // shows the empty row instead of a partial chart.
                                try {
                                    entryColors.add(Color.parseColor(list.get(i).getColor()));
                                } catch (IllegalArgumentException ex) {
                                    onError(ex);
                                    return;
                                }
                                pieEntries.add(new PieCharListItem(list.get(i), list.get(i).totalMoney,
                                        list.get(i).getTitle()));
                            }
                            //分类 > 2 才添加标签
                            if (pieEntries.size() > 2 && grandTotal != 0) {
                                for (int i = 0; i < pieEntries.size(); i++) {
                                    PieEntry pieCharListItem = pieEntries.get(i);
                                    float proportion = pieCharListItem.getValue() / grandTotal;
                                    if (proportion < 0.035) {
                                        pieCharListItem.setLabel("");
                                    } else {
                                        pieCharListItem.setLabel(pieCharListItem.getLabel() + " " + FormatUtils.formatPercent(proportion));
                                    }
                                }
                            }
                            PieChartBean pieChartBean = new PieChartBean();
                            pieChartBean.setTotalMoney(grandTotal);
                            pieChartBean.setPieCharLists(pieEntries);
                            pieChartBean.setEntryColors(entryColors);
                            pieChartBean.setTitle(expandMode ? "支出" : "收入");
                            // The pie chart row comes before the sorted type rows, so
                            // removePieRows later cuts from it onward.
                            items.add(pieChartBean);
                            items.addAll(list);
                            moneyTypeBinder.onItemIndex(maxMoney);
                            moneyTypeBinder.setGrandTotal(grandTotal);
                        } else {
                            items.add(new EmptyItem());
                        }
                        // Old rows match new ones by equals, and their contents count as unchanged
                        // when the hash codes agree, so the header rows that were kept are not
                        // rebound.
                        androidx.recyclerview.widget.DiffUtil.calculateDiff(new androidx.recyclerview.widget.DiffUtil.Callback() {
                            @Override
                            public int getOldListSize() {
                                return oldItems.size();
                            }

                            @Override
                            public int getNewListSize() {
                                return items.size();
                            }

                            @Override
                            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                                return oldItems.get(oldItemPosition).equals(items.get(newItemPosition));
                            }

                            @Override
                            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                                Object old = oldItems.get(oldItemPosition);
                                return old.hashCode() == items.get(newItemPosition).hashCode();
                            }
                        }).dispatchUpdatesTo(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        removePieRows();
                        items.add(new EmptyItem());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
