/*
 * Shows one money record as read-only label/value rows and lets the user edit or delete it. start
 * sends saving-plan deposits (record type 18) to a dialog; any other record is passed as the
 * "moneyRecord" extra. initView reads that extra into currentRecord and sets up the RecyclerView.
 * initListener then calls bindRecord, which fills the items list the adapter renders, or finishes
 * the screen when there is no record. Delete adjusts account balances and then removes the record
 * before broadcasting an EventMoneyRecordEdit. Edit hands the record to AddMoneyRecordActivity and
 * closes this screen.
 */
package com.android.yzd.habit.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.money.adapter.ImageGridProvider;
import app.money.adapter.TextItemBinder;
import app.dialog.DialogParams;
import app.util2.FormatUtils;
import app.saving.SavingDepositDialog;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyRecordDetailImageItem;
import com.android.yzd.habit.bean.MoneyRecordDetailItem;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.SaveMoneyRecord;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.greendao.utils.SaveMoneyDBUtil;
import com.android.yzd.habit.greendao.utils.SaveMoneyRecordDBUtil;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class RecorderDetailActivity extends BaseActivity {
    private MultiTypeAdapter adapter;
    private RecyclerView recyclerView;

    private MoneyRecord currentRecord;

    /**
     * The adapter keeps this same list through setItems, so bindRecord must change its contents in
     * place rather than assign a new list.
     */
    private Items items = new Items();;
    private void initRecyclerView() {
        adapter = new MultiTypeAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Only these two row classes have a binder, so every entry bindRecord puts in items must
        // be a MoneyRecordDetailItem or a MoneyRecordDetailImageItem.
        adapter.register(MoneyRecordDetailItem.class, new TextItemBinder());
        adapter.register(MoneyRecordDetailImageItem.class, new ImageGridProvider());
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds rows in a fixed order: type title with signed amount, the fee for transfers, then
     * date, account and remark, and last an optional image grid. If no MoneyType can be resolved,
     * it closes the screen without touching items.
     */
    private void bindRecord(MoneyRecord moneyRecord) {
        List<Object> recordItems = new ArrayList<>();
        MoneyType mt = MoneyTypeDBUtils.getInstants().getMoneyTypeById(moneyRecord.getMoneyTypeId());
        // record type 8: transfer between two accounts
        if(moneyRecord.getRecordType() == 8 && mt == null){
            // A transfer with no stored type gets a type looked up by its record type, and the id
            // and object are written back onto the in-memory record.
            mt = MoneyTypeDBUtils.getInstants().getExchangeAccountMoneyType(moneyRecord.getRecordType());
            moneyRecord.setMoneyTypeId(mt.getId());
            moneyRecord.setMoneyType(mt);
        }
        if(mt == null){
            finish();
            return;
        }
        String moneyValue;
        // Only the sign differs by type: expense (0) gets "-" and income (1) gets "+", while
        // transfers and any other type show the formatted amount unsigned.
        moneyValue = FormatUtils.formatYuan(moneyRecord.getMoney(), true);
        // record type 0: expense, 1: income
        if (moneyRecord.getRecordType() == 0) {
            moneyValue = "-" + moneyValue;
        } else if (moneyRecord.getRecordType() == 1) {
            moneyValue = "+" + moneyValue;
        }
        recordItems.add(new MoneyRecordDetailItem(mt.getTitle(), moneyValue, mt));

        if (moneyRecord.getRecordType() == 8 ) {
            // The fee is stored as a string, so an empty fee skips parsing, and a fee that parses
            // to zero or less adds no row.
            if (!TextUtils.isEmpty(moneyRecord.getFee())) {
                int fee = FormatUtils.parseIntSafe(moneyRecord.getFee());
                if (fee > 0) {
                    String moneyFeeValue = FormatUtils.formatYuan(fee, true);
                    recordItems.add(new MoneyRecordDetailItem("手续费", moneyFeeValue));
                }
            }
        }

        recordItems.add(new MoneyRecordDetailItem("时间", moneyRecord.getDate()));

        String accountShow = "";
        // Transfers show "out→in". When either account is not found, the string stays empty
        // and gets no "无账户" fallback.
        if(moneyRecord.getRecordType() == 8){
            MoneyAccount macount1 = MoneyAccountDBUtils.getInstants().getAccountById(moneyRecord.getOutAccountId());
            MoneyAccount macount2 = MoneyAccountDBUtils.getInstants().getAccountById(moneyRecord.getInAccountId());
            if(macount1 != null && macount2 != null){
                accountShow = macount1.getAccountName()+"→"+macount2.getAccountName();
            }
        }else {
            // The account name is taken from accountId; a missing id or an id with no matching
            // account both end in the fallback label.
            if (!TextUtils.isEmpty(moneyRecord.getAccountId())) {
                MoneyAccount ma = MoneyAccountDBUtils.getInstants().getAccountById(moneyRecord.getAccountId());
                if (ma != null) {
                    accountShow = ma.accountName;
                }
            }
            if (TextUtils.isEmpty(accountShow)) {
                accountShow = "无账户";
            }
        }
        recordItems.add(new MoneyRecordDetailItem("账户", accountShow));
        recordItems.add(new MoneyRecordDetailItem("备注", moneyRecord.getRemark()));

        // Clearing first means a second call replaces the rows instead of appending a duplicate
        // set.
        items.clear();
        items.addAll(recordItems);

        // The image row is added after the text rows, so it always renders last, and only when the
        // stored URL string is non-null and non-empty.
        String imgurls = moneyRecord.imageurls;
        if(imgurls != null && !imgurls.isEmpty()){
            items.add(new MoneyRecordDetailImageItem(MoneyRecordDBUtils.getInstants().getImgUrls(moneyRecord.imageurls)));
        }
    }

    private void showDeleteDialog(final MoneyRecord moneyRecord) {
        DialogParams params = new DialogParams(this, 2);
        params.setMessage(getString(R.string.common_del_record_tip)).setGravity(1).setCancelable(
                true).setLeftButton(
                getString(R.string.dialog_negative_string), new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View v, AlertDialog dialog) {

                        dialog.dismiss();
                    }
                }).setRightButton(getString(R.string.dialog_positive_string),
                new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View v, AlertDialog dialog) {
                        if(moneyRecord != null){
                            // Balances are reversed from the record before it is deleted, and only
                            // then is the edit event posted. Once the screen finishes, it never
                            // shows the deleted record.
                            MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(moneyRecord,true);
                            MoneyRecordDBUtils.getInstants().delete(moneyRecord);
                            EventBus.getDefault().post(new EventMoneyRecordEdit(Calendar.getInstance().getTime()));
                            dialog.dismiss();
                            finish();
                        }else {
                            dialog.dismiss();
                        }
                    }
                }).create().show();
    }

    /**
     * Type-18 records never open this activity: their SaveMoneyRecord is looked up by id, and its
     * parent saving plan is fetched to launch SavingDepositDialog.
     */
    public static void start(Context context, MoneyRecord moneyRecord) {
        // record type 18: deposit into a saving plan, shown in the saving dialog
        if (moneyRecord.getRecordType() == 18) {
            SaveMoneyRecord smr = SaveMoneyRecordDBUtil.getInstance().getSaveMoneyRecordById(moneyRecord.getSaveMoneyRecordId());
            SavingDepositDialog.launch(SaveMoneyDBUtil.getInstance().getSaveMoneyById(smr.getSaveMoneyId()), smr , context, false);
            return;
        }
        Intent intent = new Intent(context, RecorderDetailActivity.class);
        intent.putExtra("moneyRecord", moneyRecord);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("账单详情");
        // This key must match the one start uses. If the extra is absent, currentRecord is null,
        // and initListener closes the screen.
        currentRecord = (MoneyRecord) getIntent().getSerializableExtra("moneyRecord");

        recyclerView = findViewById(R.id.rv_list);
        initRecyclerView();

        TextView editText = findViewById(R.id.edit);
        TextView deleteText = findViewById(R.id.delete);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing right after starting the editor means returning from it does not land
                // back on this screen with the pre-edit values.
                AddMoneyRecordActivity.start(RecorderDetailActivity.this, currentRecord, true, 0);
                finish();
            }
        });
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog(currentRecord);
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        // This relies on initView having already set currentRecord and the adapter, since
        // bindRecord writes into the list the adapter holds.
        if(currentRecord != null){
            bindRecord(currentRecord);
        }else{
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recorder_detail;
    }

}
