package app.statistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.github.mikephil.charting.charts.PieChart;
import com.android.yzd.habit.bean.TotalMoneyBean;
import com.android.yzd.habit.ui.main.MoneyDetailRecorderActivity;
import com.android.yzd.habit.widget.SwitchMultiButton;
import com.yzd.habit.valsavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

@RunWith(RobolectricTestRunner.class)
public class MoneyStatisticsFragmentTest {

    @Test
    public void monthPageShowsExpenseTotalAndOneSlicePerCategory() throws Exception {
        StatsTestData.startApp();
        List<MoneyType> types = StatsTestData.types(0);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1;
        StatsTestData.addRecord(0, types.get(0), 2550, year, month, 1);
        StatsTestData.addRecord(0, types.get(0), 450, year, month, 1);
        StatsTestData.addRecord(0, types.get(1), 1000, year, month, 1);
        StatsTestData.addRecord(1, StatsTestData.types(1).get(0), 99900, year, month, 1);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MoneyStatisticsFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        SwitchMultiButton periods = activity.findViewById(R.id.smb);
        periods.setSelectedTab(1);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.vp_chart);
        assertEquals(pager.getAdapter().getCount() - 1, pager.getCurrentItem());
        assertEquals("本月", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        MoneyStatisticsFragment2 page = (MoneyStatisticsFragment2) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        List<?> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
        assertEquals("支出走势", rows.get(0));
        assertEquals(4000, ((TotalMoneyBean) rows.get(1)).money);
        TextView total = list.findViewById(R.id.tv_total);
        assertEquals("40.00", total.getText().toString());
        list.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        PieChart pie = list.findViewById(R.id.pieChar);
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
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MoneyStatisticsFragment()).commitNow();
        ((SwitchMultiButton) activity.findViewById(R.id.smb)).setSelectedTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.vp_chart);
        RecyclerView list = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())
                .getView().findViewById(R.id.recyclerView);
        list.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(5).itemView.performClick();

        Intent trend = shadowOf(activity).getNextStartedActivity();
        assertEquals(food.getId(), ((MoneyType) trend.getSerializableExtra("moneyType")).getId());
        MoneyDetailRecorderActivity detail = Robolectric.buildActivity(MoneyDetailRecorderActivity.class, trend).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(food.getTitle(), ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        ViewPager pages = detail.findViewById(R.id.vp_chart);
        assertEquals("本月", pages.getAdapter().getPageTitle(pages.getCurrentItem()));
        List<?> rows = ((MultiTypeAdapter) ((RecyclerView) ((FragmentStatePagerAdapter) pages.getAdapter())
                .getItem(pages.getCurrentItem()).getView().findViewById(R.id.recyclerView)).getAdapter()).getItems();
        assertEquals("走势", rows.get(0));
        assertEquals(3000, ((TotalMoneyBean) rows.get(1)).money);
        assertEquals(2, rows.stream().filter(r -> r instanceof MoneyRecord).count());
    }
}
