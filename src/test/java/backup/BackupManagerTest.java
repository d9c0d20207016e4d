/*
 * Runs BackupManager's backup and cloud restore end to end against a fresh database under
 * Robolectric. setUp routes RxJava's io scheduler to trampoline so background steps run on the
 * calling thread. It also signs in a user whose id the backup record is looked up by, and tearDown
 * undoes both. One test backs up rows, deletes them and restores them from the stored backup's
 * URL. The other hands restore a truncated zip and a non-zip and checks the rows are still there.
 */
package backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.android.yzd.habit.bean.PigValsavanBackUpBean;
import com.android.yzd.habit.bean.UserBackUp;
import com.android.yzd.habit.greendao.utils.DaoManager;
import com.valsavan.base.data.bean.UserInfo;
import com.valsavan.base.data.bean.UserLoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class BackupManagerTest {
    /**
     * Counts onRestored calls; the restore test expects exactly one.
     */
    private final int[] restored = new int[1];

    @Before
    public void setUp() throws Exception {
        // Opens the database first, so every row a test writes lands in the file BackupManager
        // then reads.
        testsupport.FreshDatabase.open();
        // Trampoline runs io-scheduled work immediately on the calling thread, so only main-thread
        // callbacks remain after backup() or restoreFromCloud() returns. Idling the looper drains
        // those callbacks.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        UserInfo user = new UserInfo();
        user.userId = "u-backup";
        // This id is what the backup query below filters on.
        UserLoginManager.mLoginUserInfo = user;
    }

    @After
    public void tearDown() {
        // Reset here so the scheduler hook and the static login do not carry into other tests in
        // the same JVM.
        RxJavaPlugins.reset();
        UserLoginManager.mLoginUserInfo = null;
    }

    /**
     * Returns the first column of every result row as text, in the query's row order.
     * try-with-resources closes the cursor even if reading fails.
     */
    private static List<String> column(SQLiteDatabase db, String sql) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    @Test
    public void backupThenRestoreBringsRowsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // BackupManager reads and writes through this helper, so the rows are put there.
        SQLiteDatabase db = DaoManager.getInstance().getSQLiteDatabase();
        db.execSQL("INSERT INTO SAVE_MONEY (TITLE, MONEY, ARCHIVE) VALUES (?, ?, ?)", new Object[]{"旅行基金", "10000", 0});
        db.execSQL("INSERT INTO DIARY_NOTE (CONTENT, STATUS) VALUES (?, ?)", new Object[]{"今天存了一百块", 0});

        BackupManager manager = new BackupManager(new BackupManager.BackupListener() {
            @Override
            public void onBackedUp() {
            }

            @Override
            public void onRestored() {
                restored[0]++;
            }
        }, activity);
        manager.backup();
        // Runs the main-thread callbacks the backup queued before its record is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        List<PigValsavanBackUpBean> backups = new ArrayList<>();
        BmobQuery<PigValsavanBackUpBean> query = new BmobQuery<>();
        query.addWhereEqualTo("userId", "u-backup");
        // The listener must run before findObjects returns, because the assertion right after it
        // reads the list without waiting.
        query.findObjects(new FindListener<PigValsavanBackUpBean>() {
            @Override
            public void done(List<PigValsavanBackUpBean> list, BmobException e) {
                backups.addAll(list);
            }
        });
        assertEquals(1, backups.size());

        // Both tables are emptied so any row seen after the restore can only have come from the
        // backup.
        db.execSQL("DELETE FROM SAVE_MONEY");
        db.execSQL("DELETE FROM DIARY_NOTE");
        assertTrue(column(db, "SELECT CONTENT FROM DIARY_NOTE").isEmpty());

        UserBackUp backUp = new UserBackUp();
        // Restore needs only the file URL that the cloud record reports.
        backUp.backUpUrl = backups.get(0).getBackUpFileUrl();
        manager.restoreFromCloud(backUp);
        shadowOf(Looper.getMainLooper()).idle();

        // One restore must fire onRestored exactly once.
        assertEquals(1, restored[0]);
        assertEquals(Arrays.asList("今天存了一百块"), column(db, "SELECT CONTENT FROM DIARY_NOTE"));
        // Joining the columns with | lets one string compare title, amount and archive flag
        // together.
        assertEquals(Arrays.asList("旅行基金|10000|0"), column(db, "SELECT TITLE || '|' || MONEY || '|' || ARCHIVE FROM SAVE_MONEY"));
    }

    /** A downloaded backup that is cut short or is no zip at all leaves the rows in place. */
    @Test
    public void restoringACorruptBackupKeepsTheRows() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SQLiteDatabase db = DaoManager.getInstance().getSQLiteDatabase();
        db.execSQL("INSERT INTO DIARY_NOTE (CONTENT, STATUS) VALUES (?, ?)", new Object[]{"今天存了一百块", 0});
        // No listener is passed, so this path runs without callbacks.
        BackupManager manager = new BackupManager(null, activity);
        manager.backup();
        shadowOf(Looper.getMainLooper()).idle();

        // The zip the backup left in the files directory serves as the valid file to cut.
        File[] zips = Bmob.getDir("files").listFiles((dir, name) -> name.endsWith(".zip"));
        // Arrays.copyOf keeps the first 100 bytes, padding with zeros only if the zip were
        // shorter.
        byte[] head = Arrays.copyOf(Files.readAllBytes(zips[0].toPath()), 100);
        Files.write(new File(Bmob.getDir("files"), "cut.zip").toPath(), head);
        Files.write(new File(Bmob.getDir("files"), "text.zip").toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        for (String name : new String[]{"cut.zip", "text.zip"}) {
            UserBackUp backUp = new UserBackUp();
            // The URL ends in the name of one of the files just written next to the real backup.
            backUp.backUpUrl = "http://files.example/" + name;
            manager.restoreFromCloud(backUp);
            shadowOf(Looper.getMainLooper()).idle();
            // The file name serves as the assertion message, so a failure shows which corrupt
            // input changed the rows.
            assertEquals(name, Arrays.asList("今天存了一百块"), column(db, "SELECT CONTENT FROM DIARY_NOTE"));
        }
    }
}
