/*
 * Shows a payment-choice dialog built from the dialog_pay layout and reports the user's pick
 * through PayListener. The host sets the listener, and onCreateDialog wires the close, ali and
 * wechat views to onClick, which calls the matching callback and then dismisses the dialog.
 */
package com.android.yzd.habit.ui.setting.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.yzd.habit.valsavan.R;

public class PayTypeDialog extends DialogFragment implements View.OnClickListener {

    public interface PayListener{
        void onAliSelected();
        void onWechatSelected();
    }

    /**
     * May be null, in which case a pick only dismisses the dialog.
     */
    private PayListener listener;

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pay, null);
        builder.setView(view);
        view.findViewById(R.id.close).setOnClickListener(this);
        view.findViewById(R.id.ali).setOnClickListener(this);
        view.findViewById(R.id.wechat).setOnClickListener(this);
        return builder.create();
    }

    @Override
    public void onClick(View v) {
        // The close view has no case here, so it goes straight to dismiss without a callback; a
        // click on any of the three views ends the dialog.
        switch (v.getId()){
            case R.id.ali:
                if (listener != null){
                    listener.onAliSelected();
                }
                break;
            case R.id.wechat:
                if (listener != null){
                    listener.onWechatSelected();
                }
                break;
        }
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Cleared on destroy so the fragment stops holding the host's callback; it is not restored
        // afterwards, so a new instance needs setListener again.
        listener = null;
        super.onDestroy();
    }
}
