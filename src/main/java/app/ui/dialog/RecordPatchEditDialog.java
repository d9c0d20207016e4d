/*
 * Shows a menu dialog that lists four editable fields of a money record plus a cancel button.
 * onCreateView inflates the layout, and bindViews finds the views and attaches one shared click
 * listener to all five. The listener switches on the tapped view id and turns the tap into a
 * numeric code for the callback inherited from BaseDialog.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yzd.habit.valsavan.R;

import app.base.BaseDialog;

public class RecordPatchEditDialog extends BaseDialog {

    /**
     * These references are held only to attach the listener; the listener dispatches on view id,
     * not on these fields.
     */
    TextView   accountView;
    TextView   typeView;
    TextView   dateView;
    TextView   memoView;

    TextView   cancelView;


   private void bindViews(View view){
        accountView = (TextView)view.findViewById(R.id.edit_account);
        typeView    = (TextView)view.findViewById(R.id.edit_type);
        dateView    = (TextView)view.findViewById(R.id.edit_date);
        memoView    = (TextView)view.findViewById(R.id.edit_memo);

        cancelView  = (TextView)view.findViewById(R.id.cancel);

        ConstraintLayout cl = (ConstraintLayout)view.findViewById(R.id.edit_layout);

        accountView.setOnClickListener(clickListener);
        typeView.setOnClickListener(clickListener);
        dateView.setOnClickListener(clickListener);
        memoView.setOnClickListener(clickListener);
        // Every view shares one listener, so any new option needs both an id case in the switch
        // and a listener attached here.
        cancelView.setOnClickListener(clickListener);

    }

   private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When no callback is set, every tap is ignored, cancel included.
            if(callback!=null){
                switch (v.getId()){
                    case R.id.cancel:
                        dismiss();
                        break;
                    // The codes are 1 for account, 2 for type, 3 for date and 4 for memo, and
                    // receivers must use the same numbers. Picking a field does not dismiss the
                    // dialog.
                    case R.id.edit_account:
                        callback.onResultCallBack(1,null);
                        break;
                    case R.id.edit_type:
                        callback.onResultCallBack(2,null);
                        break;
                    case R.id.edit_date:
                        callback.onResultCallBack(3,null);
                        break;
                    case R.id.edit_memo:
                        callback.onResultCallBack(4,null);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * This factory takes no arguments; nothing is passed through a Bundle.
     */
    public static RecordPatchEditDialog newInstance() {
        RecordPatchEditDialog fragment = new RecordPatchEditDialog();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // When container is non-null, LayoutInflater attaches the layout to it and returns the
        // container itself.
        View contentView = inflater.inflate(R.layout.layout_money_record_patch_edit,container);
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
