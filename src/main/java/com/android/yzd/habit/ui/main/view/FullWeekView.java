/*
 * Abstract base for a week row whose cells fill their full height. Subclasses draw the day text
 * with mTextPaint and amounts with moneyPaint at 9dp, centred on x. Selection and scheme are
 * painted as whole-cell rectangles.
 */
package com.android.yzd.habit.ui.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * The week row of FullMonthView: grid lines, a full-cell selection and moneyPaint for amounts.
 */
public abstract class FullWeekView extends WeekView {
    /**
     * Refers to the same Paint object as mCurMonthTextPaint, so a change made through either name
     * affects both.
     */
    protected Paint mTextPaint = mCurMonthTextPaint;
    protected Paint moneyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float baseLine;

    public FullWeekView(Context context) {
        super(context);
        moneyPaint.setTextAlign(Paint.Align.CENTER);
        moneyPaint.setTextSize(9 * getResources().getDisplayMetrics().density);
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setColor(0x88efefef);
    }

    @Override
    protected void onPreviewHook() {
        // Copies the base class's text baseline so subclasses can place the day number and the
        // amount under it.
        baseLine = mTextBaseLine;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // A week view has a single row, so the rectangle runs from 0 to the item height with no y
        // offset.
        canvas.drawRect(x, 0, x + mItemWidth, mItemHeight, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        canvas.drawRect(x, 0, x + mItemWidth, mItemHeight, mSchemePaint);
    }
}
