package com.android.yzd.habit.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.SaveMoney;
import com.android.yzd.habit.bean.SaveMoneyRecord;
import com.android.yzd.habit.bean.SaveMoneyType;
import com.android.yzd.habit.event.EventMoneySavePlan;
import com.android.yzd.habit.event.EventMoneySavePlanRecord;
import com.android.yzd.habit.greendao.utils.SaveMoneyRecordDBUtil;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.yzd.habit.valsavan.R;

import app.saving.SavingMoreDialog;
import app.saving.ui.AddSavingRecordAdapter;
import app.saving.ui.SavingDetailHeaderAdapter;
import app.saving.ui.SavingDetailInfoAdapter;
import app.saving.ui.SavingDetailItemAdapter;
import app.util2.DateUtils;
import ui.saveplan.SaveMoneyUtils;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import savemoney.AddRecordItem;
import savemoney.SaveMoneyTypeUtils;
import savemoney.SavingDetailItem;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 存钱打卡计划 - 详情
 */
public class SavingDetailActivity extends BaseBottomInActivity {
    /**
     * Detail of one plan: a header, a section title, then one cell per record or period, two cells
     * to a grid row.
     */
    private Items itemList;
    private MultiTypeAdapter adapter;
    private SaveMoney saveMoney;
    private SavingDetailHeaderAdapter headerAdapter;

    private void showMoreDialog() {
        SavingMoreDialog savingMoreDialog = SavingMoreDialog.newInstance(saveMoney);
        savingMoreDialog.setListener(new SavingMoreDialog.SavingMoreListener() {
            @Override
            public void onFinish(SaveMoney saveMoney) {
                // After a confirmed archive or delete, the plan no longer belongs on this screen,
                // so it closes.
                SaveMoneyUtils.showArchiveDialog(activity, saveMoney, () -> finishAfterArchive());
            }

            private void finishAfterArchive() {
                finish();
            }

            @Override
            public void onEdit(SaveMoney saveMoney) {
                EditSavingPlanActivity.start(SavingDetailActivity.this, saveMoney);
            }

            @Override
            public void onDelete(SaveMoney saveMoney) {
                SaveMoneyUtils.showDeleteDialog(activity, saveMoney, () -> finishAfterDelete());
            }

            private void finishAfterDelete() {
                finish();
            }
        });
        savingMoreDialog.show(getSupportFragmentManager(), "moreDialog");
    }

    /**
     * The plan travels as a Serializable extra. initView dereferences it, so it must not be null.
     */
    public static void start(Context context, SaveMoney saveMoney) {
        Intent intent = new Intent(context, SavingDetailActivity.class);
        intent.putExtra("extra_save_money", saveMoney);
        context.startActivity(intent);
    }

    @Override
    protected void onExtraClick(View view) {
        super.onExtraClick(view);
        showMoreDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneySavePlan(EventMoneySavePlan eventMoneySavePlan) {
        SaveMoney updateSaveMoney = eventMoneySavePlan.saveMoney;
        // Events for other plans are ignored. The held copy is replaced by the event's copy, so
        // the header and rows show the updated fields. The held id must be non-null for equals.
        if (updateSaveMoney != null && updateSaveMoney.id.equals(saveMoney.id)) {
            saveMoney = eventMoneySavePlan.saveMoney;
            initListener();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneySavePlanRecord(EventMoneySavePlanRecord eventMoneySavePlanRecord) {
        SaveMoney updateSaveMoney = eventMoneySavePlanRecord.saveMoney;
        if (updateSaveMoney != null && updateSaveMoney.id.equals(saveMoney.id)) {
            saveMoney = eventMoneySavePlanRecord.saveMoney;
            initListener();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_saving_detail;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        saveMoney = (SaveMoney) getIntent().getSerializableExtra("extra_save_money");
        setTitleText(SaveMoneyTypeUtils.getTypeInfo(saveMoney.getTypeEnum()).label);
        setRightImage(getResources().getDrawable(R.drawable.ic_nav_more));
        RecyclerView xRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);


        GridLayoutManager manager = new GridLayoutManager(this, 2);
        // The header (SaveMoney) and the section title (String) span both columns. Record cells
        // and the add cell take one column each. The lookup reads itemList only when layout runs,
        // after it has been assigned below.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                Object item = itemList.get(i);
                if (item instanceof SaveMoney || item instanceof String) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        xRecyclerView.setLayoutManager(manager);
        itemList = new Items();
        adapter = new MultiTypeAdapter(itemList);
        headerAdapter = new SavingDetailHeaderAdapter();
        adapter.register(SaveMoney.class, headerAdapter);
        adapter.register(String.class, new SavingDetailInfoAdapter());
        adapter.register(SavingDetailItem.class, new SavingDetailItemAdapter());
        adapter.register(AddRecordItem.class, new AddSavingRecordAdapter());
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        itemList.clear();
        // initListener runs on every refresh, so the kept-days count restarts at 0 before it is
        // recounted.
        headerAdapter.insistDays = 0;
        itemList.add(saveMoney);
        itemList.add("存钱详情");
        // Flexible plans get one cell per stored record with a running total, followed by the add
        // cell. For example, records of 100 and 50 give totals of 100 and 150.
        if (saveMoney.getTypeEnum() == SaveMoneyType.SAVE_FLEXIBLE) {
            //弹性
            List<SaveMoneyRecord> records = SaveMoneyRecordDBUtil.getInstance().getSaveMoneyRecordsBySaveMoneyId(saveMoney.getId());
            headerAdapter.insistDays = records.size();
            long total = 0;
            for (SaveMoneyRecord record : records) {
                SavingDetailItem item = new SavingDetailItem();
                item.saveMoney = saveMoney;
                item.record = record;
                total += TextUtils.isEmpty(record.money) ? 0 : Long.parseLong(record.money);
                item.total = total;
                itemList.add(item);
            }
            AddRecordItem addItem = new AddRecordItem(saveMoney);
            itemList.add(addItem);
        } else {
            // Other types get one cell per period, and each period's date is looked up for a
            // record. A period with no date or no record still gets a cell. Only SAVE_FREE adds
            // record amounts to the total, so other types keep a total of 0. Every record found
            // counts as one kept day.
            long total = 0;
            for (int i = 0; i < SaveMoneyTypeUtils.getPeriodCount(saveMoney.getTypeEnum(), saveMoney.getDays()); i++) {
                SavingDetailItem item = new SavingDetailItem();
                item.saveMoney = saveMoney;
                item.index = i;
                Calendar calendar = SaveMoneyTypeUtils.getCalendar(DateUtils.parseDate(item.saveMoney.startDate, DateUtils.dateFormat), item.saveMoney.getTypeEnum(), item.saveMoney.getDateTypeEnum(), item.index);
                if (calendar != null) {
                    item.record = SaveMoneyRecordDBUtil.getInstance().getSaveMoneyRecordBySaveMoneyIdAndDateString(saveMoney.getId(), DateUtils.formatMillis(calendar.getTimeInMillis(), DateUtils.dateFormat));
                    if (saveMoney.getTypeEnum() == SaveMoneyType.SAVE_FREE && item.record != null) {
                        total += TextUtils.isEmpty(item.record.money) ? 0 : Long.parseLong(item.record.money);
                    }
                    if (item.record != null) {
                        headerAdapter.insistDays++;
                    }
                }
                item.total = total;
                itemList.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
