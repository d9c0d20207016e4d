/*
 * Shows an optional title, a message, cancel and confirm buttons and a close icon. Cancel and
 * confirm forward to cancelListener and confirmListener and do nothing when those are null. The
 * close icon calls closeListener when set and otherwise dismisses the dialog itself.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yzd.habit.valsavan.R;

public class ThreeTextNoticeDialogBuilder extends BaseDialogBuilder {
    public ThreeTextNoticeDialogBuilder(DialogParams params) {
        super(params);
    }

    @Override
    protected View createView() {
        return LayoutInflater.from(params.context).inflate(R.layout.appbase_dialog_common_txt_notice_three,null);
    }

    @Override
    protected void bindView(View view) {
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content= (TextView) view.findViewById(R.id.tv_content);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        ImageView imgv_close = (ImageView) view.findViewById(R.id.imgv_close);

        if (!TextUtils.isEmpty(params.title)){
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(params.title);
        }

        // No scrolling movement method is set here, unlike the two-button text dialog.
        tv_content.setText(params.message);
        tv_content.setGravity(params.gravity);

        // Button text is set without any visibility change, unlike the title, which depends on
        // being non-empty.
        tv_left.setText(params.cancelText);
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (params.cancelListener != null) {
                    params.cancelListener.onClick(v, dialog);
                }
            }
        });

        tv_right.setText(params.confirmText);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (params.confirmListener != null) {
                    params.confirmListener.onClick(v, dialog);
                }
            }
        });

        // The fallback keeps the close icon working when no listener was given; dialog is the
        // field assigned in show.
        imgv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (params.closeListener != null) {
                    params.closeListener.onClick(v, dialog);
                }else{
                    dialog.dismiss();
                }
            }
        });

    }
}
