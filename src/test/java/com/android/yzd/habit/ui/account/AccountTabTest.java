/*
 * Checks the account tab and the screens it leads to. This covers the totals header and the
 * grouped account lists, their refresh on SaveAccountMsg, an account's records under day headers,
 * deleting a record or an account, and the hidden-account list. Each test starts on a fresh
 * database with App start-up rerun and RxJava io work forced onto the calling thread. Accounts and
 * records are written straight through the DB utils. Screens are then built from the intents that
 * taps or start() calls issue, and rows are located by the text they show.
 */
package com.android.yzd.habit.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.App;
import com.android.yzd.habit.bean.DayHeader;
import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.event.SaveAccountMsg;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.yzd.habit.valsavan.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.money.AccountTypes;
import app.money.MoneyBookDefaults;
import app.util2.FormatUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import me.drakeet.multitype.MultiTypeAdapter;
import ui.account.AccountFragment;

@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {

    /** A fresh database with the App start-up run on it. */
    @Before
    public void startApp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        App app = (App) RuntimeEnvironment.getApplication();
        testsupport.FreshDatabase.open();
        app.onCreate();
    }

    /**
     * Lays the list out at 1080 by 5000 so it has child views, then returns the first child
     * containing a view whose text contains the string, ignoring case. Rows beyond that height are
     * not searched.
     */
    private static View rowWithText(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> texts = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(texts, text, View.FIND_VIEWS_WITH_TEXT);
            if (!texts.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static MoneyAccount saveAccount(String name, int type, int money) {
        MoneyAccount account = new MoneyAccount();
        account.setAccountName(name);
        account.setAccountIcon("account_cash");
        account.setType(type);
        // The group type comes from the kind through AccountTypes, which decides the group row the
        // account appears in.
        account.setGroupType(AccountTypes.getGroupType(type));
        account.setMoney(money);
        account.setIncludeTotal(true);
        account.setArchiving(false);
        account.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        // The returned id is set back on the object, so later insertOrReplace calls replace this
        // row instead of adding another.
        account.setId(MoneyAccountDBUtils.getInstants().insertOrReplace(account));
        return account;
    }

    private static MoneyRecord saveRecord(MoneyAccount account, int recordType, int money, String date) {
        MoneyRecord record = new MoneyRecord();
        record.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        record.setRecordType(recordType);
        // Takes the first money type listed for the record type, so seeded types of that kind must
        // exist.
        record.setMoneyTypeId(MoneyTypeDBUtils.getInstants().getAllMoneyType(recordType).blockingFirst().get(0).getId());
        record.setMoney(money);
        record.setDate(date);
        record.setAccountId(String.valueOf(account.getId()));
        // The id is kept so the record can be looked up later, as the account-delete test does.
        record.setId(MoneyRecordDBUtils.getInstants().insertOrReplace(record));
        // Applies the record to the account's balance, which the insert alone leaves unchanged.
        MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(record);
        return record;
    }

    /** The account tab, added to its host the way MainActivity's pager adds it. */
    private static AccountFragment showAccountTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountFragment fragment = new AccountFragment();
        // commitNow attaches the fragment synchronously, so getView() is ready on return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void accountTabShowsTotalsAndGroups() {
        // In cents: cash of 500.00, a card owing 200.00 against a 1000.00 limit, and a 7.00
        // account later left out of totals.
        saveAccount("钱包", 5, 50000);
        MoneyAccount card = saveAccount("白条", 10, 0);
        card.setCreditCardLimit("100000");
        // Debt is stored as a negative cents string.
        card.setNewCreditCardPay("-20000");
        MoneyAccountDBUtils.getInstants().insertOrReplace(card);
        MoneyAccount hidden = saveAccount("零钱", 5, 700);
        hidden.setIncludeTotal(false);
        // Saved again with the flag cleared, and the id from saveAccount makes this an update.
        MoneyAccountDBUtils.getInstants().insertOrReplace(hidden);

        View tab = showAccountTab().getView();
        // Whole and fractional parts sit in separate views. The balance is 50000 - 20000 = 30000
        // cents, shown as 300 and .00, and the debt is -200. The total of 500 is the cash alone,
        // because the 700-cent account is excluded.
        assertEquals("300", text(tab, R.id.tv_balance_zs));
        assertEquals(".00", text(tab, R.id.tv_balance_xs));
        assertEquals("-200", text(tab, R.id.tv_debet_zs));
        assertEquals("500", text(tab, R.id.tv_total_money_zs));

        RecyclerView groups = tab.findViewById(R.id.recyclerView);
        View funds = rowWithText(groups, "资金账户");
        // The funds group total is 50000 and leaves out the excluded account as well.
        assertEquals(FormatUtils.formatYuan(50000, false), text(funds, R.id.accountTotal));
        View credit = rowWithText(groups, "信用卡账户");
        assertEquals(FormatUtils.formatYuan(-20000, false), text(credit, R.id.accountTotal));
        View cardRow = rowWithText(credit.findViewById(R.id.recyclerView), "白条");
        // Available credit is the limit plus the negative debt: 100000 - 20000 = 80000 cents.
        assertEquals("可用：" + FormatUtils.formatYuan(80000, true), text(cardRow, R.id.accountTypeTv));
        // The excluded account still appears in its group, with its not-counted marker visible.
        assertEquals(View.VISIBLE, rowWithText(funds.findViewById(R.id.recyclerView), "零钱").findViewById(R.id.isNotCountTotal).getVisibility());
    }

    @Test
    public void accountTabFollowsSavedAccounts() {
        AccountFragment tab = showAccountTab();
        // With no accounts the total reads 0.
        assertEquals("0", text(tab.getView(), R.id.tv_total_money_zs));
        saveAccount("钱包", 5, 12300);
        // Posting SaveAccountMsg and idling the main looper lets the tab reload, after which 12300
        // cents shows as 123.
        EventBus.getDefault().post(new SaveAccountMsg());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("123", text(tab.getView(), R.id.tv_total_money_zs));
        View funds = rowWithText(tab.getView().findViewById(R.id.recyclerView), "资金账户");
        rowWithText(funds.findViewById(R.id.recyclerView), "钱包");

        // a group row bound again, as RecyclerView does with a recycled row, keeps one spacing and one drag helper
        RecyclerView groups = tab.getView().findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder holder = groups.getChildViewHolder(funds);
        ((RecyclerView.Adapter) groups.getAdapter()).bindViewHolder(holder, holder.getAdapterPosition());
        ((RecyclerView.Adapter) groups.getAdapter()).bindViewHolder(holder, holder.getAdapterPosition());
        // Two is the count with one of each, and any extra added by the repeated binds would raise
        // it.
        assertEquals(2, ((RecyclerView) funds.findViewById(R.id.recyclerView)).getItemDecorationCount());
    }

    @Test
    public void accountDetailListsItsRecordsUnderDayHeaders() {
        MoneyAccount cash = saveAccount("钱包", 5, 50000);
        // Two expenses on 20 March (1500 and 500) and one income on 2 March form two day groups.
        saveRecord(cash, 0, 1500, "2024-03-20 12:00:00");
        saveRecord(cash, 0, 500, "2024-03-20 08:00:00");
        saveRecord(cash, 1, 8000, "2024-03-02 09:00:00");

        AccountFragment tab = showAccountTab();
        View funds = rowWithText(tab.getView().findViewById(R.id.recyclerView), "资金账户");
        rowWithText(funds.findViewById(R.id.recyclerView), "钱包").performClick();
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        AccountDetailActivity detail = Robolectric.buildActivity(AccountDetailActivity.class, intent).setup().get();
        // Advancing the main looper clock by 200 ms runs main-thread work posted with delays up to
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        RecyclerView list = detail.findViewById(R.id.recyclerView);
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        // The five items are the 20 March header, its two records, the 2 March header and its
        // record.
        assertEquals(5, items.size());
        // A header sums its day: 1500 + 500 = 2000 of expense on 20 March, and 8000 of income with
        // no expense on 2 March.
        assertEquals(2000, ((DayHeader) items.get(0)).expend);
        assertTrue(items.get(2) instanceof MoneyRecord);
        assertEquals(8000, ((DayHeader) items.get(3)).income);
        assertEquals(0, ((DayHeader) items.get(3)).expend);
        // The sticky header above the list shows the top day's expense.
        assertEquals("支出: " + FormatUtils.formatYuan(2000, true), text(detail.getWindow().getDecorView(), R.id.tv_sticky_expend));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_empty).getVisibility());
    }

    /** Deleting a record from the account's list shows each remaining record and day header once. */
    @Test
    public void deletingARecordFromTheAccountListShowsTheRestOnce() {
        MoneyAccount cash = saveAccount("钱包", 5, 50000);
        saveRecord(cash, 0, 1500, "2024-03-20 12:00:00");
        saveRecord(cash, 0, 500, "2024-03-20 08:00:00");
        saveRecord(cash, 1, 8000, "2024-02-02 09:00:00");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start() takes the account itself, and the detail screen is built from the intent it
        // issues.
        AccountDetailActivity.start(host, cash);
        AccountDetailActivity detail = Robolectric.buildActivity(AccountDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // The minus prefix matches only the 500-cent expense row, not the 1500 one, whose text
        // does not contain it. That row's delete button is pressed.
        rowWithText(list, "-" + FormatUtils.formatYuan(500, true)).findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // Four items remain, each shown once: the 20 March header now summing 1500, its one
        // record, then the 2 February header and its record.
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        assertEquals(4, items.size());
        assertEquals(1500, ((DayHeader) items.get(0)).expend);
        assertEquals(1500, ((MoneyRecord) items.get(1)).getMoney());
        assertEquals(8000, ((DayHeader) items.get(2)).income);
        assertEquals(8000, ((MoneyRecord) items.get(3)).getMoney());
    }

    @Test
    public void deletingAnAccountKeepsItsBillsUnlinked() {
        MoneyAccount cash = saveAccount("钱包", 5, 50000);
        // The bill is linked to the account through the account's id string.
        MoneyRecord bill = saveRecord(cash, 0, 1500, "2024-03-20 12:00:00");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AccountDetailActivity.start(host, cash);
        AccountDetailActivity detail = Robolectric.buildActivity(AccountDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The detail screen's right toolbar button opens the form in edit mode.
        detail.findViewById(R.id.btnRight).performClick();
        AccountMessageActivity form = Robolectric.buildActivity(AccountMessageActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("编辑账户", text(form.getWindow().getDecorView(), R.id.toolBarTitle));
        form.findViewById(R.id.deleteBtn).performClick();
        // getLatestDialog returns the most recently shown dialog, which is the delete
        // confirmation.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        clickButtonWithText(dialog.getWindow().getDecorView(), "删除");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MoneyAccountDBUtils.getInstants().getAccountByName("钱包").isEmpty());
        // The bill survives with its account id set to "0".
        assertEquals("0", MoneyRecordDBUtils.getInstants().getRecordById(bill.getId()).getAccountId());
        // Deleting reports the same result code as saving.
        assertEquals(20201, shadowOf(form).getResultCode());
    }

    @Test
    public void hiddenAccountsShowOnlyInTheHiddenList() {
        saveAccount("钱包", 5, 50000);
        MoneyAccount old = saveAccount("旧卡", 5, 100);
        // Archiving hides the account, and the saved id makes this an update.
        old.setArchiving(true);
        MoneyAccountDBUtils.getInstants().insertOrReplace(old);

        View funds = rowWithText(showAccountTab().getView().findViewById(R.id.recyclerView), "资金账户");
        // The tab's funds group lists only the visible account.
        assertEquals(1, ((RecyclerView) funds.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HideAccountActivity.start(host);
        HideAccountActivity hidden = Robolectric.buildActivity(HideAccountActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View hiddenFunds = rowWithText(hidden.findViewById(R.id.recyclerView), "资金账户");
        RecyclerView accounts = hiddenFunds.findViewById(R.id.recyclerView);
        // The hidden list shows only the archived account.
        assertEquals(1, accounts.getAdapter().getItemCount());
        rowWithText(accounts, "旧卡");
    }

    /** The words of the account tab's toolbar icons stay off the hidden list, whose toolbar has no such icons. */
    @Test
    public void hiddenListShowsNoWordsOfTheTabIcons() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HideAccountActivity.start(host);
        HideAccountActivity hidden = Robolectric.buildActivity(HideAccountActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ArrayList<View> words = new ArrayList<>();
        // The whole window is searched, so any view containing the word fails the test.
        hidden.getWindow().getDecorView().findViewsWithText(words, "添加", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(words.isEmpty());
    }

    /**
     * findViewsWithText also returns views that merely contain the label, so only a clickable view
     * whose text equals it exactly is pressed. Each such match is cast to TextView.
     */
    private static void clickButtonWithText(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isClickable() && label.contentEquals(((TextView) view).getText())) {
                view.performClick();
                return;
            }
        }
        // Fails when no clickable view shows exactly the label.
        throw new AssertionError("no button " + label);
    }
}
