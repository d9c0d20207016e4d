package com.android.yzd.habit.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.yzd.habit.bean.MemoTodoRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MEMO_TODO_RECORD".
*/
public class MemoTodoRecordDao extends AbstractDao<MemoTodoRecord, Long> {

    /**
     * The name must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "MEMO_TODO_RECORD";

    /**
     * Properties of entity MemoTodoRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals fix positions: statement parameter = ordinal + 1, cursor column = offset +
         * ordinal. For example, Minites at ordinal 6 is bound at 7 and read at offset + 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TodoId = new Property(1, long.class, "todoId", false, "TODO_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Detail = new Property(3, String.class, "detail", false, "DETAIL");
        public final static Property CreateDate = new Property(4, String.class, "createDate", false, "CREATE_DATE");
        public final static Property ExcuteDate = new Property(5, String.class, "excuteDate", false, "EXCUTE_DATE");
        public final static Property Minites = new Property(6, int.class, "minites", false, "MINITES");
        public final static Property StartDate = new Property(7, String.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(8, String.class, "endDate", false, "END_DATE");
        public final static Property ExcuteTime = new Property(9, String.class, "excuteTime", false, "EXCUTE_TIME");
        public final static Property EveryTimeMoney = new Property(10, int.class, "everyTimeMoney", false, "EVERY_TIME_MONEY");
    }


    /**
     * The single-argument form gives the DAO no session; the second form ties it to the DaoSession
     * that created it.
     */
    public MemoTodoRecordDao(DaoConfig config) {
        super(config);
    }
    
    public MemoTodoRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEMO_TODO_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TODO_ID\" INTEGER NOT NULL ," + // 1: todoId
                "\"CONTENT\" TEXT," + // 2: content
                "\"DETAIL\" TEXT," + // 3: detail
                "\"CREATE_DATE\" TEXT," + // 4: createDate
                "\"EXCUTE_DATE\" TEXT," + // 5: excuteDate
                "\"MINITES\" INTEGER NOT NULL ," + // 6: minites
                "\"START_DATE\" TEXT," + // 7: startDate
                "\"END_DATE\" TEXT," + // 8: endDate
                "\"EXCUTE_TIME\" TEXT," + // 9: excuteTime
                "\"EVERY_TIME_MONEY\" INTEGER NOT NULL);"); // 10: everyTimeMoney
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMO_TODO_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemoTodoRecord entity) {
        // The statement is reused between entities. Clearing prevents a null date or text field
        // from inheriting the previous record's value.
        stmt.clearBindings();
 
        Long id = entity.id;
        // An unbound id inserts NULL into _id, and SQLite then assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.todoId);
 
        String content = entity.content;
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String detail = entity.detail;
        if (detail != null) {
            stmt.bindString(4, detail);
        }
 
        String createDate = entity.createDate;
        if (createDate != null) {
            stmt.bindString(5, createDate);
        }
 
        String excuteDate = entity.excuteDate;
        if (excuteDate != null) {
            stmt.bindString(6, excuteDate);
        }
        // minites is bound between the date strings at parameter 7, keeping the column order of
        // createTable.
        stmt.bindLong(7, entity.minites);
 
        String startDate = entity.startDate;
        if (startDate != null) {
            stmt.bindString(8, startDate);
        }
 
        String endDate = entity.endDate;
        if (endDate != null) {
            stmt.bindString(9, endDate);
        }
 
        String excuteTime = entity.excuteTime;
        if (excuteTime != null) {
            stmt.bindString(10, excuteTime);
        }
        // Last parameter, 11, for everyTimeMoney, always bound.
        stmt.bindLong(11, entity.everyTimeMoney);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MemoTodoRecord entity) {
        // Same bindings as the DatabaseStatement overload for Android's SQLiteStatement; any
        // change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.todoId);
 
        String content = entity.content;
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String detail = entity.detail;
        if (detail != null) {
            stmt.bindString(4, detail);
        }
 
        String createDate = entity.createDate;
        if (createDate != null) {
            stmt.bindString(5, createDate);
        }
 
        String excuteDate = entity.excuteDate;
        if (excuteDate != null) {
            stmt.bindString(6, excuteDate);
        }
        stmt.bindLong(7, entity.minites);
 
        String startDate = entity.startDate;
        if (startDate != null) {
            stmt.bindString(8, startDate);
        }
 
        String endDate = entity.endDate;
        if (endDate != null) {
            stmt.bindString(9, endDate);
        }
 
        String excuteTime = entity.excuteTime;
        if (excuteTime != null) {
            stmt.bindString(10, excuteTime);
        }
        stmt.bindLong(11, entity.everyTimeMoney);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at offset + 0, so the base class can identify a row without building
        // the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MemoTodoRecord readEntity(Cursor cursor, int offset) {
        // Positional arguments in column order 0 to 10; they must match MemoTodoRecord's
        // constructor parameter order. Text columns map NULL to null, while the three NOT NULL
        // numeric columns are read directly.
        MemoTodoRecord entity = new MemoTodoRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // todoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // detail
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // excuteDate
            cursor.getInt(offset + 6), // minites
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // startDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // endDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // excuteTime
            cursor.getInt(offset + 10) // everyTimeMoney
        );
        // Returns a new instance; the overload below refills an existing one instead.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MemoTodoRecord entity, int offset) {
        // Overwrites every field, including nulls, so the refreshed object matches the row
        // exactly.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.todoId = cursor.getLong(offset + 1);
        entity.content = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.detail = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.createDate = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.excuteDate = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.minites = cursor.getInt(offset + 6);
        entity.startDate = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.endDate = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.excuteTime = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.everyTimeMoney = cursor.getInt(offset + 10);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MemoTodoRecord entity, long rowId) {
        // Stores the row id from the insert so the object now carries its key.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(MemoTodoRecord entity) {
        if(entity != null) {
            // A null entity returns a null key instead of throwing.
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MemoTodoRecord entity) {
        // Dereferences entity, so the caller must pass a non-null one.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write ids and reloaded values into existing
        // MemoTodoRecord instances.
        return true;
    }
    
}
