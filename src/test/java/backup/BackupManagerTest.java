package backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.yzd.habit.bean.DiaryNote;
import com.android.yzd.habit.bean.PigValsavanBackUpBean;
import com.android.yzd.habit.bean.SaveMoney;
import com.android.yzd.habit.bean.UserBackUp;
import com.android.yzd.habit.greendao.utils.DBHelper;
import com.android.yzd.habit.greendao.utils.DiaryNoteDbUtils;
import com.android.yzd.habit.greendao.utils.SaveMoneyDBUtil;
import com.valsavan.base.data.bean.UserInfo;
import com.valsavan.base.data.bean.UserLoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class BackupManagerTest {
    private final int[] restored = new int[1];

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        UserInfo user = new UserInfo();
        user.userId = "u-backup";
        UserLoginManager.mLoginUserInfo = user;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        UserLoginManager.mLoginUserInfo = null;
    }

    @Test
    public void backupThenRestoreBringsRowsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SaveMoney plan = new SaveMoney();
        plan.setTitle("旅行基金");
        plan.setMoney("10000");
        plan.setArchive(0);
        SaveMoneyDBUtil.getInstance().insertOrReplace(plan);
        DiaryNote note = new DiaryNote();
        note.content = "今天存了一百块";
        long noteId = DiaryNoteDbUtils.getInstants().insertNote(note);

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
        shadowOf(Looper.getMainLooper()).idle();

        List<PigValsavanBackUpBean> backups = new ArrayList<>();
        BmobQuery<PigValsavanBackUpBean> query = new BmobQuery<>();
        query.addWhereEqualTo("userId", "u-backup");
        query.findObjects(new FindListener<PigValsavanBackUpBean>() {
            @Override
            public void done(List<PigValsavanBackUpBean> list, BmobException e) {
                backups.addAll(list);
            }
        });
        assertEquals(1, backups.size());

        SaveMoneyDBUtil.getInstance().deleteSaveMoney(plan);
        DiaryNoteDbUtils.getInstants().deleteNote(noteId);
        DBHelper.getInstants().clear();
        assertNull(DiaryNoteDbUtils.getInstants().findNoteById(noteId));

        UserBackUp backUp = new UserBackUp();
        backUp.backUpUrl = backups.get(0).getBackUpFileUrl();
        manager.restoreFromCloud(backUp);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, restored[0]);
        assertEquals("今天存了一百块", DiaryNoteDbUtils.getInstants().findNoteById(noteId).content);
        List<SaveMoney> plans = SaveMoneyDBUtil.getInstance().getAllSaveMoneyByArchive(0);
        assertEquals(1, plans.size());
        assertEquals("旅行基金", plans.get(0).getTitle());
        assertEquals("10000", plans.get(0).getMoney());
    }
}
