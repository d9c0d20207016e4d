/*
 * Checks the budget screen, whose list shows a summary header first and then one row per money
 * type. Each test seeds data through StatsTestData and then calls open(), which stores the
 * controller and idles the main looper so the loaded data reaches the views. After each test,
 * close() drives that controller through pause, stop and destroy. Amounts are kept in hundredths
 * and shown with two decimals, so a budget of 50000 and spending of 12000 display as 500.00 and
 * 120.00.
 */
package com.android.yzd.habit.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.manager.PreferenceManager;
import com.yzd.habit.valsavan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.statistics.StatsTestData;

@RunWith(RobolectricTestRunner.class)
public class BudgetActivityTest {

    /**
     * Reads a TextView's text by id inside a given row, so header and type rows are checked with
     * the same call.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Kept in a field so close() can tear down whatever screen the test opened; it stays null when
     * a test fails before open(), which the null check in close() allows for.
     */
    private ActivityController<BudgetActivity> controller;

    private BudgetActivity open() {
        controller = Robolectric.buildActivity(BudgetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BudgetActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Closes the screen, so its fragment leaves EventBus as it does in the app. */
    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void typeBudgetShowsWhatRemains() throws Exception {
        StatsTestData.startApp();
        MoneyType food = StatsTestData.types(0).get(0);
        food.setBudget(50000);
        MoneyTypeDBUtils.getInstants().insertOrReplace(food);
        Calendar now = Calendar.getInstance();
        // One expense of 12000 dated today, so it falls in the current month; Calendar months
        // start at 0, hence the +1.
        StatsTestData.addRecord(0, food, 12000, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));

        BudgetActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_money_types);
        View head = list.getChildAt(0);
        assertEquals("500.00", text(head, R.id.tv_total_budget));
        assertEquals("120.00", text(head, R.id.tv_total_expend));
        // The remaining budget is budget minus spending: 500.00 − 120.00 = 380.00.
        assertEquals("380.00", text(head, R.id.tv_remain_budget));
        View foodRow = list.getChildAt(1);
        assertEquals(food.getTitle(), text(foodRow, R.id.title));
        // The type row shows its budget as a whole number with a currency suffix, while spending
        // keeps two decimals.
        assertEquals("500元", text(foodRow, R.id.budget));
        assertEquals("支出：120.00元", text(foodRow, R.id.tv_money));

        // editing a type's budget stays behind sign-in
        foodRow.findViewById(R.id.budget).performClick();
        // No user is signed in during this test, so the click produces this toast instead of an
        // edit dialog.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void totalBudgetFromSettingsShowsWithoutTypeBudgets() throws Exception {
        StatsTestData.startApp();
        MoneyType food = StatsTestData.types(0).get(0);
        Calendar now = Calendar.getInstance();
        // Spending of 30000 today, while no type budget is set.
        StatsTestData.addRecord(0, food, 30000, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        // as SettingActivity stores the total budget it asks for
        new PreferenceManager(RuntimeEnvironment.getApplication()).setTotalBudget(120000);

        BudgetActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_money_types);
        ((CompoundButton) list.getChildAt(0).findViewById(R.id.switch_spit_budget)).setChecked(false);
        // Unchecking the split switch makes the header show the total budget from preferences;
        // idling lets the header rebind.
        shadowOf(Looper.getMainLooper()).idle();
        View head = list.getChildAt(0);
        // 120000 hundredths shows as 1,200.00 with a grouping comma, and the remaining budget is
        // 1,200.00 − 300.00 = 900.00.
        assertEquals("1,200.00", text(head, R.id.tv_total_budget));
        assertEquals("900.00", text(head, R.id.tv_remain_budget));

        head.findViewById(R.id.tv_total_budget).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The edit dialog is pre-filled with the whole-unit total, 1200, not the stored 120000.
        assertEquals("1200", dialog.getInputEditText().getText().toString());
        dialog.getInputEditText().setText("2000");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Entering 2000 stores 200000 hundredths, and the remaining budget becomes 2,000.00 −
        // 300.00 = 1,700.00.
        assertEquals("1,700.00", text(list.getChildAt(0), R.id.tv_remain_budget));
        assertEquals(200000, new PreferenceManager(RuntimeEnvironment.getApplication()).getTotalBudget());
    }
}
