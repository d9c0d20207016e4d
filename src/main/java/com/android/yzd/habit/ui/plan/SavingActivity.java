package com.android.yzd.habit.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.SaveMoney;
import com.android.yzd.habit.event.EventMoneySavePlan;
import com.android.yzd.habit.event.EventMoneySavePlanRecord;
import com.android.yzd.habit.greendao.utils.SaveMoneyDBUtil;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.android.yzd.habit.widget.NumberAnimTextView;
import com.android.yzd.library.ui.activity.BrowserActivity;
import com.valsavan.base.data.bean.UserLoginManager;
import com.yzd.habit.valsavan.R;

import app.saving.SavingPlanEditDialog;
import app.saving.ui.SavingPlanAdapter;
import app.util.ToastUtils;
import app.util2.FormatUtils;
import ui.saveplan.SaveMoneyUtils;
import vip.VipHintUtils;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 存钱打卡计划
 */
public class SavingActivity extends BaseBottomInActivity {
    /**
     * Screen of plans that are not archived (archive 0), with a summary of what is left to save.
     * Archived plans are listed by SavingArchiveActivity.
     */
    private NumberAnimTextView totalView;
    private TextView descView;
    private View addPlanView, recordsView, archiveView;
    private Items itemList;
    private MultiTypeAdapter adapter;
    private SavingPlanEditDialog planDialog;

    private void editPlan(SaveMoney money) {
        EditSavingPlanActivity.start(this, money);
    }

    /**
     * This and confirmDelete pass initListener, so the list and summary reload once the dialog's
     * action has run.
     */
    private void confirmArchive(SaveMoney money) {
        SaveMoneyUtils.showArchiveDialog(this, money, this::initListener);
    }

    private void confirmDelete(SaveMoney money) {
        SaveMoneyUtils.showDeleteDialog(this, money, this::initListener);
    }

    private void openDetail(SaveMoney money) {
        SavingDetailActivity.start(this, money);
    }

    private void showPlanDialog() {
        planDialog = SavingPlanEditDialog.newInstance();
        planDialog.show(getSupportFragmentManager(), "savingPlanSelectDialog");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SavingActivity.class));
    }

    /**
     * Shows the amount still to save across unarchived plans. Saved amounts are parsed as whole
     * numbers: an empty string counts as 0, and other non-numeric text throws. The lack is clamped
     * at 0, so a total of 1000 with 1200 saved shows 0. With no plans, both views keep their
     * previous text.
     */
    private void loadSummary() {
        List<SaveMoney> saveMoneys = SaveMoneyDBUtil.getInstance().getAllSaveMoneyByArchive(0);
        if (saveMoneys != null && !saveMoneys.isEmpty()) {
            long total = 0, saved = 0;
            for (SaveMoney saveMoney : saveMoneys) {
                saved += TextUtils.isEmpty(saveMoney.getSavedMoney()) ? 0 : Long.parseLong(saveMoney.getSavedMoney());
                total += SaveMoneyUtils.calculateFinalAmount(saveMoney);
            }
            long lack = total - saved;
            if (lack < 0) lack = 0;
            totalView.setText(FormatUtils.formatYuanTrimmedLong(lack));
            descView.setText("存钱 " + FormatUtils.formatYuanTrimmedLong(total) + "    |    存入 " + FormatUtils.formatYuanTrimmedLong(saved));
        }
    }

    @Override
    protected void initData() {
        super.initData();

        addPlanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //显示添加计划列表
                if (!UserLoginManager.isLogin()) {
                    ToastUtils.showToast(getBaseContext().getString(R.string.need_login_tip));
                    return;
                }
                // Without VIP only one plan is allowed. Once the count reaches 1, the VIP hint is
                // shown instead of the add dialog.
                if (SaveMoneyDBUtil.getInstance().getSaveMoneyCount() >= 1 && !UserLoginManager.mLoginUserInfo.isVip()) {
                    VipHintUtils.showHint(SavingActivity.this, "添加存钱打卡计划（1条以上）", "");
                    return;
                }
                showPlanDialog();
            }
        });

        recordsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaveMoneyRecorderActivity.start(SavingActivity.this);
            }
        });
        archiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SavingArchiveActivity.start(SavingActivity.this);
            }
        });
    }

    @Override
    protected void onExtraClick(View view) {
        super.onExtraClick(view);
        BrowserActivity.start(activity, "https://help.example/saving-plan?singleDoc#《存钱计划》", "存钱计划");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneySavePlan(EventMoneySavePlan eventMoneySavePlan) {
        initListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneySavePlanRecord(EventMoneySavePlanRecord eventMoneySavePlanRecord) {
        SaveMoney saveMoney = eventMoneySavePlanRecord.saveMoney;
        // Only record changes on unarchived plans affect this list and summary.
        if (saveMoney != null && saveMoney.archive.intValue() == 0) {
            initListener();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_saving;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("存钱打卡");
        setRightImage(getResources().getDrawable(R.drawable.ic_question));
        totalView = (NumberAnimTextView) findViewById(R.id.totalSaveMoney);
        descView = (TextView) findViewById(R.id.totalSaveMoneyDesc);
        addPlanView = findViewById(R.id.addPlan);
        recordsView = findViewById(R.id.toPlanRecords);
        archiveView = findViewById(R.id.toEndPlans);

        // The count-up animation of the total runs for 1000 ms.
        totalView.setDuration(1000);
        RecyclerView xRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemList = new Items();
        adapter = new MultiTypeAdapter(itemList);
        xRecyclerView.setAdapter(adapter);

        SavingPlanAdapter savingPlanAdapter = new SavingPlanAdapter();
        savingPlanAdapter.setEditListener(this::editPlan);
        savingPlanAdapter.setArchiveListener(this::confirmArchive);
        savingPlanAdapter.setDeleteListener(this::confirmDelete);
        savingPlanAdapter.setCloseListener(this::openDetail);
        adapter.register(SaveMoney.class, savingPlanAdapter);
    }

    /**
     * Rebuilds the list from the database on every call, then the summary. Events and dialog
     * callbacks use this as their refresh path, so the list is cleared first to keep plans from
     * appearing twice.
     */
    @Override
    protected void initListener() {
        super.initListener();
        itemList.clear();
        List<SaveMoney> saveMoneys = SaveMoneyDBUtil.getInstance().getAllSaveMoneyByArchive(0);
        if (saveMoneys != null && !saveMoneys.isEmpty()) {
            itemList.addAll(saveMoneys);
        }
        adapter.notifyDataSetChanged();
        loadSummary();
    }
}
