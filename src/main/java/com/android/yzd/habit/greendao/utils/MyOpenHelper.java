/*
 * Upgrades the greenDAO database from an older schema version by falling through a switch, so
 * every step from the old version onward runs in order. Tables added in later versions are created
 * with the if-not-exists flag. At step 11 the MONEY_ACCOUNT_GROUP rows are copied out, the table
 * is rebuilt and the rows are put back. The last step runs MigrationHelper over every listed DAO
 * table.
 */
package com.android.yzd.habit.greendao.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.yzd.habit.greendao.CardDao;
import com.android.yzd.habit.greendao.DaoMaster;
import com.android.yzd.habit.greendao.DiaryNoteDao;
import com.android.yzd.habit.greendao.DiaryNoteItemDao;
import com.android.yzd.habit.greendao.ImportRecordDao;
import com.android.yzd.habit.greendao.ValsavanInfoDao;
import com.android.yzd.habit.greendao.MemoTodoDao;
import com.android.yzd.habit.greendao.MemoTodoRecordDao;
import com.android.yzd.habit.greendao.MoneyAccountDao;
import com.android.yzd.habit.greendao.MoneyAccountGroupDao;
import com.android.yzd.habit.greendao.MoneyBookDao;
import com.android.yzd.habit.greendao.MoneyRecordDao;
import com.android.yzd.habit.greendao.MoneySavingDao;
import com.android.yzd.habit.greendao.MoneyTypeDao;
import com.android.yzd.habit.greendao.SaveMoneyDao;
import com.android.yzd.habit.greendao.SaveMoneyRecordDao;
import com.android.yzd.habit.greendao.UserDao;

import java.util.List;

import org.greenrobot.greendao.database.Database;

import app.util.LogUtils;

public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * 通过Migration辅助工具升级数据库
     */
    private void versionUpdate(Database db) {
        // Every DAO table is passed to the migration in one call; a table left out of this array
        // is not migrated by this step.
        MigrationHelper.getInstance().migrate(db, new Class[]{
                CardDao.class,
                MoneyRecordDao.class,
                MoneyTypeDao.class,
                UserDao.class,
                MoneyAccountDao.class,
                DiaryNoteDao.class,
                MoneySavingDao.class,
                MemoTodoDao.class,
                MemoTodoRecordDao.class,
                DiaryNoteItemDao.class,
                ValsavanInfoDao.class,
                ImportRecordDao.class,
                MoneyAccountGroupDao.class,
                MoneyBookDao.class,
                SaveMoneyDao.class,
                SaveMoneyRecordDao.class
        });
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        LogUtils.logDebug("DB_UPDATE", "oldVersion=" + oldVersion + ", newVersion=" + newVersion);
        // A downgrade or an unchanged version does nothing.
        if (oldVersion < newVersion) {
            // The cases have no breaks, so an old version enters at its own case and runs every
            // later step. For example, version 9 creates MONEY_ACCOUNT_GROUP, rebuilds it, creates
            // the book, save-money and save-money-record tables, and then migrates.
            switch (oldVersion) {

                case 1:
                    // Passing true means create only if missing, so running these steps over a
                    // table that already exists is harmless.
                    UserDao.createTable(db, true);
                case 2:
                    MoneyAccountDao.createTable(db, true);
                case 3:
                    DiaryNoteDao.createTable(db, true);
                    DiaryNoteItemDao.createTable(db, true);
                case 4:
                case 5:
                    MoneySavingDao.createTable(db, true);
                    MemoTodoDao.createTable(db, true);
                    MemoTodoRecordDao.createTable(db, true);
                case 6:
                    ValsavanInfoDao.createTable(db, true);
                case 7:
                case 8:
                    ImportRecordDao.createTable(db, true);
                case 9:
                case 10:
                    MoneyAccountGroupDao.createTable(db, true);
                case 11:
                    // The old rows are read before the drop so they can be reinserted into the
                    // recreated table; if an error occurs it is printed and the upgrade goes on to
                    // the next step.
                    try {
                        LogUtils.logDebug("DB_UPDATE", "MoneyAccountGroup UPGRADE 1");
                        List moneyAccountGroupList = DBUpdateUtils.getMoneyAccountGroupDatas(db, "MONEY_ACCOUNT_GROUP");
                        LogUtils.logDebug("DB_UPDATE", "MoneyAccountGroup UPGRADE 2");
                        MoneyAccountGroupDao.dropTable(db, true);
                        MoneyAccountGroupDao.createTable(db, true);
                        if (moneyAccountGroupList != null && moneyAccountGroupList.size() > 0) {
                            LogUtils.logDebug("DB_UPDATE", "MoneyAccountGroup DATA COUNT= " + moneyAccountGroupList.size());
                            DBUpdateUtils.insertMoneyAccountGroupDatas(db, "MONEY_ACCOUNT_GROUP", moneyAccountGroupList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                case 12:
                    MoneyBookDao.createTable(db, true);
                case 13:
                case 14:
                    //新增储蓄（存钱罐）数据表
                    SaveMoneyDao.createTable(db, true);
                    SaveMoneyRecordDao.createTable(db, true);
                    // Runs last so the migration sees every table created by the earlier steps;
                    // versions 15 and above reach the default case and change nothing.
                    versionUpdate(db);
                    break;
                default:
                    break;
            }

        }
    }
}
