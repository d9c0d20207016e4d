/*
 * Base for the app's bottom dialogs: onCreate drops the title bar, and onStart, which runs once
 * the dialog window exists, sizes that window to full width and content height and pins it to the
 * bottom. Subclasses report results through the protected callback, which any of three identical
 * setters fills.
 */
package app.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.android.yzd.habit.event.ResultCallBack;

/**
 * A dialog fragment at the bottom of the screen, full width, that reports its result through
 * callback.
 */
public class BaseDialog extends DialogFragment {
    protected ResultCallBack callback;

    public void setResultCallBack(ResultCallBack callback) {
        this.callback = callback;
    }

    public void setCallBack(ResultCallBack callback) {
        this.callback = callback;
    }

    public void setCallback(ResultCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so the window is only
        // adjusted when one exists.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
