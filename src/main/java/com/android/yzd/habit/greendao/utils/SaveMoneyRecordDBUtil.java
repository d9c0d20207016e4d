/*
 * Stores and queries SaveMoneyRecord deposits for each SaveMoney plan through DaoManager's
 * session. insertOrUpdateSaveMoneyRecord fills the redundant year, month and day columns from
 * dateString, so dateString must already be set in DateUtils.dateFormat. Lookups filter by plan id
 * and/or dateString. Deleting by plan also deletes linked MoneyRecord rows through
 * MoneyRecordDBUtils. The plan total and the by-day grouping are computed in memory from the
 * loaded rows.
 */
package com.android.yzd.habit.greendao.utils;

import android.text.TextUtils;
import android.util.Log;

import com.android.yzd.habit.bean.SaveMoneyRecord;
import com.android.yzd.habit.greendao.SaveMoneyRecordDao;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.DateUtils;

/**
 * SaveMoneyRecord数据库操作工具类
 */
public class SaveMoneyRecordDBUtil {
    
    private static final String TAG = "SaveMoneyRecordDBUtil";
    /**
     * Created on first getInstance call with no locking. onDestroy sets it back to null.
     */
    private static SaveMoneyRecordDBUtil INSTANCE;
    
    private SaveMoneyRecordDBUtil() {
        Log.d(TAG, "init SaveMoneyRecordDBUtil");
    }
    
    public static SaveMoneyRecordDBUtil getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new SaveMoneyRecordDBUtil();
        }
        return INSTANCE;
    }
    
    /**
     * 获取SaveMoneyRecordDao
     */
    public SaveMoneyRecordDao getSaveMoneyRecordDao() {
        return DaoManager.getInstance().getSession().getSaveMoneyRecordDao();
    }
    
    /**
     * 插入或更新SaveMoneyRecord
     */
    public long insertOrUpdateSaveMoneyRecord(SaveMoneyRecord saveMoneyRecord) {
        // 更新yearMonthDay冗余字段
        Calendar calendar = DateUtils.parseCalendar(saveMoneyRecord.getDateString(), DateUtils.dateFormat);
        saveMoneyRecord.setYear(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, so a record dated in March stores 2. Day stores the day
        // of the month, from 1 to 31.
        saveMoneyRecord.setMonth(calendar.get(Calendar.MONTH));
        saveMoneyRecord.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        // Returns the row id, either newly assigned or kept from the existing row.
        return getSaveMoneyRecordDao().insertOrReplace(saveMoneyRecord);
    }
    
    /**
     * 根据ID获取SaveMoneyRecord
     */
    public SaveMoneyRecord getSaveMoneyRecordById(Long id) {
        return getSaveMoneyRecordDao().load(id);
    }
    
    /**
     * 获取所有SaveMoneyRecord
     */
    public List<SaveMoneyRecord> getAllSaveMoneyRecords() {
        return getSaveMoneyRecordDao().loadAll();
    }
    
    /**
     * 根据关联的SaveMoney ID获取对应的SaveMoneyRecord列表
     */
    public List<SaveMoneyRecord> getSaveMoneyRecordsBySaveMoneyId(Long saveMoneyId) {
        // Sorted ascending by the dateString text.
        return getSaveMoneyRecordDao().queryBuilder()
                .where(SaveMoneyRecordDao.Properties.SaveMoneyId.eq(saveMoneyId))
                .orderAsc(SaveMoneyRecordDao.Properties.DateString)
                .list();
    }
    
    /**
     * 根据关联的SaveMoney ID和日期字符串获取对应的SaveMoneyRecord
     */
    public SaveMoneyRecord getSaveMoneyRecordBySaveMoneyIdAndDateString(Long saveMoneyId, String dateString) {
        // Returns null when no record matches. greenDAO's unique() throws if the plan has more
        // than one record with the same dateString.
        return getSaveMoneyRecordDao().queryBuilder()
                .where(SaveMoneyRecordDao.Properties.SaveMoneyId.eq(saveMoneyId), SaveMoneyRecordDao.Properties.DateString.eq(dateString))
                .unique();
    }
    
    /**
     * 根据日期字符串获取SaveMoneyRecord列表
     */
    public List<SaveMoneyRecord> getSaveMoneyRecordsByDate(String dateString) {
        return getSaveMoneyRecordDao().queryBuilder()
                .where(SaveMoneyRecordDao.Properties.DateString.eq(dateString))
                .orderAsc(SaveMoneyRecordDao.Properties.DateString)
                .list();
    }
    
    /**
     * 删除SaveMoneyRecord
     */
    public void deleteSaveMoneyRecord(SaveMoneyRecord saveMoneyRecord) {
        getSaveMoneyRecordDao().delete(saveMoneyRecord);
    }
    
    /**
     * 根据关联的SaveMoney ID删除对应的SaveMoneyRecord列表，并同步删除MoneyRecord
     */
    public void deleteSaveMoneyRecordsBySaveMoneyId(Long saveMoneyId) {
        // Loads the plan's records first, then deletes each one. A moneyRecordId above 0 marks a
        // linked MoneyRecord, which is deleted as well.
        List<SaveMoneyRecord> records = getSaveMoneyRecordsBySaveMoneyId(saveMoneyId);
        if (records != null && records.size() > 0) {
            for (SaveMoneyRecord record : records) {
                // 删除SaveMoneyRecord
                getInstance().deleteSaveMoneyRecord(record);
                
                // 如果存在关联的MoneyRecord，则删除
                if (record.getMoneyRecordId() > 0) {
                    MoneyRecordDBUtils.getInstants().deleteMoneyRecordById(record.getMoneyRecordId());
                }
            }
        }
    }
    
    /**
     * 获取SaveMoney对应的总存钱金额
     */
    public long getTotalSavedMoneyBySaveMoneyId(Long saveMoneyId) {
        // Sums the money strings as whole numbers and skips empty ones, so "100", "" and "50" give
        // 150. A non-integer string such as "12.5" makes Long.valueOf throw NumberFormatException.
        long total = 0;
        List<SaveMoneyRecord> records = getSaveMoneyRecordsBySaveMoneyId(saveMoneyId);
        for (SaveMoneyRecord record : records) {
            if (!TextUtils.isEmpty(record.getMoney())) {
                total += Long.valueOf(record.getMoney());
            }
        }
        return total;
    }
    
    /**
     * 获取按日期分组的SaveMoneyRecord Map
     */
    public Map<Date, List<SaveMoneyRecord>> getDateSaveMoneyRecordsMap() {
        // Uses the same consecutive-day grouping as the old record grouping, but sorts by
        // dateString descending and parses that string with DateUtils.dateFormat. Each key is the
        // parsed Date of its group's first record. A record that fails to parse takes the current
        // time and so joins today's group.
        Map<Date, List<SaveMoneyRecord>> allMap = new HashMap<>();
        List<SaveMoneyRecord> allRecords = getSaveMoneyRecordDao().queryBuilder().orderDesc(SaveMoneyRecordDao.Properties.DateString).list();
        List<SaveMoneyRecord> currentRecords = new ArrayList<>();
        
        if (allRecords != null && allRecords.size() > 0) {
            Date currentDate = new Date();
            int size = allRecords.size();
            
            for (int i = 0; i < size; i++) {
                SaveMoneyRecord record = allRecords.get(i);
                Date thisTimeDate = new Date();
                
                try {
                    // 使用dateString字段解析日期
                    thisTimeDate.setTime(DateUtils.dateFormat.parse(record.getDateString()).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                
                if (i == 0) {
                    currentDate = thisTimeDate;
                }
                
                if (currentDate.getYear() == thisTimeDate.getYear() && 
                    currentDate.getMonth() == thisTimeDate.getMonth() && 
                    currentDate.getDate() == thisTimeDate.getDate()) {
                    currentRecords.add(record);
                    
                    // 如果是最后一条记录，也要添加到结果Map中
                    if (i == size - 1) {
                        allMap.put(currentDate, currentRecords);
                    }
                } else {
                    allMap.put(currentDate, currentRecords);
                    currentRecords = new ArrayList<>();
                    currentRecords.add(record);
                    currentDate = thisTimeDate;
                    if (i == size - 1) {
                        allMap.put(currentDate, currentRecords);
                    }
                }
            }
        }
        
        return allMap;
    }
    
    /**
     * Drops the singleton, so later getInstance calls build a new one.
     */
    public void onDestroy() {
        INSTANCE = null;
    }
}
