/*
 * Dialog with an optional title, a caller-supplied content view, and cancel (left) and confirm
 * (right) buttons. The setters store values that are read only in onCreateView, so they must be
 * called before the dialog shows. Each tap calls the listener, if one is set, and then always
 * dismisses.
 */
package base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yzd.habit.valsavan.R;

import app.base.BaseDialog;

/**
 * A titled dialog around the caller's content view with cancel and confirm buttons; either button
 * reports to the listener and closes the dialog.
 */
public class ContentDialog extends BaseDialog {
    /**
     * A null or empty title hides the title row.
     */
    private String title;
    private View content;
    private OnDialogListener listener;

    public interface OnDialogListener {
        void onConfirm();

        void onCancel();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(View content) {
        this.content = content;
    }

    public void setOnDialogListener(OnDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_dialog_content, container, false);
        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        if (content != null) {
            // A view can have only one parent, and addView throws if it already has one. The
            // content is detached first, for example from the layout of an earlier onCreateView
            // when the dialog is shown again.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            ((FrameLayout) view.findViewById(R.id.fl_content)).addView(content);
        }
        // The left button cancels.
        view.findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                // The dialog is dismissed whether or not a listener is set.
                dismiss();
            }
        });
        // The right button confirms.
        view.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
        return view;
    }
}
