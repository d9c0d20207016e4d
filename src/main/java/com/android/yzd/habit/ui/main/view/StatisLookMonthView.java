/*
 * Draws each day cell of a month grid with its day number and, for days in the month selected in
 * CalendarRecordActivity, that day's money totals from the record database. getBalance counts and
 * sums records of types 0 and 1 for one day. onDrawText calls it per cell and draws type 0 in red
 * with a minus sign and type 1 in green with a plus sign, below the number.
 */
package com.android.yzd.habit.ui.main.view;

import android.content.Context;
import android.graphics.Canvas;

import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.ui.main.CalendarRecordActivity;
import com.haibin.calendarview.Calendar;
import com.yzd.habit.valsavan.R;

import app.util.LogUtils;

import app.util2.FormatUtils;

public class StatisLookMonthView extends FullMonthView {

    public StatisLookMonthView(Context context) {
        super(context);
    }

    /**
     * Returns the day's totals as {type 0, type 1}, or null when the day has no records.
     * The month is 1-based.
     */
    public static int[] getBalance(int year, int month, int day) {
        LogUtils.logDebug("devtag", "StatisLookMonthView getBalance " + year + "-" + month + "-" + day);
        int[] money = new int[2];
        // FormatUtils takes a 0-based month, hence month - 1: a March date arrives as 3 and is
        // queried as 2.
        String selectStartTime = FormatUtils.formatDateTime(FormatUtils.getStartOfDay(year, month - 1, day));
        String selectEndTime = FormatUtils.formatDateTime(FormatUtils.getEndOfDay(year, month - 1, day));

        long recordCount1 = MoneyRecordDBUtils.getInstants().getRecordCount(0, selectStartTime, selectEndTime);
        long recordCount2 = MoneyRecordDBUtils.getInstants().getRecordCount(1, selectStartTime, selectEndTime);

        // A day with no records of either type costs only the two count queries; the sums run only
        // when at least one type has records.
        if (recordCount1 <= 0 && recordCount2 <= 0) {
            return null;
        }

        int count1 = MoneyRecordDBUtils.getInstants().getTotalMoney(0, selectStartTime, selectEndTime);

        int count2 = MoneyRecordDBUtils.getInstants().getTotalMoney(1, selectStartTime, selectEndTime);
        money[0] = count1;
        money[1] = count2;

        return money;
    }

    @Override
    protected void onPreviewHook() {
        super.onPreviewHook();
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The day number is lifted a sixth of the cell above y and the amounts sit below it. With
        // mItemHeight 120 the number is drawn at y - 20 + baseLine, the red line at y + 12 +
        // baseLine and the green at y + 30 + baseLine (integer division).
        int cx = x + mItemWidth / 2;
        int top = y - mItemHeight / 6;
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mBackgroundPaint);
        boolean isInRange = isInRange(calendar);
        // selectedMonth is 0-based and Calendar months are 1-based, hence the + 1. Cells whose
        // date lies outside the selected month skip the database and show only their number.
        boolean isInSelectedMonth = calendar.getYear() == CalendarRecordActivity.selectedYear && calendar.getMonth() == (CalendarRecordActivity.selectedMonth + 1);
        int[] balance = null;
        if (isInSelectedMonth) {
            balance = getBalance(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        }

        if (balance != null) {
            // Each amount is drawn only when above 0, so a day with records of one type shows a
            // single line.
            if (balance[0] > 0) {
                moneyPaint.setColor(getContext().getResources().getColor(R.color.color_money_red));
                canvas.drawText("-" + FormatUtils.formatYuanFixed(balance[0]), cx, y + mItemHeight / 10 + baseLine, moneyPaint);
            }
            if (balance[1] > 0) {
                moneyPaint.setColor(getContext().getResources().getColor(R.color.color_money_green));
                canvas.drawText("+" + FormatUtils.formatYuanFixed(balance[1]), cx, y + mItemHeight * 5 / 20 + baseLine, moneyPaint);
            }
        }

        // The current-day paint is checked only when hasScheme is false; in both branches a scheme
        // day in range gets its own paint and anything else gets mTextPaint.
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
