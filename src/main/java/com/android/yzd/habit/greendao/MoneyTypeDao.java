/*
 * Maps MoneyType objects to rows of the MONEY_TYPE SQLite table through hooks that greenDAO's
 * AbstractDao calls during insert, update, load and refresh. Properties fixes each column's
 * ordinal. createTable declares the columns in that order, bindValues binds each field at
 * ordinal+1, and both readEntity methods read it at cursor column offset+ordinal, so all four must
 * change together. A null id is left unbound on insert, and updateKeyAfterInsert writes the new
 * row id back. Unlike the other two DAOs here, this one keeps the DaoSession and hands it to each
 * entity it attaches.
 */
package com.android.yzd.habit.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.yzd.habit.bean.MoneyType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MONEY_TYPE".
*/
public class MoneyTypeDao extends AbstractDao<MoneyType, Long> {

    public static final String TABLENAME = "MONEY_TYPE";

    /**
     * Properties of entity MoneyType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 are the cursor offsets used below, and each ordinal plus one is the bind
         * index. Only Id is the primary key, and it maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Icon = new Property(1, String.class, "icon", false, "ICON");
        public final static Property Color = new Property(2, String.class, "color", false, "COLOR");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        /**
         * Budget, OrderNum and Type use primitive int to match NOT NULL columns. OtherType, BookId
         * and FatherTypeId are boxed so they can hold NULL.
         */
        public final static Property Budget = new Property(4, int.class, "budget", false, "BUDGET");
        public final static Property OrderNum = new Property(5, int.class, "orderNum", false, "ORDER_NUM");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property OtherType = new Property(7, Integer.class, "otherType", false, "OTHER_TYPE");
        public final static Property BookId = new Property(8, Long.class, "bookId", false, "BOOK_ID");
        public final static Property FatherTypeId = new Property(9, Long.class, "fatherTypeId", false, "FATHER_TYPE_ID");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then passes null to the entity.
     */
    private DaoSession daoSession;


    public MoneyTypeDao(DaoConfig config) {
        super(config);
    }
    
    public MoneyTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "MONEY_TYPE", so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MONEY_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ICON\" TEXT," + // 1: icon
                "\"COLOR\" TEXT," + // 2: color
                "\"TITLE\" TEXT," + // 3: title
                "\"BUDGET\" INTEGER NOT NULL ," + // 4: budget
                "\"ORDER_NUM\" INTEGER NOT NULL ," + // 5: orderNum
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"OTHER_TYPE\" INTEGER," + // 7: otherType
                "\"BOOK_ID\" INTEGER," + // 8: bookId
                "\"FATHER_TYPE_ID\" INTEGER);"); // 9: fatherTypeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MONEY_TYPE\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings first resets every parameter to NULL, so a null field skipped below is stored
     * as NULL rather than keeping the previous entity's value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MoneyType entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        // The three int fields are bound with no null check, which their NOT NULL columns require.
        stmt.bindLong(5, entity.getBudget());
        stmt.bindLong(6, entity.getOrderNum());
        stmt.bindLong(7, entity.getType());
 
        // otherType and bookId are read as fields directly, not through getters.
        Integer otherType = entity.otherType;
        if (otherType != null) {
            stmt.bindLong(8, otherType);
        }
 
        Long bookId = entity.bookId;
        if (bookId != null) {
            stmt.bindLong(9, bookId);
        }
 
        Long fatherTypeId = entity.getFatherTypeId();
        if (fatherTypeId != null) {
            stmt.bindLong(10, fatherTypeId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement.
     * AbstractDao may call either one, so the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MoneyType entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getBudget());
        stmt.bindLong(6, entity.getOrderNum());
        stmt.bindLong(7, entity.getType());
 
        Integer otherType = entity.otherType;
        if (otherType != null) {
            stmt.bindLong(8, otherType);
        }
 
        Long bookId = entity.bookId;
        if (bookId != null) {
            stmt.bindLong(9, bookId);
        }
 
        Long fatherTypeId = entity.getFatherTypeId();
        if (fatherTypeId != null) {
            stmt.bindLong(10, fatherTypeId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the column where this entity's data starts in the cursor row, and the key is
        // the first of those columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MoneyType readEntity(Cursor cursor, int offset) {
        // With offset 0, budget comes from column 4, which matches bind index 5 above. Nullable
        // columns go through isNull, so a NULL becomes a null Long, Integer or String.
        MoneyType entity = new MoneyType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // icon
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // color
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.getInt(offset + 4), // budget
            cursor.getInt(offset + 5), // orderNum
            cursor.getInt(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // otherType
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // bookId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // fatherTypeId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MoneyType entity, int offset) {
        // Overwrites every field of an existing entity in place from the same columns, so an
        // object already held elsewhere picks up the stored values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBudget(cursor.getInt(offset + 4));
        entity.setOrderNum(cursor.getInt(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.otherType = cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7);
        entity.bookId = cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8);
        entity.setFatherTypeId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MoneyType entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. Because _id is INTEGER PRIMARY KEY, that
        // is the stored key, and writing it back makes hasKey true for later updates.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MoneyType entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected final void attachEntity(MoneyType entity) {
        // The base-class attachment runs first, then the entity receives this DAO's session, which
        // is null if the DAO was built without one.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public boolean hasKey(MoneyType entity) {
        // Requires a non-null entity. A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
