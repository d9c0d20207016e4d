/*
 * greenDAO mapping between DiaryNote and the DIARY_NOTE table. Properties, createTable, both
 * bindValues methods and both readEntity methods rely on one column order, from id through status.
 * Ordinals and cursor offsets count from 0, while statement bindings count from 1. Writes bind
 * each non-null field and leave nulls unbound, reads turn SQL NULL back into Java null, and after
 * an insert the row id becomes the entity's id. Changing a column means changing all of these
 * together.
 */
package com.android.yzd.habit.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.yzd.habit.bean.DiaryNote;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DIARY_NOTE".
*/
public class DiaryNoteDao extends AbstractDao<DiaryNote, Long> {

    /**
     * The same table name that createTable and dropTable spell out in their SQL.
     */
    public static final String TABLENAME = "DIARY_NOTE";

    /**
     * Properties of entity DiaryNote.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key; "_id" is declared INTEGER PRIMARY KEY, so
         * SQLite uses it as the rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HabitId = new Property(1, Long.class, "habitId", false, "HABIT_ID");
        public final static Property LinkToHabit = new Property(2, String.class, "linkToHabit", false, "LINK_TO_HABIT");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property ImgUrl = new Property(4, String.class, "imgUrl", false, "IMG_URL");
        public final static Property CreateDate = new Property(5, String.class, "createDate", false, "CREATE_DATE");
        public final static Property UpdateDate = new Property(6, String.class, "updateDate", false, "UPDATE_DATE");
        /**
         * int.class matches the primitive status field and the NOT NULL column.
         */
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
    }


    public DiaryNoteDao(DaoConfig config) {
        super(config);
    }
    
    public DiaryNoteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is; with false, SQLite raises an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DIARY_NOTE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HABIT_ID\" INTEGER," + // 1: habitId
                "\"LINK_TO_HABIT\" TEXT," + // 2: linkToHabit
                "\"CONTENT\" TEXT," + // 3: content
                "\"IMG_URL\" TEXT," + // 4: imgUrl
                "\"CREATE_DATE\" TEXT," + // 5: createDate
                "\"UPDATE_DATE\" TEXT," + // 6: updateDate
                "\"STATUS\" INTEGER NOT NULL);"); // 7: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIARY_NOTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiaryNote entity) {
        // The statement is reused from one entity to the next, so old values are cleared first;
        // any slot not bound below then stays NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, and SQLite assigns the next rowid on insert. For example,
        // a note with id null, habitId 5, linkToHabit "1", content "hi" and the rest null binds
        // slots 2, 3, 4 and 8, and slots 1, 5, 6 and 7 stay NULL.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long habitId = entity.habitId;
        if (habitId != null) {
            stmt.bindLong(2, habitId);
        }
 
        String linkToHabit = entity.linkToHabit;
        if (linkToHabit != null) {
            stmt.bindString(3, linkToHabit);
        }
 
        String content = entity.content;
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String imgUrl = entity.imgUrl;
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
 
        String createDate = entity.createDate;
        if (createDate != null) {
            stmt.bindString(6, createDate);
        }
 
        String updateDate = entity.updateDate;
        if (updateDate != null) {
            stmt.bindString(7, updateDate);
        }
        // Primitive, so it is always bound, matching STATUS NOT NULL.
        stmt.bindLong(8, entity.status);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DiaryNote entity) {
        // Same bindings as the DatabaseStatement form, for the raw Android statement type; the two
        // must stay identical.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long habitId = entity.habitId;
        if (habitId != null) {
            stmt.bindLong(2, habitId);
        }
 
        String linkToHabit = entity.linkToHabit;
        if (linkToHabit != null) {
            stmt.bindString(3, linkToHabit);
        }
 
        String content = entity.content;
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String imgUrl = entity.imgUrl;
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
 
        String createDate = entity.createDate;
        if (createDate != null) {
            stmt.bindString(6, createDate);
        }
 
        String updateDate = entity.updateDate;
        if (updateDate != null) {
            stmt.bindString(7, updateDate);
        }
        stmt.bindLong(8, entity.status);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, 0 for a plain query; the first
        // column of that range is the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DiaryNote readEntity(Cursor cursor, int offset) {
        // Arguments follow the full DiaryNote constructor, which matches the column order; a NULL
        // linkToHabit comes back as null, not as the "0" default.
        DiaryNote entity = new DiaryNote( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // habitId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // linkToHabit
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // updateDate
            cursor.getInt(offset + 7) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DiaryNote entity, int offset) {
        // Overwrites every field of an existing entity, turning stored NULLs into null.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.habitId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.linkToHabit = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.content = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.imgUrl = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.createDate = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.updateDate = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        // Read without a NULL check because the column is NOT NULL.
        entity.status = cursor.getInt(offset + 7);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DiaryNote entity, long rowId) {
        // Runs after an insert: a note saved with id null gets the new rowid, say 42, so later
        // updates and deletes can find it.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(DiaryNote entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DiaryNote entity) {
        // Needs a non-null entity; an entity whose id is null counts as having no key.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows rows to be updated through this DAO, keyed by id.
        return true;
    }
    
}
