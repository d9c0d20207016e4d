/*
 * Shows a dialog with one memo field and a save button. onCreateView inflates the layout, and
 * bindViews focuses the field and shows the keyboard once the view is attached. Save sends the
 * non-empty text to the BaseDialog callback with code 0, then clears the field and closes the
 * dialog.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yzd.habit.valsavan.R;

import app.util.SoftInputUtils;
import app.util.ToastUtils;
import app.base.BaseDialog;

public class MemoEditDialog extends BaseDialog {


    private void bindViews(View view){
        ConstraintLayout cl = (ConstraintLayout)view.findViewById(R.id.memoLayout);
        EditText et = (EditText)view.findViewById(R.id.et_memo);
        // Posting runs the focus and keyboard request after the current layout pass, once the view
        // is attached to the dialog's window.
        et.post(new Runnable() {
            @Override
            public void run() {
                et.requestFocus();
                SoftInputUtils.showKeyboard(getActivity(),cl);
            }
        });
        TextView saveBntn = (TextView)view.findViewById(R.id.save);
        saveBntn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast and keeps the dialog open with the keyboard up.
                if(et.getText()==null || TextUtils.isEmpty(et.getText().toString()) ){
                    ToastUtils.showToast("请填写备注~");
                    return;
                }
                String text = et.getText().toString();
                // Without a callback, a save tap with text does nothing: the text stays and the
                // dialog remains open.
                if(callback!=null){
                    callback.onResultCallBack(0,text);

                    // The field is cleared only after the callback has received the text as a
                    // String.
                    et.setText("");
                    dismiss();
                }
            }
        });
    }

    /**
     * This factory takes no arguments and stores nothing in a Bundle.
     */
    public static MemoEditDialog newInstance() {
        MemoEditDialog fragment = new MemoEditDialog();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View contentView = inflater.inflate(R.layout.dialog_edit_memo,container);
        bindViews(contentView);
        onViewReady();
        return contentView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onViewReady(){

    }
}
