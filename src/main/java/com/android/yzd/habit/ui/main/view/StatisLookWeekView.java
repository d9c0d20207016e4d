/*
 * Draws one day cell of a week row with the same layout as StatisLookMonthView, borrowing its
 * static getBalance so both views show the same per-day totals for the month selected in
 * CalendarRecordActivity.
 */
package com.android.yzd.habit.ui.main.view;

import android.content.Context;
import android.graphics.Canvas;

import com.android.yzd.habit.ui.main.CalendarRecordActivity;
import com.haibin.calendarview.Calendar;
import com.yzd.habit.valsavan.R;

import app.util2.FormatUtils;

public class StatisLookWeekView extends FullWeekView {

    public StatisLookWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // A week row has no y offset, so cells span 0 to mItemHeight. With mItemHeight 60 the day
        // number sits at baseLine - 10, the red amount at baseLine + 6 and the green at baseLine +
        // 15.
        int top = -mItemHeight / 6;
        canvas.drawRect(x, 0, x + mItemWidth, mItemHeight, mBackgroundPaint);
        boolean isInRange = isInRange(calendar);
        // A week can straddle two months; days outside the selected one get no amounts and skip
        // the database queries.
        boolean isInSelectedMonth = calendar.getYear() == CalendarRecordActivity.selectedYear && calendar.getMonth() == (CalendarRecordActivity.selectedMonth + 1);
        int[] balance = null;
        if (isInSelectedMonth) {
            balance = StatisLookMonthView.getBalance(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        }

        if (balance != null) {
            if (balance[0] > 0) {
                moneyPaint.setColor(getContext().getResources().getColor(R.color.color_money_red));
                canvas.drawText("-" + FormatUtils.formatYuanFixed(balance[0]), cx, mItemHeight / 10 + baseLine, moneyPaint);
            }
            if (balance[1] > 0) {
                moneyPaint.setColor(getContext().getResources().getColor(R.color.color_money_green));
                canvas.drawText("+" + FormatUtils.formatYuanFixed(balance[1]), cx, mItemHeight * 5 / 20 + baseLine, moneyPaint);
            }
        }

        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine + top,
                    calendar.hasScheme() && isInRange ?
                            mSelectTextPaint : mTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            (calendar.hasScheme() && isInRange) ?
                                    mSchemeTextPaint : mTextPaint);
        }
    }
}
