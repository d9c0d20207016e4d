/*
 * Robolectric tests drive the account-book screens through their own views and then read the
 * books, types and records back through the DB utility singletons and MoneyBookDefaults. Each test
 * starts from startApp, which opens a fresh database and reruns the application start-up on it.
 * Screens are opened the way the app opens them: a launcher is called from a plain host activity,
 * and the activity is then built from the Intent that the host's shadow recorded. Dialog lists are
 * found by fragment tag after the main looper is idled. Their rows, like the book list's rows, are
 * reached by forcing a layout on the RecyclerView.
 */
package com.android.yzd.habit.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.App;
import com.android.yzd.habit.bean.MoneyBook;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.greendao.utils.MoneyBookDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.yzd.habit.valsavan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.money.MoneyBookDefaults;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class BookScreensTest {

    /** A fresh database with the App start-up run on it: one system book, selected. */
    @Before
    public void startApp() throws Exception {
        // With this handler, anything scheduled on Schedulers.io() runs on the calling thread.
        // Database work started by a click has therefore finished when the click returns. It is
        // set before onCreate so that start-up work is inline too.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        App app = (App) RuntimeEnvironment.getApplication();
        // The fresh database has to be open before onCreate runs, so that the start-up's system
        // book is written into it rather than into an older store.
        testsupport.FreshDatabase.open();
        // Robolectric has already called onCreate once before this method runs. This second call
        // repeats the start-up against the database just opened.
        app.onCreate();
    }

    /**
     * Building from the recorded Intent gives BookListActivity the same extras that launchBookList
     * puts on it in the app.
     */
    private static BookListActivity openBookList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BookListActivity.launchBookList(host);
        return Robolectric.buildActivity(BookListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and the 5000-pixel height lays out every row of
     * these short lists. getChildAt counts attached children, which match adapter positions here
     * because the list is never scrolled.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.getChildAt(position);
    }

    private static RecyclerView dialogList(Activity activity, String tag) {
        // Idling runs pending fragment transactions, so a dialog that was just shown can be found
        // by its tag and already has its content view.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.getDialog().findViewById(R.id.list);
    }

    @Test
    public void addingABookNeedsASignedInVipUser() {
        // The fresh user is not signed in, so the "+" button stops at the sign-in toast and no add
        // menu fragment is added.
        BookListActivity list = openBookList();
        list.findViewById(R.id.btnRightImage).performClick();
        assertEquals(list.getString(R.string.need_login_tip), ShadowToast.getTextOfLatestToast());
        assertNull(list.getSupportFragmentManager().findFragmentByTag("MoneyBookAddMenuFragment"));
    }

    @Test
    public void newBookIsCreatedFromATemplateAndSelectedInTheList() {
        // The start-up book's id is kept so the new book can be told apart from it later.
        long oldBookId = MoneyBookDefaults.getSelectedBook().getIdNotNull();
        BookListActivity list = openBookList();
        // behind the sign-in and VIP gate of the "+" button
        list.showOperationDialog(list, list.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets the operation dialog show; its "new book" entry starts AddBookActivity,
        // which is read from the list's shadow next.
        ShadowDialog.getLatestDialog().findViewById(R.id.book_menu_new).performClick();

        AddBookActivity add = Robolectric.buildActivity(AddBookActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.item_templete).performClick();
        // Row 1 picks the template at index 1. The same index is used below for the expected cover
        // and for the expected type counts.
        row(dialogList(add, "MoneyBookAddMenuFragment"), 1).performClick();
        assertEquals("旅行账本", ((TextView) add.findViewById(R.id.item_templete).findViewById(R.id.setting_value)).getText().toString());
        ((TextView) add.findViewById(R.id.item_bookname).findViewById(R.id.setting_input)).setText("出游");
        add.findViewById(R.id.tvSave).performClick();
        // After save, idling runs anything the save posted, so the activity has finished and the
        // book list has been refreshed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(add.isFinishing());

        List<MoneyBook> books = MoneyBookDBUtils.getInstants().queryAll();
        assertEquals(2, books.size());
        // queryAll's order is not relied on: the new book is whichever of the two does not carry
        // the old id.
        MoneyBook trip = books.get(0).getIdNotNull() == oldBookId ? books.get(1) : books.get(0);
        assertEquals("出游", trip.getName());
        assertEquals(MoneyBookDefaults.bookTypeCovers.get(1), trip.getImage());
        List<MoneyType> types = MoneyTypeDBUtils.getInstants().getMoneyTypesByBookId(trip.getId());
        // The new book must hold exactly the expense types plus the income types of template 1,
        // with no copies of other books' types.
        assertEquals(MoneyBookDefaults.getExpenseTypes(1).size() + MoneyBookDefaults.getIncomeTypes(1).size(), types.size());
        // The types created for the new book must not have been written under the id in
        // MoneyBookDefaults.selectedBookId.
        assertTrue(MoneyTypeDBUtils.getInstants().getMoneyTypesByBookId(MoneyBookDefaults.selectedBookId).isEmpty());

        RecyclerView bookList = list.findViewById(R.id.bookList);
        assertEquals(2, bookList.getAdapter().getItemCount());
        // Only the row titled with the new name is checked and clicked. Its time label is the
        // fixed prefix followed by the creation day, formatted yyyy-MM-dd.
        for (int i = 0; i < 2; i++) {
            View view = row(bookList, i);
            if ("出游".contentEquals(((TextView) view.findViewById(R.id.title)).getText())) {
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                assertEquals("创建于" + today, ((TextView) view.findViewById(R.id.time)).getText().toString());
                view.performClick();
            }
        }
        // Clicking a row selects that book, leaves exactly one book flagged as selected in the
        // database, and closes the list.
        assertEquals(trip.getId(), MoneyBookDefaults.getSelectedBook().getId());
        assertEquals(1, MoneyBookDBUtils.getInstants().querySelectedBook().size());
        assertTrue(list.isFinishing());
    }

    @Test
    public void copiedBookGetsItsOwnTypeTree() {
        MoneyBook original = MoneyBookDefaults.getSelectedBook();
        // A two-level tree is built under the selected book: the child points to the father
        // through fatherTypeId.
        MoneyType father = new MoneyType();
        father.setTitle("餐饮");
        father.setType(0);
        father.setBookId(original.getIdNotNull());
        // insertOrReplace returns the new row id. It is stored on father because the child needs
        // it as its fatherTypeId.
        father.setId(MoneyTypeDBUtils.getInstants().insertOrReplace(father));
        MoneyType child = new MoneyType();
        child.setTitle("早餐");
        child.setType(0);
        child.setBookId(original.getIdNotNull());
        child.setFatherTypeId(father.getId());
        MoneyTypeDBUtils.getInstants().insertOrReplace(child);
        // The count includes whatever types the start-up gave the book, plus the two added here.
        int typeCount = MoneyTypeDBUtils.getInstants().getMoneyTypesByBookId(original.getId()).size();

        BookListActivity list = openBookList();
        list.showCopyDialog(list, list.getSupportFragmentManager());
        // Row 0 is the only book, the selected one. Idling 200 ms advances the looper clock, so
        // work posted with a delay up to then also runs.
        row(dialogList(list, "MoneyBookAddMenuFragment"), 0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

        List<MoneyBook> books = MoneyBookDBUtils.getInstants().queryAll();
        assertEquals(2, books.size());
        MoneyBook copy = books.get(0).getIdNotNull() == original.getIdNotNull() ? books.get(1) : books.get(0);
        // The copy takes the original name with a fixed suffix, and is neither selected nor a
        // system book.
        assertEquals(original.getName() + " - 复制", copy.getName());
        assertEquals(0, copy.getIsSelect());
        assertEquals(0, copy.getIsSystem());
        List<MoneyType> copied = MoneyTypeDBUtils.getInstants().getMoneyTypesByBookId(copy.getId());
        assertEquals(typeCount, copied.size());
        // For the copied child, fatherTypeId must lead to a new father row in the copy's book with
        // the same title, not to the original father. Long.valueOf boxes the book id so both sides
        // compare as Long.
        for (MoneyType type : copied) {
            if ("早餐".equals(type.getTitle())) {
                MoneyType copiedFather = MoneyTypeDBUtils.getInstants().getMoneyTypeById(type.getFatherTypeId());
                assertEquals(copy.getId(), Long.valueOf(copiedFather.getBookId()));
                assertEquals(father.getTitle(), copiedFather.getTitle());
            }
        }
        // The book list on screen has also picked up the copy.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.bookList)).getAdapter().getItemCount());
    }

    /** In the copy list the mark of the book in use is filled and another book's is not. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCopyListMarksOnlyTheBookInUse() {
        // A second book gives the copy dialog two rows to compare.
        MoneyBook other = new MoneyBook();
        other.setName("装修");
        MoneyBookDBUtils.getInstants().addOrReplace(other);
        BookListActivity list = openBookList();
        list.showCopyDialog(list, list.getSupportFragmentManager());
        RecyclerView books = dialogList(list, "MoneyBookAddMenuFragment");
        int[] centres = new int[2];
        for (int i = 0; i < 2; i++) {
            View mark = row(books, i).findViewById(R.id.curSel);
            // Native graphics mode is what makes draw() write real pixels here. The centre pixel
            // of each row's mark is sampled, and centres[i] belongs to row i.
            Bitmap drawn = Bitmap.createBitmap(mark.getWidth(), mark.getHeight(), Bitmap.Config.ARGB_8888);
            mark.draw(new Canvas(drawn));
            centres[i] = drawn.getPixel(mark.getWidth() / 2, mark.getHeight() / 2);
        }
        assertNotEquals(centres[0], centres[1]);
    }

    @Test
    public void copyListShowsAPlaceholderWhereACoverCannotLoad() {
        MoneyBook web = new MoneyBook();
        web.setName("装修");
        // This book gets the cover of template 1. Row 1 below is this book, as the title check
        // confirms.
        web.setImage(MoneyBookDefaults.bookTypeCovers.get(1));
        MoneyBookDBUtils.getInstants().addOrReplace(web);
        BookListActivity list = openBookList();
        list.showCopyDialog(list, list.getSupportFragmentManager());
        View row = row(dialogList(list, "MoneyBookAddMenuFragment"), 1);
        assertEquals("装修", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The icon must have a background drawable even when no cover image is set on it.
        assertNotNull(((ImageView) row.findViewById(R.id.icon)).getBackground());
    }

    @Test
    public void theBookInUseCannotBeDeletedButAnotherCan() {
        MoneyBook other = new MoneyBook();
        other.setName("装修");
        // The book is given one type, so the delete below can be checked for removing that book's
        // types as well.
        other.setId(MoneyBookDBUtils.getInstants().addOrReplace(other));
        MoneyType type = new MoneyType();
        type.setTitle("门");
        type.setBookId(other.getId());
        MoneyTypeDBUtils.getInstants().insertOrReplace(type);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BookSettingActivity.start(host, MoneyBookDefaults.getSelectedBook());
        BookSettingActivity inUse = Robolectric.buildActivity(BookSettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // For the book in use, delete only shows a toast and opens no confirm dialog.
        inUse.findViewById(R.id.item_delete).performClick();
        assertEquals("默认账本不可删除", ShadowToast.getTextOfLatestToast());

        BookSettingActivity.start(host, other);
        BookSettingActivity setting = Robolectric.buildActivity(BookSettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        setting.findViewById(R.id.item_delete).performClick();
        // tv_right confirms the deletion in the dialog that delete opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();

        // Only the start-up book is left, the deleted book's types are gone, and the setting
        // screen closes.
        assertEquals(1, MoneyBookDBUtils.getInstants().queryAll().size());
        assertTrue(MoneyTypeDBUtils.getInstants().getMoneyTypesByBookId(other.getId()).isEmpty());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void clearingABookRemovesItsRecordsAndKeepsTheBookAndOtherBooks() {
        MoneyBook other = new MoneyBook();
        other.setName("装修");
        other.setId(MoneyBookDBUtils.getInstants().addOrReplace(other));
        MoneyBook selected = MoneyBookDefaults.getSelectedBook();
        // Each of the two books gets one identical record, so the records of the book that is not
        // cleared must survive.
        for (MoneyBook book : new MoneyBook[]{selected, other}) {
            MoneyRecord record = new MoneyRecord();
            record.setMoney(500);
            record.setMoneyTypeId(1L);
            record.setDate("2023-01-05 08:30:00");
            record.setBookId(book.getIdNotNull());
            MoneyRecordDBUtils.getInstants().insertOrReplace(record);
        }
        RecordEdits listener = new RecordEdits();
        // Subscribing before the click and unsubscribing right after counts only the events the
        // clear posts. Unsubscribing also keeps this listener off the default bus, which other
        // tests share.
        org.greenrobot.eventbus.EventBus.getDefault().register(listener);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BookSettingActivity.start(host, selected);
        BookSettingActivity setting = Robolectric.buildActivity(BookSettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        setting.findViewById(R.id.item_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(listener);

        List<MoneyRecord> left = MoneyRecordDBUtils.getInstants().getAllMoneyRecords();
        assertEquals(1, left.size());
        // The one record left belongs to the other book, and both books still exist.
        assertEquals(other.getIdNotNull(), left.get(0).getBookId());
        assertEquals(2, MoneyBookDBUtils.getInstants().queryAll().size());
        // The clear posts exactly one EventMoneyRecordEdit.
        assertEquals(1, listener.count);
    }

    /**
     * EventBus finds onEvent by reflection, which needs it to be public. The default POSTING mode
     * delivers each event on the posting thread, so count has already changed when the click
     * returns.
     */
    public static class RecordEdits {
        int count;

        @org.greenrobot.eventbus.Subscribe
        public void onEvent(EventMoneyRecordEdit event) {
            count++;
        }
    }
}
