/*
 * Maps MoneyAccountGroup objects to rows of the MONEY_ACCOUNT_GROUP SQLite table for greenDAO's
 * AbstractDao, which calls the overrides here. On write, bindValues copies the five fields into
 * statement positions 1 to 5. On read, readEntity and readKey take them from cursor columns
 * offset+0 to offset+4, and after an insert updateKeyAfterInsert stores the new row id in the
 * entity. The order in Properties, createTable, the bind positions and the cursor reads must stay
 * aligned, because columns are matched by position, not by name.
 */
package com.android.yzd.habit.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.yzd.habit.bean.MoneyAccountGroup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MONEY_ACCOUNT_GROUP".
*/
public class MoneyAccountGroupDao extends AbstractDao<MoneyAccountGroup, Long> {

    public static final String TABLENAME = "MONEY_ACCOUNT_GROUP";

    /**
     * Properties of entity MoneyAccountGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, matching the CREATE TABLE order and the
         * cursor index in readEntity. Only Id is flagged as the key, and it maps to the "_id"
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupType = new Property(1, int.class, "groupType", false, "GROUP_TYPE");
        public final static Property OrderNum = new Property(2, int.class, "orderNum", false, "ORDER_NUM");
        public final static Property IsExpend = new Property(3, boolean.class, "isExpend", false, "IS_EXPEND");
        public final static Property BookId = new Property(4, Long.class, "bookId", false, "BOOK_ID");
    }


    public MoneyAccountGroupDao(DaoConfig config) {
        super(config);
    }
    
    public MoneyAccountGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the SQL well formed: with ifNotExists true this gives CREATE
        // TABLE IF NOT EXISTS "MONEY_ACCOUNT_GROUP".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MONEY_ACCOUNT_GROUP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GROUP_TYPE\" INTEGER NOT NULL ," + // 1: groupType
                "\"ORDER_NUM\" INTEGER NOT NULL ," + // 2: orderNum
                "\"IS_EXPEND\" INTEGER NOT NULL ," + // 3: isExpend
                "\"BOOK_ID\" INTEGER);"); // 4: bookId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MONEY_ACCOUNT_GROUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MoneyAccountGroup entity) {
        // Clearing first resets every position to NULL, so a reused statement keeps nothing from
        // the previous entity. An unbound null id or bookId is then stored as NULL, and a NULL in
        // the INTEGER PRIMARY KEY column lets SQLite assign the row id.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.groupType);
        stmt.bindLong(3, entity.orderNum);
        // The boolean is stored as 1 or 0 in a NOT NULL integer column.
        stmt.bindLong(4, entity.isExpend ? 1L: 0L);
 
        Long bookId = entity.bookId;
        if (bookId != null) {
            stmt.bindLong(5, bookId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MoneyAccountGroup entity) {
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.groupType);
        stmt.bindLong(3, entity.orderNum);
        stmt.bindLong(4, entity.isExpend ? 1L: 0L);
 
        Long bookId = entity.bookId;
        if (bookId != null) {
            stmt.bindLong(5, bookId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MoneyAccountGroup readEntity(Cursor cursor, int offset) {
        // The offset is the index of this entity's first column in the row. With offset 5, id
        // comes from column 5 and bookId from column 9.
        MoneyAccountGroup entity = new MoneyAccountGroup( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // groupType
            cursor.getInt(offset + 2), // orderNum
            cursor.getShort(offset + 3) != 0, // isExpend
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // bookId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MoneyAccountGroup entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.groupType = cursor.getInt(offset + 1);
        entity.orderNum = cursor.getInt(offset + 2);
        entity.isExpend = cursor.getShort(offset + 3) != 0;
        entity.bookId = cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MoneyAccountGroup entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so getKey and hasKey see it after the
        // insert.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(MoneyAccountGroup entity) {
        // A null entity yields a null key instead of a dereference.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MoneyAccountGroup entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
