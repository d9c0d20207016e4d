/*
 * Maps ValsavanInfo key/value pairs to the VALSAVAN_INFO table for greenDAO. The primary key is
 * the caller-chosen String in KEY, not a row id, so every insert needs a key already set. Bind
 * positions and cursor offsets follow the ordinals in Properties: key first, value second.
 */
package com.android.yzd.habit.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.yzd.habit.bean.ValsavanInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VALSAVAN_INFO".
*/
public class ValsavanInfoDao extends AbstractDao<ValsavanInfo, String> {

    public static final String TABLENAME = "VALSAVAN_INFO";

    /**
     * Properties of entity ValsavanInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a text column named "KEY"; ordinal 0 puts it at bind position 1 and cursor
         * offset 0.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
    }


    public ValsavanInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ValsavanInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // KEY is both PRIMARY KEY and NOT NULL, so two entries can't share a key and a null key is
        // rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"VALSAVAN_INFO\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"VALUE\" TEXT);"); // 1: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VALSAVAN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ValsavanInfo entity) {
        // Clearing keeps a null value from inheriting the previous entity's binding when the
        // statement is reused.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 as NULL, and the NOT NULL constraint then makes the insert
        // fail.
        String key = entity.key;
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String value = entity.value;
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ValsavanInfo entity) {
        stmt.clearBindings();
 
        String key = entity.key;
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String value = entity.value;
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at the cursor offset where this entity's columns begin.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ValsavanInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments go in ValsavanInfo's parameter order: key, then value.
        ValsavanInfo entity = new ValsavanInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ValsavanInfo entity, int offset) {
        // Refreshes an existing instance in place from the same two offsets.
        entity.key = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.value = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
     }
    
    @Override
    protected final String updateKeyAfterInsert(ValsavanInfo entity, long rowId) {
        // SQLite's rowId is ignored because the text key, not the rowid, identifies the row; the
        // entity's own key is returned unchanged.
        return entity.key;
    }
    
    @Override
    public String getKey(ValsavanInfo entity) {
        if(entity != null) {
            return entity.key;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ValsavanInfo entity) {
        // True only once a key is set; entity itself must be non-null here.
        return entity.key != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
