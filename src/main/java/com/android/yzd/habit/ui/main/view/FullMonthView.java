package com.android.yzd.habit.ui.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * A month grid whose cells fill the whole area: grid lines, a full-cell selection and room under
 * the day number for a subclass to draw amounts with moneyPaint.
 */
public abstract class FullMonthView extends MonthView {
    protected Paint mTextPaint = mCurMonthTextPaint;
    protected Paint moneyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float baseLine;

    public FullMonthView(Context context) {
        super(context);
        moneyPaint.setTextAlign(Paint.Align.CENTER);
        moneyPaint.setTextSize(9 * getResources().getDisplayMetrics().density);
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setColor(0x88efefef);
    }

    @Override
    protected void onPreviewHook() {
        baseLine = mTextBaseLine;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSchemePaint);
    }
}
