/*
 * Exercises the greenDAO data layer through App start-up in five cases. They are: seeding defaults
 * into an empty database, a record moving an account balance and a delete returning it, upgrading
 * a hand-built version-11 file, saving many note items in a row, and merging transfer halves on
 * start-up. startApp either opens a new database or reopens the current one, then reruns
 * App.onCreate. A second call within one test therefore runs start-up over rows written after the
 * first call.
 */
package com.android.yzd.habit.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.android.yzd.habit.App;
import com.android.yzd.habit.bean.DiaryNote;
import com.android.yzd.habit.bean.DiaryNoteItem;
import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyAccountGroup;
import com.android.yzd.habit.bean.MoneyBook;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.greendao.utils.DaoManager;
import com.android.yzd.habit.greendao.utils.DiaryNoteDbUtils;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyAccountGroupDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyBookDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordHelper;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import app.money.MoneyBookDefaults;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * DaoManager and the book caches live for the whole JVM, as in the app's process, so each test
     * opens its own database file and runs the App start-up on it.
     */
    private App startApp(boolean keepDatabase) throws Exception {
        // Robolectric builds the application class named in the manifest, and the cast expects
        // that class to be App.
        App app = (App) RuntimeEnvironment.getApplication();
        if (keepDatabase) {
            // Reopening keeps the rows already written, so start-up runs over them.
            testsupport.FreshDatabase.reopen();
        } else {
            testsupport.FreshDatabase.open();
        }
        // Robolectric already ran onCreate before the test against the database current then, so
        // it is called again here for the file just chosen.
        app.onCreate();
        return app;
    }

    @Test
    public void appStartSeedsDefaults() throws Exception {
        startApp(false);

        List<MoneyBook> books = MoneyBookDBUtils.getInstants().querySelectedBook();
        // Seeding creates exactly one selected book, flagged as the system book.
        assertEquals(1, books.size());
        assertEquals("默认账本", books.get(0).getName());
        assertEquals(1, books.get(0).getIsSystem());
        List<MoneyAccountGroup> groups = MoneyAccountGroupDBUtils.getInstants().getAllAccountGroupInAllBook();
        // Six account groups are seeded, and the loop checks that each belongs to that book.
        assertEquals(6, groups.size());
        for (MoneyAccountGroup group : groups) {
            assertEquals(books.get(0).getIdNotNull(), group.getBookId());
        }
        // Record type 8 maps to the transfer money type.
        assertEquals("转账", MoneyTypeDBUtils.getInstants().getExchangeAccountMoneyType(8).getTitle());
        assertEquals("微信的支出", MoneyTypeDBUtils.getInstants().getAllMoneyType(0).blockingFirst().get(0).getTitle());
    }

    @Test
    public void recordMovesBalanceAndDeleteGivesItBack() throws Exception {
        startApp(false);
        MoneyAccount account = new MoneyAccount();
        account.accountName = "现金";
        // Balances are in cents, so 10000 is 100.00.
        account.money = 10000;
        account.groupType = 0;
        // insertOrReplace returns the row id, which records store as a string.
        long accountId = MoneyAccountDBUtils.getInstants().insertOrReplace(account);
        MoneyType type = MoneyTypeDBUtils.getInstants().getAllMoneyType(0).blockingFirst().get(0);

        MoneyRecord record = new MoneyRecord();
        record.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        record.setRecordType(0);
        record.setMoneyTypeId(type.getId());
        // Spending 2550 cents from 10000 leaves 7450, as checked below.
        record.setMoney(2550);
        record.setDate("2024-03-15 12:30:00");
        // Year, month and day are stored beside the date text, with the month 1-based to match the
        // 03 in that text.
        record.setYear(2024);
        record.setMonth(3);
        record.setDay(15);
        record.setAccountId(String.valueOf(accountId));
        MoneyRecordDBUtils.getInstants().insertOrReplace(record);
        // Inserting the record leaves the balance untouched, and this call applies it. Were the
        // insert to subtract as well, the balance would read 4900 instead of 7450.
        MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(record);

        // The range is given as start and end text. The 15 March record falls in March and outside
        // April.
        List<MoneyRecord> march = MoneyRecordDBUtils.getInstants()
                .getMonthMoneyRecord("2024-03-01 00:00:00", "2024-03-31 23:59:59").blockingFirst();
        assertEquals(1, march.size());
        assertEquals(2550, march.get(0).getMoney());
        // The record comes back with its money type loaded, not only its id.
        assertEquals("微信的支出", march.get(0).getMoneyType().getTitle());
        assertTrue(MoneyRecordDBUtils.getInstants()
                .getMonthMoneyRecord("2024-04-01 00:00:00", "2024-04-30 23:59:59").blockingFirst().isEmpty());
        // The type-0 sum over March is the single 2550 record.
        assertEquals(2550, MoneyRecordDBUtils.getInstants().getTotalMoney(0, "2024-03-01 00:00:00", "2024-03-31 23:59:59"));
        assertEquals(7450, MoneyAccountDBUtils.getInstants().getAccountById(String.valueOf(accountId)).money);

        // One call both removes the row and credits the money back, so the count drops to 0 and
        // the balance returns to 10000.
        assertTrue(MoneyRecordHelper.getInstants().deleteMoneyRecord(Collections.singleton(march.get(0))).blockingFirst());
        assertEquals(0, MoneyRecordDBUtils.getInstants().queryAllRecordCount());
        assertEquals(10000, MoneyAccountDBUtils.getInstants().getAccountById(String.valueOf(accountId)).money);
    }

    @Test
    public void upgradeFromVersion11KeepsRows() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Deleting first leaves the hand-built version-11 schema as the file's only content.
        app.deleteDatabase(DaoManager.DB_NAME);
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(DaoManager.DB_NAME), null);
        // The tables are created with an older column set, and the columns they lack are left for
        // the upgrade to add.
        old.execSQL("CREATE TABLE MONEY_TYPE (_id INTEGER PRIMARY KEY, ICON TEXT, COLOR TEXT, TITLE TEXT,"
                + " BUDGET INTEGER NOT NULL, ORDER_NUM INTEGER NOT NULL, TYPE INTEGER NOT NULL)");
        old.execSQL("INSERT INTO MONEY_TYPE VALUES (50, 'ic_food', '#ff0000', '早餐', 0, 1, 0)");
        old.execSQL("CREATE TABLE MONEY_RECORD (_id INTEGER PRIMARY KEY, RECORD_TYPE INTEGER NOT NULL,"
                + " MONEY_TYPE_ID INTEGER NOT NULL, MONEY INTEGER NOT NULL, DATE TEXT NOT NULL, YEAR INTEGER NOT NULL,"
                + " MONTH INTEGER NOT NULL, DAY INTEGER NOT NULL, REMARK TEXT, ACCOUNT_ID TEXT)");
        old.execSQL("INSERT INTO MONEY_RECORD VALUES (7, 0, 50, 1200, '2020-05-02 08:00:00', 2020, 5, 2, '包子', '3')");
        old.execSQL("CREATE TABLE MONEY_ACCOUNT (_id INTEGER PRIMARY KEY, TYPE INTEGER NOT NULL, ACCOUNT_NAME TEXT,"
                + " MONEY INTEGER NOT NULL)");
        old.execSQL("INSERT INTO MONEY_ACCOUNT VALUES (3, 1, '工资卡', 88800)");
        old.execSQL("CREATE TABLE MONEY_ACCOUNT_GROUP (_id INTEGER PRIMARY KEY, GROUP_TYPE INTEGER NOT NULL,"
                + " ORDER_NUM INTEGER NOT NULL, IS_EXPEND INTEGER NOT NULL)");
        old.execSQL("INSERT INTO MONEY_ACCOUNT_GROUP VALUES (4, 3, 9, 0)");
        // A stored version of 11 makes the next open run the upgrade path rather than create the
        // tables anew.
        old.setVersion(11);
        old.close();

        // true keeps this file, so start-up upgrades it instead of opening a new one.
        startApp(true);

        List<MoneyRecord> may = MoneyRecordDBUtils.getInstants()
                .getMonthMoneyRecord("2020-05-01 00:00:00", "2020-05-31 23:59:59").blockingFirst();
        assertEquals(1, may.size());
        // The remark and the link to money type 50 survive the upgrade.
        assertEquals("包子", may.get(0).getRemark());
        assertEquals("早餐", may.get(0).getMoneyType().getTitle());
        MoneyAccount account = MoneyAccountDBUtils.getInstants().getAccountById("3");
        assertEquals(88800, account.money);
        // The old account table had no GROUP_TYPE column, and after the upgrade it reads 0.
        assertEquals(Integer.valueOf(0), account.groupType);
        MoneyAccountGroup invest = null;
        // Finds the old group by group type 3. If several have type 3, the last wins. If none
        // does, invest stays null and the next line throws.
        for (MoneyAccountGroup group : MoneyAccountGroupDBUtils.getInstants().getAllAccountGroupInAllBook()) {
            if (group.groupType == 3) {
                invest = group;
            }
        }
        assertEquals(Long.valueOf(4), invest.getId());
        assertEquals(9, invest.orderNum);
        assertFalse(invest.getIsExpend());
    }

    /** Items of one note saved one after another, as the note editor saves them, are all kept. */
    @Test
    public void noteItemsSavedInAQuickLoopAreAllKept() throws Exception {
        startApp(false);
        // The returned id ties every item below to this one note.
        long noteId = DiaryNoteDbUtils.getInstants().insertNote(new DiaryNote());

        for (int i = 0; i < 20; i++) {
            DiaryNoteItem item = new DiaryNoteItem();
            item.noteId = noteId;
            item.content = "第" + i + "段";
            item.position = i;
            DiaryNoteDbUtils.getInstants().insertNoteItem(item);
        }

        // Twenty inserts must give twenty rows.
        assertEquals(20, DiaryNoteDbUtils.getInstants().getNoteItems(noteId).size());
    }

    /**
     * Start-up merges a transfer-out and its transfer-in into one transfer of their book, and a
     * transfer-out with no transfer-in still becomes a transfer there.
     */
    @Test
    public void startUpMergesTransferHalvesIntoTheirBook() throws Exception {
        startApp(false);
        MoneyBook travel = new MoneyBook();
        travel.setName("旅行");
        long travelId = MoneyBookDBUtils.getInstants().addOrReplace(travel);
        // The id of the transfer money type seeded in this database.
        long transferType = MoneyTypeDBUtils.getInstants().getExchangeAccountMoneyType(8).getId();
        // Each triple is {record type, cents, account id}. The two 5000 halves, out of account 1
        // and into account 2, form a pair. The 800 half has no partner.
        int[][] halves = {{2, 5000, 1}, {3, 5000, 2}, {2, 800, 1}};
        for (int[] half : halves) {
            MoneyRecord record = new MoneyRecord();
            record.setBookId(travelId);
            record.setRecordType(half[0]);
            record.setMoneyTypeId(transferType);
            record.setMoney(half[1]);
            record.setDate("2024-03-15 12:30:00");
            record.setAccountId(String.valueOf(half[2]));
            MoneyRecordDBUtils.getInstants().insertOrReplace(record);
        }

        // Rerunning start-up on the same file is what performs the merge.
        startApp(true);

        List<MoneyRecord> transfers = MoneyRecordDBUtils.getInstants().getRecordByMoneyTypeId(transferType, travelId);
        // Three halves become two records of type 8, both out of account 1.
        assertEquals(2, transfers.size());
        for (MoneyRecord transfer : transfers) {
            assertEquals(8, transfer.getRecordType());
            assertEquals("1", transfer.getOutAccountId());
            // Only the merged 5000 transfer gains in-account 2, and the lone 800 one has none.
            assertEquals(transfer.getMoney() == 5000 ? "2" : null, transfer.getInAccountId());
        }
    }
}
