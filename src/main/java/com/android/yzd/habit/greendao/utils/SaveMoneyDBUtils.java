/*
 * Reads and edits the old MemoTodo saving plans and their MemoTodoRecord deposits through
 * DaoManager's shared session. Callers get plans by id, by rank or by day, and records by plan, by
 * execute date, or grouped by creation day. Deleting a record also lowers its plan's saved total.
 * Deleting a plan first removes the records getMemoTodoRecords returns for it, then clears the
 * session's cache. SaveMoneyDBUtil's migration reads both tables through this class.
 */
package com.android.yzd.habit.greendao.utils;

import android.content.Context;

import com.android.yzd.habit.bean.MemoTodo;
import com.android.yzd.habit.bean.MemoTodoRecord;
import com.android.yzd.habit.greendao.DaoSession;
import com.android.yzd.habit.greendao.MemoTodoDao;
import com.android.yzd.habit.greendao.MemoTodoRecordDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.TodoUtils;

public class SaveMoneyDBUtils {

    /**
     * The JVM initialises this holder once, on the first getInstants call, so concurrent first
     * calls receive the same object.
     */
    private static class LazyHolder {
        private static SaveMoneyDBUtils INSTANTS = new SaveMoneyDBUtils();
    }

    public static SaveMoneyDBUtils getInstants() {
        return LazyHolder.INSTANTS;
    }

    private SaveMoneyDBUtils() {}

    /**
     * 根据id查询存钱任务
     */
    public MemoTodo getMemoTodoById(long id) {
        // Returns null when no plan has this id.
        return getDaoSession().getMemoTodoDao().queryBuilder()
                .where(MemoTodoDao.Properties.Id.eq(id)).unique();
    }

    /**
     * 查询完成天数最多的存钱任务
     */
    public MemoTodo getMemoTodo() {
        // Sorts by CompleteDay descending and keeps one row, giving the plan with the most
        // completed days. Returns null when the table is empty.
        return getDaoSession().getMemoTodoDao().queryBuilder()
                .orderDesc(MemoTodoDao.Properties.CompleteDay).limit(1).unique();
    }

    /**
     * 查询存钱任务的数量
     */
    public long getMemoTodoCount() {
        return getDaoSession().getMemoTodoDao().queryBuilder().count();
    }

    /**
     * 查询所有存钱任务列表
     */
    public List<MemoTodo> getAllMemoTodos(Context context) {
        // Newest first by CreateDate. The migration calls this method with a null context.
        List<MemoTodo> memoTodos = getDaoSession().getMemoTodoDao().queryBuilder().orderDesc(MemoTodoDao.Properties.CreateDate).list();
        return memoTodos;
    }

    /**
     * 查询某一天的存钱任务列表
     */
    public ArrayList<MemoTodo> getMemoTodos(Context context, Calendar calendar, boolean showAllMemo) {
        List<MemoTodo> memoTodos = getDaoSession().getMemoTodoDao().queryBuilder().orderAsc(MemoTodoDao.Properties.OrderNum).list();
        ArrayList<MemoTodo> filterMemoTodos = new ArrayList<>();

        for (MemoTodo memoTodo : memoTodos) {
            // Tasks stay in orderNum order; TodoUtils decides which ones are shown for the given
            // day.
            if (TodoUtils.updateTodoStatus(context, calendar, memoTodo, showAllMemo)) {
                filterMemoTodos.add(memoTodo);
            }
        }

        return filterMemoTodos;
    }

    /**
     * 删除存钱任务
     */
    public void deleteMemo(MemoTodo memoTodoMoney) {
        // Records are removed before their plan. Only the rows with Minites 0, as
        // getMemoTodoRecords returns them, are included.
        ArrayList<MemoTodoRecord> memoTodoRecords = getMemoTodoRecords(memoTodoMoney.getId());
        if (memoTodoRecords != null && memoTodoRecords.size() > 0) {
            for (int i = 0; i < memoTodoRecords.size(); i++) {
                MemoTodoRecord record = memoTodoRecords.get(i);
                getDaoSession().getMemoTodoRecordDao().delete(record);
            }
        }
        getDaoSession().getMemoTodoDao().delete(memoTodoMoney);
        // Clearing the session empties greenDAO's cache of loaded entities, so later queries
        // reload from the database rather than returning objects already deleted.
        getDaoSession().clear();
    }

    /**
     * 根据存钱任务id查询存钱记录列表
     */
    public ArrayList<MemoTodoRecord> getMemoTodoRecords(long todoId) {
        ArrayList<MemoTodoRecord> memoTodoRecords = new ArrayList<>();
        // Only rows with Minites equal to 0 are returned, highest id first, wrapped in a new
        // ArrayList.
        List<MemoTodoRecord> allMemoTodoRecords = getDaoSession().getMemoTodoRecordDao().queryBuilder()
                .where(MemoTodoRecordDao.Properties.TodoId.eq(todoId), MemoTodoRecordDao.Properties.Minites.eq(0)).orderDesc(MemoTodoRecordDao.Properties.Id).list();
        memoTodoRecords.addAll(allMemoTodoRecords);
        return memoTodoRecords;
    }

    /**
     * 查询当天存款记录
     */
    public ArrayList<MemoTodoRecord> getDayMemoTodoRecords(String excuteDate) {
        ArrayList<MemoTodoRecord> todoRecords = new ArrayList<>();
        // Matches only on ExcuteDate, for all plans, and applies no Minites filter.
        List<MemoTodoRecord> allMemoTodoRecords = getDaoSession().getMemoTodoRecordDao().queryBuilder()
                .where(MemoTodoRecordDao.Properties.ExcuteDate.eq(excuteDate)).list();
        todoRecords.addAll(allMemoTodoRecords);
        return todoRecords;
    }

    /**
     * 查询某个存钱任务一天的存钱记录列表
     */
    public ArrayList<MemoTodoRecord> getMemoTodoRecords(long todoId, String excuteDate) {
        ArrayList<MemoTodoRecord> memoTodoRecords = new ArrayList<>();
        // Filters on plan, execute date and Minites 0, with no ordering.
        List<MemoTodoRecord> allMemoTodoRecords = getDaoSession().getMemoTodoRecordDao().queryBuilder()
                .where(MemoTodoRecordDao.Properties.TodoId.eq(todoId), MemoTodoRecordDao.Properties.ExcuteDate.eq(excuteDate), MemoTodoRecordDao.Properties.Minites.eq(0)).list();
        memoTodoRecords.addAll(allMemoTodoRecords);
        return memoTodoRecords;
    }

    /**
     * 删除存钱记录
     */
    public void deleteMemoTodoRecord(MemoTodoRecord memoTodoRecord) {
        getDaoSession().getMemoTodoRecordDao().delete(memoTodoRecord);
        MemoTodo memoTodo = getDaoSession().getMemoTodoDao().queryBuilder().where(MemoTodoDao.Properties.Id.eq(memoTodoRecord.todoId)).unique();
        int hasSaveMoney = memoTodo.getHasSaveMoney();
        int everyTimeMoney = memoTodoRecord.everyTimeMoney;
        if (hasSaveMoney >= everyTimeMoney) {
            hasSaveMoney = hasSaveMoney - everyTimeMoney;
        } else {
            hasSaveMoney = 0;
        }
        memoTodo.setHasSaveMoney(hasSaveMoney);
        getDaoSession().getMemoTodoDao().update(memoTodo);
    }

    /**
     * 查询所有存钱记录，按创建日期分组
     */
    public Map<Date, List<MemoTodoRecord>> getMemoTodoRecorder() {
        // Walks the records newest CreateDate first and collects consecutive records that share a
        // calendar day. When the day changes, the finished group is stored under the Date of its
        // first record and a new group begins. The final record stores whatever group is open. Two
        // records on day A followed by one on day B give {A: [r1, r2], B: [r3]}. The result is a
        // HashMap, so its iteration order is not by date.
        Map<Date, List<MemoTodoRecord>> allMap = new HashMap<>();

        List<MemoTodoRecord> allMemoTodoRecords = getDaoSession().getMemoTodoRecordDao().queryBuilder().orderDesc(MemoTodoRecordDao.Properties.CreateDate).list();
        List<MemoTodoRecord> mRecords = new ArrayList<>();
        if (allMemoTodoRecords != null && allMemoTodoRecords.size() > 0) {
            Date maxDate = new Date();
            int size = allMemoTodoRecords.size();
            for (int i = 0; i < size; i++) {
                MemoTodoRecord record = allMemoTodoRecords.get(i);
                Date thisTimeDate = new Date();
                try {
                    // The create date is expected as "yyyy-MM-dd HH:mm:ss". If parsing fails,
                    // thisTimeDate keeps the current time, and the record is grouped as if created
                    // now.
                    thisTimeDate.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(record.getCreateDate()).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (i == 0) {
                    maxDate = thisTimeDate;
                }
                // Compares year, month and day with Date's getters, which use the default time
                // zone.
                if (maxDate.getYear() == thisTimeDate.getYear() && maxDate.getMonth() == thisTimeDate.getMonth() && maxDate.getDate() == thisTimeDate.getDate()) {
                    mRecords.add(record);
                    if (i == size - 1) {
                        allMap.put(maxDate, mRecords);
                    }
                } else {
                    allMap.put(maxDate, mRecords);
                    mRecords = new ArrayList<>();
                    mRecords.add(record);
                    maxDate = thisTimeDate;
                    if (i == size - 1) {
                        allMap.put(maxDate, mRecords);
                    }
                }
            }
        }
        return allMap;
    }

    /**
     * 当天是否已存过钱
     */
    public boolean isMemoTodoHasRecordsToday(long todoId) {
        Calendar calendar = Calendar.getInstance();
        String dateString = TodoUtils.dateFormat.format(calendar.getTime());
        long hasToday = getDaoSession().getMemoTodoRecordDao().queryBuilder()
                .where(MemoTodoRecordDao.Properties.TodoId.eq(todoId),MemoTodoRecordDao.Properties.ExcuteDate.eq(dateString)).count();
        if (hasToday > 0){
            return true;
        }
        return false;
    }


    /**
     * Gets the session from DaoManager on every call instead of keeping a copy.
     */
    public DaoSession getDaoSession() {
        return DaoManager.getInstance().getSession();
    }
}
