package com.android.yzd.habit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AdjustSizeLinearLayout extends LinearLayout {
    /**
     * Height changes of 200 px or less in either direction are ignored, so small layout shifts
     * never fire the keyboard callbacks.
     */
    private int threshold = 200;
    SoftKeyBoardListener softKeyBoardListener;

    public AdjustSizeLinearLayout(Context context) {
        super(context);
    }

    public AdjustSizeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdjustSizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The first layout reports an old size of 0, so it never counts as a keyboard change; note
        // that this path also returns before super.onSizeChanged.
        if (0 == oldw || 0 == oldh)
            return;

        if (softKeyBoardListener != null) {
            // A drop in height of more than the threshold (the keyboard opening) reports
            // onKeyboardShown with the size of the drop, for example 1800 to 1000 passes 800.
            if (0 != oldw && (h - oldh) < -threshold) {
                softKeyBoardListener.onKeyboardShown(Math.abs(h - oldh));
            }
            // A growth of more than the threshold reports onKeyboardHidden with the size of the
            // growth.
            if (0 != oldw && (h - oldh) > threshold) {
                softKeyBoardListener.onKeyboardHidden(Math.abs(h - oldh));
            }
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setSoftKeyBoardListener(SoftKeyBoardListener softKeyBoardListener) {
        this.softKeyBoardListener = softKeyBoardListener;
    }

    public interface SoftKeyBoardListener {
        void onKeyboardShown(int softKeyboardHeight);

        void onKeyboardHidden(int softKeyboardHeight);
    }
}
