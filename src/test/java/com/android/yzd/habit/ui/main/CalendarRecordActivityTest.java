/*
 * Fills the current month with three records through StatsTestData, opens CalendarRecordActivity
 * and checks the month totals and the list for the selected day. The day is first today, then
 * another day picked by a touch on the calendar's month view. The adapter's items are read
 * directly: a totals row, then a DayHeader with that day's sums, then the day's records. The
 * w360dp-h800dp qualifier fixes the screen size, so the cell a touch lands in can be worked out
 * from the view's width and height.
 */
package com.android.yzd.habit.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.DayHeader;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.ui.main.view.StatisLookMonthView;
import com.haibin.calendarview.CalendarView;
import com.yzd.habit.valsavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

import app.statistics.StatsTestData;
import me.drakeet.multitype.MultiTypeAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CalendarRecordActivityTest {

    @Test
    public void showsTheMonthTotalsAndThePickedDaysRecords() throws Exception {
        StatsTestData.startApp();
        MoneyType food = StatsTestData.types(0).get(0);
        MoneyType salary = StatsTestData.types(1).get(0);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1, today = now.get(Calendar.DAY_OF_MONTH);
        // otherDay is 3 or 4 and never today, so it holds only the 300 record.
        int otherDay = today == 3 ? 4 : 3;
        StatsTestData.addRecord(0, food, 1200, year, month, today);
        StatsTestData.addRecord(1, salary, 5000, year, month, today);
        StatsTestData.addRecord(0, food, 300, year, month, otherDay);

        // the intent CalendarRecordActivity.launch builds
        CalendarRecordActivity activity = Robolectric.buildActivity(CalendarRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalendarRecordActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<?> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
        // The list holds the totals row, today's header and today's two records; the other day's
        // record is not listed until that day is picked.
        assertEquals(4, rows.size());
        View totals = list.getChildAt(0);
        // The month sums in hundredths are 1200 + 300 = 1500 spent, 5000 earned and 5000 − 1500 =
        // 3500 left. These show as 15.00, 50.00 and 35.00.
        assertEquals("15.00", ((TextView) totals.findViewById(R.id.tv_expend)).getText().toString());
        assertEquals("50.00", ((TextView) totals.findViewById(R.id.tv_income)).getText().toString());
        assertEquals("35.00", ((TextView) totals.findViewById(R.id.tv_balance)).getText().toString());
        // Characters 8 and 9 of the date string are the day in a yyyy-MM-dd layout.
        assertEquals(today, Integer.parseInt(((DayHeader) rows.get(1)).date.substring(8, 10)));
        assertEquals(1200, ((DayHeader) rows.get(1)).expend); // the day's sums, not the month's
        assertEquals(5000, ((DayHeader) rows.get(1)).income);
        assertEquals(today, ((MoneyRecord) rows.get(2)).getDay());
        // getBalance returns {expense, income} for a day with records and null for a day without
        // any. 27 or 28 is never today and, since otherDay is 3 or 4, never otherDay either.
        assertArrayEquals(new int[]{1200, 5000}, StatisLookMonthView.getBalance(year, month, today));
        assertNull(StatisLookMonthView.getBalance(year, month, 28 == today ? 27 : 28));

        // a tap on the other day's cell, after the month has been drawn
        View monthView = ((CalendarView) activity.findViewById(R.id.calendarView)).getChildAt(1);
        // The month view is drawn into an offscreen bitmap sized to the view itself.
        monthView.draw(new Canvas(Bitmap.createBitmap(monthView.getWidth(), monthView.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar first = Calendar.getInstance();
        first.set(year, month - 1, 1);
        // Cells run in rows of seven, so the 1st sits at DAY_OF_WEEK − 1 and day d at that plus d
        // − 1. For example, if the 1st is a Wednesday (DAY_OF_WEEK 4) and otherDay is 3, index is
        // 3 + 2 = 5: column 5 of row 0.
        int index = first.get(Calendar.DAY_OF_WEEK) - 1 + otherDay - 1;
        // The touch is aimed at the centre of that cell, with the view split into 7 columns and 6
        // rows.
        float x = (index % 7 + 0.5f) * monthView.getWidth() / 7, y = (index / 7 + 0.5f) * monthView.getHeight() / 6;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time make a single tap.
        monthView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        monthView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
        // The list now holds the totals row, the other day's header and its single record.
        assertEquals(3, rows.size());
        assertEquals(300, ((DayHeader) rows.get(1)).expend);
        assertEquals(0, ((DayHeader) rows.get(1)).income);
        assertEquals(300, ((MoneyRecord) rows.get(2)).getMoney());
        assertEquals(otherDay, ((MoneyRecord) rows.get(2)).getDay());
    }
}
