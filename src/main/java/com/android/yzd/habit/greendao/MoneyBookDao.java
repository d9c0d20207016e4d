/*
 * Maps MoneyBook objects to rows of the MONEY_BOOK SQLite table for greenDAO's AbstractDao.
 * bindValues writes the nine fields into statement positions 1 to 9, mostly through the entity's
 * getters. readEntity builds or refills a MoneyBook from cursor columns offset+0 to offset+8, and
 * updateKeyAfterInsert writes the new row id back into the entity. Only id, image and name can be
 * null, matching the columns created without NOT NULL. The column order in Properties,
 * createTable, the bind calls and the reads must stay the same.
 */
package com.android.yzd.habit.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.yzd.habit.bean.MoneyBook;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MONEY_BOOK".
*/
public class MoneyBookDao extends AbstractDao<MoneyBook, Long> {

    public static final String TABLENAME = "MONEY_BOOK";

    /**
     * Properties of entity MoneyBook.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A property's ordinal is its cursor column relative to the offset, and its bind position
         * is one higher. Id is ordinal 0, read at offset+0 and bound at position 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The long and int properties map to NOT NULL INTEGER columns; Image and Name are String
         * and map to nullable TEXT columns.
         */
        public final static Property UpdateTime = new Property(1, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property IsSystem = new Property(2, int.class, "isSystem", false, "IS_SYSTEM");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
        public final static Property IsSelect = new Property(4, int.class, "isSelect", false, "IS_SELECT");
        public final static Property StartDay = new Property(5, int.class, "startDay", false, "START_DAY");
        public final static Property OrderNum = new Property(6, int.class, "orderNum", false, "ORDER_NUM");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property CreateTime = new Property(8, long.class, "createTime", false, "CREATE_TIME");
    }


    public MoneyBookDao(DaoConfig config) {
        super(config);
    }
    
    public MoneyBookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the SQL well formed: with ifNotExists true this gives CREATE
        // TABLE IF NOT EXISTS "MONEY_BOOK".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MONEY_BOOK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 1: updateTime
                "\"IS_SYSTEM\" INTEGER NOT NULL ," + // 2: isSystem
                "\"IMAGE\" TEXT," + // 3: image
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 4: isSelect
                "\"START_DAY\" INTEGER NOT NULL ," + // 5: startDay
                "\"ORDER_NUM\" INTEGER NOT NULL ," + // 6: orderNum
                "\"NAME\" TEXT," + // 7: name
                "\"CREATE_TIME\" INTEGER NOT NULL);"); // 8: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MONEY_BOOK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MoneyBook entity) {
        // Clearing resets every position to NULL, so a reused statement carries nothing from the
        // previous entity. A null id stays NULL, letting SQLite assign the INTEGER PRIMARY KEY.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUpdateTime());
        stmt.bindLong(3, entity.getIsSystem());
 
        // A null image is simply not bound, so after clearBindings the IMAGE column receives NULL.
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        stmt.bindLong(5, entity.getIsSelect());
        stmt.bindLong(6, entity.getStartDay());
        stmt.bindLong(7, entity.getOrderNum());
 
        // The same rule applies to name: a null value leaves position 8 as NULL.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
        // CREATE_TIME is the ninth and last position, matching column offset+8 in readEntity.
        stmt.bindLong(9, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MoneyBook entity) {
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUpdateTime());
        stmt.bindLong(3, entity.getIsSystem());
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        stmt.bindLong(5, entity.getIsSelect());
        stmt.bindLong(6, entity.getStartDay());
        stmt.bindLong(7, entity.getOrderNum());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
        stmt.bindLong(9, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MoneyBook readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which must match the column
        // order. With offset 0, name is read from column 7 and createTime from column 8.
        MoneyBook entity = new MoneyBook( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // updateTime
            cursor.getInt(offset + 2), // isSystem
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image
            cursor.getInt(offset + 4), // isSelect
            cursor.getInt(offset + 5), // startDay
            cursor.getInt(offset + 6), // orderNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.getLong(offset + 8) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MoneyBook entity, int offset) {
        // Refills an existing instance in place, with the same reads as the constructor path. The
        // id is assigned to the field directly, and the other values go through setters.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.setUpdateTime(cursor.getLong(offset + 1));
        entity.setIsSystem(cursor.getInt(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsSelect(cursor.getInt(offset + 4));
        entity.setStartDay(cursor.getInt(offset + 5));
        entity.setOrderNum(cursor.getInt(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.getLong(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MoneyBook entity, long rowId) {
        // Stores the row id SQLite assigned, so getKey and hasKey report it once the insert is
        // done.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(MoneyBook entity) {
        // A null entity yields a null key rather than a dereference.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MoneyBook entity) {
        // True once an id has been set, either by the caller or after an insert.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
