/*
 * Copies money-account-group rows. One method reads every row of a named table into objects. The
 * other writes a list into a table as a single INSERT, built from that table's own column names.
 * Both close their cursor in finally and log failures instead of throwing.
 */
package com.android.yzd.habit.greendao.utils;

import android.database.Cursor;
import android.util.Log;

import com.android.yzd.habit.bean.MoneyAccountGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;

import app.util.LogUtils;

public class DBUpdateUtils {

    /**
     * Columns are read by position, so the table's first four columns must be a long, two ints and
     * an integer flag, in constructor order. Returns an empty list for an empty table and null on
     * any error.
     */
    public static List<MoneyAccountGroup> getMoneyAccountGroupDatas(Database db, String table) {
        List<MoneyAccountGroup> list = null;
        Cursor cursor = null;
        try {
            // The table name is joined straight into the SQL, so it must be a plain identifier.
            cursor = db.rawQuery("SELECT * FROM " + table, null);
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                MoneyAccountGroup data = new MoneyAccountGroup(
                        cursor.getLong(0),
                        cursor.getInt(1),
                        cursor.getInt(2),
                        cursor.getInt(3) == 1
                );
                list.add(data);
            }
        } catch (Exception ex) {
            Log.v(table, ex.getMessage(), ex);
            ex.printStackTrace();
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    /**
     * Writes all rows as one multi-row INSERT. The column list comes from the live table, and each
     * row supplies five values, so the table must have exactly these five columns in that order.
     * Errors are only logged. An empty list yields a statement with no rows, which fails and is
     * logged the same way.
     */
    public static void insertMoneyAccountGroupDatas(Database db, String table, List<MoneyAccountGroup> incomplete) {
        List<MoneyAccountGroup> completeDatas = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The cursor is used only for its column names, which are available even when the
            // table has no rows.
            cursor = db.rawQuery("SELECT * FROM " + table + " limit 1", null);
            if (cursor != null) {
                List<String> columns = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
                StringBuilder builder = new StringBuilder("INSERT INTO " + table + "(");
                for (int i = 0; i < columns.size(); i++) {
                    String col = columns.get(i);
                    if (i > 0)
                        builder.append(",");
                    builder.append(col);
                }
                // Each list element becomes one group in parentheses; the last group is followed
                // by ";" and the others by ",".
                builder.append(") VALUES ");
                for (int i = 0; i < incomplete.size(); i++) {
                    MoneyAccountGroup data = incomplete.get(i);
                    builder.append("(");
                    builder
                            .append(data.id + ",")
                            .append(data.groupType + ",")
                            .append(data.orderNum + ",")
                            .append(data.getIsExpend() ? 1 : 0 + "")
                            .append("," + data.bookId);
                    builder.append(")");
                    if (i == incomplete.size() - 1)
                        builder.append(";");
                    else
                        builder.append(",");
                }
                LogUtils.logDebug("DB_UPDATE", "insertMoneyAccountGroupDatas SQL = " + builder.toString());
                // A failure here is caught below and only logged, so callers cannot tell whether
                // the rows were written.
                db.execSQL(builder.toString());
            }
        } catch (Exception ex) {
            Log.v(table, ex.getMessage(), ex);
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

}
