/*
 * Shows the detail of one statistics period: a trend title and total, a line chart of amounts per
 * day or per month, an optional per-type pie chart, and the period's records grouped under month
 * headers. The arguments set by newInstance fix the record id, the expense/income type, the
 * granularity and the start/end date strings. loadData computes the chart points synchronously,
 * then loads records on an io thread and refills the shared items list on the main thread. Edit
 * events dated inside the period trigger a reload, and pending queries are disposed in onDestroy.
 */
package app.statistics;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import app.money.adapter.DayHeaderProvider;
import app.money.adapter.LineChartProvider;
import app.money.adapter.MoneyRecordAdapter;
import app.money.adapter.PieChartAdapter;
import app.money.adapter.RankingTitleAdapter;
import app.money.adapter.TotalMoneyBinder;

import listener.OnRecyclerItemClickListener;
import app.util.LogUtils;
import app.util2.DateFormatUtil;
import app.util2.FormatUtils;

import com.android.yzd.habit.bean.DayHeader;
import com.android.yzd.habit.bean.LineChartDataBean;
import com.android.yzd.habit.bean.LineChartXaisData;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyStatisticBean;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.PieCharListItem;
import com.android.yzd.habit.bean.PieChartBean;
import com.android.yzd.habit.bean.TotalMoneyBean;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.ui.main.RecorderDetailActivity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账单流水
 */
public class MoneyTrendFragment extends BaseFragment {

    // 0: 周, 1: 月, 2: 年
    private int statisticType = 0;
    // 0: 支出, 1: 收入
    private int recordType = 0;
    /**
     * Passed to every database query. It is also checked for child money types to decide whether
     * the ranking section appears.
     */
    private long recordId = -1;
    private String startDate;
    private String endDate;
    /**
     * The largest amount in statisticList after conversion from cents. It is reset to 0 at the
     * start of each loadData.
     */
    private float maxAmount = 0;
    // 统计曲线指示器的数量
    private int dayCount;
    private RecyclerView recyclerView;
    private io.reactivex.disposables.CompositeDisposable disposables;
    private me.drakeet.multitype.MultiTypeAdapter adapter;
    private me.drakeet.multitype.Items items;
    /**
     * The page position within the parent pager, forwarded to PieChartAdapter.
     */
    private int subPageIndex;
    private MoneyRecordAdapter recordBinder;
    /**
     * Rebuilt on each loadData and placed third in items, after the trend title and the total.
     */
    private LineChartDataBean lineChartData;

    /**
     * Packs every argument into the bundle so the values survive fragment recreation, and onCreate
     * reads them back under the same keys. putLong unboxes recordId, so a null Long throws.
     */
    public static MoneyTrendFragment newInstance(
            Long recordId, int recordType, int statisticType, String startDate, String endDate, int position) {
        MoneyTrendFragment fragment = new MoneyTrendFragment();
        Bundle args = new Bundle();
        args.putInt("type", statisticType);
        args.putLong("record_id", recordId);
        args.putInt("record_type", recordType);
        args.putString("start_date", startDate);
        args.putString("end_date", endDate);
        args.putInt("subPageIndex", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults remain: week view, expense, recordId -1 and null
        // date strings.
        if (getArguments() != null) {
            startDate = getArguments().getString("start_date");
            endDate = getArguments().getString("end_date");
            statisticType = getArguments().getInt("type");
            recordId = getArguments().getLong("record_id");
            recordType = getArguments().getInt("record_type");
            subPageIndex = getArguments().getInt("subPageIndex");
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_statistics;
    }

    @Override
    public void initView(View view) {
        // Number of chart points: 7 for a week and 12 for a year. For a month it is one more than
        // daysBetweenStrings(endDate, startDate), so a difference of 29 gives 30 points.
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
        // Must exist before loadData subscribes, because onSubscribe adds to it.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new me.drakeet.multitype.MultiTypeAdapter();
        recordBinder = new MoneyRecordAdapter();
        adapter.register(MoneyRecord.class, recordBinder); // 明细
        adapter.register(LineChartDataBean.class, new LineChartProvider());// 折线图
        adapter.register(String.class, new RankingTitleAdapter());        // 分区标题
        adapter.register(TotalMoneyBean.class, new TotalMoneyBinder());        // 金额走势表
        adapter.register(DayHeader.class, new DayHeaderProvider());        // 日期分割
        // Each object in items is drawn by the binder registered for its class; plain String items
        // act as section titles.
        adapter.register(PieChartBean.class, new PieChartAdapter(statisticType, subPageIndex));
        items = new me.drakeet.multitype.Items();
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        loadData();
        recordBinder.setListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only record rows open the detail screen. Headers, charts and titles are ignored.
                if (!(items.get(position) instanceof MoneyRecord)) {
                    return;
                }
                RecorderDetailActivity.start(getActivity(), (MoneyRecord) items.get(position));
            }
        });
    }

    /**
     * The chart sums are read synchronously on the calling thread: per day for the week and month
     * views, per month for the year view. The records are then fetched asynchronously, and the
     * list is rebuilt only when they arrive.
     */
    private void loadData() {
        stateLayout.showLoading();
        if (statisticType == 2) {
            statisticList = MoneyRecordDBUtils.getInstants().getFirstAndSubMonthMoneyDetailStatistics(recordId, startDate, endDate);
        } else {
            statisticList = MoneyRecordDBUtils.getInstants().getFiestAndSubDayMoneyDetailStatistics(recordId, startDate, endDate);
        }
        maxAmount = 0;
        // Keeps the largest converted amount. With an empty statisticList it stays 0.
        for (int i = 0; i < statisticList.size(); i++) {
            if (FormatUtils.centsToFloat(statisticList.get(i).money) > maxAmount) {
                int day = statisticList.get(i).day;
                maxAmount = FormatUtils.centsToFloat(statisticList.get(i).money);
            }
        }
        // amounts must be filled before buildLineEntries runs, because that method reads it by
        // index.
        amounts = buildDailyAmounts(statisticList);
        lineChartData = new LineChartDataBean();
        lineChartData.values = buildLineEntries();
        // Expense lines are drawn in red and income lines in green, each with a matching fade
        // fill.
        if (recordType == 0) {
            lineChartData.color = ContextCompat.getColor(getContext(), R.color.color_light_red);
            lineChartData.fillDrawable = R.drawable.line_chart_fade_red;
        } else {
            lineChartData.color = ContextCompat.getColor(getContext(), R.color.color_light_green);
            lineChartData.fillDrawable = R.drawable.line_chart_fade_green;
        }
        // The query runs on the io scheduler and its results arrive on the main thread, where
        // views and items may be touched. The subscription is kept in disposables.
        MoneyRecordDBUtils.getInstants()
                .getFirstAndSubWeekMoneyDetailRecorder(recordId, startDate, endDate)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<MoneyRecord>>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<MoneyRecord> moneyRecords) {
                        // No records: the empty state is shown with a cleared list, even though
                        // the chart data was already computed.
                        if (moneyRecords == null || moneyRecords.size() == 0) {
                            stateLayout.showEmpty();
                            items.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            stateLayout.showContent();
                            items.clear();
                            TotalMoneyBean totalMoneyBean = new TotalMoneyBean();
                            totalMoneyBean.recordType = recordType;
                            totalMoneyBean.statisticType = statisticType;
                            // length comes from getStatisticPeriodIndex, which is passed true for
                            // the year view along with the date range and dayCount.
                            totalMoneyBean.length = DateFormatUtil.getStatisticPeriodIndex(statisticType == 2, startDate, endDate, dayCount);
                            LogUtils.logDebug("statsdev", "reverge length  =" + totalMoneyBean.length);
                            // Fixed order at the top of the list: trend title, total, then the
                            // line chart.
                            items.add("走势");
                            items.add(totalMoneyBean);
                            items.add(lineChartData);
                            // 饼形图的处理
                            ArrayList<PieEntry> pieCharListItems = new ArrayList<>();
                            ArrayList<Integer> entryColors = new ArrayList<>();
                            List<MoneyType> list = new ArrayList<>();
                            // Collects the distinct money types in first-seen order, comparing
                            // ids, with one database lookup per new type id.
                            for (MoneyRecord record : moneyRecords) {
                                boolean t = false;
                                for (MoneyType type : list) {
                                    if (type.getId().equals(record.getMoneyTypeId())) {
                                        t = true;
                                    }
                                }
                                if (!t) {
                                    list.add(MoneyTypeDBUtils.getInstants().getMoneyTypeById(record.getMoneyTypeId()));
                                }
                            }
                            // Sums money per type in the stored integer units. Each type's sum
                            // becomes one pie entry titled with the type, and the sum over all
                            // types is the period total.
                            int totalMoney = 0;
                            for (MoneyType item : list) {
                                int money = 0;
                                for (MoneyRecord rc : moneyRecords) {
                                    if (rc.getMoneyTypeId().equals(item.getId())) {
                                        money += rc.getMoney();
                                    }
                                }
                                // entryColors is filled in the same order as pieCharListItems, so
                                // color i belongs to entry i. parseColor throws on a color string
                                // it cannot parse.
                                entryColors.add(Color.parseColor(item.getColor()));
                                pieCharListItems.add(new PieCharListItem(item, money, item.getTitle()
                                ));
                                totalMoney += money;
                                LogUtils.logDebug("statsdev", "MONEYY   totalMoney +=" + money);
                            }
                            // The ranking title and pie chart are added only when recordId has
                            // child money types.
                            if (MoneyTypeDBUtils.getInstants().hasMoneyTypesByFatherId(recordId)) {
                                items.add("排行");
                                // With more than two slices, a share under 3.5% gets an empty
                                // label and the others get formatPercent of their share appended.
                                // For example, 30 of 1000 is 0.03 and loses its label, while 200
                                // of 1000 gets formatPercent(0.2). The totalMoney check avoids
                                // dividing by zero.
                                if (pieCharListItems.size() > 2 && totalMoney != 0) {
                                    for (int i = 0; i < pieCharListItems.size(); i++) {
                                        PieEntry pieChar = pieCharListItems.get(i);
                                        float vl = pieChar.getValue() / totalMoney;
                                        if (vl < 0.035) {
                                            pieChar.setLabel("");
                                        } else {
                                            pieChar.setLabel(pieChar.getLabel() + " " + FormatUtils.formatPercent(vl));
                                        }
                                    }
                                }
                                PieChartBean pieChartBean = new PieChartBean();
                                pieChartBean.setTotalMoney(totalMoney);
                                LogUtils.logDebug("statsdev", "MONEYY   pieChartBean.setTotalMoney=" + totalMoney);
                                pieChartBean.setPieCharLists(pieCharListItems);
                                pieChartBean.setEntryColors(entryColors);
                                pieChartBean.setTitle(recordType == 0 ? "支出" : "收入");
                                items.add(pieChartBean);
                            }
                            // Records are grouped under a new DayHeader whenever the month
                            // changes, starting from the first record's date. Each header adds up
                            // expense (recordType 0) and income for its records. A month that
                            // reappears after a different month gets another header.
                            DayHeader dayHeader = new DayHeader();
                            dayHeader.date = moneyRecords.get(0).getDate();
                            items.add(dayHeader);
                            for (int i = 0; i < moneyRecords.size(); i++) {
                                MoneyRecord record = moneyRecords.get(i);
                                if (!FormatUtils.isSameMonth(dayHeader.date, record.getDate())) {
                                    dayHeader = new DayHeader();
                                    dayHeader.date = record.getDate();
                                    items.add(dayHeader);   // 用于章节标题
                                }
                                if (record.getRecordType() == 0) {
                                    dayHeader.expend += record.getMoney();
                                } else {
                                    dayHeader.income += record.getMoney();
                                }
                                items.add(record);
                            }
                            // The total is set after the bean is already in items. That still
                            // takes effect, because nothing is drawn until notifyDataSetChanged
                            // below.
                            totalMoneyBean.money = totalMoney;
                            LogUtils.logDebug("statsdev", "MONEYY   totalMoneyBean.money =" + totalMoneyBean.money);
                            adapter.notifyDataSetChanged();
                            // Replays the RecyclerView's layout animation for the rebuilt rows.
                            recyclerView.scheduleLayoutAnimation();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stateLayout.showEmpty();
                        items.clear();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Set by loadData: the per-day or per-month sums, then the chart values in dayCount order.
     */
    private List<MoneyStatisticBean> statisticList;
    private ArrayList<Float> amounts;

    /**
     * Produces one value per chart point by matching each point to a statistic with the same day
     * field. In the year view the key is the point index 1..12. Otherwise it is the day of month
     * of startDate plus i - 1 days. Points without a match get 0, so a week starting on the 29th
     * of a 30-day month checks days 29, 30, 1, 2, 3, 4 and 5.
     */
    private ArrayList<Float> buildDailyAmounts(List<MoneyStatisticBean> moneyStatisticBeans) {
        ArrayList<Float> amounts = new ArrayList<Float>();
        for (int i = 1; i <= dayCount; ++i) {
            int dayOfMonth = i;
            if (statisticType != 2) {
                dayOfMonth = FormatUtils.getDayOfMonth(FormatUtils.addDays(FormatUtils.parseDate(startDate), i - 1));
            }
            boolean t = false;
            // A null list yields all zeros.
            if (moneyStatisticBeans != null) {
                for (MoneyStatisticBean moneyStatisticBean : moneyStatisticBeans) {
                    if (dayOfMonth == moneyStatisticBean.day) {
                        t = true;
                        amounts.add(FormatUtils.centsToFloat(moneyStatisticBean.money));
                        // The first matching statistic wins if two share the same day.
                        break;
                    }
                }
            }
            if (!t) {
                amounts.add(0.0f);
            }

        }
        return amounts;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneyRecordEdit(EventMoneyRecordEdit event) {
        // Reloads only once the view exists, for a non-null date between startDate and endDate,
        // inclusive.
        if (viewCreated && event.date != null
                && FormatUtils.parseDate(startDate).getTime() <= event.date.getTime()
                && FormatUtils.parseDate(endDate).getTime() >= event.date.getTime()) {
            loadData();
        }
    }

    /**
     * Disposes pending queries so no result is delivered to this fragment after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Builds dayCount entries at x = 1..dayCount, with y taken from amounts at i - 1, so amounts
     * must already hold dayCount values. In the month view each entry carries the day of month and
     * a 月/日 label. In the week view it carries index i with the same label, and in the year view
     * index i with i月.
     */
    private List<Entry> buildLineEntries() {
        ArrayList<Entry> result = new ArrayList<Entry>();
        for (int i = 1; i <= dayCount; ++i) {
            Entry value = new Entry();
            if (statisticType == 1) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(FormatUtils.addDays(FormatUtils.parseDate(startDate), i - 1).getTime());
                value.setX(i); // x轴坐标
                value.setData(new LineChartXaisData(calendar.get(Calendar.DAY_OF_MONTH),
                        (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日"));
            } else if (statisticType == 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(FormatUtils.addDays(FormatUtils.parseDate(startDate), i - 1).getTime());
                value.setX(i); // x轴坐标
                value.setData(new LineChartXaisData(i, (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日"));
            } else {
                value.setX(i); // x轴坐标
                value.setData(new LineChartXaisData(i, i + "月"));
            }
            value.setY(amounts.get(i - 1));
            result.add(value);
        }
        return result;
    }
}
