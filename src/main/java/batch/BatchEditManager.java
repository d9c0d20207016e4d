/*
 * Batch editor for a set of money records. show stores the set in the singleton and opens
 * EditDialog. The dialog reads that set to show the count and the expense and income totals. It
 * starts the type picker, or asks the manager to delete the records or close. setMoneyType changes
 * each record's type, posts EventMoneyRecordEdit and closes. Whatever closes the dialog, the
 * listener's onDismiss is called. EditDialog reads its records and listener only through the
 * static instance.
 */
package batch;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordHelper;
import com.android.yzd.habit.ui.main.SelectRecordTypeActivity;
import com.yzd.habit.valsavan.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.HashSet;

import app.base.BaseDialog;
import app.util.ToastUtils;
import app.util2.FormatUtils;

/**
 * The batch editor for the records selected on the home list: shows their count and totals, and
 * changes their type (picked in SelectRecordTypeActivity) or deletes them.
 */
public class BatchEditManager {
    /**
     * Request code for the type-picker launch, under which the picker's result reaches the host
     * activity.
     */
    public static final int REQUEST_CODE_SELECT_TYPE = 1001;

    private static final BatchEditManager instance = new BatchEditManager();

    private BatchEditListener listener;
    /**
     * The set passed to show is stored as the same object, not copied, and stays set after the
     * dialog closes.
     */
    private HashSet<MoneyRecord> records;
    /**
     * Only the most recently shown dialog is kept, and dismiss clears it.
     */
    private EditDialog dialog;

    public static BatchEditManager getInstance() {
        return instance;
    }

    public void setListener(BatchEditListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity, FragmentManager fragmentManager, HashSet<MoneyRecord> records) {
        this.records = records;
        dialog = new EditDialog();
        dialog.show(fragmentManager, "BatchEditDialog");
    }

    /**
     * Gives every selected record the type; an expense/income switch moves the account balances.
     */
    public void setMoneyType(MoneyType moneyType) {
        // Does nothing if show has never set the records or no type was picked.
        if (records == null || moneyType == null) {
            return;
        }
        for (MoneyRecord record : records) {
            MoneyAccountDBUtils.getInstants().updateRecordType(record, moneyType);
        }
        // The event carries the current time.
        EventBus.getDefault().post(new EventMoneyRecordEdit(Calendar.getInstance().getTime()));
        ToastUtils.showToast("已修改" + records.size() + "条记录");
        dismiss();
    }

    private void delete() {
        // On success a toast is shown and the dialog closes. On error only a toast is shown, so
        // the dialog stays open to retry or cancel.
        MoneyRecordHelper.getInstants().deleteMoneyRecord(records).subscribe(done -> {
            ToastUtils.showToast("删除成功");
            dismiss();
        }, e -> ToastUtils.showToast("出错了"));
    }

    private void dismiss() {
        if (dialog != null) {
            // Allowing state loss lets the dialog close even after the host has saved its state,
            // for example while returning from the type picker. Clearing the field makes a second
            // dismiss do nothing.
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    public static class EditDialog extends BaseDialog {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.dialog_batch_edit, container, false);
            HashSet<MoneyRecord> records = instance.records;
            // A dialog rebuilt by the system has no records, for example after process recreation,
            // so it closes at once.
            if (records == null) {
                dismissAllowingStateLoss();
                return view;
            }
            // Types 0 and 1 are added to expense and income. Records of any other type are in the
            // count but in neither total.
            int expend = 0, income = 0;
            for (MoneyRecord record : records) {
                if (record.getRecordType() == 0) {
                    expend += record.getMoney();
                } else if (record.getRecordType() == 1) {
                    income += record.getMoney();
                }
            }
            ((TextView) view.findViewById(R.id.tv_batch_count)).setText("已选择" + records.size() + "条记录");
            ((TextView) view.findViewById(R.id.tv_batch_statistics)).setText("支出: " + FormatUtils.formatYuan(expend, true)
                    + "  收入: " + FormatUtils.formatYuan(income, true));
            // The picker opens on page 1 only when the selection has income and no expense. For
            // example, two income records give page 1, while one expense plus one income gives 0.
            final int page = expend == 0 && income > 0 ? 1 : 0;
            view.findViewById(R.id.tv_batch_type).setOnClickListener(v ->
                    SelectRecordTypeActivity.startForResult(getActivity(), REQUEST_CODE_SELECT_TYPE, -1, page, true));
            view.findViewById(R.id.tv_batch_delete).setOnClickListener(v -> instance.delete());
            view.findViewById(R.id.tv_batch_cancel).setOnClickListener(v -> instance.dismiss());
            return view;
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // This runs for every way the dialog closes: cancel, delete, a type change, back or a
            // tap outside.
            super.onDismiss(dialogInterface);
            if (instance.listener != null) {
                instance.listener.onDismiss();
            }
        }
    }
}
