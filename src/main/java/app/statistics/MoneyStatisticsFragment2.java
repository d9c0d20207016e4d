/*
 * Shows one period's money statistics for a single record type: a line chart of per-day or
 * per-month totals, and a ranked list with a pie chart of totals per money type. newInstance packs
 * the record type, period mode, date range and sub-page index into arguments, and onCreate reads
 * them back. initView fixes the point count, registers a binder for each item class and calls
 * loadData. loadData reads the chart totals synchronously, then subscribes to the per-type totals
 * off the main thread and rebuilds the item list when they arrive. Delete and edit events rerun
 * loadData, and onDestroy cancels a pending query.
 */
package app.statistics;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.money.adapter.LineChartProvider;
import app.money.adapter.MoneyTypeProvider;
import app.money.adapter.PieChartAdapter;
import app.money.adapter.RankingTitleAdapter;
import app.money.adapter.TotalMoneyBinder;

import com.android.yzd.habit.bean.LineChartDataBean;
import com.android.yzd.habit.bean.LineChartXaisData;
import com.android.yzd.habit.bean.MoneyStatisticBean;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.PieCharListItem;
import com.android.yzd.habit.bean.PieChartBean;
import com.android.yzd.habit.bean.TotalMoneyBean;
import com.android.yzd.habit.event.DeleteMoneyTypeRefresh;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.ui.main.MoneyDetailRecorderActivity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.BaseFragment;
import app.util.LogUtils;
import app.util2.DateFormatUtil;
import app.util2.FormatUtils;
import app.util2.ItemClickSupport;

public class MoneyStatisticsFragment2 extends BaseFragment {
    //收支的类型，支出还是收入
    private int recordType;
    /**
     * Period bounds as strings for FormatUtils.parseDate; the edit handler treats both ends as
     * inside the period.
     */
    private String startDate, endDate;
    //0:按周，1:按月，2:按年
    private int statisticType = 0;
    /**
     * Per-day totals, or per-month totals in year mode, matched to chart points by their day
     * field.
     */
    private List<MoneyStatisticBean> statistics;
    //折线图的点数
    private int dayCount;
    private LineChartDataBean chartData;
    /**
     * Collects the type-statistics subscription so that onDestroy can cancel a query still in
     * flight.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private RecyclerView recyclerView;
    private me.drakeet.multitype.MultiTypeAdapter adapter;
    private me.drakeet.multitype.Items items;
    private MoneyTypeProvider summaryBinder;
    /**
     * One chart value per point, exactly dayCount long; buildDailyMoney fills it before
     * buildChartEntries reads it.
     */
    private ArrayList<Float> dailyMoney;
    /**
     * Handed to PieChartAdapter, and to MoneyDetailRecorderActivity when a type row is tapped.
     */
    private int subPageIndex;
    /**
     * Largest single total in statistics after centsToFloat; it is reset at the start of each
     * loadData.
     */
    private float maxMoney = 0f;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_statistics;
    }

    /**
     * Builds one entry per point, with x running from 1 to dayCount and y taken from dailyMoney.
     * Week and month points are labelled with startDate plus i-1 days as month and day, adding one
     * to Calendar.MONTH because it counts from zero; month points carry their day of month and
     * week points their index. Year points use the month number i.
     */
    private List<Entry> buildChartEntries() {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 1; i <= dayCount; i++) {
            Entry entry = new Entry();
            if (statisticType == 1) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(FormatUtils.addDays(FormatUtils.parseDate(startDate), i - 1).getTime());
                entry.setX(i);
                LineChartXaisData lineChartXaisData = new LineChartXaisData(cal.get(Calendar.DAY_OF_MONTH), (cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日");
                entry.setData(lineChartXaisData);
            } else if (statisticType == 0) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(FormatUtils.addDays(FormatUtils.parseDate(startDate), i - 1).getTime());
                entry.setX(i);
                entry.setData(new LineChartXaisData(i, (cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日"));
            } else {
                entry.setX(i);
                entry.setData(new LineChartXaisData(i, i + "月"));
            }
            entry.setY(dailyMoney.get(i - 1));
            entries.add(entry);

        }
        return entries;
    }

    //每个点对应的金额，没有记录的补0
    private ArrayList<Float> buildDailyMoney(List<MoneyStatisticBean> statistics) {
        ArrayList<Float> moneyList = new ArrayList<>();
        int dayOfMonth;
        for (int i = 1; i <= dayCount; i++) {
            if (statisticType == 2) {
                dayOfMonth = i;
            } else {
                dayOfMonth = FormatUtils.getDayOfMonth(FormatUtils.addDays(FormatUtils.parseDate(startDate), i - 1));
            }
            boolean isExistence = false;
            if (statistics != null) {
                for (MoneyStatisticBean statistic : statistics) {
                    if (dayOfMonth == statistic.day) {
                        moneyList.add(FormatUtils.centsToFloat(statistic.money));
                        isExistence = true;
                        break;
                    }
                }
            }
            if (!isExistence) {
                moneyList.add((float) 0);
            }
        }
        return moneyList;
    }

    /**
     * Reads the day or month totals synchronously, then rebuilds dailyMoney and chartData in that
     * order. Only onNext puts chartData into the list, once the type totals arrive. statistics
     * must be non-null, because its size is read at once.
     */
    private void loadData() {
        statusLayout.showLoading();
        //按天来分
        if (statisticType != 2) {
            statistics = MoneyRecordDBUtils.getInstants().getDayMoneyStatistics(recordType, startDate, endDate);
        } else {
            statistics = MoneyRecordDBUtils.getInstants().getFirstAndSubMonthMoneyStatistics(recordType, startDate, endDate);
        }
        maxMoney = 0;
        for (int i = 0; i < statistics.size(); i++) {
            if (FormatUtils.centsToFloat(statistics.get(i).money) > maxMoney) {
                int index = statistics.get(i).day;
                maxMoney = FormatUtils.centsToFloat(statistics.get(i).money);
            }
        }

        dailyMoney = buildDailyMoney(statistics);
        chartData = new LineChartDataBean();
        chartData.values = buildChartEntries();
        if (recordType == 0) {
            chartData.color = androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_light_red);
            chartData.fillDrawable = R.drawable.line_chart_fade_red;
        } else {
            chartData.color = androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_light_green);
            chartData.fillDrawable = R.drawable.line_chart_fade_green;
        }
        //按消费类型查询统计
        MoneyTypeDBUtils.getInstants().getMoneyTypeStatistics(recordType, startDate, endDate).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<List<MoneyType>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(List<MoneyType> mlist) {
                if (mlist == null || mlist.size() == 0) {
                    statusLayout.showEmpty();
                    items.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    statusLayout.showContent();
                    items.clear();
                    // Largest total first, so the ranking rows and the pie slices both follow
                    // descending amount.
                    Collections.sort(mlist, new Comparator<MoneyType>() {
                        public int compare(MoneyType o1, MoneyType o2) {
                            return o2.totalMoney - o1.totalMoney;
                        }
                    });

                    TotalMoneyBean summaryBean = new TotalMoneyBean();
                    summaryBean.recordType = recordType;
                    summaryBean.statisticType = statisticType;
                    summaryBean.length = DateFormatUtil.getStatisticPeriodIndex(statisticType == 2, startDate, endDate, dayCount);
                    LogUtils.logDebug("devtag", "reverge length  =" + summaryBean.length);


                    //计算饼状图
                    ArrayList<PieEntry> mlists = new ArrayList<>();
                    ArrayList<Integer> colorList = new ArrayList<>();
                    int maxTotalMoney = 0;
                    int totlemoney = 0;
                    for (int i = 0; i < mlist.size(); i++) {
                        if (mlist.get(i).totalMoney > maxTotalMoney) {
                            maxTotalMoney = mlist.get(i).totalMoney;
                        }
                        totlemoney += mlist.get(i).totalMoney;
                        // A colour Color.parseColor can't read ends the page as a failed query.
                        // Colors stay in slice order.
                        try {
                            colorList.add(Color.parseColor(mlist.get(i).getColor()));
                        } catch (IllegalArgumentException ex) {
                            onError(ex);
                            return;
                        }
                        PieCharListItem pieCharListItem = new PieCharListItem(mlist.get(i), mlist.get(i).totalMoney, mlist.get(i).getTitle());
                        mlists.add(pieCharListItem);

                    }

                    // Percent labels appear only with three or more slices and a non-zero total.
                    // Example: totals 50, 30, 17 and 3 sum to 100; the 3 slice is 0.03, below
                    // 0.035, so its label is blanked, while the 50 slice becomes its title plus
                    // formatPercent(0.5).
                    if (mlists.size() > 2 && totlemoney != 0) {
                        for (int i = 0; i < mlists.size(); i++) {
                            PieEntry first = mlists.get(i);
                            float percent = first.getValue() / (float) totlemoney;
                            if (percent < 0.035) {
                                first.setLabel("");
                            } else {
                                first.setLabel(first.getLabel() + " " + FormatUtils.formatPercent(percent));
                            }
                        }
                    }
                    summaryBean.money = totlemoney;
                    // The list order is fixed: trend title, period summary, line chart, ranking
                    // title, pie chart, then one row for each sorted type.
                    items.add(recordType == 0 ? "支出走势" : "收入走势");
                    items.add(summaryBean);
                    items.add(chartData);
                    items.add(recordType == 0 ? "支出排行" : "收入排行");
                    PieChartBean data = new PieChartBean();
                    data.setTotalMoney(totlemoney);
                    data.setPieCharLists(mlists);
                    data.setEntryColors(colorList);
                    data.setTitle(recordType == 0 ? "支出" : "收入");
                    items.add(data);
                    items.addAll(mlist);
                    // The type binder gets the largest and the total amount before the adapter is
                    // notified, so rows bind with the current period's figures.
                    summaryBinder.onItemIndex(maxTotalMoney);
                    summaryBinder.setGrandTotal(totlemoney);
                    adapter.notifyDataSetChanged();
                    recyclerView.scheduleLayoutAnimation();
                }
            }

            @Override
            public void onError(Throwable e) {
                statusLayout.showEmpty();
                items.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {

            }


        });

    }


    /**
     * onCreate reads the arguments back under the same keys; the dates must be strings that
     * FormatUtils.parseDate accepts.
     */
    public static MoneyStatisticsFragment2 newInstance(int recordType, int statisticType, String startDate, String endDate, int subPageIndex) {
        MoneyStatisticsFragment2 fragment = new MoneyStatisticsFragment2();
        Bundle args = new Bundle();
        args.putInt("type", statisticType);
        args.putInt("record_type", recordType);
        args.putString("start_date", startDate);
        args.putString("end_date", endDate);
        args.putInt("sub_page_index", subPageIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults, so statisticType stays 0, weekly.
        if (getArguments() != null) {
            startDate = getArguments().getString("start_date");
            endDate = getArguments().getString("end_date");
            statisticType = (getArguments().getInt("type"));
            recordType = getArguments().getInt("record_type");
            subPageIndex = getArguments().getInt("sub_page_index");
        }
    }

    /**
     * 关于某些类型的记录发生删除消息通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMoneyTypeRefresh(DeleteMoneyTypeRefresh event) {
        // Any type deletion reloads the page; viewCreated keeps loadData from running before
        // initView has created the adapter and disposables.
        if (viewCreated) {
            loadData();
        }
    }

    /**
     * 记录详情发生改变时的时候修改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneyRecordEdit(EventMoneyRecordEdit event) {
        // Reloads only when the edited record's date lies in the period, inclusive at both ends. An
        // event without a date (a new bill start day) is left to MoneyStatisticsFragment, which
        // rebuilds the pages.
        if (viewCreated && event.date != null && FormatUtils.parseDate(startDate).getTime() <= event.date.getTime() && FormatUtils.parseDate(endDate).getTime() >= event.date.getTime()) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels a pending type query, so a result that arrives later is not delivered
        // to this fragment.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void initView(View savedInstanceState) {
        // Sets the point count before loadData needs it: 7 for a week, 12 for a year, and for a
        // month one more than FormatUtils.daysBetweenStrings(endDate, startDate). Any other type
        // leaves dayCount unchanged, 0 on a new fragment, so the chart gets no points.
        switch (statisticType) {
            case 0:
                dayCount = 7;
                break;
            case 1:
                dayCount = FormatUtils.daysBetweenStrings(endDate, startDate) + 1;
                break;
            case 2:
                dayCount = 12;
                break;

        }
        disposables = new io.reactivex.disposables.CompositeDisposable();
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new me.drakeet.multitype.MultiTypeAdapter();
        summaryBinder = new MoneyTypeProvider();
        adapter.register(MoneyType.class, summaryBinder);
        adapter.register(LineChartDataBean.class, new LineChartProvider());
        adapter.register(String.class, new RankingTitleAdapter());
        adapter.register(TotalMoneyBean.class, new TotalMoneyBinder());
        adapter.register(PieChartBean.class, new PieChartAdapter(statisticType, subPageIndex));
        items = new me.drakeet.multitype.Items();
        // Registrations and the items list are in place before loadData, which shows its results
        // through this adapter.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        loadData();

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        ItemClickSupport.get(recyclerView).setListener(new ItemClickSupport.ItemClickCallback() {
            @Override
            public void onItemClick(me.drakeet.multitype.MultiTypeAdapter adapter, View view, int position) {
                // Title, summary, chart and pie rows are ignored; only MoneyType rows open the
                // detail screen, passing the period mode and sub-page.
                if (items.get(position) instanceof MoneyType) {
                    MoneyType moneyType = (MoneyType) items.get(position);
                    MoneyDetailRecorderActivity.start(activity, moneyType, statisticType, subPageIndex);

                }
            }
        });
    }


}
