/*
 * Maps MoneySaving objects to rows of the MONEY_SAVING SQLite table for greenDAO's AbstractDao.
 * bindValues writes id, money, date and remark into statement positions 1 to 4. readEntity reads
 * them from cursor columns offset+0 to offset+3, and updateKeyAfterInsert copies the new row id
 * back into the entity. Money is the only non-key column that cannot be NULL. The order in
 * Properties, createTable, binding and reading must stay aligned.
 */
package com.android.yzd.habit.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.yzd.habit.bean.MoneySaving;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MONEY_SAVING".
*/
public class MoneySavingDao extends AbstractDao<MoneySaving, Long> {

    public static final String TABLENAME = "MONEY_SAVING";

    /**
     * Properties of entity MoneySaving.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor column relative to the offset, and its bind position is one
         * higher; Id maps to the "_id" key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Money = new Property(1, int.class, "money", false, "MONEY");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
    }


    public MoneySavingDao(DaoConfig config) {
        super(config);
    }
    
    public MoneySavingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this builds CREATE TABLE IF NOT EXISTS "MONEY_SAVING", and the
        // trailing space keeps the words apart.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MONEY_SAVING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MONEY\" INTEGER NOT NULL ," + // 1: money
                "\"DATE\" TEXT," + // 2: date
                "\"REMARK\" TEXT);"); // 3: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MONEY_SAVING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MoneySaving entity) {
        // Clearing resets all positions to NULL, so a reused statement carries nothing over. A
        // null id, date or remark that is left unbound is stored as NULL, and a NULL id lets
        // SQLite assign the row id.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.money);
 
        // The date goes through getDate and setDate, while remark is accessed as a field. Whatever
        // the accessor returns is what gets stored.
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
 
        String remark = entity.remark;
        if (remark != null) {
            stmt.bindString(4, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MoneySaving entity) {
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.money);
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
 
        String remark = entity.remark;
        if (remark != null) {
            stmt.bindString(4, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MoneySaving readEntity(Cursor cursor, int offset) {
        // With offset 2, id is read from column 2, money from column 3, date from column 4 and
        // remark from column 5.
        MoneySaving entity = new MoneySaving( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // money
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // remark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MoneySaving entity, int offset) {
        // Refills an existing instance in place, using the same column positions as the
        // constructor path above.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.money = cursor.getInt(offset + 1);
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.remark = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MoneySaving entity, long rowId) {
        // Writes the row id SQLite assigned into the entity, so hasKey returns true afterwards.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(MoneySaving entity) {
        // A null entity yields a null key rather than a dereference.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MoneySaving entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
