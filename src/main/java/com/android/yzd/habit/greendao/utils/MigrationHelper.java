/*
 * Upgrades tables one DAO class at a time while keeping their rows. For each class it reads the
 * table name from a DaoConfig, renames an existing table to NAME_TEMP, calls the DAO's static
 * createTable by reflection, copies rows back, then drops the temporary table. The steps must run
 * in this order: the rename frees the name for the new schema, and the copy needs both tables to
 * exist. A table that did not exist yet is only created. A single shared instance is reached
 * through getInstance.
 */
package com.android.yzd.habit.greendao.utils;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils;

/**
 * 数据库升级：每张表先改名为临时表，按新结构重建，再把新旧都有的列拷回，保留原有数据
 */
public class MigrationHelper {

    private static final String TAG = "MigrationHelper";

    /**
     * The holder class is loaded, and the instance built, only on the first getInstance call.
     */
    private static class LazyHolder {
        private static final MigrationHelper INSTANCE = new MigrationHelper();
    }

    public static MigrationHelper getInstance() {
        return LazyHolder.INSTANCE;
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig daoConfig = new DaoConfig(db, daoClass);
            String table = daoConfig.tablename;
            String tempTable = table + "_TEMP";
            boolean exists = tableExists(db, table);
            if (exists) {
                // Drops a temporary table left by an earlier interrupted run, because the rename
                // would fail if that name were taken.
                db.execSQL("DROP TABLE IF EXISTS \"" + tempTable + "\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + tempTable + "\"");
            }
            // Called with ifNotExists true, so it creates the table under the new schema whether
            // or not one existed before.
            createTable(db, daoClass);
            if (exists) {
                restoreData(db, table, tempTable);
                db.execSQL("DROP TABLE \"" + tempTable + "\"");
            }
            LogUtils.logDebug(TAG, "migrate " + table);
        }
    }

    private void restoreData(Database db, String table, String tempTable) {
        List<String> oldColumns = new ArrayList<>();
        for (String[] column : getColumns(db, tempTable)) {
            oldColumns.add(column[0]);
        }
        List<String> into = new ArrayList<>();
        List<String> select = new ArrayList<>();
        // Loops over the new table's columns, so columns that were dropped from the schema are
        // never copied.
        for (String[] column : getColumns(db, table)) {
            String name = "\"" + column[0] + "\"";
            // A column present in both tables is copied under the same name.
            if (oldColumns.contains(column[0])) {
                into.add(name);
                select.add(name);
            } else if ("1".equals(column[2])) {
                // 新增的非空列没有旧值，给一个默认值
                into.add(name);
                // For example, a new NOT NULL INTEGER column gets 0 for every old row and a new
                // NOT NULL TEXT column gets ''. New nullable columns are left out and stay NULL or
                // take their default.
                select.add(column[1].toUpperCase().contains("TEXT") ? "''" : "0");
            }
        }
        // With no columns in common the copy is skipped, and the new table stays empty.
        if (into.size() > 0) {
            db.execSQL("INSERT INTO \"" + table + "\" (" + TextUtils.join(",", into) + ") SELECT "
                    + TextUtils.join(",", select) + " FROM \"" + tempTable + "\"");
        }
    }

    /**
     * 每列返回 {列名, 类型, 是否非空}
     */
    private List<String[]> getColumns(Database db, String table) {
        List<String[]> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add(new String[]{cursor.getString(1), cursor.getString(2), cursor.getString(3)});
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            // An empty cursor, or a count of 0, means no table has that name.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            // A null receiver works because createTable is static; each DAO class passed in must
            // declare a public static createTable(Database, boolean).
            daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
        } catch (Exception e) {
            // Reflection failures are rethrown unchecked, which stops the remaining migrations.
            throw new RuntimeException("createTable failed: " + daoClass.getSimpleName(), e);
        }
    }
}
