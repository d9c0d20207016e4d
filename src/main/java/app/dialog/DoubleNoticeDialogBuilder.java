/*
 * Shows a caller-supplied content view above up to two text buttons. Each button is made visible
 * only when its text is non-empty, and a click forwards the view and the shown dialog to the
 * matching listener. The dialog stays open unless that listener dismisses it.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yzd.habit.valsavan.R;
import drawable.ButtonBackgroundDrawable;

public class DoubleNoticeDialogBuilder extends BaseDialogBuilder {
    public DoubleNoticeDialogBuilder(DialogParams params) {
        super(params);
    }

    @Override
    protected View createView() {
        return LayoutInflater.from(params.context).inflate(R.layout.appbase_dialog_common_content_notice_double, null);
    }

    @Override
    protected void bindView(View view) {
        FrameLayout fl_content = (FrameLayout) view.findViewById(R.id.fl_content);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);

        // The optional custom background goes on the right button only; without it the layout's
        // own background stays.
        ButtonBackgroundDrawable buttonBackground = params.buttonBackground;
        if (buttonBackground != null) {
            tv_right.setBackgroundDrawable(buttonBackground);
        }

        // MATCH_PARENT in both directions, so the content fills the frame.
        fl_content.addView(params.contentView,new FrameLayout.LayoutParams(-1,-1));

        // An empty or null leftText leaves the button as the layout declares it and attaches no
        // click handler.
        if (!TextUtils.isEmpty(params.leftText)) {
            tv_left.setVisibility(View.VISIBLE);
            tv_left.setText(params.leftText);
            // The listener is read at click time, so a null listener makes a visible button do
            // nothing; dialog is the field set in show.
            tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (params.leftListener != null) {
                        params.leftListener.onClick(v, dialog);
                    }
                }
            });
        }

        if (!TextUtils.isEmpty(params.rightText)) {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText(params.rightText);
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (params.rightListener != null) {
                        params.rightListener.onClick(v, dialog);
                    }
                }
            });
        }
    }
}
