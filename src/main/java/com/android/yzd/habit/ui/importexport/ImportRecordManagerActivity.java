/*
 * Lists past import batches stored as ImportRecord rows and lets the user undo one. initView
 * builds the adapter over recordList and registers the row binder, whose delete click goes to
 * confirmDeleteRecord. initListener loads every batch from the database, and it runs again after
 * each deletion. A confirmed deletion adjusts the account for and deletes each money record of the
 * batch, deletes the batch row, reloads the list and posts a refresh event.
 */
package com.android.yzd.habit.ui.importexport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.yzd.habit.bean.ImportRecord;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.event.DeleteMoneyTypeRefresh;
import com.android.yzd.habit.greendao.utils.ImportRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.yzd.habit.valsavan.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.importexport.ImportRecordManagerAdapter;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ImportRecordManagerActivity extends BaseActivity {
    private MultiTypeAdapter recordAdapter;
    private Items recordList;

    /**
     * Asks before undoing one import batch. Money records are matched by the batch id turned into
     * a string. Each record's account is adjusted through subTractAccountMoneyByRecord while the
     * record still exists, then the record is deleted.
     */
    private void confirmDeleteRecord(ImportRecord importRecord) {
        new MaterialDialog.Builder(this)
                .title("删除提醒")
                .content("您将删除本次导入账单的所有记录，是否要继续执行？")
                .negativeText("取消")
                .positiveText("确定")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        List<MoneyRecord> moneyRecords = MoneyRecordDBUtils.getInstants().geMoneyRecordByImportId(importRecord.getId() + "");
                        if (moneyRecords != null && moneyRecords.size() > 0) {
                            for (MoneyRecord moneyRecord : moneyRecords) {
                                MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(moneyRecord, true);
                                MoneyRecordDBUtils.getInstants().delete(moneyRecord);
                            }
                        }
                        // The batch row is deleted even when no money records matched it.
                        ImportRecordDBUtils.getInstants().getImportRecordDao().delete(importRecord);
                        // Reloads the list through initListener, then posts DeleteMoneyTypeRefresh
                        // so other screens can refresh.
                        initListener();
                        EventBus.getDefault().post(new DeleteMoneyTypeRefresh());
                    }
                })
                .show();
    }

    public static void startRecordManager(Context context) {
        Intent starter = new Intent(context, ImportRecordManagerActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_import_record_manager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("导入管理");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recordList = new Items();
        recordAdapter = new MultiTypeAdapter(recordList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(recordAdapter);
        ImportRecordManagerAdapter adapter = new ImportRecordManagerAdapter();
        adapter.setListener(new ImportRecordManagerAdapter.RecordDeleteListener() {
            @Override
            public void onDeleteClick(View view, ImportRecord record) {
                confirmDeleteRecord(record);
            }
        });
        recordAdapter.register(ImportRecord.class, adapter);
    }

    /**
     * Needs recordList and recordAdapter from initView. It clears the list and reloads every
     * ImportRecord; a null or empty result leaves the list empty. The notify call runs either way,
     * so deleted rows disappear.
     */
    @Override
    protected void initListener() {
        super.initListener();
        recordList.clear();
        List<ImportRecord> records = ImportRecordDBUtils.getInstants().getAllRecord();
        if (records != null && records.size() > 0) {
            recordList.addAll(records);
        }
        recordAdapter.notifyDataSetChanged();
    }
}
