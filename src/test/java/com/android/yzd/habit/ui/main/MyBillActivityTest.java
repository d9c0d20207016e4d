/*
 * Checks the year bill screen and the month detail it opens, using four records added through
 * StatsTestData: three this year and one last year. The year header and the list of months are
 * read from their TextViews. Clicking March starts MonthBillDetailActivity, and the test builds
 * that screen from the started intent. The detail screen's adapter items are then checked before
 * and after the chart is switched to income. All amounts are stored in hundredths and shown in
 * yuan.
 */
package com.android.yzd.habit.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MonthBillItem;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.MultiLineChartDataBean;
import com.android.yzd.habit.bean.PieChartBean;
import com.yzd.habit.valsavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import app.statistics.StatsTestData;
import me.drakeet.multitype.MultiTypeAdapter;

@RunWith(RobolectricTestRunner.class)
public class MyBillActivityTest {

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void yearBillListsMonthsWithRecordsAndTheirTotals() throws Exception {
        StatsTestData.startApp();
        List<MoneyType> expense = StatsTestData.types(0);
        MoneyType salary = StatsTestData.types(1).get(0);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // This year's expenses total 2550 + 1200 = 3750 and its income is 1000000. The 9900 dated
        // last year must not count.
        StatsTestData.addRecord(0, expense.get(0), 2550, year, 3, 5);
        StatsTestData.addRecord(1, salary, 1000000, year, 3, 10);
        StatsTestData.addRecord(0, expense.get(1), 1200, year, 5, 20);
        StatsTestData.addRecord(0, expense.get(1), 9900, year - 1, 5, 20);

        MyBillActivity activity = Robolectric.buildActivity(MyBillActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBillActivity.class)).setup().get();

        // Totals are split into whole and decimal parts. 3750 hundredths shows as 37 and .50,
        // income 1000000 as 10000, and the balance 1000000 − 3750 = 996250 as 9962 and .50.
        assertEquals(year + "年", text(activity.getWindow().getDecorView(), R.id.yearChooseTv));
        assertEquals("37", text(activity.getWindow().getDecorView(), R.id.expandZsTv));
        assertEquals(".50", text(activity.getWindow().getDecorView(), R.id.expandXsTv));
        assertEquals("10000", text(activity.getWindow().getDecorView(), R.id.incomeZsTv));
        assertEquals("9962", text(activity.getWindow().getDecorView(), R.id.balanceZsTv));
        assertEquals(".50", text(activity.getWindow().getDecorView(), R.id.balanceXsTv));

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Only months with records are listed, March then May.
        assertEquals(2, list.getAdapter().getItemCount());
        android.view.View march = list.getChildAt(0);
        assertEquals("3月", text(march, R.id.monthTv));
        // March shows with grouping separators: 10,000 earned, 25.50 spent and 10000 − 25.50 =
        // 9,974.50 left.
        assertEquals("10,000", text(march, R.id.incomeMoneyTv));
        assertEquals("25.50", text(march, R.id.expandMoneyTv));
        assertEquals("9,974.50", text(march, R.id.balanceMoneyTv));
        assertEquals("5月", text(list.getChildAt(1), R.id.monthTv));

        march.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MonthBillDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The clicked month row passes the year and a serializable MonthBillItem to the detail
        // screen.
        assertEquals(year, detail.getIntExtra("year", 0));
        assertEquals(3, ((MonthBillItem) detail.getSerializableExtra("monthBillItem")).getMonth());

        MonthBillDetailActivity month = Robolectric.buildActivity(MonthBillDetailActivity.class, detail).setup().get();
        // idleFor also runs main-looper tasks posted with a delay of up to 200 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        List<?> rows = ((MultiTypeAdapter) ((RecyclerView) month.findViewById(R.id.recyclerView)).getAdapter()).getItems();
        assertEquals(7, rows.size());
        assertEquals(2550, ((MoneyType) rows.get(6)).totalMoney);
        assertEquals(1, ((PieChartBean) rows.get(5)).getPieCharLists().size());
        MultiLineChartDataBean lines = (MultiLineChartDataBean) rows.get(2);
        // The chart has one value per day of March. Day 5, at index 4, holds 25.5, the 2550
        // expense in yuan; day 10, at index 9, holds the 10000 income.
        assertEquals(31, lines.items.get(0).values.size());
        assertEquals(25.5f, lines.items.get(0).values.get(4).getY(), 0f);
        assertEquals(10000f, lines.items.get(1).values.get(9).getY(), 0f);

        RecyclerView monthList = month.findViewById(R.id.recyclerView);
        // The list is scrolled so the row with the income toggle is bound and findViewById can
        // reach it.
        monthList.scrollToPosition(4);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        monthList.findViewById(R.id.income).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // rows is the list fetched before the tap and is not fetched again, so these checks pass
        // only if the screen changes the entries of that same list. After the tap the top type is
        // the salary type with its 1000000, and the pie row's title reads 收入.
        assertEquals(salary.getId(), ((MoneyType) rows.get(6)).getId());
        assertEquals(1000000, ((MoneyType) rows.get(6)).totalMoney);
        assertEquals("收入", ((PieChartBean) rows.get(5)).getTitle());
    }
}
