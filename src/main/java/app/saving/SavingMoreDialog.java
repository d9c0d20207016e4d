/*
 * Shows three actions for one savings plan (edit, delete, and finish or restore) and hands the
 * plan to a SavingMoreListener. newInstance puts the plan into the arguments. onCreateView
 * inflates the layout, and bindViews reads the plan back and wires the taps. Each tap calls the
 * matching listener method when a listener is set, then closes the dialog.
 */
package app.saving;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.yzd.habit.bean.SaveMoney;
import com.yzd.habit.valsavan.R;

import app.base.BaseDialog;

public class SavingMoreDialog extends BaseDialog {

    public interface SavingMoreListener {

        void onEdit(SaveMoney saveMoney);
        void onDelete(SaveMoney saveMoney);
        void onFinish(SaveMoney saveMoney);
    }

    private SaveMoney saveMoney;
    private SavingMoreListener listener;

    private void bindViews(View root) {
        // Needs the arguments that newInstance stores under the "saveMoney" key.
        saveMoney = (SaveMoney) getArguments().getSerializable("saveMoney");
        TextView editView = (TextView) root.findViewById(R.id.tv_edit);
        TextView deleteView = (TextView) root.findViewById(R.id.tv_delete);
        TextView finishView = (TextView) root.findViewById(R.id.tv_finish);
        // An archived plan (archive 1) offers restore instead of finish; onFinish is called in
        // both cases, so the receiver must act on the plan's current archive state.
        if (saveMoney.archive.intValue() == 1) {
            finishView.setText("恢复计划");
        } else {
            finishView.setText("结束计划");
        }

        editView.setOnClickListener(v -> onEditClick(v));
        deleteView.setOnClickListener(v -> onDeleteClick(v));
        finishView.setOnClickListener(v -> onFinishClick(v));
    }

    private void onEditClick(View view) {
        // Without a listener, a tap only closes the dialog.
        if (listener != null) {
            listener.onEdit(saveMoney);
        }

        dismiss();
    }

    private void onDeleteClick(View view) {
        if (listener != null) {
            listener.onDelete(saveMoney);
        }

        dismiss();
    }

    private void onFinishClick(View view) {
        if (listener != null) {
            listener.onFinish(saveMoney);
        }

        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflate.inflate(R.layout.dialog_saving_more, container, false);
        bindViews(root);
        return root;
    }

    public static SavingMoreDialog newInstance(SaveMoney saveMoney) {
        SavingMoreDialog dialog = new SavingMoreDialog();
        Bundle args = new Bundle();
        args.putSerializable("saveMoney", saveMoney);
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * Must be set before a tap to receive it. The listener is not stored in the arguments, so it
     * is not restored when the fragment is recreated.
     */
    public void setListener(SavingMoreListener listener) {
        this.listener = listener;
    }
}
