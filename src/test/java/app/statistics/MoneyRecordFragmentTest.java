/*
 * Robolectric tests of the money record list on the home screen. Each test starts from an empty
 * database holding one cash account of 10000 and one expense type. It saves expenses the way the
 * app does and launches the app through the splash screen. It then checks the rows, the month
 * card, the batch selection bar and the balance after batch delete or type change. Rx io and
 * new-thread work runs on the calling thread, so database work has finished before any assertion.
 * tearDown closes the stored home activity, so every test must call openHome.
 */
package app.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.App;
import com.android.yzd.habit.bean.DayHeader;
import com.android.yzd.habit.bean.book.BookCoverItem;
import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.ui.init.SplashActivity;
import com.android.yzd.habit.ui.main.MainActivity;
import com.android.yzd.habit.ui.main.SelectRecordTypeActivity;
import com.yzd.habit.valsavan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import app.money.MoneyBookDefaults;
import app.util.SharedPrefUtils;
import app.util2.ImageLoader;
import batch.BatchEditManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import me.drakeet.multitype.MultiTypeAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MoneyRecordFragmentTest {
    private App app;
    private MoneyAccount cash;
    private MoneyType food;
    private ActivityController<MainActivity> home;

    /** A returning user's database with one account and one expense type. */
    @Before
    public void startApp() throws Exception {
        // Trampoline runs Rx io and new-thread work synchronously on the caller, so loads and
        // writes have finished when idle() returns and the assertions run.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        app = (App) RuntimeEnvironment.getApplication();
        // The database is replaced before onCreate runs, so whatever the application sets up at
        // start lands in the fresh one.
        emptyDatabase();
        app.onCreate();
        // These preferences are stored before any activity starts, so the splash and home screens
        // read them on their first launch.
        SharedPrefUtils.put(app, "RUN_COUNT", 1);
        SharedPrefUtils.put(app, "SHOW_MAIN_GUIDE", false);

        cash = new MoneyAccount();
        cash.accountName = "现金";
        cash.accountIcon = "ic_cash";
        // Amounts are in cents: 10000 is 100.00, the starting balance that the batch tests
        // subtract from.
        cash.money = 10000;
        // The account is tied to the selected book, as the type and the records are, so all three
        // belong to the same book.
        cash.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        MoneyAccountDBUtils.getInstants().insertOrReplace(cash);
        // Record type 0 is expense; the type-change test adds an income type with 1.
        food = type("餐饮", 0);
    }

    @After
    public void tearDown() throws Exception {
        // home is set only by openHome, so each test has to open the home screen before this runs.
        home.pause().stop().destroy();
        RxJavaPlugins.reset();
        emptyDatabase();
    }

    /** Opens a new empty database, so no test meets another's records. */
    private void emptyDatabase() throws Exception {
        testsupport.FreshDatabase.open();
    }

    private MoneyType type(String title, int recordType) {
        MoneyType type = new MoneyType();
        type.setTitle(title);
        type.setIcon("ic_food");
        type.setColor("#FFF5A623");
        type.setType(recordType);
        type.setFatherTypeId(0L);
        type.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        MoneyTypeDBUtils.getInstants().insertOrReplace(type);
        return type;
    }

    /** An expense from cash today, kept as the app keeps it: the record and its effect on the balance. */
    private MoneyRecord expense(int money, String remark) {
        // A fixed midday hour keeps the record within the current day.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 12);
        MoneyRecord record = new MoneyRecord();
        record.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        record.setRecordType(0);
        record.setMoneyTypeId(food.getId());
        record.setMoney(money);
        // The record carries both a date string and separate year, month and day fields. Calendar
        // months are 0-based, hence the +1.
        record.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(today.getTime()));
        record.setYear(today.get(Calendar.YEAR));
        record.setMonth(today.get(Calendar.MONTH) + 1);
        record.setDay(today.get(Calendar.DAY_OF_MONTH));
        record.setRemark(remark);
        record.setAccountId(String.valueOf(cash.getId()));
        MoneyRecordDBUtils.getInstants().insertOrReplace(record);
        // Subtracting the expense from the account mirrors what the app does on save. balance()
        // therefore starts at 10000 minus every expense added: 10000 - 3550 = 6450 after the three
        // meals.
        MoneyAccountDBUtils.getInstants().subTractAccountMoneyByRecord(record);
        return record;
    }

    /**
     * Re-reads the account from the database, so it reflects changes the app made rather than the
     * cash object held here.
     */
    private int balance() {
        return MoneyAccountDBUtils.getInstants().getAccountById(String.valueOf(cash.getId())).money;
    }

    private static void idle() {
        // Gives posted work and short animations 500 ms of main-looper time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Launches the app from the launcher; the splash hands over to the home screen. */
    private MainActivity openHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class)).setup().get();
        idle();
        // Robolectric does not start the next activity itself, so the intent the splash started is
        // launched here. The controller is kept so tearDown can close it.
        home = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        idle();
        return home.get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<?> items(Activity main) {
        // The adapter's items mix DayHeader and MoneyRecord entries in list order.
        return ((MultiTypeAdapter) ((RecyclerView) main.findViewById(R.id.rv_money_record)).getAdapter()).getItems();
    }

    /** The list row showing the record with this remark, scrolled into view. */
    private static View row(Activity main, String remark) {
        RecyclerView list = main.findViewById(R.id.rv_money_record);
        List<?> items = items(main);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof MoneyRecord && remark.equals(((MoneyRecord) items.get(i)).getRemark())) {
                // The row's view holder exists only once its position is scrolled to and laid out.
                // The returned inner container is the view the tests click and long-press.
                list.scrollToPosition(i);
                idle();
                return list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_main_container);
            }
        }
        throw new AssertionError("no row for " + remark);
    }

    @Test
    public void addedRecordShowsUnderItsDayHeaderWithTheTotals() {
        expense(1250, "午饭");
        MainActivity main = openHome();

        List<?> items = items(main);
        // One day header plus one record, since the only expense is today's 12.50.
        assertEquals(2, items.size());
        DayHeader header = (DayHeader) items.get(0);
        assertEquals(1250, header.expend);
        assertEquals("午饭", ((MoneyRecord) items.get(1)).getRemark());
        View headerRow = ((RecyclerView) main.findViewById(R.id.rv_money_record)).getChildAt(0);
        // 1250 cents appears as 12.50 yuan on the header row.
        assertEquals("支出: 12.50元", text(headerRow, R.id.tv_sticky_expend));
        assertEquals("餐饮", text(row(main, "午饭"), R.id.title));
        // The card splits the month's expense into a whole part, 12, and a decimal part, .50. The
        // balance, no income minus 12.50, shows -12 in its whole part.
        assertEquals("12", text(main.getWindow().getDecorView(), R.id.expandZsTv));
        assertEquals(".50", text(main.getWindow().getDecorView(), R.id.expandXsTv));
        assertEquals("-12", text(main.getWindow().getDecorView(), R.id.balanceZsTv));
        assertEquals("本月收支", text(main.getWindow().getDecorView(), R.id.expandTitleTv));
    }

    /** The card's white words read on each cover a book can take, and on the one shown when a cover fails to load. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cardWordsReadOnEveryCover() {
        MainActivity main = openHome();
        ImageView cover = main.findViewById(R.id.bookBg);
        int words = ((TextView) main.findViewById(R.id.expandTitleTv)).getCurrentTextColor();
        List<BookCoverItem> covers = MoneyBookDefaults.getBookCovers();
        covers.add(new BookCoverItem("image_error", false, false));
        for (BookCoverItem item : covers) {
            // Covers with http URLs are skipped; only the other covers are loaded into the image
            // and checked.
            if (!item.imageUrl.startsWith("http")) {
                ImageLoader.load(main, item.imageUrl, cover);
                Bitmap shown = ((BitmapDrawable) cover.getDrawable()).getBitmap();
                // The centre pixel is taken as the colour behind the words. A ratio of 4.5 is the
                // WCAG AA minimum contrast for normal text.
                int colour = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
                assertTrue(item.imageUrl, ColorUtils.calculateContrast(words, colour) >= 4.5);
            }
        }
    }

    /** In selection mode, a row that showed a transfer takes a tap on its selector once it is reused for an expense. */
    @Test
    public void reusedRowSelectsThroughItsSelector() {
        // Saved as an expense first, which already takes 5.00 off the balance. It is then saved
        // again with record type 8, so its row is laid out as a transfer.
        MoneyRecord transfer = expense(500, "转账");
        transfer.setRecordType(8);
        MoneyRecordDBUtils.getInstants().insertOrReplace(transfer);
        expense(1250, "午饭");
        MainActivity main = openHome();
        // A long press on a row turns on selection mode and shows the edit bar.
        row(main, "午饭").performLongClick();
        idle();

        RecyclerView list = main.findViewById(R.id.rv_money_record);
        // Rebinding the transfer row's holder to lunch's position forces reuse: a holder laid out
        // for a transfer now shows an expense.
        RecyclerView.ViewHolder holder = list.getChildViewHolder((View) row(main, "转账").getParent());
        int lunch = list.getChildAdapterPosition((View) row(main, "午饭").getParent());
        ((MultiTypeAdapter) list.getAdapter()).onBindViewHolder(holder, lunch);
        testsupport.Touch.tap(holder.itemView.findViewById(R.id.iv_selecte));

        // The result is read from the item at lunch's position, so the rebound expense, not the
        // old transfer, must have taken the tap.
        assertTrue(((MoneyRecord) items(main).get(lunch)).isSelected());
    }

    @Test
    public void batchDeleteRemovesTheSelectedRecordsAndRestoresTheBalance() {
        expense(1250, "午饭");
        expense(300, "公交");
        expense(2000, "晚饭");
        // Three expenses of 1250 + 300 + 2000 = 3550 cents have been taken from cash.
        assertEquals(10000 - 3550, balance());
        MainActivity main = openHome();

        row(main, "午饭").performLongClick();
        idle();
        View editBar = main.findViewById(R.id.edit_record_layout);
        assertEquals(View.VISIBLE, editBar.getVisibility());
        // In selection mode a plain click toggles a row: lunch and bus become selected, dinner
        // does not.
        row(main, "午饭").performClick();
        row(main, "公交").performClick();
        testsupport.Touch.tap(editBar.findViewById(R.id.delete));
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        confirm.draw(new Canvas(Bitmap.createBitmap(confirm.getWidth(), confirm.getHeight(), Bitmap.Config.ARGB_8888)));
        confirm.findViewById(R.id.tv_right).performClick();
        idle();

        List<MoneyRecord> left = MoneyRecordDBUtils.getInstants().getAllMoneyRecords();
        // Deleting 1250 and 300 gives back 1550, so 6450 + 1550 = 8000. Only dinner remains, shown
        // as one header and one row, and the edit bar closes.
        assertEquals(1, left.size());
        assertEquals("晚饭", left.get(0).getRemark());
        assertEquals(10000 - 2000, balance());
        assertEquals(View.GONE, editBar.getVisibility());
        assertEquals(2, items(main).size());
    }

    @Test
    public void afterSelectAllAndClearOneOfTwoRowsIsNotAll() {
        expense(1250, "午饭");
        expense(300, "公交");
        MainActivity main = openHome();

        row(main, "午饭").performLongClick();
        idle();
        TextView selectAll = main.findViewById(R.id.edit_record_layout).findViewById(R.id.select_all);
        // Selecting all and then clearing all, before picking one of the two rows, leaves one row
        // unselected. The button must therefore read 全选 again.
        selectAll.performClick();
        assertEquals("全不选", selectAll.getText().toString());
        selectAll.performClick();
        row(main, "午饭").performClick();

        assertEquals("全选", selectAll.getText().toString());
    }

    @Test
    public void batchTypeChangeToIncomeMovesTheBalance() {
        // Type 1 makes this an income category.
        MoneyType salary = type("工资", 1);
        expense(1250, "报销");
        MainActivity main = openHome();

        row(main, "报销").performLongClick();
        idle();
        row(main, "报销").performClick();
        main.findViewById(R.id.edit_record_layout).findViewById(R.id.edit).performClick();
        idle();
        // The batch edit dialog is a fragment, found by its tag.
        View dialog = main.getSupportFragmentManager().findFragmentByTag("BatchEditDialog").getView();
        assertEquals("已选择1条记录", text(dialog, R.id.tv_batch_count));
        dialog.findViewById(R.id.tv_batch_type).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectRecordTypeActivity.class.getName(), pick.getComponent().getClassName());

        // The picker's result is delivered straight to the activity, carrying the income type as
        // if the user had chosen it.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(SelectRecordTypeActivity.MONEY_TYPE_KEY, salary));
        idle();

        MoneyRecord record = MoneyRecordDBUtils.getInstants().getAllMoneyRecords().get(0);
        assertEquals(1, record.getRecordType());
        assertEquals(salary.getId(), record.getMoneyTypeId());
        // As an expense, 12.50 lowered cash to 8750. As income it adds 12.50 instead, so the
        // balance moves by 25.00 to 11250.
        assertEquals(10000 + 1250, balance());
        assertEquals(View.GONE, main.findViewById(R.id.edit_record_layout).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("BatchEditDialog") == null);
    }
}
