// Stand-in for CalendarView 3.7 (com.haibin:calendarview; no registry serves it): a week-day bar over one month
// (weeks start on Sunday) drawn by the month view the layout names in app:month_view. It keeps the shown month,
// the selected day and the marked days, and calls the selection and month listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which has no date range. The library calls it when a day
         * outside the range set by setRange is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final MonthView mMonthView;
    private int mYear;
    private int mMonth;
    private Calendar mSelectedCalendar;
    private Map<String, Calendar> mSchemeDates;
    private OnCalendarSelectListener mCalendarSelectListener;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthViewClass = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                monthViewClass = attrs.getAttributeValue(i);
            }
        }
        try {
            mMonthView = monthViewClass == null || monthViewClass.isEmpty() ? new DefaultMonthView(context)
                    : (MonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month_view " + monthViewClass, e);
        }
        mMonthView.mParent = this;
        float density = getResources().getDisplayMetrics().density;
        LinearLayout weekBar = new LinearLayout(context);
        // Weeks always start on Sunday with these fixed labels, while the library's
        // week_start_with attribute can move the start to Monday or Saturday.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setGravity(Gravity.CENTER);
            weekBar.addView(text, new LayoutParams(0, (int) (40 * density), 1f));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // One month view is refilled for every month, so there is no swiping between months,
        // unlike the library, which pages months in a ViewPager.
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (6 * 56 * density)));
        mSelectedCalendar = today();
        showMonth(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth());
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Fills the month view with the 42 days from the Sunday on or before the 1st. */
    private void showMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        Calendar today = today();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            Calendar item = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            item.setCurrentMonth(item.getYear() == year && item.getMonth() == month);
            item.setCurrentDay(item.equals(today));
            if (mSchemeDates != null) {
                item.mergeScheme(mSchemeDates.get(item.toString()));
            }
            items.add(item);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.mItems = items;
        mMonthView.mCurrentItem = items.indexOf(mSelectedCalendar);
        mMonthView.invalidate();
    }

    private void select(Calendar calendar, boolean isClick) {
        boolean monthChanged = calendar.getYear() != mYear || calendar.getMonth() != mMonth;
        mSelectedCalendar = day(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        if (mSchemeDates != null) {
            mSelectedCalendar.mergeScheme(mSchemeDates.get(mSelectedCalendar.toString()));
        }
        mSelectedCalendar.setCurrentMonth(true);
        mSelectedCalendar.setCurrentDay(mSelectedCalendar.equals(today()));
        showMonth(calendar.getYear(), calendar.getMonth());
        if (monthChanged && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mYear, mMonth);
        }
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(mSelectedCalendar, isClick);
        }
    }

    void onDayClick(Calendar calendar) {
        select(calendar, true);
    }

    /** Shows another month, selecting its first day, or today in the current month. */
    private void moveMonth(int delta) {
        int index = mYear * 12 + mMonth - 1 + delta;
        Calendar today = today();
        boolean current = today.getYear() == index / 12 && today.getMonth() == index % 12 + 1;
        select(current ? today : day(index / 12, index % 12 + 1, 1), false);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    /**
     * smoothScroll is ignored and the month changes at once, where the library can animate the
     * move.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        select(today(), false);
    }

    /**
     * smoothScroll is ignored here as well.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        if (invokeListener) {
            select(day(year, month, day), false);
        } else {
            OnCalendarSelectListener listener = mCalendarSelectListener;
            mCalendarSelectListener = null;
            select(day(year, month, day), false);
            mCalendarSelectListener = listener;
        }
    }

    public Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    /** Marks days: keys are Calendar.toString() (yyyyMMdd); null clears all marks. */
    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        this.mSchemeDates = mSchemeDates;
        mSelectedCalendar.mergeScheme(mSchemeDates == null ? null : mSchemeDates.get(mSelectedCalendar.toString()));
        showMonth(mYear, mMonth);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }
}
