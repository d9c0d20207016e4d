/*
 * Drives the saving-plan screens through Robolectric in two tests. The first creates a plan
 * through the template picker, the edit screen and the date picker, then opens its detail grid and
 * deposits one week. The second inserts a flexible plan straight into the database and checks the
 * deposit dialog's input filter. Both empty the plan table first. A signed-in user is put into the
 * static login holder before each test and removed after it. Helpers idle the main looper so
 * posted dialog work runs, and lay out recycler views at a fixed size so their children exist to
 * be clicked.
 */
package com.android.yzd.habit.ui.plan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.SaveMoney;
import com.android.yzd.habit.bean.SaveMoneyType;
import com.android.yzd.habit.greendao.utils.SaveMoneyDBUtil;
import com.daimajia.swipe.SwipeLayout;
import com.valsavan.base.data.bean.UserInfo;
import com.valsavan.base.data.bean.UserLoginManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.yzd.habit.valsavan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class SavingActivityTest {

    @Before
    public void signIn() {
        // The login holder is static state that every test in the process shares, so the user set
        // here has to be nulled again in signOut.
        UserInfo user = new UserInfo();
        user.userId = "u-saving";
        UserLoginManager.mLoginUserInfo = user;
    }

    @After
    public void signOut() {
        UserLoginManager.mLoginUserInfo = null;
    }

    /**
     * Runs the tasks queued on the main looper; dialogs shown through fragment transactions and
     * clicks that post work only take effect after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An unmeasured recycler view has no child rows, so getChildAt would find nothing; measuring
     * and laying it out at exactly 1080 by 4000 pixels binds enough rows for the tests to click.
     * Returns the same view so calls can be chained.
     */
    private static RecyclerView laidOut(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /**
     * The form rows share one layout, so each row's text field is found by the common field_input
     * id inside that row.
     */
    private static void type(View row, String text) {
        ((EditText) row.findViewById(R.id.field_input)).setText(text);
    }

    /**
     * Searches the unarchived plans (archive flag 0) for an exact title match; returns null when
     * none matches, so a caller that reads from the result fails with a NullPointerException
     * rather than an assertion.
     */
    private static SaveMoney plan(String title) {
        for (SaveMoney saveMoney : SaveMoneyDBUtil.getInstance().getAllSaveMoneyByArchive(0)) {
            if (title.equals(saveMoney.getTitle())) {
                return saveMoney;
            }
        }
        return null;
    }

    @Test
    public void newPlanThenDepositUpdatesSavedMoney() {
        // The plan table outlives a single test, so it is emptied here; otherwise the list count
        // of one asserted below would not hold.
        SaveMoneyDBUtil.getInstance().getSaveMoneyDao().deleteAll();
        SavingActivity saving = Robolectric.buildActivity(SavingActivity.class).setup().get();
        saving.findViewById(R.id.addPlan).performClick();
        idle();
        DialogFragment plans = (DialogFragment) saving.getSupportFragmentManager().findFragmentByTag("savingPlanSelectDialog");
        laidOut(plans.getView().findViewById(R.id.recycler_view)).getChildAt(1).performClick();  // 52周存钱法

        // Robolectric does not launch started activities, so the intent queued by the template
        // click is taken from the shadow and used to build the edit screen.
        EditSavingPlanActivity edit = Robolectric.buildActivity(EditSavingPlanActivity.class,
                shadowOf(saving).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.input_plan)).setText("买相机");
        type(edit.findViewById(R.id.edit_start_amount), "10");
        type(edit.findViewById(R.id.edit_increment_amount), "10");
        edit.findViewById(R.id.edit_start_date).performClick();
        // Idling shows the date picker; the next line fires its date listener directly, as if OK
        // had been pressed, so the start date field receives the picker's current date.
        idle();
        ((DatePickerDialog) edit.getFragmentManager().findFragmentByTag("FieldHolder")).notifyOnDateListener();
        edit.findViewById(R.id.tvSave).performClick();
        idle();

        SaveMoney stored = plan("买相机");
        assertEquals("1000", stored.getMoney());
        RecyclerView list = laidOut(saving.findViewById(R.id.recyclerView));
        assertEquals(1, list.getAdapter().getItemCount());

        ((SwipeLayout) list.getChildAt(0).findViewById(R.id.swipe_layout)).getSurfaceView().performClick();
        // The click on the swipe layout's surface view queues an intent for the detail screen,
        // which is built from that intent.
        Intent detailIntent = shadowOf(saving).getNextStartedActivity();
        SavingDetailActivity detail = Robolectric.buildActivity(SavingDetailActivity.class, detailIntent).setup().get();
        RecyclerView grid = laidOut(detail.findViewById(R.id.recyclerView));
        // The grid holds the 52 week cells plus two leading items, so week one is child 2 and the
        // second week is child 3.
        assertEquals(2 + 52, grid.getAdapter().getItemCount());
        grid.getChildAt(3).performClick();  // the second week: 10 + 10
        idle();
        DialogFragment deposit = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("SavingDepositDialog");
        // Confirm is pressed without typing, so the deposit is whatever amount the dialog already
        // holds for the clicked week.
        deposit.getView().findViewById(R.id.btn_confirm).performClick();
        idle();

        // The second week's amount is 10 + 10 = 20, and the saved money reads 2000, which is 20 in
        // hundredths.
        assertEquals("2000", SaveMoneyDBUtil.getInstance().getSaveMoneyById(stored.getId()).getSavedMoney());
    }

    /** An amount typed with three decimals in the deposit dialog is cut to two. */
    @Test
    public void depositAmountKeepsTwoDecimals() {
        SaveMoneyDBUtil.getInstance().getSaveMoneyDao().deleteAll();
        // Inserting the plan directly skips the template and edit flow; archive 0 places it among
        // the unarchived plans that the list shows.
        SaveMoney flexible = new SaveMoney();
        flexible.setTitle("零钱罐");
        flexible.setTypeEnum(SaveMoneyType.SAVE_FLEXIBLE);
        flexible.setStartDate("2024-01-01");
        flexible.setArchive(0);
        SaveMoneyDBUtil.getInstance().insertOrReplace(flexible);
        SavingActivity saving = Robolectric.buildActivity(SavingActivity.class).setup().get();
        RecyclerView list = laidOut(saving.findViewById(R.id.recyclerView));
        ((SwipeLayout) list.getChildAt(0).findViewById(R.id.swipe_layout)).getSurfaceView().performClick();
        SavingDetailActivity detail = Robolectric.buildActivity(SavingDetailActivity.class,
                shadowOf(saving).getNextStartedActivity()).setup().get();
        // Child 2 is the first item after the two leading ones; its tv_add button opens the
        // deposit dialog.
        laidOut(detail.findViewById(R.id.recyclerView)).getChildAt(2).findViewById(R.id.tv_add).performClick();
        idle();

        DialogFragment deposit = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("SavingDepositDialog");
        EditText amount = deposit.getView().findViewById(R.id.et_money);
        amount.setText("12.345");
        // The input filter drops the third decimal instead of rounding it: 12.345 becomes 12.34,
        // not 12.35.
        assertEquals("12.34", amount.getText().toString());
    }
}
