/*
 * Keeps the SaveMoney table of saving plans and moves the old MemoTodo/MemoTodoRecord data into
 * the SaveMoney and SaveMoneyRecord tables. Each call gets the DAO again from DaoManager's shared
 * session. The migration reads old plans through SaveMoneyDBUtils and saves each new SaveMoney. It
 * then passes the new row id to the record migration, which saves through SaveMoneyRecordDBUtil so
 * the year, month and day fields get filled. The two old tables are emptied only after the loop
 * over every plan has finished.
 */
package com.android.yzd.habit.greendao.utils;

import android.text.TextUtils;
import android.util.Log;

import com.android.yzd.habit.bean.MemoTodo;
import com.android.yzd.habit.bean.MemoTodoRecord;
import com.android.yzd.habit.bean.SaveMoney;
import com.android.yzd.habit.bean.SaveMoneyRecord;
import com.android.yzd.habit.bean.SaveMoneyType;
import com.android.yzd.habit.greendao.SaveMoneyDao;

import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

/**
 * SaveMoney数据库操作工具类
 */
public class SaveMoneyDBUtil {
    
    private static final String TAG = "SaveMoneyDBUtil";
    /**
     * Created on first getInstance call. The check-then-create has no locking, and onDestroy sets
     * it back to null so the next getInstance builds a fresh object.
     */
    private static SaveMoneyDBUtil INSTANCE;
    
    private SaveMoneyDBUtil() {
        Log.d(TAG, "init SaveMoneyDBUtil");
    }
    
    public static SaveMoneyDBUtil getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new SaveMoneyDBUtil();
        }
        return INSTANCE;
    }
    
    /**
     * 获取SaveMoneyDao
     */
    public SaveMoneyDao getSaveMoneyDao() {
        return DaoManager.getInstance().getSession().getSaveMoneyDao();
    }
    
    /**
     * 插入或更新SaveMoney
     */
    public void insertOrReplace(SaveMoney saveMoney) {
        // A createTime of 0 counts as unset and gets the current epoch milliseconds. Any non-zero
        // value, for example on an update, is kept as it is.
        if (saveMoney.getCreateTime() == 0) {
            saveMoney.setCreateTime(System.currentTimeMillis());
        }
        getSaveMoneyDao().insertOrReplace(saveMoney);
    }
    
    /**
     * 根据ID获取SaveMoney
     */
    public SaveMoney getSaveMoneyById(Long id) {
        // Returns null when no row has this id.
        return getSaveMoneyDao().load(id);
    }
    
    /**
     * 获取所有SaveMoney
     */
    public List<SaveMoney> getAllSaveMoney() {
        return getSaveMoneyDao().loadAll();
    }
    
    /**
     * 获取根据archive状态过滤的SaveMoney列表  
     */
    public List<SaveMoney> getAllSaveMoneyByArchive(int archive) {
        // An exact match on the Archive column. The migration fills this column with MemoTodo's
        // active value.
        return getSaveMoneyDao().queryBuilder()
                .where(SaveMoneyDao.Properties.Archive.eq(archive))
                .list();
    }
    
    /**
     * 删除SaveMoney
     */
    public void deleteSaveMoney(SaveMoney saveMoney) {
        getSaveMoneyDao().delete(saveMoney);
    }
    
    /**
     * 获取SaveMoney总数
     */
    public long getSaveMoneyCount() {
        return getSaveMoneyDao().count();
    }

    /**
     * 将旧版本MemoTodo数据迁移到新版本SaveMoney和SaveMoneyRecord
     */
    public void migrateMemoTodoToSaveMoney() {
        // 获取所有旧的MemoTodo数据
        java.util.List<MemoTodo> memoTodos = SaveMoneyDBUtils.getInstants().getAllMemoTodos(null);
        
        for (MemoTodo memoTodo : memoTodos) {
            // 创建新的SaveMoney对象
            SaveMoney saveMoney = new SaveMoney();
            saveMoney.setTitle(memoTodo.getContent());
            saveMoney.setRemark(memoTodo.getDetail());
            saveMoney.setIcon(memoTodo.getIcon());
            saveMoney.setColor(memoTodo.getColor());
            saveMoney.setType(SaveMoneyType.SAVE_FLEXIBLE.ordinal()); // 默认为灵活存钱
            // The old numeric amounts become strings in the new fields, so a plan of 500 is stored
            // as "500".
            saveMoney.setMoney(String.valueOf(memoTodo.getPlanMoney()));
            saveMoney.setSavedMoney(String.valueOf(memoTodo.getHasSaveMoney()));
            // The old create date is read as a decimal count of milliseconds. An empty value means
            // the current time.
            saveMoney.setCreateTime(TextUtils.isEmpty(memoTodo.getCreateDate()) ? 
                    System.currentTimeMillis() : Long.valueOf(memoTodo.getCreateDate()));
            
            // 转换日期格式
            try {
                // Converts the start date from createDateFormat to dateFormat. On any failure the
                // day of createTime is used instead, which is why createTime has to be set above
                // this block.
                Date startDate = DateUtils.createDateFormat.parse(memoTodo.getStartDate());
                saveMoney.setStartDate(DateUtils.dateFormat.format(startDate));
            } catch (Exception e) {
                saveMoney.setStartDate(DateUtils.dateFormat.format(new Date(saveMoney.getCreateTime())));
            }
            
            saveMoney.setOutAccountId(0);
            saveMoney.setInAccountId(0);
            saveMoney.setOrderNum(memoTodo.getOrderNum());
            // The old active value is copied into archive unchanged.
            saveMoney.setArchive(memoTodo.getActive());
            saveMoney.setShowAlert(1); // 默认开启提醒
            
            // 保存到数据库
            long saveMoneyId = getSaveMoneyDao().insertOrReplace(saveMoney);
            
            // 迁移记录
            migrateMemoTodoRecordsToSaveMoneyRecords(memoTodo.getId(), saveMoneyId);
        }
        
        // 清空旧的MemoTodo和MemoTodoRecord表数据
        SaveMoneyDBUtils.getInstants().getDaoSession().getMemoTodoDao().deleteAll();
        // Both old tables are cleared only after every plan and its records have been copied. A
        // second run after a full migration finds nothing to convert.
        SaveMoneyDBUtils.getInstants().getDaoSession().getMemoTodoRecordDao().deleteAll();
    }
    
    /**
     * 将旧版本MemoTodoRecord数据迁移到新版本SaveMoneyRecord
     */
    private void migrateMemoTodoRecordsToSaveMoneyRecords(Long todoId, Long saveMoneyId) {
        // 获取指定MemoTodo的所有记录
        java.util.ArrayList<MemoTodoRecord> records = 
                SaveMoneyDBUtils.getInstants().getMemoTodoRecords(todoId);
        
        // Only the records that getMemoTodoRecords returns are copied, meaning those with Minites
        // equal to 0, newest id first.
        for (MemoTodoRecord record : records) {
            // 创建新的SaveMoneyRecord对象
            SaveMoneyRecord saveMoneyRecord = new SaveMoneyRecord();
            // Links each copied record to the id that insertOrReplace returned for its new plan.
            saveMoneyRecord.setSaveMoneyId(saveMoneyId);
            saveMoneyRecord.setMoney(String.valueOf(record.getEveryTimeMoney()));
            saveMoneyRecord.setRemark(record.getContent());
            
            // 转换日期格式
            try {
                // 尝试将excuteDate转换为新的dateString格式
                Date excuteDate = DateUtils.excuteDateFormat.parse(record.getExcuteDate());
                // dateString has to be set before insertOrUpdateSaveMoneyRecord is called, because
                // that method parses it to fill year, month and day.
                saveMoneyRecord.setDateString(DateUtils.dateFormat.format(excuteDate));
            } catch (Exception e) {
                // 如果转换失败，使用当前日期
                saveMoneyRecord.setDateString(DateUtils.dateFormat.format(new Date()));
            }
            
            // 设置创建时间
            try {
                // The old create date string is parsed with createDateFormat into epoch
                // milliseconds. If parsing fails, the current time is used.
                Date createDate = DateUtils.createDateFormat.parse(record.getCreateDate());
                saveMoneyRecord.setCreateTime(createDate.getTime());
            } catch (Exception e) {
                saveMoneyRecord.setCreateTime(System.currentTimeMillis());
            }
            
            // 保存到数据库
            SaveMoneyRecordDBUtil.getInstance().insertOrUpdateSaveMoneyRecord(saveMoneyRecord);
        }
    }

    /**
     * Drops the singleton, so later getInstance calls build a new one.
     */
    public void onDestroy() {
        INSTANCE = null;
    }
}
