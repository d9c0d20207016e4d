/*
 * Settings screen for one money book, with edit, clear-records and delete actions. start puts the
 * book into the Intent under "MoneyBook", initListener reads it back into the book field, and the
 * shared clickListener dispatches each row tap by view id. Clear and delete go through
 * showConfirmDialog, whose confirm callback changes the database and then posts an EventBus event.
 * An EventMoneyBook delivered on the main thread closes the screen, so a confirmed delete also
 * ends this activity.
 */
package com.android.yzd.habit.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogParams;
import app.util.ToastUtils;
import holder.SettingItemHolder;

import com.android.yzd.habit.bean.MoneyBook;
import com.android.yzd.habit.event.EventMoneyBook;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyBookDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.yzd.habit.valsavan.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Calendar;

public class BookSettingActivity extends BaseActivity {

    private SettingItemHolder editItem;
    private SettingItemHolder clearItem;
    private SettingItemHolder deleteItem;

    /**
     * Placeholder until initListener replaces it with the book from the launching Intent; every
     * action reads book.id or its flags from this field.
     */
    private MoneyBook book = new MoneyBook();

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_edit: {
                    //  修改账本
                    AddBookActivity.launchWithBook(activity, book);
                }
                break;
                case R.id.item_delete: {
                    //  删除账本
                    if (book.getIsSystem() !=0 ) {
                        ToastUtils.getInstance().showToast(activity, "默认账本不可删除");
                        return;
                    }
                    if (book.getIsSelect() != 0) {
                        ToastUtils.getInstance().showToast(activity, "当前账本使用中，不可删除");
                        return;
                    }
                    showDeleteDialog(activity);
                }
                break;
                case R.id.item_clear: {
                    //  清除账单
                    showClearDialog(activity);
                }
                break;

            }
        }
    };

    /**
     * Binds the three layout rows to SettingItemHolder instances that all share clickListener;
     * each row hides its arrow and clears its hint so only the title shows.
     */
    private void initItems() {
        //  修改账本
        editItem = new SettingItemHolder(findViewById(R.id.item_edit), clickListener);
        editItem.titleView.setText("修改账本");
        editItem.arrowView.setVisibility(View.GONE);
        editItem.hintView.setHint("");
        //  清除账单
        clearItem = new SettingItemHolder(findViewById(R.id.item_clear), clickListener);
        clearItem.titleView.setText("清除账单");
        clearItem.arrowView.setVisibility(View.GONE);
        clearItem.hintView.setHint("");
        //  删除账本
        deleteItem = new SettingItemHolder(findViewById(R.id.item_delete), clickListener);
        deleteItem.titleView.setText("删除账本");
        deleteItem.arrowView.setVisibility(View.GONE);
        deleteItem.hintView.setHint("");
    }

    private void showDeleteDialog(Context context) {
        showConfirmDialog("删除", "确定删除该账本以及该账本下的所有记录吗?删除后不可恢复，请谨慎操作!", () -> {
            // The records, accounts and types tied to book.id are removed before the book itself,
            // and EventMoneyBook(false) is posted only after all deletions; this activity's own
            // subscriber then finishes it.
            MoneyRecordDBUtils.getInstants().delAllMoneyRecordByBookid(book.id);
            MoneyAccountDBUtils.getInstants().delAllMoneyAccountByBookid(book.id);
            MoneyTypeDBUtils.getInstants().delAllMoneyTypeByBookid(book.id);
            MoneyBookDBUtils.getInstants().delete(book);
            EventBus.getDefault().post(new EventMoneyBook(false));
        });
    }

    private void showClearDialog(Context context) {
        showConfirmDialog("清除", "确定清除该账本下的所有记录吗?清除后不可恢复，请谨慎操作!", () -> {
            // Clearing removes only the records, so the book, its accounts and its types stay and
            // the screen remains open; the posted EventMoneyRecordEdit carries the current time.
            MoneyRecordDBUtils.getInstants().delAllMoneyRecordByBookid(book.id);
            EventBus.getDefault().post(new EventMoneyRecordEdit(Calendar.getInstance().getTime()));
        });
    }

    /** A 取消/确定 dialog; 确定 runs onConfirm, then closes the dialog. */
    private void showConfirmDialog(String title, String message, final Runnable onConfirm) {
        final DialogParams params = new DialogParams(this, 2);
        params.setTitle(title).setMessage(message)
                .setGravity(Gravity.CENTER_HORIZONTAL).setCancelable(true)
                .setLeftButton(getString(R.string.dialog_negative_string),
                        new DialogParams.OnDialogButtonClickListener() {
                            @Override
                            public void onClick(View view, AlertDialog dialog) {
                                dialog.dismiss();
                            }
                        }).setRightButton(getString(R.string.dialog_positive_string),
                new DialogParams.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(View view, AlertDialog dialog) {
                        onConfirm.run();
                        dialog.dismiss();
                    }
                });
        final AlertDialog dialog = params.create();
        dialog.show();
    }

    /**
     * A null book is accepted here: the extra is then not put, and the Intent carries no
     * "MoneyBook" entry.
     */
    public static void start(Context context, MoneyBook book) {
        Intent intent = new Intent(context, BookSettingActivity.class);
        if (book != null) {
            intent.putExtra("MoneyBook", book);
        }
        context.startActivity(intent);
    }

    /**
     * Any EventMoneyBook closes this screen whatever its payload; delivery depends on EventBus
     * registration, which this class requests by returning true from isEventBusEnabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneyBook(EventMoneyBook event) {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("账本设置");

        initItems();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Overwrites the placeholder book; the key must match the one start writes.
        book = (MoneyBook) getIntent().getSerializableExtra("MoneyBook");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_editbook;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
