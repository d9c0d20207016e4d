/*
 * Singleton that returns import records through the shared DaoManager session.
 */
package com.android.yzd.habit.greendao.utils;

import com.android.yzd.habit.bean.ImportRecord;
import com.android.yzd.habit.greendao.ImportRecordDao;

import java.util.List;

public class ImportRecordDBUtils {

    public static ImportRecordDBUtils getInstants() {
        return LazyHolder.INSTANTS;
    }

    public ImportRecordDao getImportRecordDao() {
        return DaoManager.getInstance().getSession().getImportRecordDao();
    }


    public List<ImportRecord> getAllRecord() {
        // The query has no filter or ordering, so every import record row is returned in the
        // database's default order.
        return getImportRecordDao().queryBuilder().build().list();
    }


    private static class LazyHolder {
        private static ImportRecordDBUtils INSTANTS = new ImportRecordDBUtils();
    }

    private ImportRecordDBUtils() {
    }
}
