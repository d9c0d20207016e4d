/*
 * Drives the money-record screens (add, edit, transfer, detail, search and type picking) from a
 * bare FragmentActivity host and checks the stored records and account balances. The host calls
 * each screen's static start method, and next() takes the intent it started and builds that
 * screen. Clicks go through tap, which drains the main looper after each view, so keypad presses
 * and saves land in order. io work runs synchronously under the trampoline scheduler. Every test
 * starts from one cash account holding 10000 hundredths and one expense type, food.
 */
package com.android.yzd.habit.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.yzd.habit.App;
import com.android.yzd.habit.bean.DayHeader;
import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyRecordDetailItem;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.greendao.utils.DaoManager;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.yzd.habit.valsavan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.dialog.AccountPickerDialog;
import app.money.MoneyBookDefaults;
import app.statistics.MoneySearchFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import me.drakeet.multitype.MultiTypeAdapter;
import recordtype.RecordTypeFragment;

@RunWith(RobolectricTestRunner.class)
public class RecordScreensTest {

    /**
     * The host exists only to launch screens and record the intents they start.
     */
    private Activity host;
    private MoneyAccount cash;
    private MoneyType food;

    /** A fresh database with the App start-up run on it, one account and one expense type. */
    @Before
    public void startApp() throws Exception {
        // Work subscribed on io runs inline, so records and balances are written before each tap
        // returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        App app = (App) RuntimeEnvironment.getApplication();
        testsupport.FreshDatabase.open();
        app.onCreate();

        // 10000 hundredths, which is 100.00.
        cash = account("现金", 10000);
        food = new MoneyType();
        food.setTitle("餐饮");
        food.setIcon("ic_food");
        food.setColor("#FFF5A623");
        food.setType(0);
        food.setFatherTypeId(0L);
        food.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        MoneyTypeDBUtils.getInstants().insertOrReplace(food);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /**
     * The account is saved in the selected book, counted in totals and not archived; money is in
     * hundredths.
     */
    private MoneyAccount account(String name, int money) {
        MoneyAccount account = new MoneyAccount();
        account.accountName = name;
        account.accountIcon = "ic_cash";
        account.money = money;
        account.groupType = 0;
        account.setIncludeTotal(true);
        account.setArchiving(false);
        account.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        MoneyAccountDBUtils.getInstants().insertOrReplace(account);
        return account;
    }

    private int balance(MoneyAccount account) {
        // The balance is re-read from the database rather than from the test's object, so it shows
        // what the screens saved.
        return MoneyAccountDBUtils.getInstants().getAccountById(String.valueOf(account.getId())).money;
    }

    private MoneyRecord expense(int money, String remark) {
        MoneyRecord record = new MoneyRecord();
        record.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        record.setRecordType(0);
        record.setMoneyTypeId(food.getId());
        record.setMoney(money);
        record.setDate("2024-03-15 12:30:00");
        record.setYear(2024);
        record.setMonth(3);
        record.setDay(15);
        record.setRemark(remark);
        record.setAccountId(String.valueOf(cash.getId()));
        MoneyRecordDBUtils.getInstants().insertOrReplace(record);
        // The account is charged here as well, so the stored balance already allows for this
        // record; for 2550 that gives 10000 − 2550 = 7450.
        MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(record);
        return record;
    }

    private List<MoneyRecord> allRecords() {
        // loadAll on the DAO reads every record in the table, whatever its book.
        return DaoManager.getInstance().getSession().getMoneyRecordDao().loadAll();
    }

    /** Starts the screen the host just asked for, as Android would. */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        // This fails unless the host's latest request was for exactly this class.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            idle();
        }
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, int index) {
        int seen = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // seen++ compares before it increments, so index 0 returns the first fragment of the
            // type and index 1 the second. Fragments of other types are not counted.
            if (type.isInstance(fragment) && seen++ == index) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + index);
    }

    /** Opens the add-record screen from the host and turns to its 转账 tab. */
    private AddMoneyRecordActivity openTransferTab() {
        AddMoneyRecordActivity.start(host, null, false, 0L);
        AddMoneyRecordActivity screen = next(AddMoneyRecordActivity.class);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Page 2 of the pager is the transfer tab, and idling lets that page be created.
        idle();
        return screen;
    }

    /** Picks the transfer's out and in accounts by name. */
    private static void pickTransferAccounts(AddMoneyRecordActivity screen, String out, String in) {
        tap(screen, R.id.expandAccountL);
        pick(screen, out);
        tap(screen, R.id.incomeAccountL);
        pick(screen, in);
    }

    /** Taps the account row in the open account picker. */
    private static void pick(FragmentActivity activity, String accountName) {
        AccountPickerDialog picker = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The picker may be attached to a fragment's child manager or to the activity itself,
            // so both levels are searched. If several match, the last one wins.
            List<Fragment> candidates = new ArrayList<>(f.getChildFragmentManager().getFragments());
            candidates.add(f);
            for (Fragment candidate : candidates) {
                if (candidate instanceof AccountPickerDialog) {
                    picker = (AccountPickerDialog) candidate;
                }
            }
        }
        RecyclerView list = (RecyclerView) picker.getView();
        // measure(0, 0) is an UNSPECIFIED spec both ways. The layout then gives 2000 px of height
        // so the account rows get created.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View name = row.findViewById(R.id.accountNameTv);
            if (name != null && accountName.equals(((android.widget.TextView) name).getText().toString())) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no account row " + accountName);
    }

    @Test
    public void addsAnExpenseFromTheKeypad() {
        AddMoneyRecordActivity.start(host, null, false, 0L);
        AddMoneyRecordActivity screen = next(AddMoneyRecordActivity.class);

        RecordTypeFragment expense = fragment(screen, RecordTypeFragment.class, 0);
        // firstType1 is the first type slot on the expense page, and the saved type id later shows
        // it is food.
        expense.getView().findViewById(R.id.firstType1).performClick();
        // The account chip is tapped through testsupport.Touch rather than performClick, and this
        // opens the account picker.
        testsupport.Touch.tap(screen.findViewById(R.id.menu_account));
        pick(screen, "现金");
        ((EditText) screen.findViewById(R.id.et_detail)).setText("午饭");
        // Pressing 2, 5, dot, 5 types 25.5, which is saved as 2550 hundredths.
        tap(screen, R.id.tv_num_2, R.id.tv_num_5, R.id.tv_num_dot, R.id.tv_num_5, R.id.tv_ok);

        List<MoneyRecord> records = allRecords();
        assertEquals(1, records.size());
        MoneyRecord saved = records.get(0);
        assertEquals(2550, saved.getMoney());
        assertEquals(0, saved.getRecordType());
        assertEquals(food.getId(), saved.getMoneyTypeId());
        assertEquals("午饭", saved.getRemark());
        assertEquals(String.valueOf(cash.getId()), saved.getAccountId());
        assertEquals(10000 - 2550, balance(cash));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutACategoryNothingIsSavedAndTheScreenStays() {
        AddMoneyRecordActivity.start(host, null, false, 0L);
        AddMoneyRecordActivity screen = next(AddMoneyRecordActivity.class);

        // Only 8 and OK are pressed, with no category picked.
        tap(screen, R.id.tv_num_8, R.id.tv_ok);

        assertTrue(allRecords().isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void editingChangesTheAmountAndMovesTheBalanceByTheDifference() {
        MoneyRecord record = expense(2550, "午饭");
        assertEquals(7450, balance(cash));

        AddMoneyRecordActivity.start(host, record, true, 0L);
        AddMoneyRecordActivity screen = next(AddMoneyRecordActivity.class);
        // 25.50 + 4 = 29.50: the first OK works the sum out, the second saves it.
        tap(screen, R.id.tv_num_p, R.id.tv_num_4, R.id.tv_ok, R.id.tv_ok);

        List<MoneyRecord> records = allRecords();
        assertEquals(1, records.size());
        assertEquals(2950, records.get(0).getMoney());
        assertEquals(food.getId(), records.get(0).getMoneyTypeId());
        // The balance moves only by the 400 difference, from 7450 to 10000 − 2950 = 7050.
        assertEquals(10000 - 2950, balance(cash));
    }

    /** After an edit saved with 再来一笔, the next entry under the other type is added beside the edited record. */
    @Test
    public void anEntryContinuedAfterAnEditKeepsTheEditedRecord() {
        // An income type (type 1) is added so the income page has a first slot to click.
        MoneyType wage = new MoneyType();
        wage.setTitle("工资");
        wage.setIcon("type_purse");
        wage.setColor("#FF7ED321");
        wage.setType(1);
        wage.setFatherTypeId(0L);
        wage.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        MoneyTypeDBUtils.getInstants().insertOrReplace(wage);
        MoneyRecord record = expense(2550, "午饭");
        AddMoneyRecordActivity.start(host, record, true, 0L);
        AddMoneyRecordActivity screen = next(AddMoneyRecordActivity.class);
        // 25.50 + 4 = 29.50, saved with the keypad's 再来一笔.
        tap(screen, R.id.tv_num_p, R.id.tv_num_4, R.id.tv_again);

        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        // After 再来一笔 the screen stays open. Page 1 is the income tab, and its RecordTypeFragment
        // is the second of that class in the manager.
        fragment(screen, RecordTypeFragment.class, 1).getView().findViewById(R.id.firstType1).performClick();
        tap(screen, R.id.tv_num_8, R.id.tv_ok);

        assertEquals(2, allRecords().size());
        assertEquals(2950, MoneyRecordDBUtils.getInstants().getRecordById(record.getId()).getMoney());
        // The edit charged 2950 and the new income adds 800, so the balance is 10000 − 2950 + 800
        // = 7850. The edited record is still at 2950.
        assertEquals(10000 - 2950 + 800, balance(cash));
    }

    @Test
    public void aTransferMovesMoneyBetweenTwoAccounts() {
        MoneyAccount card = account("银行卡", 0);
        AddMoneyRecordActivity screen = openTransferTab();

        pickTransferAccounts(screen, "现金", "银行卡");
        tap(screen, R.id.tv_num_3, R.id.tv_num_0, R.id.tv_ok);

        List<MoneyRecord> records = allRecords();
        assertEquals(1, records.size());
        // The transfer is stored as a single record of type 8.
        assertEquals(8, records.get(0).getRecordType());
        assertEquals(3000, records.get(0).getMoney());
        // 30 typed is 3000 hundredths, moved from cash to the card: 10000 − 3000 = 7000 and 0 +
        // 3000 = 3000.
        assertEquals(7000, balance(cash));
        assertEquals(3000, balance(card));
        assertTrue(screen.isFinishing());
    }

    /** Two transfers saved one after the other with 再来一笔 are two records, and the balances move by both. */
    @Test
    public void continuedTransfersAreSavedAsTwoRecords() {
        MoneyAccount card = account("银行卡", 0);
        AddMoneyRecordActivity screen = openTransferTab();

        pickTransferAccounts(screen, "现金", "银行卡");
        // 再来一笔 saves the 30 and the keypad then takes 20 for the second transfer. The balances
        // show that both moved money between the same two accounts.
        tap(screen, R.id.tv_num_3, R.id.tv_num_0, R.id.tv_again, R.id.tv_num_2, R.id.tv_num_0, R.id.tv_ok);

        assertEquals(2, allRecords().size());
        assertEquals(10000 - 3000 - 2000, balance(cash));
        assertEquals(3000 + 2000, balance(card));
    }

    /** On the transfer tab the amount typed on the keypad shows in the transfer panel. */
    @Test
    public void theTransferPanelShowsTheTypedAmount() {
        AddMoneyRecordActivity screen = openTransferTab();

        tap(screen, R.id.tv_num_3, R.id.tv_num_0);

        // Before saving, the amount shows as -30.00 out of cash and +30.00 into the other account.
        assertEquals("-30.00", ((TextView) screen.findViewById(R.id.expendMoney)).getText().toString());
        assertEquals("+30.00", ((TextView) screen.findViewById(R.id.incomeMoney)).getText().toString());
    }

    @Test
    public void theFeeFieldKeepsTwoDecimals() {
        AddMoneyRecordActivity screen = openTransferTab();

        EditText fee = screen.findViewById(R.id.transferFee);
        fee.setText("1.239");

        // The third decimal is cut off rather than rounded: 1.239 becomes 1.23.
        assertEquals("1.23", fee.getText().toString());
    }

    @Test
    public void theDetailShowsTheRecordAndDeleteGivesTheMoneyBack() {
        MoneyRecord record = expense(2550, "午饭");
        RecorderDetailActivity.start(host, record);
        RecorderDetailActivity screen = next(RecorderDetailActivity.class);

        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Rows 0, 2 and 3 hold the type, the account and the remark; row 1 is not checked.
        List<?> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
        assertEquals("餐饮", ((MoneyRecordDetailItem) rows.get(0)).title);
        // The expense shows as negative and in yuan: 2550 becomes -25.50元.
        assertEquals("-25.50元", ((MoneyRecordDetailItem) rows.get(0)).value);
        assertEquals("现金", ((MoneyRecordDetailItem) rows.get(2)).value);
        assertEquals("午饭", ((MoneyRecordDetailItem) rows.get(3)).value);

        tap(screen, R.id.delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tv_right is the confirming button of the delete dialog.
        dialog.findViewById(R.id.tv_right).performClick();
        idle();

        assertTrue(allRecords().isEmpty());
        // Deleting gives back the 2550, taking the balance from 7450 to 10000.
        assertEquals(10000, balance(cash));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchingByRemarkFindsTheRecord() {
        expense(2550, "午饭");
        expense(1800, "打车");
        SearchActivity.start(host);
        SearchActivity screen = next(SearchActivity.class);

        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Page 3 is the remark search, and the MoneySearchFragment read below is the fourth of
        // that class.
        idle();
        ((EditText) screen.findViewById(R.id.searchEdt)).setText("午饭");
        tap(screen, R.id.searchTv);

        MoneySearchFragment remarks = fragment(screen, MoneySearchFragment.class, 3);
        RecyclerView list = remarks.getView().findViewById(R.id.recyclerView);
        List<?> found = ((MultiTypeAdapter) list.getAdapter()).getItems();
        // The results are a summary line, the day header and the one match; the 打车 record is left
        // out.
        assertEquals(3, found.size());
        assertEquals("备注包含午饭的记录，共1条", found.get(0));
        assertTrue(found.get(1) instanceof DayHeader);
        assertEquals("午饭", ((MoneyRecord) found.get(2)).getRemark());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    /** A date search with more digits than an int holds finds nothing and shows the empty tip. */
    @Test
    public void searchingADateTooLongForANumberShowsNoResults() {
        expense(2550, "午饭");
        SearchActivity.start(host);
        SearchActivity screen = next(SearchActivity.class);

        ((EditText) screen.findViewById(R.id.searchEdt)).setText("12345678901");
        // 12345678901 has 11 digits, more than int's largest value, 2147483647.
        tap(screen, R.id.searchTv);

        // The result shows on page 0: its empty tip is visible and its list is hidden.
        View page = fragment(screen, MoneySearchFragment.class, 0).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_empty_tip).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void pickingATypeReturnsItAndTheMigratedTypeIsLeftOut() {
        MoneyType rent = new MoneyType();
        rent.setTitle("房租");
        rent.setIcon("ic_home");
        rent.setColor("#FF4A90E2");
        rent.setType(0);
        rent.setFatherTypeId(0L);
        rent.setOrderNum(1);
        rent.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        MoneyTypeDBUtils.getInstants().insertOrReplace(rent);

        // food's id is passed in, and the screen leaves food out: the second slot is hidden and
        // the first holds rent.
        SelectRecordTypeActivity.startForResult(host, 7, food.getId(), 0, true);
        SelectRecordTypeActivity screen = next(SelectRecordTypeActivity.class);
        RecordTypeFragment expense = fragment(screen, RecordTypeFragment.class, 0);
        assertEquals(View.GONE, expense.getView().findViewById(R.id.firstType2).getVisibility());
        expense.getView().findViewById(R.id.firstType1).performClick();

        assertTrue(screen.isFinishing());
        // The picked type comes back as a serializable extra under MONEY_TYPE_KEY in the result
        // intent.
        MoneyType picked = (MoneyType) shadowOf(screen).getResultIntent()
                .getSerializableExtra(SelectRecordTypeActivity.MONEY_TYPE_KEY);
        assertEquals("房租", picked.getTitle());
    }
}
