// Stand-in for CalendarView 3.7 (com.haibin:calendarview; no registry serves it): the paints, cell size and
// days that month and week views draw with.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = textPaint(0xFF111111);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFe1e1e1);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mCurDayTextPaint = textPaint(Color.RED);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected List<Calendar> mItems = new ArrayList<>();
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected int mCurrentItem = -1;
    CalendarView mParent;

    public BaseView(Context context) {
        super(context);
        mSchemePaint.setColor(0xffefefef);
        mSelectedPaint.setColor(0x50CFCFCF);
    }

    private Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(color);
        p.setTextSize(14 * getResources().getDisplayMetrics().density);
        return p;
    }

    /** Sets the cell size and the text baseline that centres a line of text in a cell. */
    void setItemSize(int width, int height) {
        mItemWidth = width;
        mItemHeight = height;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = height / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /** Called before the days are drawn. */
    protected void onPreviewHook() {
    }

    protected final boolean isInRange(Calendar calendar) {
        return calendar != null;
    }

    protected boolean isSelected(Calendar calendar) {
        return mParent != null && calendar.equals(mParent.getSelectedCalendar());
    }

    /** The day index at a touch point, or -1. */
    abstract int indexAt(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mParent != null) {
            int index = indexAt(event.getX(), event.getY());
            if (index >= 0 && index < mItems.size()) {
                mParent.onDayClick(mItems.get(index));
            }
            performClick();
        }
        return true;
    }
}
