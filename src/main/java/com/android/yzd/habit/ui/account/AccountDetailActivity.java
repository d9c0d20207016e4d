/*
 * Shows the money records of one account passed in the launching Intent, grouped under DayHeader
 * rows that carry income and expense totals, with a sticky header above the list. parseArguments
 * reads the account, initView wires the adapters and listeners, and initListener queries the
 * records on an io thread, then rebuilds the shared items list on the main thread. Deleting a
 * record, or receiving a record-edit or save-plan event over EventBus, reruns that query. A scroll
 * listener keeps the sticky header showing the group of the first visible row and slides it up as
 * the next group header reaches it.
 */
package com.android.yzd.habit.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.money.adapter.DayHeaderProvider;
import app.money.adapter.MoneyRecordAdapter;
import app.recycler.decor.SpacingItemDecoration;
import app.util.DensityUtils;
import app.util.UiThreadUtils;
import app.util2.DateUtils;
import app.util2.FormatUtils;
import app.util2.ItemClickSupport;

import com.android.yzd.habit.bean.DayHeader;
import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.event.EventMoneySavePlanRecord;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.ui.account.widget.WrapContentLinearLayoutManager;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.android.yzd.habit.ui.main.AddMoneyRecordActivity;
import com.android.yzd.habit.ui.main.RecorderDetailActivity;
import com.yzd.habit.valsavan.R;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 账户详情
 */
public class AccountDetailActivity extends BaseBottomInActivity {

    private View contentView;
    private View emptyView;
    private TextView emptyTipText;
    private RecyclerView recyclerView;
    private MoneyRecordAdapter recordAdapter;
    /**
     * Holds DayHeader and MoneyRecord rows in display order; adapter callbacks and the scroll
     * listener index into it by position, and each query result replaces its contents.
     */
    private Items items;
    private CompositeDisposable disposables;
    private MultiTypeAdapter adapter;
    /**
     * Height of the sticky header, read on each scroll-state change, so it stays 0 until the first
     * one.
     */
    private int headerHeight;
    /**
     * Last first-visible position seen by the scroll listener; when it changes, the header is
     * reset and refilled.
     */
    private int currentPosition = 0;
    private View headerLayout;
    private TextView dayText;
    private TextView weekText;
    private TextView incomeText;
    private TextView expendText;
    private WrapContentLinearLayoutManager layoutManager;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_detail;
    }

    private MoneyAccount account;

    @Override
    protected void parseArguments(Bundle paramBundle) {
        super.parseArguments(paramBundle);
        account = (MoneyAccount) getIntent().getSerializableExtra(
                "ACCOUNT_PARAMS");

        // With no account there is nothing to list, so the screen closes.
        if (account == null) {
            finish();
        }
    }

    @Override
    protected void initView(Bundle paramBundle) {
        disposables = new CompositeDisposable();
        setTitleText(account.getAccountName());
        setRightText("编辑");
        recyclerView = findViewById(R.id.recyclerView);
        contentView = findViewById(R.id.rootLayout);
        emptyView = findViewById(R.id.ll_empty);
        emptyTipText = findViewById(R.id.tv_empty_tip);
        dayText = findViewById(R.id.tv_sticky_day);
        weekText = findViewById(R.id.tv_sticky_week);
        incomeText = findViewById(R.id.tv_sticky_income);
        expendText = findViewById(R.id.tv_sticky_expend);
        headerLayout = findViewById(R.id.rl_header);
        showEmptyTip();
        layoutManager = new WrapContentLinearLayoutManager(this);
        adapter = new MultiTypeAdapter();
        recyclerView.setLayoutManager(layoutManager);
        SpacingItemDecoration decoration = new SpacingItemDecoration(DensityUtils.dpToPx(this,
                0.5f));
        recyclerView.addItemDecoration(decoration);
        items = new Items();
        recordAdapter = new MoneyRecordAdapter();
        recordAdapter.accountId = account.getId();
        recordAdapter.setShowAccountName(true);
        // Both row types share one MultiTypeAdapter over the same items list, so group headers and
        // records interleave.
        adapter.register(MoneyRecord.class, recordAdapter);
        adapter.register(DayHeader.class, new DayHeaderProvider());
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recordAdapter.setListener(new MoneyRecordAdapter.RecordActionListener() {
            @Override
            public void onSelect(int position, boolean checked) {

            }


            @Override
            public void onDelete(int position) {
                // Positions are checked for range and type because items also holds DayHeader
                // rows, which have no record to act on.
                if (position >= 0 && position < items.size()) {
                    if (items.get(position) instanceof MoneyRecord) {
                        try {
                            MoneyRecord moneyRecord = (MoneyRecord) items.get(position);
                            // The account balance is adjusted by the record before the record is
                            // deleted; then the list is queried again and other screens are told
                            // which date changed. Any failure is only printed.
                            MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(moneyRecord, true);
                            MoneyRecordDBUtils.getInstants().delete(moneyRecord);
                            initListener();
                            EventBus.getDefault().post(new EventMoneyRecordEdit(FormatUtils.parseDate
                                    (moneyRecord.getDate())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onEdit(int position) {
                if (position >= 0 && position < items.size()) {
                    if (items.get(position) instanceof MoneyRecord) {
                        try {
                            MoneyRecord history = (MoneyRecord) items.get(position);
                            AddMoneyRecordActivity.start(AccountDetailActivity.this, history, true, 0L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onItemClick(int position) {
                if (position >= 0 && position < items.size()) {
                    if (items.get(position) instanceof MoneyRecord) {
                        try {
                            MoneyRecord history = (MoneyRecord) items.get(position);
                            RecorderDetailActivity.start(AccountDetailActivity.this, history);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        // Row taps also arrive through ItemClickSupport; like onItemClick above, only MoneyRecord
        // rows open the detail screen.
        ItemClickSupport.get(recyclerView).setListener(new ItemClickSupport.ItemClickCallback() {

            @Override
            public void onItemClick(MultiTypeAdapter multiAdapter, View v, int position) {
                if (position >= 0 && position < items.size()) {
                    if (items.get(position) instanceof MoneyRecord) {
                        MoneyRecord history = (MoneyRecord) items.get(position);
                        RecorderDetailActivity.start(AccountDetailActivity.this, history);
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the row after the first visible one is a DayHeader, the sticky header moves
                // up by as much as that row's top has entered it. Example: headerHeight 60 and the
                // next header's top at 20 gives setY(-40); a top of 60 or more leaves it at 0.
                if (currentPosition + 1 >= 0 && currentPosition + 1 < items.size() && items.get(currentPosition + 1) instanceof DayHeader) {
                    View nextView = layoutManager.findViewByPosition(currentPosition + 1);
                    // The next row may not be laid out yet, and then the method returns before the
                    // first-visible check below.
                    if (nextView == null) {
                        return;
                    }
                    int headerTop = nextView.getTop();
                    if (headerTop <= headerHeight) {
                        headerLayout.setY(-(headerHeight - headerTop));
                    } else {
                        headerLayout.setY(0);
                    }
                }
                // A new first visible row resets the offset, and the sticky header shows that row
                // if it is a DayHeader; a record shows the nearest DayHeader above it.
                if (currentPosition != layoutManager.findFirstVisibleItemPosition()) { // 如果不相等，说明当前滑在了新的条目上
                    currentPosition = layoutManager.findFirstVisibleItemPosition();
                    headerLayout.setY(0);
                    if (currentPosition >= 0 && currentPosition < items.size()) {
                        if (items.get(currentPosition) instanceof DayHeader) {
                            updateHeader((DayHeader) items.get(currentPosition));
                        } else if (items.get(currentPosition) instanceof MoneyRecord) {
                            // A record row takes its header from the nearest DayHeader above it.
                            for (int i = currentPosition - 1; i >= 0; i--) {
                                if (items.get(i) instanceof DayHeader) {
                                    updateHeader((DayHeader) items.get(i));
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 记录头部view的高度
                headerHeight = headerLayout.getHeight();
            }
        });
    }


    @Override
    protected void initListener() {
        super.initListener();
        // The subscription is added to disposables so onDestroy can cancel a query that is still
        // pending.
        MoneyRecordDBUtils.getInstants().queryRecorderRx(account.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<MoneyRecord>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    // A failed query leaves the current list unchanged.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(List<MoneyRecord> moneyRecords) {
                        // The list is rebuilt from scratch on each emission, so repeated queries
                        // never duplicate rows.
                        items.clear();
                        if (moneyRecords.size() != 0) {
                            // The first header takes the first record's date, and a new header
                            // starts whenever a record is not in the same month as the current
                            // header's date. Totals therefore build up per run of same-month
                            // records in query order. Example: records dated March, March,
                            // February give header(March), r1, r2, header(February), r3.
                            DayHeader dayHeader = new DayHeader();
                            dayHeader.date = moneyRecords.get(0).getDate();
                            items.add(dayHeader);
                            for (MoneyRecord record :
                                    moneyRecords) {
                                if (!FormatUtils.isSameMonth(dayHeader.date, record.getDate())) {
                                    dayHeader = new DayHeader();
                                    dayHeader.date = record.getDate();
                                    items.add(dayHeader);
                                }
                                // Type 0 adds to expend and type 1 adds to income. Type 8 counts
                                // as expend when this account is the out account and as income
                                // when it is the in account, comparing the account id as a string.
                                // Records of any other type are listed but not totalled.
                                if (record.getRecordType() == 0) {
                                    dayHeader.expend += record.getMoney();
                                } else if (record.getRecordType() == 1) {
                                    dayHeader.income += record.getMoney();
                                } else if (record.getRecordType() == 8) {
                                    if (String.valueOf(account.getId()).equals(record.getOutAccountId())) {
                                        dayHeader.expend += record.getMoney();
                                    } else if (String.valueOf(account.getId()).equals(record.getInAccountId())) {
                                        dayHeader.income += record.getMoney();
                                    }
                                }

                                items.add(record);
                            }
                            refreshList();
                        }
                        adapter.notifyDataSetChanged();
                        // items is empty only when the query returned no records; otherwise
                        // position 0 is always a DayHeader, which the cast relies on.
                        if (items.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            contentView.setVisibility(View.GONE);
                        } else {
                            updateHeader((DayHeader) items.get(0));
                            emptyView.setVisibility(View.GONE);
                            contentView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    protected void onExtraClick(View v) {
        super.onExtraClick(v);
        AccountMessageActivity.startEdit(AccountDetailActivity.this, account, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code and result code pair closes the screen with its exit animation.
        if (requestCode == 2020 && resultCode == 20201) {
            finishWithAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending query from touching views after the activity is gone.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * While the RecyclerView is computing layout, the refresh is posted again every 100 ms; once
     * layout is done, the adapter is notified and the list scrolls back to the top.
     */
    private void refreshList() {
        UiThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recyclerView.isComputingLayout()) {
                    refreshList();
                } else {
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                }
            }
        }, 100);
    }

    public static void start(Context activity, MoneyAccount account) {
        Intent intent = new Intent(activity, AccountDetailActivity.class);
        // The key matches the one parseArguments reads, and the account travels as a Serializable
        // extra.
        intent.putExtra("ACCOUNT_PARAMS", account);
        activity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneyRecordEdit(EventMoneyRecordEdit event) {
        // Any record edit reloads this account's records; ThreadMode.MAIN keeps the view updates
        // on the UI thread.
        initListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneySavePlanRecord(EventMoneySavePlanRecord event) {
        // Saving a plan record also reloads the list, because it can add records to this account.
        initListener();
    }


    /**
     * 显示当前的记录为空提示
     */
    private void showEmptyTip() {
        emptyTipText.setText("记录为空~");
    }

    private void updateHeader(DayHeader dayHeader) {
        // Fills the sticky header from one group: the same date in two formats, plus that group's
        // income and expense totals.
        dayText.setText(DateUtils.formatDate(dayHeader.date, 5));
        weekText.setText(DateUtils.formatDate(dayHeader.date, 0));
        incomeText.setText("收入: " + FormatUtils.formatYuan(dayHeader.income, true));
        expendText.setText("支出: " + FormatUtils.formatYuan(dayHeader.expend, true));

    }
}
