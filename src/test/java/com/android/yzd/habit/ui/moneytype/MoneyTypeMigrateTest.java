/*
 * Drives the money-type deletion flow end to end: a bill-bearing type deleted from the category
 * manager opens the migration screen, the user picks a target type and saves, and the test checks
 * the database afterwards. Each test starts from the state built in startApp, then adds bills
 * through bill, which also takes their amounts off the cash account. deleteFromManager and
 * openMigration pass intents between screens the way Robolectric records them, and chooseTarget
 * fakes the type picker's result.
 */
package com.android.yzd.habit.ui.moneytype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.App;
import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.ui.main.SelectRecordTypeActivity;
import com.yzd.habit.valsavan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.money.MoneyBookDefaults;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import me.drakeet.multitype.MultiTypeAdapter;

@RunWith(RobolectricTestRunner.class)
public class MoneyTypeMigrateTest {
    /**
     * Id of the book selected after App start-up; every type and bill made here belongs to it.
     */
    private long bookId;
    private MoneyAccount cash;
    /**
     * food has breakfast as its child, shopping is a second expense type and salary the one income
     * type (kind 1).
     */
    private MoneyType food, breakfast, shopping, salary;

    /** A fresh database with the App start-up run on it, a type with a child, two other types and a cash account. */
    @Before
    public void startApp() throws Exception {
        // Trampoline runs RxJava io and new-thread work at once on the calling thread, so database
        // queries and saves finish before the next assertion.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        App app = (App) RuntimeEnvironment.getApplication();
        // The database has to be opened before app.onCreate so that start-up runs against it.
        testsupport.FreshDatabase.open();
        app.onCreate();
        bookId = MoneyBookDefaults.getSelectedBook().getIdNotNull();

        food = type("餐饮", 0, 0L, -10);
        breakfast = type("早餐", 0, food.getId(), 0);
        shopping = type("购物", 0, 0L, -9);
        salary = type("工资", 1, 0L, 0);
        cash = new MoneyAccount();
        cash.setAccountName("钱包");
        cash.setMoney(10000);
        cash.setId(MoneyAccountDBUtils.getInstants().insertOrReplace(cash));
    }

    /**
     * Inserts a type and copies the generated id back onto it; fatherId 0 makes a top-level type,
     * and a parent's id makes a child.
     */
    private MoneyType type(String title, int kind, long fatherId, int order) {
        MoneyType type = new MoneyType();
        type.setTitle(title);
        type.setType(kind);
        type.setColor("#d0ebdd");
        type.setOrderNum(order);
        type.setBookId(bookId);
        type.setFatherTypeId(fatherId);
        type.setId(MoneyTypeDBUtils.getInstants().insertOrReplace(type));
        return type;
    }

    /**
     * Saves a bill in cash for the given type and lowers the account by it, so the later balance
     * checks start from 10000 minus each bill, e.g. 10000 - 3000 - 500 = 6500.
     */
    private MoneyRecord bill(MoneyType type, int money, String date) {
        MoneyRecord record = new MoneyRecord();
        record.setBookId(bookId);
        record.setRecordType(type.getType());
        record.setMoneyTypeId(type.getId());
        record.setMoney(money);
        record.setDate(date);
        record.setAccountId(String.valueOf(cash.getId()));
        record.setId(MoneyRecordDBUtils.getInstants().insertOrReplace(record));
        MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(record);
        return record;
    }

    /**
     * Writes the intent to a Parcel and reads it back, so the receiving screen gets copies of the
     * extras, as it would on a device; this fails if an extra can't be parcelled.
     */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private static View rowWithTitle(RecyclerView list, String title) {
        // A measure spec of 0 is UNSPECIFIED; the layout then lays out rows down to 5000 px, and
        // only rows attached within that height can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(R.id.title);
            // contentEquals is used because getText returns a CharSequence, which may not be a
            // String.
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Deletes the food type from the category manager, as the user does from its menu. */
    private MoneyTypesManagerActivity deleteFromManager(String title) {
        // A plain activity starts the manager so the intent it sends can be taken from the shadow
        // and used to build the real screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MoneyTypesManagerActivity.start(host, 0, bookId);
        MoneyTypesManagerActivity manager = Robolectric.buildActivity(MoneyTypesManagerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the row's menu, then picks delete and confirms on the dialog's right button; each
        // idle lets posted work and fragment transactions run first.
        rowWithTitle(manager.findViewById(R.id.rv_money_types), title).findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment menu = (DialogFragment) manager.getSupportFragmentManager().findFragmentByTag("MoneyBookAddMenuFragment");
        menu.getDialog().findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    private MoneyTypeMigrateActivity openMigration() {
        MoneyTypesManagerActivity manager = deleteFromManager("餐饮");
        // With bills under the type, the delete goes to the migration screen instead of deleting;
        // typeWithoutBillsIsDeletedWithItsChildren checks the other branch.
        Intent intent = shadowOf(manager).getNextStartedActivity();
        assertEquals(MoneyTypeMigrateActivity.class.getName(), intent.getComponent().getClassName());
        MoneyTypeMigrateActivity migrate = Robolectric.buildActivity(MoneyTypeMigrateActivity.class, parcelled(intent)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return migrate;
    }

    private static void chooseTarget(MoneyTypeMigrateActivity migrate, MoneyType target) {
        migrate.findViewById(R.id.item_new_moneytype).performClick();
        // The migration screen starts the type picker for a result; the test answers for it by
        // sending the target under MONEY_TYPE_KEY with RESULT_OK.
        Intent pick = shadowOf(migrate).peekNextStartedActivityForResult().intent;
        assertEquals(SelectRecordTypeActivity.class.getName(), pick.getComponent().getClassName());
        Intent result = new Intent().putExtra(SelectRecordTypeActivity.MONEY_TYPE_KEY, target);
        shadowOf(migrate).receiveResult(pick, Activity.RESULT_OK, parcelled(result));
    }

    @Test
    public void deletedTypesBillsMoveToTheChosenType() {
        MoneyRecord lunch = bill(food, 3000, "2024-03-20 12:00:00");
        MoneyRecord egg = bill(breakfast, 500, "2024-03-21 08:00:00");

        MoneyTypeMigrateActivity migrate = openMigration();
        List<?> items = ((MultiTypeAdapter) ((RecyclerView) migrate.findViewById(R.id.recyclerView)).getAdapter()).getItems();
        // The tip counts bills of the type and its child together: lunch under food plus egg under
        // breakfast gives 2.
        assertEquals(4, items.size());
        assertEquals("此分类下已经有2条账单，请迁移到新的分类再删除。", ((TextView) migrate.findViewById(R.id.delTip)).getText().toString());

        chooseTarget(migrate, shopping);
        migrate.findViewById(R.id.tvSave).performClick();

        assertEquals(shopping.getId(), MoneyRecordDBUtils.getInstants().getRecordById(lunch.getId()).getMoneyTypeId());
        assertEquals(shopping.getId(), MoneyRecordDBUtils.getInstants().getRecordById(egg.getId()).getMoneyTypeId());
        assertNull(MoneyTypeDBUtils.getInstants().getMoneyTypeById(food.getId()));
        assertNull(MoneyTypeDBUtils.getInstants().getMoneyTypeById(breakfast.getId()));
        // The balance stays 10000 - 3000 - 500 = 6500, since both bills are still expenses after
        // the move.
        assertEquals(6500, MoneyAccountDBUtils.getInstants().getAccountById(String.valueOf(cash.getId())).getMoney());
        assertTrue(migrate.isFinishing());
    }

    @Test
    public void movingExpensesToAnIncomeTypeTurnsThemIntoIncome() {
        MoneyRecord lunch = bill(food, 3000, "2024-03-20 12:00:00");
        MoneyTypeMigrateActivity migrate = openMigration();
        chooseTarget(migrate, salary);
        migrate.findViewById(R.id.tvSave).performClick();

        MoneyRecord moved = MoneyRecordDBUtils.getInstants().getRecordById(lunch.getId());
        assertEquals(1, moved.getRecordType());
        // After the lunch bill the account holds 7000; as income the same 3000 adds instead,
        // giving 10000 + 3000 = 13000.
        assertEquals(13000, MoneyAccountDBUtils.getInstants().getAccountById(String.valueOf(cash.getId())).getMoney());
    }

    @Test
    public void targetMustBeAnotherTypeOutsideTheDeletedOne() {
        bill(food, 3000, "2024-03-20 12:00:00");
        MoneyTypeMigrateActivity migrate = openMigration();
        // Saving before any target is chosen only shows a toast.
        migrate.findViewById(R.id.tvSave).performClick();
        assertEquals("请选择新的分类", ShadowToast.getTextOfLatestToast());
        // breakfast is a child of the type being deleted, so it is refused as a target and nothing
        // is deleted.
        chooseTarget(migrate, breakfast);
        migrate.findViewById(R.id.tvSave).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("新的分类为当前分类下的二级分类"));
        assertFalse(migrate.isFinishing());
        assertEquals(food.getTitle(), MoneyTypeDBUtils.getInstants().getMoneyTypeById(food.getId()).getTitle());
    }

    @Test
    public void typeWithoutBillsIsDeletedWithItsChildren() {
        MoneyTypesManagerActivity manager = deleteFromManager("餐饮");
        // No bills, so no migration screen is started and the delete happens in place.
        assertNull(shadowOf(manager).getNextStartedActivity());
        assertNull(MoneyTypeDBUtils.getInstants().getMoneyTypeById(food.getId()));
        assertNull(MoneyTypeDBUtils.getInstants().getMoneyTypeById(breakfast.getId()));
        RecyclerView list = manager.findViewById(R.id.rv_money_types);
        // salary is an income type and not in this expense list, so shopping is the one row left.
        assertEquals(1, list.getAdapter().getItemCount());
        // a row bound again, as after a drag, keeps a single spacing in its child grid
        View row = rowWithTitle(list, "购物");
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(holder, holder.getAdapterPosition());
        // A second bind of the same holder must leave the child grid with exactly one item
        // decoration, not one per bind.
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.recyclerView)).getItemDecorationCount());
    }
}
