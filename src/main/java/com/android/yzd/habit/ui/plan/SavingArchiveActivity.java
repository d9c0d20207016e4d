/*
 * Lists the saving plans with archive flag 1, with the same row actions as the main plan list but
 * with no summary and no add button. initView registers one SavingPlanAdapter whose edit and
 * detail callbacks open other screens and whose archive and delete callbacks open SaveMoneyUtils
 * confirmation dialogs. initListener reloads archived plans into the shared itemList and refreshes
 * the adapter. It runs after those dialogs and on EventBus plan events.
 */
package com.android.yzd.habit.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.SaveMoney;
import com.android.yzd.habit.event.EventMoneySavePlan;
import com.android.yzd.habit.event.EventMoneySavePlanRecord;
import com.android.yzd.habit.greendao.utils.SaveMoneyDBUtil;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.yzd.habit.valsavan.R;

import app.saving.ui.SavingPlanAdapter;
import ui.saveplan.SaveMoneyUtils;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 存钱打卡计划 - 已归档
 */
public class SavingArchiveActivity extends BaseBottomInActivity {
    private Items itemList;
    private MultiTypeAdapter adapter;

    private void editPlan(SaveMoney money) {
        EditSavingPlanActivity.start(this, money);
    }

    /**
     * Archived plans go through the same archive dialog as active ones, and what it does for a
     * plan already archived is up to SaveMoneyUtils.
     */
    private void onArchiveClick(SaveMoney money) {
        showArchiveDialog(money);
    }

    private void onDeleteClick(SaveMoney money) {
        showDeleteDialog(money);
    }

    private void openDetail(SaveMoney money) {
        SavingDetailActivity.start(this, money);
    }

    /**
     * initListener is passed as the callback so the list reloads after the dialog's action.
     */
    private void showDeleteDialog(SaveMoney saveMoney) {
        SaveMoneyUtils.showDeleteDialog(this, saveMoney, this::initListener);
    }

    private void showArchiveDialog(SaveMoney saveMoney) {
        SaveMoneyUtils.showArchiveDialog(this, saveMoney, this::initListener);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SavingArchiveActivity.class));
    }

    /**
     * Does nothing beyond the base class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any plan event reloads the list, whichever plan it concerns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneySavePlan(EventMoneySavePlan eventMoneySavePlan) {
        initListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneySavePlanRecord(EventMoneySavePlanRecord eventMoneySavePlanRecord) {
        SaveMoney saveMoney = eventMoneySavePlanRecord.saveMoney;
        // Only records for archived plans (archive 1) change this list. archive is unboxed and
        // must be non-null.
        if (saveMoney != null && saveMoney.archive.intValue() == 1) {
            initListener();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_saving_archive;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("已归档计划");
        RecyclerView xRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemList = new Items();
        adapter = new MultiTypeAdapter(itemList);
        xRecyclerView.setAdapter(adapter);

        SavingPlanAdapter savingPlanAdapter = new SavingPlanAdapter();
        savingPlanAdapter.setEditListener(this::editPlan);
        savingPlanAdapter.setArchiveListener(this::onArchiveClick);
        savingPlanAdapter.setDeleteListener(this::onDeleteClick);
        savingPlanAdapter.setCloseListener(this::openDetail);
        adapter.register(SaveMoney.class, savingPlanAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Clearing first keeps repeated reloads from duplicating rows, because the adapter was
        // built on this same list.
        itemList.clear();
        // Flag 1 selects archived plans, the reverse of the main screen's 0.
        List<SaveMoney> saveMoneys = SaveMoneyDBUtil.getInstance().getAllSaveMoneyByArchive(1);
        if (saveMoneys != null && !saveMoneys.isEmpty()) {
            itemList.addAll(saveMoneys);
        }
        adapter.notifyDataSetChanged();
    }
}
