/*
 * Shows one accounting period of the selected book's money records as a grouped list, with that
 * period's expense, income, budget left and balance. The period is a year and a 1-based month.
 * initView, pull-to-refresh, load-more and the month picker move it, and each move is followed by
 * loadRecords and updateTitle. loadRecords refills the shared items list, which the adapter, the
 * sticky-header scroll listener and the batch-selection code all read. A separate background query
 * fills totalExpend and totalIncome for showTotals. Event-bus handlers reload after records,
 * books, budgets or colours change, and RecordCallback reports load completion and selection to
 * the host.
 */
package app.statistics;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.DayHeader;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.event.DeleteMoneyTypeRefresh;
import com.android.yzd.habit.event.EventColorSettingChange;
import com.android.yzd.habit.event.EventMoneyBook;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.event.EventMoneySavePlanRecord;
import com.android.yzd.habit.event.RefreshTotalBudget;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordHelper;
import com.android.yzd.habit.manager.PreferenceManager;
import com.android.yzd.habit.ui.book.BookListActivity;
import com.android.yzd.habit.ui.main.AddMoneyRecordActivity;
import com.android.yzd.habit.ui.main.MainActivity;
import com.android.yzd.habit.ui.main.MyBillActivity;
import com.android.yzd.habit.ui.main.RecorderDetailActivity;
import com.android.yzd.habit.widget.EditRecordView;
import com.android.yzd.habit.widget.RoundImageView;
import com.android.yzd.habit.widget.sweet.widget.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.takusemba.spotlight.OnSpotlightStateChangedListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.shape.Circle;
import com.takusemba.spotlight.target.SimpleTarget;
import com.yzd.habit.valsavan.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activity.ActivityUtils;
import base.BaseFragment;
import app.dialog.DialogParams;
import app.helper.ActivityHelper;
import app.util2.ImageLoader;
import app.money.MoneyBookDefaults;
import app.money.adapter.DayHeaderProvider;
import app.money.adapter.MoneyRecordAdapter;
import app.recycler.decor.SpacingItemDecoration;
import app.ui.dialog.DateTimePicker;
import app.util.DensityUtils;
import app.util.SharedPrefUtils;
import app.util.ToastUtils;
import app.util.UiThreadUtils;
import app.util2.DateUtils;
import app.util2.FormatUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MoneyRecordFragment extends BaseFragment {
    private LinearLayoutManager layoutManager;
    private MultiTypeAdapter adapter;
    /**
     * Mixed DayHeader and MoneyRecord objects in display order. The adapter is bound to this same
     * instance, so the adapter must be notified after it changes.
     */
    private Items items = new Items();
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TextView stickyDayView;
    private TextView stickyWeekView;
    private TextView stickyIncomeView;
    private TextView stickyExpendView;
    private View headerLayout;

    private MoneyRecordAdapter recordProvider;
    /**
     * Displayed period as a calendar year and a 1-based month (1..12). initView replaces these
     * defaults with values taken from the current date.
     */
    private int year = 2019;
    private int month = 3;
    /**
     * Adapter position last seen at the top of the list. The scroll listener compares it with the
     * layout manager to notice when a new item reaches the top.
     */
    private int firstVisiblePosition = 0;
    /**
     * Height of the sticky header. It is read only on scroll-state changes, so it stays 0 until
     * the first one.
     */
    private int headerHeight;

    private TextView titleView;
    private TextView emptyTipView;
    private TextView expandIntText;
    private TextView expandDecimalText;
    private TextView incomeIntText;
    private TextView incomeDecimalText;
    private TextView budgetIntText;
    private TextView budgetDecimalText;
    private TextView balanceIntText;
    private TextView balanceDecimalText;
    private Button switchBookButton;
    private RoundImageView bookBackground;
    private View emptyLayout;
    private View contentLayout;
    private DateTimePicker monthPicker = DateTimePicker.getInstance();
    /**
     * Number of MoneyRecord items from the last load. Selection compares selectedCount with it to
     * decide whether everything is checked.
     */
    private int recordTotal = 0;
    /**
     * Running count of checked records, changed by onSelect, select all and close.
     */
    private int selectedCount = 0;


    /**
     * Period totals in cents, shown as value/100 and value%100. The background query in
     * loadRecords writes them, and showTotals and the budget display read them.
     */
    private int totalExpend;
    private int totalIncome;

    /**
     * Budget in cents, read from preferences in initView and replaced by RefreshTotalBudget
     * events. The remainder shown is totalBudget minus totalExpend.
     */
    private int totalBudget;
    private PreferenceManager prefManager;

    /**
     * Splits a cent amount into a signed whole part and a two-digit fraction. The sign is added by
     * hand because -50/100 is 0 in Java. So -50 shows as "-0" and ".50", -150 as "-1" and ".50",
     * and 1205 as "12" and ".05".
     */
    private void setBudget(int budget) {
        String zs = ((budget < 0) ? "-" : "") + Math.abs(budget / 100);
        budgetIntText.setText(zs);

        int xs = budget % 100;

        // A single-digit remainder is zero-padded, so 5 cents becomes ".05" rather than ".5".
        String xsText = Math.abs(xs) < 10 ? "0" + Math.abs(xs) : "" + Math.abs(xs);
        budgetDecimalText.setText("." + xsText);

    }

    /**
     * Host callback. Every use checks it for null, so the fragment runs without one.
     */
    private RecordCallback listener;

    /**
     * Day of the month on which the selected book's period begins; 1 means plain calendar months.
     * loadBookInfo and loadRecords refresh it from the book, and updateTitle reads it.
     */
    private int startDay = 1;

    public void setCallback(RecordCallback listener) {
        this.listener = listener;
    }

    /**
     * Handlers for the batch edit bar, which the host reaches through getEditListener. Selection
     * state lives on the MoneyRecord objects in items, so each handler walks that list.
     */
    private EditRecordView.EditRecordViewListener editListener = new EditRecordView.EditRecordViewListener() {
        @Override
        public boolean isEditable() {
            // Editing is allowed only when at least one record is checked; otherwise a toast asks
            // the user to choose records.
            HashSet<MoneyRecord> records = getSelectedRecords();
            if (records == null || records.size() == 0) {
                ToastUtils.showToast("请选择要编辑的记录");
                return false;
            }

            return true;
        }

        @Override
        public void onStatistics() {
        }

        @Override
        public void onSelectAllChanged(boolean selectAll) {
            // Only records whose isPatchEditEnable is true change state; the others keep their
            // current selection.
            for (Object obj : items) {
                if (obj instanceof MoneyRecord) {
                    MoneyRecord record = (MoneyRecord) obj;
                    if (record.isPatchEditEnable()) {
                        record.setSelected(selectAll);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // The count is set to every loaded record, even though only records with
            // isPatchEditEnable change selection above; clearing sets it to 0.
            selectedCount = selectAll ? recordTotal : 0;
        }

        @Override
        public void onDelete() {
            // The empty-set check here only shows the toast. confirmDelete repeats it on a freshly
            // built set.
            HashSet<MoneyRecord> records = getSelectedRecords();
            if (records == null || records.size() == 0) {
                ToastUtils.showToast("请选择要删除的记录");
                return;
            }

            //弹出对话框提示
            confirmDelete(getSelectedRecords());
        }

        @Override
        public void onClose() {
            // Leaving edit mode clears every record's selected flag and the counter, so the next
            // edit session starts with nothing checked.
            recordProvider.setEditMode(false);
            selectedCount = 0;
            for (Object item : items) {
                if (item instanceof MoneyRecord) {
                    ((MoneyRecord) item).setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    public EditRecordView.EditRecordViewListener getEditListener() {
        return editListener;
    }

    /**
     * Number of records in the last loaded period, reset and counted in the onNext of loadRecords.
     */
    public int getRecordCount() {
        return recordCount;
    }

    /**
     * Scans items for checked MoneyRecord objects. It builds a new set on every call and returns
     * an empty set when nothing is checked.
     */
    public HashSet<MoneyRecord> getSelectedRecords() {
        HashSet<MoneyRecord> records = new HashSet<>();
        for (Object obj : items) {
            if (obj instanceof MoneyRecord) {
                MoneyRecord record = (MoneyRecord) obj;
                if (record.isSelected()) {
                    records.add(record);
                }
            }
        }
        return records;
    }

    /**
     * Implemented by the host. onLoadFinished follows a load or a batch delete, and
     * onSelectionStarted follows a long press that enters edit mode. onSelectionChanged receives
     * true once the checked count reaches recordTotal.
     */
    public interface RecordCallback {

        void onLoadFinished();

        void onSelectionStarted();

        void onSelectionChanged(boolean selectImode);
    }

    /**
     * Set once initView runs. Most event handlers skip reloading until then, because loadRecords
     * writes to views.
     */
    private boolean isViewReady;

    private int recordCount;//记录总条数

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_record;
    }

    @Override
    public void initView(View view) {
        // The budget is read before the first loadRecords, so the first showTotals already uses
        // it.
        prefManager = new PreferenceManager(mContext.getApplicationContext());
        totalBudget = prefManager.getTotalBudget();
        isViewReady = true;
        headerLayout = view.findViewById(R.id.rl_header);
        emptyLayout = view.findViewById(R.id.ll_empty);
        titleView = (TextView) findView(R.id.expandTitleTv);
        recyclerView = view.findViewById(R.id.rv_money_record);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        contentLayout = findView(R.id.rootLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(mContext, 0.5f)));
        adapter = new MultiTypeAdapter();
        recordProvider = new MoneyRecordAdapter();
        // Records can be selected and show their account name. The two registrations below let one
        // items list render both headers and records.
        recordProvider.setSelectEnabled(true);
        recordProvider.setShowAccountName(true);
        adapter.register(MoneyRecord.class, recordProvider);
        adapter.register(DayHeader.class, new DayHeaderProvider());
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        stickyDayView = view.findViewById(R.id.tv_sticky_day);
        stickyWeekView = view.findViewById(R.id.tv_sticky_week);
        stickyIncomeView = view.findViewById(R.id.tv_sticky_income);
        stickyExpendView = view.findViewById(R.id.tv_sticky_expend);
        emptyTipView = (TextView) findView(R.id.tv_empty_tip);
        expandIntText = (TextView) findView(R.id.expandZsTv);
        expandDecimalText = (TextView) findView(R.id.expandXsTv);
        incomeIntText = (TextView) findView(R.id.incomeZsTv);
        incomeDecimalText = (TextView) findView(R.id.incomeXsTv);
        budgetIntText = (TextView) findView(R.id.budgetZsTv);
        budgetDecimalText = (TextView) findView(R.id.budgetXsTv);
        balanceIntText = (TextView) findView(R.id.balanceZsTv);
        balanceDecimalText = (TextView) findView(R.id.balanceXsTv);
        switchBookButton = (Button) findView(R.id.switchBook);
        bookBackground = (RoundImageView) findView(R.id.bookBg);
        //初始化年月
        Calendar c = Calendar.getInstance();
        // Start from the current calendar month, converted to 1-based.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        // This local shadows the startDay field. The field is filled by loadRecords and
        // loadBookInfo before updateTitle reads it.
        int startDay = MoneyBookDefaults.getSelectedBook().getStartDay();
        int curDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        //如果当前日期小于计算开始日，月份前移一个月
        if (startDay > 1 && curDay < startDay) {
            // Example: a book that starts on day 10, opened on 5 January, shows month 12 of the
            // previous year, because January's period has not begun yet.
            if (month <= 1) {
                month = 12;
                year -= 1;
            } else {
                month -= 1;
                year -= 0;
            }
        }
        // The first load and the first title both use the possibly shifted period.
        loadRecords(false);
        updateTitle();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                headerHeight = headerLayout.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //下一项是日期头且其顶部进入吸顶区域时，上推吸顶头
                if (firstVisiblePosition + 1 >= 0 && firstVisiblePosition + 1 < items.size()) {
                    if (items.get(firstVisiblePosition + 1) instanceof DayHeader) {
                        View child = layoutManager.findViewByPosition(firstVisiblePosition + 1);
                        if (child == null) {
                            return;
                        }
                        // Example: with headerHeight 40 and the next header's top at 25, the
                        // sticky header moves to y -15, so the incoming header appears to push it
                        // up. It returns to 0 once that top is below 40.
                        if (child.getTop() <= headerHeight) {
                            headerLayout.setY(-(headerHeight - child.getTop()));
                        } else {
                            headerLayout.setY(0);
                        }
                    }
                }
                // Whenever the first visible position changes, the header offset is reset. A
                // DayHeader is shown itself; a record shows the nearest DayHeader above it.
                if (firstVisiblePosition != layoutManager.findFirstVisibleItemPosition()) {
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    headerLayout.setY(0);
                    if (firstVisiblePosition < 0 || firstVisiblePosition >= items.size()) {
                        return;
                    }
                    if (items.get(firstVisiblePosition) instanceof DayHeader) {
                        //更新悬浮头
                        showStickyHeader((DayHeader) items.get(firstVisiblePosition));
                    } else if (items.get(firstVisiblePosition) instanceof MoneyRecord) {
                        for (int i = firstVisiblePosition - 1; i >= 0; i--) {
                            if (items.get(i) instanceof DayHeader) {
                                showStickyHeader((DayHeader) items.get(i));
                                break;
                            }
                        }
                    }
                }
            }
        });
        // Lets record rows be swiped open to reveal their row actions.
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        recordProvider.setListener(new MoneyRecordAdapter.RecordActionListener() {
            @Override
            public void onDelete(int position) {
                //删除记录
                if (position < 0 || position >= items.size()) {
                    return;
                }
                if (items.get(position) instanceof MoneyRecord) {
                    try {
                        MoneyRecord record = (MoneyRecord) items.get(position);
                        // The account balance is adjusted before the record is deleted. The list
                        // is then reloaded with loadEventType true, so an open edit mode survives
                        // while records remain. The posted EventMoneyRecordEdit also reaches this
                        // fragment's own handler, which reloads again and refreshes the title. Any
                        // exception is only printed.
                        MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(record, true);
                        MoneyRecordDBUtils.getInstants().delete(record);
                        loadRecords(true);
                        EventBus.getDefault().post(new EventMoneyRecordEdit(FormatUtils.parseDate(record.getDate())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onEdit(int position) {
                //边缘编辑记录
                if (position < 0 || position >= items.size()) {
                    return;
                }
                if (items.get(position) instanceof MoneyRecord) {
                    try {
                        MoneyRecord record = (MoneyRecord) items.get(position);
                        // Opens AddMoneyRecordActivity on the tapped record. The position is
                        // bounds-checked first because the adapter reports raw positions.
                        AddMoneyRecordActivity.start(getActivity(), record, true, 0L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSelect(int position, boolean isChecked) {
                //选中某一项记录
                if (isChecked) {
                    selectedCount++;
                } else {
                    selectedCount--;
                }
                // Example: with recordTotal 3, checking a third record makes selectedCount 3 and
                // reports true; unchecking one then reports false.
                if (listener != null) {
                    //如果已选择等于总项 选中全选按钮
                    listener.onSelectionChanged(selectedCount >= recordTotal);
                }
            }

            @Override
            public void onItemLongClick(int position) {
                //进入批量编辑模式
                if (!recordProvider.isEditMode()) {
                    recordProvider.setEditMode(true);
                    adapter.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onSelectionStarted();
                    }
                }
            }

            @Override
            public void onItemClick(int position) {
                if (position < 0 || position >= items.size()) {
                    return;
                }
                Object object = items.get(position);
                if (object instanceof MoneyRecord) {
                    try {
                        MoneyRecord record = (MoneyRecord) object;
                        //查看记录详情
                        RecorderDetailActivity.start(mContext, record);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新回调，即下拉刷新
                if (month > 1) {
                    month -= 1;
                } else {
                    // January steps back to December of the previous year, so 2020/1 becomes
                    // 2019/12.
                    year -= 1;
                    month = 12;
                }
                loadRecords(false);
                updateTitle();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多，即上拉加载
                if (month < 12) {
                    month += 1;
                } else {
                    // December steps forward to January of the next year, so 2019/12 becomes
                    // 2020/1.
                    year += 1;
                    month = 1;
                }
                loadRecords(false);
                updateTitle();
            }
        });
        findView(R.id.billDetailView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBillActivity.start(mContext);
            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonthPicker();
            }
        });
        //显示主页新功能引导
        showGuide();
        switchBookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookListActivity.launchBookList(getContext());
            }
        });
        // Book name, image and start day are applied last. loadBookInfo ends with updateTitle, so
        // the title reflects the book's start day.
        loadBookInfo();

    }

    /**
     * Copies the selected book's name and image into the header and takes its start day. It then
     * redraws the title, because the period format depends on that start day.
     */
    private void loadBookInfo() {
        switchBookButton.setText(MoneyBookDefaults.getSelectedBook().getName());
        ImageLoader.load(mContext, MoneyBookDefaults.getSelectedBook().getImage(), bookBackground);
        startDay = MoneyBookDefaults.getSelectedBook().getStartDay();
        updateTitle();
    }

    private void updateTitle() {
        // With a start day after the 1st, a period spans two months. In the current year, month 3
        // with start day 10 gives "3月10日-4月9日收支". Month 12 spans December of year to January of
        // year+1. In this branch the empty tip carries no month.
        if (startDay > 1) {
            emptyTipView.setText("记录为空~");
            Calendar c = Calendar.getInstance();
            int curYear = c.get(Calendar.YEAR);
            int curMonth = c.get(Calendar.MONTH);
            if (month != 12) {
                if (year == curYear) {
                    titleView.setText(String.format("%d月%d日-%d月%d日收支", month, startDay, month + 1, startDay - 1));
                } else {
                    titleView.setText(String.format("%d年%d月%d日-%d年%d月%d日收支", year, month, startDay, year, month + 1, startDay - 1));
                }
            } else {
                titleView.setText(String.format("%d年%d月%d日-%d年%d月%d日收支", year, month, startDay, year + 1, 1, startDay - 1));
            }
        } else {
            // Calendar months: the tip pads the month to two digits. The title drops the year for
            // the current year and shows a this-month label for the current month.
            if (month < 10) {
                emptyTipView.setText(year + "年0" + month + "月记录为空~");
            } else {
                emptyTipView.setText(year + "年" + month + "月记录为空~");
            }
            Calendar c = Calendar.getInstance();
            int curYear = c.get(Calendar.YEAR);
            int curMonth = c.get(Calendar.MONTH) + 1;
            if (year == curYear && month == curMonth) {
                titleView.setText("本月收支");
            } else if (year == curYear) {
                titleView.setText(String.format("%d月收支", month));
            } else {
                titleView.setText(String.format("%d年%d月收支", year, month));
            }
        }

    }

    /**
     * Asks for confirmation before deleting the given records as one batch. Cancelling only closes
     * the dialog.
     */
    private void confirmDelete(final HashSet<MoneyRecord> records) {
        if (records == null || records.size() <= 0) {
            ToastUtils.showToast("请选择要删除的记录");
            return;
        }
        new DialogParams(getActivity(), 2).setMessage(getString(R.string.common_del_record_tip)).setGravity(1).setCancelable(true).setLeftButton(getString(R.string.dialog_negative_string), new DialogParams.OnDialogButtonClickListener() {
            @Override
            public void onClick(View view, AlertDialog dialog) {
                dialog.dismiss();
            }
        }).setRightButton(getString(R.string.dialog_positive_string), new DialogParams.OnDialogButtonClickListener() {
            @Override
            public void onClick(View view, AlertDialog dialog) {
                // Deletion runs through the observable from MoneyRecordHelper. On success, the
                // host is told loading finished and edit mode is turned off, but only when a
                // listener is set. The dialog is dismissed right after subscribing, without
                // waiting for the result.
                MoneyRecordHelper.getInstants().deleteMoneyRecord(records).subscribe(new Observer() {

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("出错了");
                    }

                    @Override
                    public void onNext(Object s) {
                        ToastUtils.showToast("删除成功");
                        if (listener != null) {
                            listener.onLoadFinished();
                            recordProvider.setEditMode(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Shows a one-time spotlight tour of the host's add button, card tab and save-plan tab. The
     * SHOW_MAIN_GUIDE preference, true by default, gates it.
     */
    private void showGuide() {
        if (!SharedPrefUtils.get(mContext, "SHOW_MAIN_GUIDE", Boolean.TRUE).booleanValue()) {
            return;
        }
        // Waits for the next layout pass so the host's views have real positions. The listener
        // removes itself first, so the tour is built once per call.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private SimpleTarget addRecordTarget;

            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The host must be MainActivity, since its tabs and add button are the spotlight
                // targets. Each target is centred on its view's middle.
                MainActivity activity = (MainActivity) mContext;
                int[] location = new int[2];
                activity.cardTab.getLocationInWindow(location);
                float x = location[0] + activity.cardTab.getWidth() / 2.0f;
                float y = location[1] + activity.cardTab.getHeight() / 2.0f;
                SimpleTarget cardTarget = new SimpleTarget.Builder(mContext).setPoint(x, y).setShape(new Circle(70f)).setTitle("卡片").setDescription("每天可以领取收集精美卡片").build();
                location = new int[2];
                ImageButton fight = activity.fabAdd;
                fight.getLocationOnScreen(location);
                x = location[0] + fight.getWidth() / 2.0f;
                y = location[1] + fight.getHeight() / 2.0f;
                addRecordTarget = new SimpleTarget.Builder(mContext).setPoint(x, y).setShape(new Circle(100f)).setTitle("记账").setDescription("这里添加记账哦~").build();
                location = new int[2];
                activity.savePlanTab.getLocationInWindow(location);
                x = location[0] + activity.savePlanTab.getWidth() / 2.0f;
                y = location[1] + activity.savePlanTab.getHeight() / 2.0f;
                SimpleTarget planTarget = new SimpleTarget.Builder(mContext).setPoint(x, y).setShape(new Circle(70f)).setTitle("存钱").setDescription("追星、旅游没钱？设定存钱计划").build();
                // Targets show in the order add record, card, save plan. The flag is cleared only
                // in onEnded, so a tour that never ends shows again next time.
                Spotlight.with(mContext).setOverlayColor(R.color.spotlight_background).setDuration(100L).setAnimation(new DecelerateInterpolator(2f)).setTargets(addRecordTarget, cardTarget, planTarget).setClosedOnTouchedOutside(true).setOnSpotlightStateListener(new OnSpotlightStateChangedListener() {
                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void onEnded() {
                        // 设置不再显示
                        SharedPrefUtils.put(mContext, "SHOW_MAIN_GUIDE", Boolean.FALSE);
                    }
                }).start();

            }
        });
    }


    /**
     * Lets the user jump to any year and month. Day selection is hidden because only the period
     * matters.
     */
    public void showMonthPicker() {
        monthPicker.setTitle("选择月份");
        monthPicker.setVisibleYearMonthDay(true, true, false);
        monthPicker.setOnDateTimeSelectedListener(new DateTimePicker.OnDateTimeSelectedListener() {
            @Override
            public void onDateTimeSelected(int year, int month, int day, int hour, int minute) {
                // The picked year and month replace the displayed period directly; day, hour and
                // minute are ignored.
                MoneyRecordFragment.this.year = year;
                MoneyRecordFragment.this.month = month;
                loadRecords(false);
                updateTitle();
            }
        });
        // Opens with the current period preselected on day 1.
        monthPicker.show(getActivity(), this.getChildFragmentManager(), year, month, 1, 0, 0);

    }


    /**
     * Writes expense and income as a whole part and a two-digit fraction. For example, 12345 cents
     * shows as "123" and ".45", and 5 cents as "0" and ".05". The null check skips everything
     * while views are missing. The budget remainder comes from the totalExpend field; the balance
     * comes from the arguments.
     */
    private void showTotals(int expend, int income) {
        if (expandIntText != null) {
            expandIntText.setText(expend / 100 + "");
            int expendDecimal = expend % 100;
            String expendDecimalText = Math.abs(expendDecimal) < 10 ? "0" + Math.abs(expendDecimal) : Math.abs(expendDecimal) + "";
            expandDecimalText.setText("." + expendDecimalText);
            incomeIntText.setText(income / 100 + "");
            int incomeDecimal = income % 100;
            String incomeDecimalText = Math.abs(incomeDecimal) < 10 ? "0" + Math.abs(incomeDecimal) : Math.abs(incomeDecimal) + "";
            this.incomeDecimalText.setText("." + incomeDecimalText);
            setBudget(totalBudget - totalExpend);
            showBalance(income - expend);
        }
    }

    /**
     * Same split as setBudget. Example: income 1000 and expense 1250 give -250, shown as "-2" and
     * ".50".
     */
    private void showBalance(int balance) {
        String zsPart = ((balance < 0) ? "-" : "") + Math.abs(balance / 100);
        balanceIntText.setText(zsPart);

        int xsPart = balance % 100;

        String xsText = Math.abs(xsPart) < 10 ? "0" + Math.abs(xsPart) : "" + Math.abs(xsPart);
        balanceDecimalText.setText("." + xsText);
    }

    /**
     * Fills the sticky header from one day group, formatting its date twice and its two sums as
     * yuan.
     */
    private void showStickyHeader(DayHeader header) {
        stickyDayView.setText(DateUtils.formatDate(header.date, 5));
        stickyWeekView.setText(DateUtils.formatDate(header.date, 0));
        stickyIncomeView.setText("收入: " + FormatUtils.formatYuan(header.income, true));
        stickyExpendView.setText("支出: " + FormatUtils.formatYuan(header.expend, true));
    }

    public static MoneyRecordFragment newInstance() {
        MoneyRecordFragment fragment = new MoneyRecordFragment();
        return fragment;
    }

    /**
     * Reloads the displayed period. Two queries start independently: the record list on a new
     * thread and the expense and income totals on an io thread. Both deliver on the main thread,
     * so either may finish first. loadEventType true marks reloads caused by events or swipe
     * delete; when records remain, such a reload keeps edit mode and skips onLoadFinished.
     */
    public void loadRecords(final boolean loadEventType) {
        // Without a context the fragment is not attached, so nothing is loaded.
        if (mContext == null) {
            return;
        }
        startDay = MoneyBookDefaults.getSelectedBook().getStartDay();
        //根据年月生成开始和截止日
        String startDate = FormatUtils.formatPeriod(mContext, year, month - 1, true);
        String endDate = FormatUtils.formatPeriod(mContext, year, month - 1, false);
        // startDate and endDate are reused by the totals query below, so both queries cover the
        // same period.
        MoneyRecordDBUtils.getInstants().getMonthMoneyRecord(startDate, endDate).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<MoneyRecord>>() {

            @Override
            public void onNext(List<MoneyRecord> records) {
                // The list and both counters are rebuilt from scratch on every successful load.
                items.clear();
                recordTotal = 0;
                recordCount = 0;
                if (records.size() != 0) {
                    // Records are grouped in the order the query returns them. The first record
                    // opens a header, and a new header starts whenever FormatUtils.isSameMonth
                    // reports that a record's date differs from the current header's. Each header
                    // sums its records: type 0 into expend, type 1 into income, and other types
                    // into neither.
                    DayHeader withOneRecord = new DayHeader();
                    withOneRecord.date = records.get(0).getDate();
                    items.add(withOneRecord);
                    DayHeader without;
                    for (MoneyRecord record : records) {
                        if (!FormatUtils.isSameMonth(withOneRecord.date, record.getDate())) {
                            without = new DayHeader();
                            without.date = record.getDate();
                            withOneRecord = without;
                            items.add(withOneRecord);
                        }
                        if (!TextUtils.isEmpty(record.getAccountId())) {
                            // The account is looked up per record so the adapter can show its
                            // name.
                            record.setMoneyAccount(MoneyAccountDBUtils.getInstants().getAccountById(record.getAccountId()));
                        }
                        if (record.getRecordType() == 0) {
                            withOneRecord.expend += record.getMoney();
                        } else if (record.getRecordType() == 1) {
                            withOneRecord.income += record.getMoney();
                        }
                        recordCount++;
                        items.add(record);
                        recordTotal++;
                    }
                    // Only a non-empty result posts an adapter refresh; an empty one hides the
                    // content layout instead.
                    refreshAndScrollTop();
                }
                if (items.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                } else {
                    // items[0] is a DayHeader here, since a header is added before any record.
                    showStickyHeader((DayHeader) items.get(0));
                    emptyLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                }
                // Both indicators are stopped, whichever gesture started the load.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (loadEventType && recordTotal != 0) {
                    return;
                }
                if (listener != null) {
                    listener.onLoadFinished();
                    recordProvider.setEditMode(false);
                }
            }

            @Override
            public void onError(Throwable e) {

                // On a failed query the list keeps its old contents, but the host still gets
                // onLoadFinished and edit mode ends.
                if (listener != null) {
                    listener.onLoadFinished();
                    recordProvider.setEditMode(false);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
        //获取支出和收入总额
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // The totals are written to fields on the io thread. showTotals reads them after
                // delivery on the main thread.
                totalExpend = MoneyRecordDBUtils.getInstants().getTotalMoney(0, startDate, endDate);
                totalIncome = MoneyRecordDBUtils.getInstants().getTotalMoney(1, startDate, endDate);
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean o) throws Exception {
                showTotals(totalExpend, totalIncome);
            }
        });
    }


    /**
     * Notifies the adapter and scrolls to the top 100 ms later. If the RecyclerView is mid-layout
     * at that moment, the runnable reposts itself, because RecyclerView rejects data-change
     * notifications during layout.
     */
    private void refreshAndScrollTop() {
        UiThreadUtils.postDelayedWithToken(new Runnable() {
            @Override
            public void run() {
                if (recyclerView.isComputingLayout()) {
                    refreshAndScrollTop();
                    return;
                }
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            }
        }, postTag, 100L);
    }

    /**
     * Token passed with the delayed list refresh in refreshAndScrollTop.
     */
    String postTag = "POST_TAG1";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventColorSettingChange(EventColorSettingChange event) {
        if (isViewReady) {
            loadRecords(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshBudget(RefreshTotalBudget event) {
        // Only the budget line is redrawn, using the totalExpend from the last load.
        totalBudget = event.getTotalBudget();
        setBudget(totalBudget - totalExpend);       //刷新预算
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneyBook(EventMoneyBook event) {
        //重新加载记录列表和账本信息
        loadRecords(false);
        // A book switch reloads with loadEventType false, so edit mode always ends. It then
        // applies the new book's name, image and start day.
        loadBookInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneyRecordEdit(EventMoneyRecordEdit event) {
        if (isViewReady) {
            loadRecords(true);
            updateTitle();
        }
        // After an add, it waits one second and calls ActivityHelper.onRecordAdded only if this
        // fragment's activity is still on top. Token 77 lets onDestroy cancel the pending call.
        if (event.isAdd) {
            UiThreadUtils.postDelayedWithToken(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && ActivityUtils.isTopActivity(getActivity(), getActivity().getClass().getName())) {
                        ActivityHelper.onRecordAdded(getActivity());
                    }
                }
            }, 77, 1000L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneySavePlanRecord(EventMoneySavePlanRecord event) {
        if (isViewReady) {
            // Save-plan records fall in the same period list, so a change reloads it, keeping edit
            // mode while records remain.
            loadRecords(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMoneyTypeRefresh(DeleteMoneyTypeRefresh event) {
        if (isViewReady) {
            // Records of a deleted money type change the list and totals, so the period is
            // reloaded.
            loadRecords(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending record-added callback so it cannot run after the fragment is
        // destroyed.
        UiThreadUtils.removeCallbacks(77);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
