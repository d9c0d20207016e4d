/*
 * Maps ImportRecord objects to rows of the IMPORT_RECORD SQLite table through greenDAO's
 * AbstractDao, which makes every call into this class. On insert or update the base class passes a
 * prepared statement to bindValues, which fills the four columns in Properties order. On load it
 * passes a cursor row to readEntity, which reads the columns back by the same positions. After an
 * insert, updateKeyAfterInsert stores the row id SQLite assigned, and getKey and hasKey expose
 * that id for later updates and deletes.
 */
package com.android.yzd.habit.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.yzd.habit.bean.ImportRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "IMPORT_RECORD".
*/
public class ImportRecordDao extends AbstractDao<ImportRecord, Long> {

    /**
     * The name must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "IMPORT_RECORD";

    /**
     * Properties of entity ImportRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A Property's first argument is its ordinal. It fixes the cursor column (offset +
         * ordinal) and the statement parameter (ordinal + 1): ImportCount, ordinal 3, is read at
         * offset + 3 and bound at index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ComeFrom = new Property(1, String.class, "comeFrom", false, "COME_FROM");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        public final static Property ImportCount = new Property(3, int.class, "importCount", false, "IMPORT_COUNT");
    }


    public ImportRecordDao(DaoConfig config) {
        super(config);
    }
    
    public ImportRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the row id and assigns one when the
        // bound value is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"IMPORT_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"COME_FROM\" TEXT," + // 1: comeFrom
                "\"CREATE_TIME\" TEXT," + // 2: createTime
                "\"IMPORT_COUNT\" INTEGER NOT NULL);"); // 3: importCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMPORT_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImportRecord entity) {
        // Statements are reused across entities. Clearing first makes a null field leave its
        // parameter NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite picks the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String comeFrom = entity.getComeFrom();
        if (comeFrom != null) {
            stmt.bindString(2, comeFrom);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
        // importCount is a primitive and its column is NOT NULL, so it is always bound.
        stmt.bindLong(4, entity.getImportCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImportRecord entity) {
        // Must bind exactly like the DatabaseStatement overload; only the statement type differs.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String comeFrom = entity.getComeFrom();
        if (comeFrom != null) {
            stmt.bindString(2, comeFrom);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
        stmt.bindLong(4, entity.getImportCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, so the same code works
        // when other columns come before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ImportRecord readEntity(Cursor cursor, int offset) {
        ImportRecord entity = new ImportRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // comeFrom
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
            cursor.getInt(offset + 3) // importCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ImportRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComeFrom(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImportCount(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ImportRecord entity, long rowId) {
        // Copies the new row id into the entity so later updates and deletes target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ImportRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ImportRecord entity) {
        // Unlike getKey, this dereferences entity, so the caller must pass a non-null one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write ids and reloaded values into existing
        // instances.
        return true;
    }
    
}
