/*
 * Shows an optional title, a scrollable message and one or two buttons, chosen by whether
 * params.type is 1. In single-button mode the left button and line2 are hidden, and the right
 * button shows positiveText and calls positiveListener. Otherwise the left button uses leftText
 * and leftListener and the right one uses rightText and rightListener.
 */
package app.dialog;

import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yzd.habit.valsavan.R;
import drawable.ButtonBackgroundDrawable;

public class TextNoticeDialogBuilder extends BaseDialogBuilder {
    public TextNoticeDialogBuilder(DialogParams params) {
        super(params);
    }
    @Override
    protected View createView() {
        return LayoutInflater.from(params.context).inflate(R.layout.appbase_dialog_common_txt_notice,null);
    }

    @Override
    protected void bindView(View view) {
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content= (TextView) view.findViewById(R.id.tv_content);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        View line2 = view.findViewById(R.id.line2);

        ButtonBackgroundDrawable buttonBackground = params.buttonBackground;
        if (buttonBackground != null) {
            tv_right.setBackgroundDrawable(buttonBackground);
        }

        // The title is made visible only when non-empty; an empty one keeps the layout's default
        // visibility.
        if (!TextUtils.isEmpty(params.title)){
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(params.title);
        }
        tv_content.setText(params.message);
        tv_content.setGravity(params.gravity);
        // ScrollingMovementMethod lets a long message scroll inside the TextView, and non-fading
        // scrollbars keep that visible.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_content.setScrollbarFadingEnabled(false);

        if (isSingleButton()){
            tv_left.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }else{
            tv_left.setText(params.leftText);
            tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (params.leftListener != null) {
                        params.leftListener.onClick(v,dialog);
                    }
                }
            });
            line2.setVisibility(View.VISIBLE);
        }
        // The right button is shown in both modes; only its text and listener change.
        if (isSingleButton()){
            tv_right.setText(params.positiveText);
        }else{
            tv_right.setText(params.rightText);
        }
        // The mode is re-read on each click from the same params.type used while binding.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSingleButton()){
                    if (params.positiveListener != null) {
                        params.positiveListener.onClick(v,dialog);
                    }
                }else{
                    if (params.rightListener != null) {
                        params.rightListener.onClick(v,dialog);
                    }
                }

            }
        });
    }

    /**
     * True only for type 1; any other type, e.g. 2, gets the two-button layout.
     */
    public boolean isSingleButton(){
        return params.type==1;
    }
}
