/*
 * greenDAO mapping between DiaryNoteItem and DIARY_NOTE_ITEM, built the same way as DiaryNoteDao.
 * Properties, createTable, bindValues and readEntity share one column order, with 1-based bindings
 * and 0-based offsets. Only id, content and styles may be NULL; noteId, type, position and sync
 * are primitives, always bound and read without a NULL check. The fields noteStyle, isFocurs and
 * focursPosition have no column, so they are neither written nor read.
 */
package com.android.yzd.habit.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.yzd.habit.bean.DiaryNoteItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DIARY_NOTE_ITEM".
*/
public class DiaryNoteItemDao extends AbstractDao<DiaryNoteItem, Long> {

    public static final String TABLENAME = "DIARY_NOTE_ITEM";

    /**
     * Properties of entity DiaryNoteItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * long.class rather than Long, so noteId is never null and maps to a NOT NULL column.
         */
        public final static Property NoteId = new Property(1, long.class, "noteId", false, "NOTE_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Styles = new Property(4, String.class, "styles", false, "STYLES");
        public final static Property Position = new Property(5, int.class, "position", false, "POSITION");
        public final static Property Sync = new Property(6, int.class, "sync", false, "SYNC");
    }


    public DiaryNoteItemDao(DaoConfig config) {
        super(config);
    }
    
    public DiaryNoteItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No foreign key ties NOTE_ID to DIARY_NOTE, so keeping items matched to their note is up
        // to the callers.
        db.execSQL("CREATE TABLE " + constraint + "\"DIARY_NOTE_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NOTE_ID\" INTEGER NOT NULL ," + // 1: noteId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"CONTENT\" TEXT," + // 3: content
                "\"STYLES\" TEXT," + // 4: styles
                "\"POSITION\" INTEGER NOT NULL ," + // 5: position
                "\"SYNC\" INTEGER NOT NULL);"); // 6: sync
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIARY_NOTE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiaryNoteItem entity) {
        // Clears values left from the previous entity, so an unbound content or styles slot
        // becomes NULL.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound: an item made with the no-argument constructor and never given a noteId is
        // written with NOTE_ID 0.
        stmt.bindLong(2, entity.noteId);
        stmt.bindLong(3, entity.type);
 
        String content = entity.content;
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String styles = entity.styles;
        if (styles != null) {
            stmt.bindString(5, styles);
        }
        // Example: an image item at position 3 with sync 1 binds 3 to slot 6 and 1 to slot 7.
        stmt.bindLong(6, entity.position);
        stmt.bindLong(7, entity.sync);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DiaryNoteItem entity) {
        // Same bindings for the raw SQLite statement; keep both forms identical.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.noteId);
        stmt.bindLong(3, entity.type);
 
        String content = entity.content;
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String styles = entity.styles;
        if (styles != null) {
            stmt.bindString(5, styles);
        }
        stmt.bindLong(6, entity.position);
        stmt.bindLong(7, entity.sync);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's range in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DiaryNoteItem readEntity(Cursor cursor, int offset) {
        // Arguments follow the full constructor, so the item always gets a fresh default noteStyle
        // and isFocurs false, whatever the row holds.
        DiaryNoteItem entity = new DiaryNoteItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // noteId
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // styles
            cursor.getInt(offset + 5), // position
            cursor.getInt(offset + 6) // sync
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DiaryNoteItem entity, int offset) {
        // Refreshes only the seven stored fields; noteStyle and the focus fields keep their
        // current values.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.noteId = cursor.getLong(offset + 1);
        entity.type = cursor.getInt(offset + 2);
        entity.content = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.styles = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.position = cursor.getInt(offset + 5);
        entity.sync = cursor.getInt(offset + 6);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DiaryNoteItem entity, long rowId) {
        // The new rowid becomes the item's id, so later updates address the row just inserted.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(DiaryNoteItem entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DiaryNoteItem entity) {
        // Needs a non-null entity; an item with a null id counts as having no key.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Items can be updated in place by id.
        return true;
    }
    
}
