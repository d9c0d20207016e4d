/*
 * Reads and writes diary notes and their content items through the shared DaoManager session.
 * Items are linked to a note by their noteId, and deleting a note also deletes its items. Both
 * kinds get clock-based ids on insert, and item ids always increase. Notes with LinkToHabit "1"
 * are looked up by habit, while notes with "0" are paged for the diary list. Pending image uploads
 * are read on an IO thread and delivered on the main thread.
 */
package com.android.yzd.habit.greendao.utils;

import com.android.yzd.habit.bean.DiaryNote;
import com.android.yzd.habit.bean.DiaryNoteItem;
import com.android.yzd.habit.greendao.DiaryNoteDao;
import com.android.yzd.habit.greendao.DiaryNoteItemDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DiaryNoteDbUtils {

    public static DiaryNoteDbUtils getInstants() {
        return LazyHolder.INSTANTS;
    }

    /**
     * 删除日记
     *
     * @param noteId
     */
    public void deleteNote(long noteId) {
        getDiaryNoteDao().deleteByKey(noteId);
        deleteNoteItemByNoteId(noteId);
    }

    /**
     * 删除日记内容
     *
     * @param noteId
     */
    public void deleteNoteItemByNoteId(long noteId) {
        getDiaryNoteItemDao().queryBuilder()
                .where(DiaryNoteItemDao.Properties.NoteId.eq(noteId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public List<DiaryNote> findNoteByHabitId(Long habitId) {
        QueryBuilder<DiaryNote> builder = getDiaryNoteDao().queryBuilder();
        // LinkToHabit is compared with the string "1", and the result is ordered newest first by
        // CreateDate.
        builder.where(DiaryNoteDao.Properties.HabitId.eq(habitId), DiaryNoteDao.Properties.LinkToHabit.eq("1"));
        builder.orderDesc(DiaryNoteDao.Properties.CreateDate);
        return builder.list();
    }

    /**
     * 根据id获取日记
     *
     * @param id
     */
    public DiaryNote findNoteById(long id) {
        // unique() returns null when no note has this id.
        return getDiaryNoteDao().queryBuilder().where(DiaryNoteDao.Properties.Id.eq(Long.valueOf(id))).unique();
    }

    /**
     * 获取和习惯关联的日记
     */
    public List<DiaryNote> findNoteLinkToHabit() {
        QueryBuilder<DiaryNote> builder = getDiaryNoteDao().queryBuilder();
        builder.where(DiaryNoteDao.Properties.LinkToHabit.eq("1"));
        return builder.list();
    }

    public DiaryNoteDao getDiaryNoteDao() {
        return DaoManager.getInstance().getSession().getDiaryNoteDao();
    }

    /**
     * 获取日记详情内容
     */
    public DiaryNoteItemDao getDiaryNoteItemDao() {
        return DaoManager.getInstance().getSession().getDiaryNoteItemDao();
    }

    /**
     * 获取日记第一张已同步的图片
     */
    public DiaryNoteItem getFirstImageNoteItem(long noteId) {
        DiaryNoteItem item = null;
        QueryBuilder<DiaryNoteItem> builder = getDiaryNoteItemDao().queryBuilder();
        WhereCondition cond1 = DiaryNoteItemDao.Properties.NoteId.eq(Long.valueOf(noteId));
        WhereCondition cond2 = DiaryNoteItemDao.Properties.Type.eq(1);
        WhereCondition cond3 = DiaryNoteItemDao.Properties.Sync.eq(1);
        // Takes items of type 1 with sync 1 in ascending id order. Because ids come from the
        // clock, this picks the earliest inserted one; the result is null if there are none.
        List<DiaryNoteItem> datas = builder.where(cond1, new WhereCondition[]{cond2, cond3}).orderAsc(new Property[]{DiaryNoteItemDao.Properties.Id}).list();
        if ((datas != null) && (datas.size() > 0)) {
            item = datas.get(0);
        }
        return item;
    }

    /**
     * 获取未上传网络的图片
     */
    public Observable<List<DiaryNoteItem>> getNeedUploadNoteItems() {
        Observable<List<DiaryNoteItem>> observable = Observable.create(new ObservableOnSubscribe<List<DiaryNoteItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DiaryNoteItem>> emitter) throws Exception {
                List<DiaryNoteItem> datas = new ArrayList<>();
                // Clearing the session first makes the query return fresh rows instead of cached
                // entities that may hold old sync flags.
                DaoManager.getInstance().getSession().clear();
                try {
                    List<DiaryNoteItem> datas1 = getDiaryNoteItemDao().queryBuilder()
                            .where(DiaryNoteItemDao.Properties.Type.eq(1), DiaryNoteItemDao.Properties.Sync.eq(0))
                            .list();
                    if ((datas1 != null) && (datas1.size() > 0))
                        datas.addAll(datas1);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                emitter.onNext(datas);
                emitter.onComplete();
            }
        });

        // The query runs at subscription on the IO scheduler, and the results arrive on the main
        // thread.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public List<DiaryNote> getNotes() {
        QueryBuilder<DiaryNote> builder = getDiaryNoteDao().queryBuilder();
        // Only notes with status 0 are returned, and an empty list is returned instead of null.
        builder.where(DiaryNoteDao.Properties.Status.eq(0));
        List<DiaryNote> datas = builder.list();
        if (datas == null) {
            datas = new ArrayList<>();
        }
        return datas;
    }

    /**
     * 通过分页获取日记
     *
     * @param page     第几页
     * @param pageSize 数量
     */
    public ArrayList<DiaryNote> getNotes(int page, int pageSize) {
        ArrayList<DiaryNote> array = new ArrayList<DiaryNote>();
        QueryBuilder<DiaryNote> builder = getDiaryNoteDao().queryBuilder();
        // page starts at 1: page 1 with pageSize 20 gives offset 0, and page 3 gives offset 40.
        // Only notes not linked to a habit are included, newest first.
        builder.where(DiaryNoteDao.Properties.LinkToHabit.eq("0")).orderDesc(new Property[]{DiaryNoteDao.Properties.CreateDate}).offset((page - 1) * pageSize).limit(pageSize);
        array.addAll(builder.list());
        return array;
    }

    /**
     * 获取日记内容
     */
    public List<DiaryNoteItem> getNoteItems(long noteId) {
        QueryBuilder<DiaryNoteItem> builder = getDiaryNoteItemDao().queryBuilder();
        WhereCondition cond1 = DiaryNoteItemDao.Properties.NoteId.eq(Long.valueOf(noteId));
        // The empty WhereCondition array leaves cond1 as the only filter.
        List<DiaryNoteItem> datas = builder.where(cond1, new WhereCondition[0]).list();
        if (datas == null)
            datas = new ArrayList<>();
        return datas;
    }

    /**
     * 插入日记
     *
     * @param item
     */
    public long insertNote(DiaryNote item) {
        // Replaces any id the caller set with the current time in milliseconds; insertOrReplace
        // returns the row id.
        item.id = Calendar.getInstance().getTimeInMillis();
        return getDiaryNoteDao().insertOrReplace(item);
    }

    /**
     * The last item id handed out, kept only in memory. It starts at 0, so the first insert after
     * startup takes the clock value.
     */
    private long lastItemId;

    /**
     * 插入日记内容
     *
     * @param item
     */
    public long insertNoteItem(DiaryNoteItem item) {
        // Uses a clock-based id like insertNote, but always greater than the last one issued, so
        // items inserted within one millisecond get distinct ids.
        synchronized (this) {
            // Example: if the clock reads 1000 on two calls in a row, the first call gives 1000
            // and the second gives max(1000, 1001) = 1001.
            lastItemId = Math.max(Calendar.getInstance().getTimeInMillis(), lastItemId + 1);
            item.id = lastItemId;
        }
        return getDiaryNoteItemDao().insertOrReplace(item);
    }

    /**
     * 更新日记
     *
     * @param item
     */
    public void updateNote(DiaryNote item) {
        // update matches rows by primary key, so the note must already have an id, for example one
        // set by insertNote.
        getDiaryNoteDao().update(item);
    }

    /**
     * 更新日记内容
     *
     * @param item
     */
    public void updateNoteItem(DiaryNoteItem item) {
        getDiaryNoteItemDao().update(item);
    }


    private static class LazyHolder {
        private static DiaryNoteDbUtils INSTANTS = new DiaryNoteDbUtils();
    }

    private DiaryNoteDbUtils() {
    }

}
