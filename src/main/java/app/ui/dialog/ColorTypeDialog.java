/*
 * Shows a dialog with two colour display options and a cancel button. onCreateView inflates the
 * layout, and bindViews labels both options with hint text from MoneyColors. All three views share
 * one click listener, which maps the tapped view id to a result code and sends it through the
 * callback inherited from BaseDialog.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yzd.habit.valsavan.R;

import app.money.MoneyColors;
import app.base.BaseDialog;

public class ColorTypeDialog extends BaseDialog {

    TextView colorType1View;
    TextView colorType2View;

    TextView   cancelView;


    private void bindViews(View view){
        colorType1View = (TextView)view.findViewById(R.id.colorShowType1);
        colorType2View    = (TextView)view.findViewById(R.id.colorShowType2);

        cancelView      = (TextView)view.findViewById(R.id.cancel);
        ConstraintLayout cl = (ConstraintLayout)view.findViewById(R.id.edit_layout);


        // The labels use the same codes, 1 and 2, that the click listener later reports, so each
        // label matches the code its view sends.
        colorType1View.setText(MoneyColors.getColorHint(1));
        colorType2View.setText(MoneyColors.getColorHint(2));

        colorType1View.setOnClickListener(clickListener);
        colorType2View.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);


    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every tap is ignored when no callback is set, cancel included, so the cancel button
            // dismisses only when a callback exists.
            if(callback!=null){
                switch (v.getId()){
                    case R.id.cancel:
                        dismiss();
                        break;
                    case R.id.colorShowType1:
                        // Choosing an option reports its code with a null payload. This listener
                        // does not dismiss the dialog after reporting.
                        callback.onResultCallBack(1,null);
                        break;
                    case R.id.colorShowType2:
                        callback.onResultCallBack(2,null);
                        break;
                    default:
                        break;
                }
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // When container is non-null, LayoutInflater attaches the layout to it and returns the
        // container instead of the layout root.
        View contentView = inflater.inflate(R.layout.layout_money_type_color_select,container);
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
