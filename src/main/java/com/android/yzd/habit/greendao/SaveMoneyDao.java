/*
 * Maps SaveMoney objects to rows of the SAVE_MONEY table through hooks that greenDAO's AbstractDao
 * calls during insert, update, load and refresh. Each of the 22 columns has one ordinal in
 * Properties. createTable declares the columns in that order, the two bindValues overloads bind
 * field ordinal+1, and the two readEntity methods read cursor column offset+ordinal, so adding or
 * moving a column means changing all five together. Every column except _id is nullable, and every
 * field is a Long, Integer or String, so each value passes through the same null check when
 * written and when read. Fields are accessed directly, not through getters or setters.
 */
package com.android.yzd.habit.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.yzd.habit.bean.SaveMoney;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SAVE_MONEY".
*/
public class SaveMoneyDao extends AbstractDao<SaveMoney, Long> {

    public static final String TABLENAME = "SAVE_MONEY";

    /**
     * Properties of entity SaveMoney.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the "_id" primary key. readKey, getKey, hasKey and updateKeyAfterInsert all
         * work only with this column and field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Remark = new Property(2, String.class, "remark", false, "REMARK");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property Color = new Property(4, String.class, "color", false, "COLOR");
        /**
         * Type, DateType and the other Integer properties map to INTEGER columns with no NOT NULL,
         * so null is a valid stored value for each of them.
         */
        public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");
        public final static Property DateType = new Property(6, Integer.class, "dateType", false, "DATE_TYPE");
        /**
         * Money, IncrementMoney, EveryTimeMoney and SavedMoney are String properties in TEXT
         * columns, so no numeric conversion of amounts takes place in this DAO.
         */
        public final static Property Money = new Property(7, String.class, "money", false, "MONEY");
        public final static Property IncrementMoney = new Property(8, String.class, "incrementMoney", false, "INCREMENT_MONEY");
        public final static Property EveryTimeMoney = new Property(9, String.class, "everyTimeMoney", false, "EVERY_TIME_MONEY");
        public final static Property SavedMoney = new Property(10, String.class, "savedMoney", false, "SAVED_MONEY");
        /**
         * StartDate is kept as TEXT, while CreateTime and UpdateTime are INTEGER columns mapped to
         * Long.
         */
        public final static Property StartDate = new Property(11, String.class, "startDate", false, "START_DATE");
        public final static Property Days = new Property(12, Integer.class, "days", false, "DAYS");
        public final static Property CreateTime = new Property(13, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(14, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property OutAccountId = new Property(15, Integer.class, "outAccountId", false, "OUT_ACCOUNT_ID");
        public final static Property InAccountId = new Property(16, Integer.class, "inAccountId", false, "IN_ACCOUNT_ID");
        public final static Property ShowAlert = new Property(17, Integer.class, "showAlert", false, "SHOW_ALERT");
        public final static Property OrderNum = new Property(18, Integer.class, "orderNum", false, "ORDER_NUM");
        public final static Property Archive = new Property(19, Integer.class, "archive", false, "ARCHIVE");
        public final static Property LayoutType = new Property(20, Integer.class, "layoutType", false, "LAYOUT_TYPE");
        /**
         * Currency is ordinal 21, the last column, so it is bound at index 22 and read at
         * offset+21.
         */
        public final static Property Currency = new Property(21, String.class, "currency", false, "CURRENCY");
    }


    /**
     * This DAO keeps no session field and has no attachEntity override, so the two constructors
     * differ only in what they pass to AbstractDao.
     */
    public SaveMoneyDao(DaoConfig config) {
        super(config);
    }
    
    public SaveMoneyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in the same order as the Properties ordinals. With ifNotExists true,
        // "IF NOT EXISTS " follows CREATE TABLE, so an existing table is left alone.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_MONEY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"REMARK\" TEXT," + // 2: remark
                "\"ICON\" TEXT," + // 3: icon
                "\"COLOR\" TEXT," + // 4: color
                "\"TYPE\" INTEGER," + // 5: type
                "\"DATE_TYPE\" INTEGER," + // 6: dateType
                "\"MONEY\" TEXT," + // 7: money
                "\"INCREMENT_MONEY\" TEXT," + // 8: incrementMoney
                "\"EVERY_TIME_MONEY\" TEXT," + // 9: everyTimeMoney
                "\"SAVED_MONEY\" TEXT," + // 10: savedMoney
                "\"START_DATE\" TEXT," + // 11: startDate
                "\"DAYS\" INTEGER," + // 12: days
                "\"CREATE_TIME\" INTEGER," + // 13: createTime
                "\"UPDATE_TIME\" INTEGER," + // 14: updateTime
                "\"OUT_ACCOUNT_ID\" INTEGER," + // 15: outAccountId
                "\"IN_ACCOUNT_ID\" INTEGER," + // 16: inAccountId
                "\"SHOW_ALERT\" INTEGER," + // 17: showAlert
                "\"ORDER_NUM\" INTEGER," + // 18: orderNum
                "\"ARCHIVE\" INTEGER," + // 19: archive
                "\"LAYOUT_TYPE\" INTEGER," + // 20: layoutType
                "\"CURRENCY\" TEXT);"); // 21: currency
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes the statement fail
        // instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_MONEY\"";
        db.execSQL(sql);
    }

    /**
     * Each field is bound at its ordinal plus one; for example, currency (ordinal 21) is bound at
     * index 22. clearBindings first sets every parameter back to NULL, which is what lets each
     * null check below simply skip the bind.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveMoney entity) {
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite picks a new row id on insert, and
        // updateKeyAfterInsert then stores it in the entity.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.title;
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String remark = entity.remark;
        if (remark != null) {
            stmt.bindString(3, remark);
        }
 
        String icon = entity.icon;
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        String color = entity.color;
        if (color != null) {
            stmt.bindString(5, color);
        }
 
        // Integer values such as type are unboxed and widened to long for bindLong.
        Integer type = entity.type;
        if (type != null) {
            stmt.bindLong(6, type);
        }
 
        Integer dateType = entity.dateType;
        if (dateType != null) {
            stmt.bindLong(7, dateType);
        }
 
        // Amounts are bound as strings, so the text the entity holds is exactly what gets stored.
        String money = entity.money;
        if (money != null) {
            stmt.bindString(8, money);
        }
 
        String incrementMoney = entity.incrementMoney;
        if (incrementMoney != null) {
            stmt.bindString(9, incrementMoney);
        }
 
        String everyTimeMoney = entity.everyTimeMoney;
        if (everyTimeMoney != null) {
            stmt.bindString(10, everyTimeMoney);
        }
 
        String savedMoney = entity.savedMoney;
        if (savedMoney != null) {
            stmt.bindString(11, savedMoney);
        }
 
        String startDate = entity.startDate;
        if (startDate != null) {
            stmt.bindString(12, startDate);
        }
 
        Integer days = entity.days;
        if (days != null) {
            stmt.bindLong(13, days);
        }
 
        // createTime and updateTime are Long values bound as 64-bit integers.
        Long createTime = entity.createTime;
        if (createTime != null) {
            stmt.bindLong(14, createTime);
        }
 
        Long updateTime = entity.updateTime;
        if (updateTime != null) {
            stmt.bindLong(15, updateTime);
        }
 
        Integer outAccountId = entity.outAccountId;
        if (outAccountId != null) {
            stmt.bindLong(16, outAccountId);
        }
 
        Integer inAccountId = entity.inAccountId;
        if (inAccountId != null) {
            stmt.bindLong(17, inAccountId);
        }
 
        Integer showAlert = entity.showAlert;
        if (showAlert != null) {
            stmt.bindLong(18, showAlert);
        }
 
        Integer orderNum = entity.orderNum;
        if (orderNum != null) {
            stmt.bindLong(19, orderNum);
        }
 
        Integer archive = entity.archive;
        if (archive != null) {
            stmt.bindLong(20, archive);
        }
 
        Integer layoutType = entity.layoutType;
        if (layoutType != null) {
            stmt.bindLong(21, layoutType);
        }
 
        String currency = entity.currency;
        if (currency != null) {
            stmt.bindString(22, currency);
        }
    }

    /**
     * Identical to the DatabaseStatement overload, but for Android's SQLiteStatement. AbstractDao
     * may use either one, so any change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveMoney entity) {
        stmt.clearBindings();
 
        // Same rule as above: an unbound id stays NULL and lets SQLite assign the key.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.title;
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String remark = entity.remark;
        if (remark != null) {
            stmt.bindString(3, remark);
        }
 
        String icon = entity.icon;
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        String color = entity.color;
        if (color != null) {
            stmt.bindString(5, color);
        }
 
        Integer type = entity.type;
        if (type != null) {
            stmt.bindLong(6, type);
        }
 
        Integer dateType = entity.dateType;
        if (dateType != null) {
            stmt.bindLong(7, dateType);
        }
 
        String money = entity.money;
        if (money != null) {
            stmt.bindString(8, money);
        }
 
        String incrementMoney = entity.incrementMoney;
        if (incrementMoney != null) {
            stmt.bindString(9, incrementMoney);
        }
 
        String everyTimeMoney = entity.everyTimeMoney;
        if (everyTimeMoney != null) {
            stmt.bindString(10, everyTimeMoney);
        }
 
        String savedMoney = entity.savedMoney;
        if (savedMoney != null) {
            stmt.bindString(11, savedMoney);
        }
 
        String startDate = entity.startDate;
        if (startDate != null) {
            stmt.bindString(12, startDate);
        }
 
        Integer days = entity.days;
        if (days != null) {
            stmt.bindLong(13, days);
        }
 
        Long createTime = entity.createTime;
        if (createTime != null) {
            stmt.bindLong(14, createTime);
        }
 
        Long updateTime = entity.updateTime;
        if (updateTime != null) {
            stmt.bindLong(15, updateTime);
        }
 
        Integer outAccountId = entity.outAccountId;
        if (outAccountId != null) {
            stmt.bindLong(16, outAccountId);
        }
 
        Integer inAccountId = entity.inAccountId;
        if (inAccountId != null) {
            stmt.bindLong(17, inAccountId);
        }
 
        Integer showAlert = entity.showAlert;
        if (showAlert != null) {
            stmt.bindLong(18, showAlert);
        }
 
        Integer orderNum = entity.orderNum;
        if (orderNum != null) {
            stmt.bindLong(19, orderNum);
        }
 
        Integer archive = entity.archive;
        if (archive != null) {
            stmt.bindLong(20, archive);
        }
 
        Integer layoutType = entity.layoutType;
        if (layoutType != null) {
            stmt.bindLong(21, layoutType);
        }
 
        String currency = entity.currency;
        if (currency != null) {
            stmt.bindString(22, currency);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset. offset is the first column of this entity in the
        // cursor row and is not 0 when the query returns other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SaveMoney readEntity(Cursor cursor, int offset) {
        // Passes the 22 columns to the SaveMoney constructor in ordinal order, so this argument
        // order must match the constructor's parameters. NULL columns become null through isNull;
        // for example, with offset 0, a NULL SHOW_ALERT gives a null showAlert rather than 0.
        SaveMoney entity = new SaveMoney( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remark
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // color
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // dateType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // money
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // incrementMoney
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // everyTimeMoney
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // savedMoney
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // startDate
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // days
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // createTime
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // updateTime
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // outAccountId
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // inAccountId
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // showAlert
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // orderNum
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // archive
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // layoutType
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // currency
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SaveMoney entity, int offset) {
        // Refreshes an existing object in place by assigning every field from the row, so no field
        // keeps a stale value. A NULL column clears its field to null.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.title = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.remark = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.icon = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.color = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.type = cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5);
        entity.dateType = cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6);
        entity.money = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.incrementMoney = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.everyTimeMoney = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.savedMoney = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.startDate = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.days = cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12);
        entity.createTime = cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13);
        entity.updateTime = cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14);
        entity.outAccountId = cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15);
        entity.inAccountId = cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16);
        entity.showAlert = cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17);
        entity.orderNum = cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18);
        entity.archive = cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19);
        entity.layoutType = cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20);
        entity.currency = cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SaveMoney entity, long rowId) {
        // rowId is the id SQLite gave the new row. Since _id is INTEGER PRIMARY KEY, that is the
        // stored key, and the entity's id now matches it.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(SaveMoney entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SaveMoney entity) {
        // Expects a non-null entity. A null id marks one that has not been inserted yet.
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
