/*
 * Shows the caller's params.contentView as the whole body of a dialog, placed inside the
 * fl_content frame of a common layout.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.yzd.habit.valsavan.R;

public class CustomDialogBuilder extends BaseDialogBuilder{

    public CustomDialogBuilder(DialogParams params) {
        super(params);
    }

    @Override
    protected View createView() {
        return LayoutInflater.from(params.context).inflate(R.layout.appbase_dialog_common_cust,null);
    }

    @Override
    protected void bindView(View view) {
        FrameLayout fl_content = (FrameLayout) view.findViewById(R.id.fl_content);
        // -1 is MATCH_PARENT for both width and height, so the supplied view fills the frame.
        fl_content.addView(params.contentView, new FrameLayout.LayoutParams(-1,-1));

    }
}
