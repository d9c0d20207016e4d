/*
 * Maps User objects to the USER table for greenDAO. Properties gives each column's ordinal, Java
 * field and column name, and these ordinals match the bind positions (ordinal plus one) and cursor
 * offsets used below. createTable and dropTable issue the DDL. bindValues writes an entity into an
 * insert or update statement, and both readEntity methods rebuild an entity from a cursor row. The
 * key is the Long _id, an INTEGER PRIMARY KEY, so inserting a User with no userId lets SQLite
 * choose the row id, which updateKeyAfterInsert then writes back into the entity.
 */
package com.android.yzd.habit.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.yzd.habit.bean.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark this as the primary key; it is stored in "_id" rather
         * than a column named after the field.
         */
        public final static Property UserId = new Property(0, Long.class, "userId", true, "_id");
        public final static Property UnionId = new Property(1, String.class, "unionId", false, "UNION_ID");
        public final static Property OpenId = new Property(2, String.class, "openId", false, "OPEN_ID");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Sex = new Property(4, String.class, "sex", false, "SEX");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "AVATAR");
        public final static Property Platform = new Property(6, String.class, "platform", false, "PLATFORM");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes "_id" an alias of SQLite's rowid; every other column is
        // nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: userId
                "\"UNION_ID\" TEXT," + // 1: unionId
                "\"OPEN_ID\" TEXT," + // 2: openId
                "\"NICKNAME\" TEXT," + // 3: nickname
                "\"SEX\" TEXT," + // 4: sex
                "\"AVATAR\" TEXT," + // 5: avatar
                "\"PLATFORM\" TEXT);"); // 6: platform
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing first matters because the statement is reused: a field that is null now must
        // bind as NULL, not keep the previous entity's value.
        stmt.clearBindings();
 
        // A null userId leaves parameter 1 as NULL, so SQLite assigns the next rowid on insert.
        Long userId = entity.userId;
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
 
        String unionId = entity.unionId;
        if (unionId != null) {
            stmt.bindString(2, unionId);
        }
 
        String openId = entity.openId;
        if (openId != null) {
            stmt.bindString(3, openId);
        }
 
        String nickname = entity.nickname;
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String sex = entity.sex;
        if (sex != null) {
            stmt.bindString(5, sex);
        }
 
        String avatar = entity.avatar;
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
 
        String platform = entity.platform;
        if (platform != null) {
            stmt.bindString(7, platform);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for Android's own SQLiteStatement; the two
     * must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
 
        Long userId = entity.userId;
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
 
        String unionId = entity.unionId;
        if (unionId != null) {
            stmt.bindString(2, unionId);
        }
 
        String openId = entity.openId;
        if (openId != null) {
            stmt.bindString(3, openId);
        }
 
        String nickname = entity.nickname;
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String sex = entity.sex;
        if (sex != null) {
            stmt.bindString(5, sex);
        }
 
        String avatar = entity.avatar;
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
 
        String platform = entity.platform;
        if (platform != null) {
            stmt.bindString(7, platform);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 0, _id is column
        // 0 and platform is column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Argument order must match the order of User's constructor parameters; each NULL column
        // becomes a null field.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // unionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // openId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatar
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // platform
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same offsets as the
        // constructor form above.
        entity.userId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.unionId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.openId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.nickname = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.sex = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.avatar = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.platform = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Since _id aliases rowid, the rowId SQLite returned is the new key; storing it lets later
        // updates and deletes find the row.
        entity.userId = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.userId;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Unlike getKey, this dereferences entity, so it must not be null.
        return entity.userId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh these entities, not only insert and read
        // them.
        return true;
    }
    
}
