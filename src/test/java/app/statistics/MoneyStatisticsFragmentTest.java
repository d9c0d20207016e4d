/*
 * Robolectric tests of the statistics tab. Each test seeds a fresh database with the default
 * categories through StatsTestData and adds records dated in the current month. It hosts
 * MoneyStatisticsFragment in a bare FragmentActivity and switches its period button to months. The
 * tests check the month page's rows (title, total, pie and category rows), that a category row
 * opens that category's trend screen, and that a new bill start day set in settings re-filters the
 * month page with no EventBus subscriber failing.
 */
package app.statistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.github.mikephil.charting.charts.PieChart;
import com.android.yzd.habit.bean.TotalMoneyBean;
import com.android.yzd.habit.ui.main.MoneyDetailRecorderActivity;
import com.android.yzd.habit.ui.setting.SettingActivity;
import com.android.yzd.habit.widget.SwitchMultiButton;
import com.yzd.habit.valsavan.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.money.MoneyBookDefaults;
import me.drakeet.multitype.MultiTypeAdapter;

@RunWith(RobolectricTestRunner.class)
public class MoneyStatisticsFragmentTest {

    @Test
    public void monthPageShowsExpenseTotalAndOneSlicePerCategory() throws Exception {
        StatsTestData.startApp();
        List<MoneyType> types = StatsTestData.types(0);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1;
        // Expenses of 2550 and 450 in the first category plus 1000 in the second total 4000. The
        // 99900 income must stay out of the expense page.
        StatsTestData.addRecord(0, types.get(0), 2550, year, month, 1);
        StatsTestData.addRecord(0, types.get(0), 450, year, month, 1);
        StatsTestData.addRecord(0, types.get(1), 1000, year, month, 1);
        StatsTestData.addRecord(1, StatsTestData.types(1).get(0), 99900, year, month, 1);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MoneyStatisticsFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        SwitchMultiButton periods = activity.findViewById(R.id.smb);
        // Tab 1 of the period button selects months.
        periods.setSelectedTab(1);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.vp_chart);
        // The current month is the last page in the pager.
        assertEquals(pager.getAdapter().getCount() - 1, pager.getCurrentItem());
        assertEquals("本月", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        MoneyStatisticsFragment2 page = (MoneyStatisticsFragment2) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        List<?> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
        // Row 0 is the chart title and row 1 the total, where 4000 cents shows as 40.00.
        assertEquals("支出走势", rows.get(0));
        assertEquals(4000, ((TotalMoneyBean) rows.get(1)).money);
        TextView total = list.findViewById(R.id.tv_total);
        assertEquals("40.00", total.getText().toString());
        // The pie row is scrolled into view so its chart is bound before it is read.
        list.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        PieChart pie = list.findViewById(R.id.pieChar);
        // There is one slice per category, and the first holds 2550 + 450 = 3000. Row 5 is that
        // same first category.
        assertEquals(2, pie.getData().getDataSet().getEntryCount());
        assertEquals(3000f, pie.getData().getDataSet().getEntryForIndex(0).getValue(), 0f);
        assertEquals(types.get(0).getId(), ((MoneyType) rows.get(5)).getId());
    }

    @Test
    public void rankingRowOpensTheCategoryTrend() throws Exception {
        StatsTestData.startApp();
        MoneyType food = StatsTestData.types(0).get(0);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1;
        StatsTestData.addRecord(0, food, 2550, year, month, 1);
        StatsTestData.addRecord(0, food, 450, year, month, 1);
        StatsTestData.addRecord(0, StatsTestData.types(0).get(1), 1000, year, month, 1);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = currentPage(openMonthPages(activity));
        // Position 5 holds the food category's row. Clicking it starts the trend screen with that
        // type as the moneyType extra.
        list.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(5).itemView.performClick();

        Intent trend = shadowOf(activity).getNextStartedActivity();
        assertEquals(food.getId(), ((MoneyType) trend.getSerializableExtra("moneyType")).getId());
        // The started intent is launched here so the trend screen's pages can be checked.
        MoneyDetailRecorderActivity detail = Robolectric.buildActivity(MoneyDetailRecorderActivity.class, trend).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(food.getTitle(), ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        ViewPager pages = detail.findViewById(R.id.vp_chart);
        assertEquals("本月", pages.getAdapter().getPageTitle(pages.getCurrentItem()));
        List<?> rows = ((MultiTypeAdapter) ((RecyclerView) ((FragmentStatePagerAdapter) pages.getAdapter())
                .getItem(pages.getCurrentItem()).getView().findViewById(R.id.recyclerView)).getAdapter()).getItems();
        assertEquals("走势", rows.get(0));
        // Only food's records count: 3000 in total from two listed records, while the other
        // category's 1000 is left out.
        assertEquals(3000, ((TotalMoneyBean) rows.get(1)).money);
        assertEquals(2, rows.stream().filter(r -> r instanceof MoneyRecord).count());
    }

    /** Collects what EventBus reports when a subscriber throws. */
    public static class Failures {
        /**
         * Keeps every SubscriberExceptionEvent that EventBus posts while this watcher is
         * registered.
         */
        final List<SubscriberExceptionEvent> events = new ArrayList<>();

        @Subscribe
        public void onFailure(SubscriberExceptionEvent event) {
            events.add(event);
        }
    }

    /** The statistics tab in a host screen, switched to months as its period button does. */
    private static ViewPager openMonthPages(FragmentActivity activity) {
        // commitNow adds the fragment at once, so its views exist before the period button is
        // looked up.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MoneyStatisticsFragment()).commitNow();
        ((SwitchMultiButton) activity.findViewById(R.id.smb)).setSelectedTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.vp_chart);
    }

    private static RecyclerView currentPage(ViewPager pager) {
        // Returns the RecyclerView of the page at the pager's current position.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void monthPageFollowsANewBillStartDay() throws Exception {
        StatsTestData.startApp();
        MoneyType food = StatsTestData.types(0).get(0);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1;
        // 1000 on the 1st and 500 on the 20th. With the month starting on day 1 both count, for
        // 1500.
        StatsTestData.addRecord(0, food, 1000, year, month, 1);
        StatsTestData.addRecord(0, food, 500, year, month, 20);
        Failures watcher = new Failures();
        EventBus.getDefault().register(watcher);
        ViewPager pager = openMonthPages(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        assertEquals(1500, ((TotalMoneyBean) ((MultiTypeAdapter) currentPage(pager).getAdapter()).getItems().get(1)).money);

        // 设置 → 账单起始日 → the 10th, as a person turns the day wheel and confirms
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(host);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        setting.findViewById(R.id.billFirstDayRl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("SELECT_YM");
        View days = picker.getView().findViewById(R.id.wp_day);
        // The wheel is taken to show seven rows, so one row is a seventh of its height, and y is
        // its centre.
        float row = days.getHeight() / 7f, y = days.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        days.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Dragging up nine rows moves the selection from day 1 to day 10.
        days.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y - 9 * row, 0));
        // tv_right confirms the chosen day.
        picker.getView().findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The watcher is unregistered before the assertions, so it stops collecting once the
        // settings change is done.
        EventBus.getDefault().unregister(watcher);

        assertEquals(10, MoneyBookDefaults.getSelectedBook().getStartDay());
        assertEquals(0, watcher.events.size());
        // The expected 500 is the record on the 20th alone, because the one on the 1st falls
        // before the new start day.
        assertEquals(500, ((TotalMoneyBean) ((MultiTypeAdapter) currentPage(pager).getAdapter()).getItems().get(1)).money);
    }
}
