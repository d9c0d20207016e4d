/*
 * Walks the add-account flow from the kind chooser to the account form and checks what the form
 * stores. Each test starts on a fresh database with App start-up rerun and RxJava io work forced
 * onto the calling thread. pickKind opens ChooseAccountActivity from a bare host and taps a kind
 * inside a group row. It then builds AccountMessageActivity from the intent that tap started.
 * Saved accounts are read back by name, and amounts typed in yuan are checked as cents.
 */
package com.android.yzd.habit.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.App;
import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.yzd.habit.valsavan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /** A fresh database with the App start-up run on it. */
    @Before
    public void startApp() throws Exception {
        // Trampoline runs io-scheduled work on the thread that scheduled it, so the screens' loads
        // finish inline.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        App app = (App) RuntimeEnvironment.getApplication();
        testsupport.FreshDatabase.open();
        // Start-up is rerun so the defaults are seeded into the database just opened.
        app.onCreate();
    }

    /** Opens the account-kind grid as MainActivity does and taps the kind with this name. */
    private AccountMessageActivity pickKind(String group, String kind) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start() only issues an intent from the host, and the chooser is built from that intent
        // on the next line.
        ChooseAccountActivity.start(host);
        ChooseAccountActivity chooser = Robolectric.buildActivity(ChooseAccountActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView groups = chooser.findViewById(R.id.accountRecycleview);
        View groupRow = rowWithText(groups, group);
        // Each group row holds its own nested list of kinds under the same R.id.recyclerView id.
        RecyclerView kinds = groupRow.findViewById(R.id.recyclerView);
        rowWithText(kinds, kind).performClick();
        Intent form = shadowOf(chooser).getNextStartedActivity();
        // The form is built from the intent the kind tap started, so it receives whatever extras
        // the chooser set.
        return Robolectric.buildActivity(AccountMessageActivity.class, form).setup().get();
    }

    private static View rowWithText(RecyclerView list, String text) {
        // A forced measure and a layout at a tall fixed size make the list create child views.
        // Without them getChildCount() can be 0. Only rows that fit within 5000 pixels are
        // searched.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayListTexts texts = new ArrayListTexts();
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so
            // the first row with any such view is returned.
            list.getChildAt(i).findViewsWithText(texts, text, View.FIND_VIEWS_WITH_TEXT);
            if (!texts.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * A named ArrayList of views, used only as the collection that findViewsWithText fills.
     */
    private static class ArrayListTexts extends java.util.ArrayList<View> {
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Exactly one account with the name must exist, so a double save also fails here.
     */
    private static MoneyAccount stored(String name) {
        List<MoneyAccount> accounts = MoneyAccountDBUtils.getInstants().getAccountByName(name);
        assertEquals(1, accounts.size());
        return accounts.get(0);
    }

    @Test
    public void newCashAccountIsSavedWithItsBalance() {
        AccountMessageActivity form = pickKind("资金账户", "现金");
        // Opened from the chooser, the form is in create mode.
        assertEquals("新建账户", ((android.widget.TextView) form.findViewById(R.id.toolBarTitle)).getText().toString());
        type(form, R.id.accountNameEt, "钱包");
        type(form, R.id.accountMoneyEt, "123.45");
        form.findViewById(R.id.btnRight).performClick();

        MoneyAccount account = stored("钱包");
        // 123.45 typed in yuan is stored as 12345 cents.
        assertEquals(12345, account.getMoney());
        // The cash kind is stored as type 5 in group type 0 and counted in totals.
        assertEquals(5, account.getType());
        assertEquals(Integer.valueOf(0), account.getGroupType());
        assertTrue(account.getIncludeTotal());
        // After saving, the form reports result code 20201 and finishes.
        assertEquals(20201, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
    }

    @Test
    public void creditAccountNeedsALimitAndKeepsItsDebtNegative() {
        AccountMessageActivity form = pickKind("信用卡账户", "花呗");
        // Credit kinds replace the balance field with limit and debt fields.
        assertEquals(View.VISIBLE, form.findViewById(R.id.creditCardLimitRl).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.accountMoneyRl).getVisibility());
        type(form, R.id.accountNameEt, "我的花呗");
        form.findViewById(R.id.btnRight).performClick();
        // Saving without a limit is refused: the form stays open and nothing is stored.
        assertFalse(form.isFinishing());
        assertTrue(MoneyAccountDBUtils.getInstants().getAccountByName("我的花呗").isEmpty());

        type(form, R.id.creditCardLimitEt, "5000");
        type(form, R.id.currentDebetEt, "300.5");
        form.findViewById(R.id.btnRight).performClick();

        MoneyAccount account = stored("我的花呗");
        // The limit is kept as cents in a string, so 5000 becomes "500000".
        assertEquals("500000", account.getCreditCardLimit());
        // Debt typed as 300.5 is stored as negative cents, -30050.
        assertEquals(-30050, account.getNewCreditCardPayInt());
    }

    @Test
    public void bankKindsGoThroughTheBankList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseAccountActivity.start(host);
        ChooseAccountActivity chooser = Robolectric.buildActivity(ChooseAccountActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView groups = chooser.findViewById(R.id.accountRecycleview);
        View funds = rowWithText(groups, "资金账户");
        RecyclerView kinds = funds.findViewById(R.id.recyclerView);
        // bound again, as a recycled row is, the grid keeps a single spacing
        RecyclerView.ViewHolder holder = groups.getChildViewHolder(funds);
        ((RecyclerView.Adapter) groups.getAdapter()).bindViewHolder(holder, holder.getAdapterPosition());
        // One decoration after the extra bind means binding added none.
        assertEquals(1, kinds.getItemDecorationCount());
        rowWithText(kinds, "储蓄卡").performClick();
        // Bank kinds pass through ChooseBankActivity, built from the chooser's started intent,
        // before reaching the form.
        ChooseBankActivity banks = Robolectric.buildActivity(ChooseBankActivity.class,
                shadowOf(chooser).getNextStartedActivity()).setup().get();
        rowWithText(banks.findViewById(R.id.recyclerView), "招商银行").performClick();
        AccountMessageActivity form = Robolectric.buildActivity(AccountMessageActivity.class,
                shadowOf(banks).getNextStartedActivity()).setup().get();
        // A bank-card form shows the card-number row.
        assertEquals(View.VISIBLE, form.findViewById(R.id.bankNumRl).getVisibility());
        // Saved without typing a name, the account takes its name and icon from the chosen bank.
        form.findViewById(R.id.btnRight).performClick();

        MoneyAccount account = stored("招商银行");
        assertEquals("bank6", account.getAccountIcon());
        // Bank cards are stored as type 1.
        assertEquals(1, account.getType());
        // Drains any main-thread work left by the save before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
