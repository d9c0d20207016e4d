/*
 * Maps SaveMoneyRecord objects to rows of the SAVE_MONEY_RECORD table through hooks that
 * greenDAO's AbstractDao calls during insert, update, load and refresh. Each of the 11 columns has
 * one ordinal in Properties, and createTable, both bindValues overloads and both readEntity
 * methods depend on that order: field ordinal n is bound at index n+1 and read at cursor column
 * offset+n. SAVE_MONEY_ID and MONEY_RECORD_ID are plain INTEGER columns with no foreign-key
 * constraint, so this DAO does not check what they refer to. DATE_STRING and ORIGIN_DATE_STRING
 * are TEXT, YEAR, MONTH and DAY are separate INTEGER columns, and nothing here derives one from
 * another.
 */
package com.android.yzd.habit.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.yzd.habit.bean.SaveMoneyRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SAVE_MONEY_RECORD".
*/
public class SaveMoneyRecordDao extends AbstractDao<SaveMoneyRecord, Long> {

    public static final String TABLENAME = "SAVE_MONEY_RECORD";

    /**
     * Properties of entity SaveMoneyRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * SaveMoneyId has ordinal 1 and holds a Long. The table places no constraint on it, so any
         * value or null is accepted.
         */
        public final static Property SaveMoneyId = new Property(1, Long.class, "saveMoneyId", false, "SAVE_MONEY_ID");
        public final static Property Money = new Property(2, String.class, "money", false, "MONEY");
        /**
         * Both date strings are stored as TEXT exactly as the entity holds them.
         */
        public final static Property DateString = new Property(3, String.class, "dateString", false, "DATE_STRING");
        public final static Property OriginDateString = new Property(4, String.class, "originDateString", false, "ORIGIN_DATE_STRING");
        /**
         * Year, Month and Day are boxed Integers, so a record can store any of them as null.
         */
        public final static Property Year = new Property(5, Integer.class, "year", false, "YEAR");
        public final static Property Month = new Property(6, Integer.class, "month", false, "MONTH");
        public final static Property Day = new Property(7, Integer.class, "day", false, "DAY");
        public final static Property CreateTime = new Property(8, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property Remark = new Property(9, String.class, "remark", false, "REMARK");
        public final static Property MoneyRecordId = new Property(10, Long.class, "moneyRecordId", false, "MONEY_RECORD_ID");
    }


    /**
     * Neither constructor keeps the session, and there is no attachEntity override here.
     */
    public SaveMoneyRecordDao(DaoConfig config) {
        super(config);
    }
    
    public SaveMoneyRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Columns are declared in ordinal order, and "IF NOT EXISTS " is added only when
        // ifNotExists is true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_MONEY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SAVE_MONEY_ID\" INTEGER," + // 1: saveMoneyId
                "\"MONEY\" TEXT," + // 2: money
                "\"DATE_STRING\" TEXT," + // 3: dateString
                "\"ORIGIN_DATE_STRING\" TEXT," + // 4: originDateString
                "\"YEAR\" INTEGER," + // 5: year
                "\"MONTH\" INTEGER," + // 6: month
                "\"DAY\" INTEGER," + // 7: day
                "\"CREATE_TIME\" INTEGER," + // 8: createTime
                "\"REMARK\" TEXT," + // 9: remark
                "\"MONEY_RECORD_ID\" INTEGER);"); // 10: moneyRecordId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_MONEY_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * Field ordinal n is bound at index n+1; for example, moneyRecordId (ordinal 10) is bound at
     * 11. clearBindings first resets all parameters to NULL, so each skipped null field is stored
     * as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveMoneyRecord entity) {
        stmt.clearBindings();
 
        // A null id stays unbound, so SQLite assigns the row id on insert.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long saveMoneyId = entity.saveMoneyId;
        if (saveMoneyId != null) {
            stmt.bindLong(2, saveMoneyId);
        }
 
        String money = entity.money;
        if (money != null) {
            stmt.bindString(3, money);
        }
 
        String dateString = entity.dateString;
        if (dateString != null) {
            stmt.bindString(4, dateString);
        }
 
        String originDateString = entity.originDateString;
        if (originDateString != null) {
            stmt.bindString(5, originDateString);
        }
 
        // year, month and day are bound as given, with no range check and no link to the date
        // strings.
        Integer year = entity.year;
        if (year != null) {
            stmt.bindLong(6, year);
        }
 
        Integer month = entity.month;
        if (month != null) {
            stmt.bindLong(7, month);
        }
 
        Integer day = entity.day;
        if (day != null) {
            stmt.bindLong(8, day);
        }
 
        Long createTime = entity.createTime;
        if (createTime != null) {
            stmt.bindLong(9, createTime);
        }
 
        String remark = entity.remark;
        if (remark != null) {
            stmt.bindString(10, remark);
        }
 
        Long moneyRecordId = entity.moneyRecordId;
        if (moneyRecordId != null) {
            stmt.bindLong(11, moneyRecordId);
        }
    }

    /**
     * Same binding for Android's SQLiteStatement. AbstractDao may use either overload, so both
     * must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveMoneyRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long saveMoneyId = entity.saveMoneyId;
        if (saveMoneyId != null) {
            stmt.bindLong(2, saveMoneyId);
        }
 
        String money = entity.money;
        if (money != null) {
            stmt.bindString(3, money);
        }
 
        String dateString = entity.dateString;
        if (dateString != null) {
            stmt.bindString(4, dateString);
        }
 
        String originDateString = entity.originDateString;
        if (originDateString != null) {
            stmt.bindString(5, originDateString);
        }
 
        Integer year = entity.year;
        if (year != null) {
            stmt.bindLong(6, year);
        }
 
        Integer month = entity.month;
        if (month != null) {
            stmt.bindLong(7, month);
        }
 
        Integer day = entity.day;
        if (day != null) {
            stmt.bindLong(8, day);
        }
 
        Long createTime = entity.createTime;
        if (createTime != null) {
            stmt.bindLong(9, createTime);
        }
 
        String remark = entity.remark;
        if (remark != null) {
            stmt.bindString(10, remark);
        }
 
        Long moneyRecordId = entity.moneyRecordId;
        if (moneyRecordId != null) {
            stmt.bindLong(11, moneyRecordId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SaveMoneyRecord readEntity(Cursor cursor, int offset) {
        // Builds a new record from columns offset to offset+10 in constructor parameter order.
        // With offset 0, day comes from column 7, which matches bind index 8.
        SaveMoneyRecord entity = new SaveMoneyRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // saveMoneyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // money
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dateString
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // originDateString
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // year
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // month
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // day
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // createTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remark
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // moneyRecordId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SaveMoneyRecord entity, int offset) {
        // Overwrites every field of an existing record in place, so after a refresh no field keeps
        // its earlier value.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.saveMoneyId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.money = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.dateString = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.originDateString = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.year = cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5);
        entity.month = cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6);
        entity.day = cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7);
        entity.createTime = cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8);
        entity.remark = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.moneyRecordId = cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SaveMoneyRecord entity, long rowId) {
        // Stores the row id SQLite assigned. Since _id is INTEGER PRIMARY KEY, that is the row's
        // key.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(SaveMoneyRecord entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SaveMoneyRecord entity) {
        // Requires a non-null entity. A null id means the record has not been inserted yet.
        return entity.id != null;
    }

    /**
     * Returning true tells AbstractDao the entity object may be modified, for example to set its
     * key after insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
