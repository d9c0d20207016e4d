/*
 * Maps Card objects to rows of the CARD table and back through greenDAO's AbstractDao. The static
 * createTable and dropTable methods build the SQL for the table, and the Properties ordinals fix
 * each column's position. The two bindValues overloads and the two readEntity overloads depend on
 * that same order: property ordinal n is cursor column offset+n and statement parameter n+1. The
 * base class calls these hooks for inserts, updates and loads, and after an insert writes the new
 * row id back into the Card through updateKeyAfterInsert. A column change has to be made in the
 * DDL, Properties, both bindValues and both readEntity methods together.
 */
package com.android.yzd.habit.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.yzd.habit.bean.Card;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CARD".
*/
public class CardDao extends AbstractDao<Card, Long> {

    /**
     * The quoted "CARD" literals in createTable and dropTable repeat this name and must match it.
     */
    public static final String TABLENAME = "CARD";

    /**
     * Properties of entity Card.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. Only CardId is the key, and it maps to the "_id" column. Ordinals 0 to 12 must
         * follow the column order in createTable, because the cursor readers below index columns
         * by them.
         */
        public final static Property CardId = new Property(0, Long.class, "cardId", true, "_id");
        public final static Property CreateTimeMillis = new Property(1, Long.class, "createTimeMillis", false, "CREATE_TIME_MILLIS");
        /**
         * The int-typed properties match NOT NULL columns, while the Long and String ones may hold
         * NULL.
         */
        public final static Property HabitYear = new Property(2, int.class, "habitYear", false, "HABIT_YEAR");
        public final static Property HabitMonth = new Property(3, int.class, "habitMonth", false, "HABIT_MONTH");
        public final static Property HabitDay = new Property(4, int.class, "habitDay", false, "HABIT_DAY");
        public final static Property Hour = new Property(5, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(6, int.class, "minute", false, "MINUTE");
        public final static Property Second = new Property(7, int.class, "second", false, "SECOND");
        public final static Property DayOfWeek = new Property(8, int.class, "dayOfWeek", false, "DAY_OF_WEEK");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
        public final static Property Note = new Property(10, String.class, "note", false, "NOTE");
        public final static Property Explain = new Property(11, String.class, "explain", false, "EXPLAIN");
        public final static Property PicUrl = new Property(12, String.class, "picUrl", false, "PIC_URL");
    }


    public CardDao(DaoConfig config) {
        super(config);
    }
    
    public CardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has CARD does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid. A
        // row inserted with a NULL _id therefore gets a fresh id assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"CARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: cardId
                "\"CREATE_TIME_MILLIS\" INTEGER," + // 1: createTimeMillis
                "\"HABIT_YEAR\" INTEGER NOT NULL ," + // 2: habitYear
                "\"HABIT_MONTH\" INTEGER NOT NULL ," + // 3: habitMonth
                "\"HABIT_DAY\" INTEGER NOT NULL ," + // 4: habitDay
                "\"HOUR\" INTEGER NOT NULL ," + // 5: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 6: minute
                "\"SECOND\" INTEGER NOT NULL ," + // 7: second
                "\"DAY_OF_WEEK\" INTEGER NOT NULL ," + // 8: dayOfWeek
                "\"CONTENT\" TEXT," + // 9: content
                "\"NOTE\" TEXT," + // 10: note
                "\"EXPLAIN\" TEXT," + // 11: explain
                "\"PIC_URL\" TEXT);"); // 12: picUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there is then not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Card entity) {
        // Clearing first resets every parameter to NULL. Each nullable field skipped below is then
        // stored as NULL rather than keeping a value from the statement's previous use.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, so cardId (ordinal 0) binds to parameter 1. A null id
        // leaves the key NULL, and SQLite then picks the rowid on insert.
        Long cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindLong(1, cardId);
        }
 
        Long createTimeMillis = entity.getCreateTimeMillis();
        if (createTimeMillis != null) {
            stmt.bindLong(2, createTimeMillis);
        }
        // The primitive int fields are bound without a check, which satisfies the NOT NULL
        // constraints on parameters 3 to 9.
        stmt.bindLong(3, entity.getHabitYear());
        stmt.bindLong(4, entity.getHabitMonth());
        stmt.bindLong(5, entity.getHabitDay());
        stmt.bindLong(6, entity.getHour());
        stmt.bindLong(7, entity.getMinute());
        stmt.bindLong(8, entity.getSecond());
        stmt.bindLong(9, entity.getDayOfWeek());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(11, note);
        }
 
        String explain = entity.getExplain();
        if (explain != null) {
            stmt.bindString(12, explain);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(13, picUrl);
        }
    }

    /**
     * This overload does the same binding for a raw Android SQLiteStatement. It must keep exactly
     * the indexes and null handling of the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Card entity) {
        stmt.clearBindings();
 
        Long cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindLong(1, cardId);
        }
 
        Long createTimeMillis = entity.getCreateTimeMillis();
        if (createTimeMillis != null) {
            stmt.bindLong(2, createTimeMillis);
        }
        stmt.bindLong(3, entity.getHabitYear());
        stmt.bindLong(4, entity.getHabitMonth());
        stmt.bindLong(5, entity.getHabitDay());
        stmt.bindLong(6, entity.getHour());
        stmt.bindLong(7, entity.getMinute());
        stmt.bindLong(8, entity.getSecond());
        stmt.bindLong(9, entity.getDayOfWeek());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(11, note);
        }
 
        String explain = entity.getExplain();
        if (explain != null) {
            stmt.bindString(12, explain);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(13, picUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at the given offset. It is tested with isNull first, so a
        // NULL _id comes back as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Card readEntity(Cursor cursor, int offset) {
        // Builds a new Card from thirteen consecutive columns starting at offset, so a Card that
        // sits after other columns in a wider row can still be read. For example, with offset 5,
        // content is read from column 14. The int fields skip the null check because their columns
        // are NOT NULL.
        Card entity = new Card( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // cardId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // createTimeMillis
            cursor.getInt(offset + 2), // habitYear
            cursor.getInt(offset + 3), // habitMonth
            cursor.getInt(offset + 4), // habitDay
            cursor.getInt(offset + 5), // hour
            cursor.getInt(offset + 6), // minute
            cursor.getInt(offset + 7), // second
            cursor.getInt(offset + 8), // dayOfWeek
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // note
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // explain
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // picUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Card entity, int offset) {
        // Overwrites every field of an existing Card from the row, using the same offsets and null
        // checks as the constructor path above.
        entity.setCardId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTimeMillis(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setHabitYear(cursor.getInt(offset + 2));
        entity.setHabitMonth(cursor.getInt(offset + 3));
        entity.setHabitDay(cursor.getInt(offset + 4));
        entity.setHour(cursor.getInt(offset + 5));
        entity.setMinute(cursor.getInt(offset + 6));
        entity.setSecond(cursor.getInt(offset + 7));
        entity.setDayOfWeek(cursor.getInt(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNote(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExplain(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPicUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Card entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row, and since _id aliases the rowid it
        // equals the stored key. For example, a Card inserted with a null id into a table whose
        // largest _id is 41 usually gets 42. That value is set on the entity and returned as its
        // key.
        entity.setCardId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Card entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getCardId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Card entity) {
        // Unlike getKey, this calls the getter directly, so entity must not be null. A Card whose
        // cardId is still null counts as having no key.
        return entity.getCardId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on CARD rows.
        return true;
    }
    
}
