/*
 * Lets the user move every loaded record of one money type into another type, then delete the
 * source type. initView reads the source type from the intent and builds the two setting rows and
 * the record list. initListener loads that type's records off the main thread and groups them
 * under month headers. Choosing a target goes through SelectRecordTypeActivity and comes back in
 * onActivityResult as targetType. Save runs validateAndMigrate, which checks the target and then
 * rewrites the type of each record in the `records` list. That list is shared with the loading
 * callback, so only the last delivered list is migrated. Edit events reload the list until
 * migration has run.
 */
package com.android.yzd.habit.ui.moneytype;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.DayHeader;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.ui.main.RecorderDetailActivity;
import com.android.yzd.habit.ui.main.SelectRecordTypeActivity;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.yzd.habit.valsavan.R;

import constant.RequestCodes;

import app.util2.FormatUtils;

import holder.SettingItemHolder;

import java.util.Calendar;
import java.util.List;

import listener.OnRecyclerItemClickListener;

import io.reactivex.disposables.CompositeDisposable;

import helper.MoneyTypeDeleteHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.money.adapter.DayHeaderProvider;
import app.money.adapter.MoneyRecordAdapter;

import app.util.ToastUtils;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MoneyTypeMigrateActivity extends BaseActivity {
    private MultiTypeAdapter adapter;
    private RecyclerView recyclerView;
    private SettingItemHolder newTypeItem;
    private SettingItemHolder deleteTypeItem;
    private Items items = new Items();

    private MoneyRecordAdapter recordProvider;
    private List<MoneyRecord> records;

    private MoneyType sourceType;
    private MoneyType targetType;
    private TextView delTipView;
    private TextView saveView;
    /**
     * Set before the edit event is posted in migrateRecords, so this activity's own MAIN-thread
     * subscriber does not reload records for a type that has just been deleted.
     */
    private boolean migrated = false;
    /**
     * Collects the subscription made in initListener so onDestroy can dispose it and no result
     * reaches the views after the activity is gone.
     */
    private CompositeDisposable disposable;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_new_moneytype:
                    // The record type flag is narrowed to two values: type 1 passes 1, and any
                    // other type passes 0.
                    SelectRecordTypeActivity.startForResult(activity, RequestCodes.SELECT_RECORD_TYPE,
                            sourceType.getId(), sourceType.getType() == 1 ? 1 : 0, true);
                    break;
                case R.id.tvSave:
                    validateAndMigrate();
                    break;
                default:
                    break;
            }
        }
    };

    private void setupTargetViews() {
        // This row gets a null click listener, so it only shows the type being deleted, with its
        // arrow and value drawables removed.
        deleteTypeItem = new SettingItemHolder(findViewById(R.id.item_target_moneytype), null);
        deleteTypeItem.title.setText("删除的分类");
        deleteTypeItem.arrow.setVisibility(View.GONE);
        deleteTypeItem.value.setText(sourceType.getTitle());
        deleteTypeItem.value.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        newTypeItem = new SettingItemHolder(findViewById(R.id.item_new_moneytype), clickListener);
        newTypeItem.title.setText("迁移到新的分类");
        newTypeItem.arrow.setVisibility(View.GONE);
        newTypeItem.value.setHint("请选择");
    }

    private void setupRecycler() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter();

        recordProvider = new MoneyRecordAdapter();
        adapter.register(MoneyRecord.class, recordProvider);

        DayHeaderProvider dayHeaderProvider = new DayHeaderProvider();
        // Headers show only the income total for type 1 and only the expense total for type 0; any
        // other type value shows neither.
        dayHeaderProvider.showIncome = sourceType.getType() == 1;
        dayHeaderProvider.showExpend = sourceType.getType() == 0;
        dayHeaderProvider.useLongDate = true;
        adapter.register(DayHeader.class, dayHeaderProvider);

        adapter.setItems(items);
        recyclerView.setAdapter(adapter);

        recordProvider.setListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the mixed list of DayHeader and MoneyRecord items, so
                // clicks that land on a header are ignored.
                if (items.get(position) instanceof MoneyRecord) {
                    RecorderDetailActivity.start(activity, (MoneyRecord) items.get(position));
                }
            }
        });
    }


    private void validateAndMigrate() {
        if (targetType == null) {
            ToastUtils.showToast("请选择新的分类");
        } else {
            // Checks run in order: a target must be chosen, it must not be the source itself, and
            // it must not have the source as its father type. Each failure shows a toast and
            // migrates nothing.
            if (sourceType.getId().equals(targetType.getId())) {
                ToastUtils.showToast("新的分类与当前分类重复，请重新选择分类。");
                return;
            }
            if (sourceType.getId().equals(targetType.getFatherTypeId())) {
                ToastUtils.showToast("新的分类为当前分类下的二级分类，如果不删除该二级分类，请先移出该二级分类。");
                return;
            }
            migrateRecords(targetType);
        }
    }

    public static void start(Activity activity, MoneyType type) {
        if (type != null) {
            Intent intent = new Intent(activity, MoneyTypeMigrateActivity.class);
            intent.putExtra("money_type", type);
            activity.startActivity(intent);
        }

    }

    public void migrateRecords(MoneyType newType) {
        // `records` stays null until the first onNext, so saving before the list has loaded does
        // nothing and shows no message.
        if (records == null) {
            return;
        }
        for (MoneyRecord record : records) {
            // Records are updated one at a time, and the source type is deleted only after the
            // loop has finished.
            MoneyAccountDBUtils.getInstants().updateRecordType(record, newType);
        }
        new MoneyTypeDeleteHelper().delete(activity, sourceType);
        migrated = true;
        EventBus.getDefault().post(new EventMoneyRecordEdit(Calendar.getInstance().getTime()));
        ToastUtils.showToast("迁移成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RequestCodes.SELECT_RECORD_TYPE && data != null) {
            // Each selection replaces the previous target, and the row shows the new title.
            targetType = (MoneyType) data.getSerializableExtra(SelectRecordTypeActivity.MONEY_TYPE_KEY);
            newTypeItem.value.setText(targetType.getTitle());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneyRecordEdit(EventMoneyRecordEdit event) {
        // Reloads only for events that carry a date and only while no migration has happened.
        if (event.date != null && !migrated) {
            initListener();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_migrate_money_type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("分类迁移");

        sourceType = (MoneyType) getIntent().getSerializableExtra("money_type");
        delTipView = findViewById(R.id.delTip);
        saveView = findViewById(R.id.tvSave);
        saveView.setOnClickListener(clickListener);

        disposable = new CompositeDisposable();

        setupTargetViews();
        setupRecycler();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Queries by the source type id with the two other arguments null, runs on the IO
        // scheduler and delivers on the main thread, where the views are touched.
        MoneyRecordDBUtils.getInstants().getFirstAndSubWeekMoneyDetailRecorder(sourceType.getId(), null, null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<MoneyRecord>>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(List<MoneyRecord> moneyRecords) {
                        // Kept even when empty, so migrating an empty list still deletes the
                        // source type.
                        records = moneyRecords;
                        if (moneyRecords == null || moneyRecords.size() == 0) {
                            stateView.showEmpty();
                            items.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            // The tip text reports how many records must be moved before the type
                            // can be deleted.
                            delTipView.setText("此分类下已经有" + moneyRecords.size() + "条账单，请迁移到新的分类再删除。");
                            stateView.showContent();
                            items.clear();
                            DayHeader header = new DayHeader();
                            // A header opens with the first record's date, and a new header starts
                            // whenever a record falls in a different month than the current
                            // header. For example, dates Mar 5, Mar 2 and Feb 20 give header(Mar),
                            // r1, r2, header(Feb), r3. Non-consecutive records of the same month
                            // get separate headers.
                            header.date = moneyRecords.get(0).getDate();
                            items.add(header);
                            for (int i = 0; i < moneyRecords.size(); i++) {
                                MoneyRecord record = moneyRecords.get(i);
                                if (!FormatUtils.isSameMonth(header.date, record.getDate())) {
                                    header = new DayHeader();
                                    header.date = record.getDate();
                                    items.add(header);
                                }

                                // record type 0 is an expense, anything else counts as income
                                if (record.getRecordType() == 0) {
                                    // Amounts are added to the most recent header, so each header
                                    // totals only the records beneath it.
                                    header.expend += record.getMoney();
                                } else {
                                    header.income += record.getMoney();
                                }
                                items.add(record);
                            }
                            adapter.notifyDataSetChanged();
                            // Replays the list's layout animation after the items are rebuilt.
                            recyclerView.scheduleLayoutAnimation();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Registers this activity with EventBus so onEventMoneyRecordEdit receives record edits.
        return true;
    }
}
