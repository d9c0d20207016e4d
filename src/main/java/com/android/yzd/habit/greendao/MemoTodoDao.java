/*
 * Maps MemoTodo objects to the 28-column MEMO_TODO SQLite table for greenDAO's AbstractDao, which
 * calls these methods during inserts, updates, loads and refreshes. Column position is the
 * contract tying the parts together: Properties ordinals, the CREATE TABLE column order, the
 * 1-based parameter indexes in bindValues and the cursor offsets in readEntity all count the same
 * columns 0 to 27. The entity's fields are read and written directly rather than through
 * accessors. A new row's id flows back from SQLite through updateKeyAfterInsert, and getKey and
 * hasKey use it to identify the row later.
 */
package com.android.yzd.habit.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.yzd.habit.bean.MemoTodo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MEMO_TODO".
*/
public class MemoTodoDao extends AbstractDao<MemoTodo, Long> {

    /**
     * The name must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "MEMO_TODO";

    /**
     * Properties of entity MemoTodo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: statement parameters use ordinal + 1, and
         * cursor reads use offset + ordinal. Reordering or inserting a Property shifts every bind
         * index and cursor offset after it, so bindValues, readEntity and createTable would all
         * have to change with it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * GroupId is a primitive long, so it can never be null and is always written. MemoTagId at
         * ordinal 27 is a Long and may be null.
         */
        public final static Property GroupId = new Property(1, long.class, "groupId", false, "GROUP_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Detail = new Property(3, String.class, "detail", false, "DETAIL");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property OrderNum = new Property(5, int.class, "orderNum", false, "ORDER_NUM");
        public final static Property CreateDate = new Property(6, String.class, "createDate", false, "CREATE_DATE");
        public final static Property UpdateDate = new Property(7, String.class, "updateDate", false, "UPDATE_DATE");
        public final static Property StartDate = new Property(8, String.class, "startDate", false, "START_DATE");
        public final static Property Priority = new Property(9, int.class, "priority", false, "PRIORITY");
        public final static Property Color = new Property(10, String.class, "color", false, "COLOR");
        public final static Property RepeatType = new Property(11, int.class, "repeatType", false, "REPEAT_TYPE");
        public final static Property RepeatRule = new Property(12, String.class, "repeatRule", false, "REPEAT_RULE");
        public final static Property ExcuteDate = new Property(13, String.class, "excuteDate", false, "EXCUTE_DATE");
        public final static Property ConditionsType = new Property(14, int.class, "conditionsType", false, "CONDITIONS_TYPE");
        public final static Property ConditionsTimes = new Property(15, int.class, "conditionsTimes", false, "CONDITIONS_TIMES");
        public final static Property ConditionsMinite = new Property(16, int.class, "conditionsMinite", false, "CONDITIONS_MINITE");
        public final static Property Icon = new Property(17, String.class, "icon", false, "ICON");
        public final static Property Active = new Property(18, int.class, "active", false, "ACTIVE");
        public final static Property AreaStartTime = new Property(19, String.class, "areaStartTime", false, "AREA_START_TIME");
        public final static Property AreaEndTime = new Property(20, String.class, "areaEndTime", false, "AREA_END_TIME");
        public final static Property EveryTimeMoney = new Property(21, int.class, "everyTimeMoney", false, "EVERY_TIME_MONEY");
        public final static Property PlanMoney = new Property(22, int.class, "planMoney", false, "PLAN_MONEY");
        public final static Property HasSaveMoney = new Property(23, int.class, "hasSaveMoney", false, "HAS_SAVE_MONEY");
        public final static Property CompleteDay = new Property(24, int.class, "completeDay", false, "COMPLETE_DAY");
        public final static Property ShowNote = new Property(25, int.class, "showNote", false, "SHOW_NOTE");
        public final static Property NoteSize = new Property(26, int.class, "noteSize", false, "NOTE_SIZE");
        /**
         * Last column: ordinal 27, bound at parameter 28 and read at offset + 27.
         */
        public final static Property MemoTagId = new Property(27, Long.class, "memoTagId", false, "MEMO_TAG_ID");
    }


    /**
     * The single-argument form gives the DAO no session; the second form ties it to the DaoSession
     * that created it.
     */
    public MemoTodoDao(DaoConfig config) {
        super(config);
    }
    
    public MemoTodoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the quoted table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive-typed fields get NOT NULL columns, and String and Long fields get nullable
        // ones. That split is why readEntity checks isNull only on the nullable columns. _id as
        // INTEGER PRIMARY KEY aliases the row id, so an unbound id makes SQLite assign one.
        db.execSQL("CREATE TABLE " + constraint + "\"MEMO_TODO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 1: groupId
                "\"CONTENT\" TEXT," + // 2: content
                "\"DETAIL\" TEXT," + // 3: detail
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"ORDER_NUM\" INTEGER NOT NULL ," + // 5: orderNum
                "\"CREATE_DATE\" TEXT," + // 6: createDate
                "\"UPDATE_DATE\" TEXT," + // 7: updateDate
                "\"START_DATE\" TEXT," + // 8: startDate
                "\"PRIORITY\" INTEGER NOT NULL ," + // 9: priority
                "\"COLOR\" TEXT," + // 10: color
                "\"REPEAT_TYPE\" INTEGER NOT NULL ," + // 11: repeatType
                "\"REPEAT_RULE\" TEXT," + // 12: repeatRule
                "\"EXCUTE_DATE\" TEXT," + // 13: excuteDate
                "\"CONDITIONS_TYPE\" INTEGER NOT NULL ," + // 14: conditionsType
                "\"CONDITIONS_TIMES\" INTEGER NOT NULL ," + // 15: conditionsTimes
                "\"CONDITIONS_MINITE\" INTEGER NOT NULL ," + // 16: conditionsMinite
                "\"ICON\" TEXT," + // 17: icon
                "\"ACTIVE\" INTEGER NOT NULL ," + // 18: active
                "\"AREA_START_TIME\" TEXT," + // 19: areaStartTime
                "\"AREA_END_TIME\" TEXT," + // 20: areaEndTime
                "\"EVERY_TIME_MONEY\" INTEGER NOT NULL ," + // 21: everyTimeMoney
                "\"PLAN_MONEY\" INTEGER NOT NULL ," + // 22: planMoney
                "\"HAS_SAVE_MONEY\" INTEGER NOT NULL ," + // 23: hasSaveMoney
                "\"COMPLETE_DAY\" INTEGER NOT NULL ," + // 24: completeDay
                "\"SHOW_NOTE\" INTEGER NOT NULL ," + // 25: showNote
                "\"NOTE_SIZE\" INTEGER NOT NULL ," + // 26: noteSize
                "\"MEMO_TAG_ID\" INTEGER);"); // 27: memoTagId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail rather than do nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMO_TODO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemoTodo entity) {
        // Clearing is required because the statement is reused. Without it, a null content or
        // color would keep the string bound for the previous MemoTodo.
        stmt.clearBindings();
 
        Long id = entity.id;
        // Leaving a null id unbound inserts NULL into _id, which SQLite replaces with a fresh row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound without a check because they cannot be null, which keeps the
        // NOT NULL columns satisfied.
        stmt.bindLong(2, entity.groupId);
 
        String content = entity.content;
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String detail = entity.detail;
        if (detail != null) {
            stmt.bindString(4, detail);
        }
        // Parameter numbers run one ahead of the column ordinals: status, ordinal 4, goes to
        // parameter 5.
        stmt.bindLong(5, entity.status);
        stmt.bindLong(6, entity.orderNum);
 
        String createDate = entity.createDate;
        if (createDate != null) {
            stmt.bindString(7, createDate);
        }
 
        String updateDate = entity.updateDate;
        if (updateDate != null) {
            stmt.bindString(8, updateDate);
        }
 
        String startDate = entity.startDate;
        if (startDate != null) {
            stmt.bindString(9, startDate);
        }
        stmt.bindLong(10, entity.priority);
 
        // Nullable Strings such as color are bound only when set; otherwise the cleared parameter
        // stores NULL.
        String color = entity.color;
        if (color != null) {
            stmt.bindString(11, color);
        }
        stmt.bindLong(12, entity.repeatType);
 
        String repeatRule = entity.repeatRule;
        if (repeatRule != null) {
            stmt.bindString(13, repeatRule);
        }
 
        String excuteDate = entity.excuteDate;
        if (excuteDate != null) {
            stmt.bindString(14, excuteDate);
        }
        // The three conditions fields fill parameters 15 to 17 with no gaps, matching ordinals 14
        // to 16.
        stmt.bindLong(15, entity.conditionsType);
        stmt.bindLong(16, entity.conditionsTimes);
        stmt.bindLong(17, entity.conditionsMinite);
 
        String icon = entity.icon;
        if (icon != null) {
            stmt.bindString(18, icon);
        }
        stmt.bindLong(19, entity.active);
 
        String areaStartTime = entity.areaStartTime;
        if (areaStartTime != null) {
            stmt.bindString(20, areaStartTime);
        }
 
        String areaEndTime = entity.areaEndTime;
        if (areaEndTime != null) {
            stmt.bindString(21, areaEndTime);
        }
        // The six int fields from everyTimeMoney to noteSize fill parameters 22 to 27
        // unconditionally.
        stmt.bindLong(22, entity.everyTimeMoney);
        stmt.bindLong(23, entity.planMoney);
        stmt.bindLong(24, entity.hasSaveMoney);
        stmt.bindLong(25, entity.completeDay);
        stmt.bindLong(26, entity.showNote);
        stmt.bindLong(27, entity.noteSize);
 
        // memoTagId is the only wrapper number besides id. A null value leaves parameter 28 NULL,
        // and readEntity turns that back into null.
        Long memoTagId = entity.memoTagId;
        if (memoTagId != null) {
            stmt.bindLong(28, memoTagId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MemoTodo entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; any column
        // change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.groupId);
 
        String content = entity.content;
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String detail = entity.detail;
        if (detail != null) {
            stmt.bindString(4, detail);
        }
        stmt.bindLong(5, entity.status);
        stmt.bindLong(6, entity.orderNum);
 
        String createDate = entity.createDate;
        if (createDate != null) {
            stmt.bindString(7, createDate);
        }
 
        String updateDate = entity.updateDate;
        if (updateDate != null) {
            stmt.bindString(8, updateDate);
        }
 
        String startDate = entity.startDate;
        if (startDate != null) {
            stmt.bindString(9, startDate);
        }
        stmt.bindLong(10, entity.priority);
 
        String color = entity.color;
        if (color != null) {
            stmt.bindString(11, color);
        }
        stmt.bindLong(12, entity.repeatType);
 
        String repeatRule = entity.repeatRule;
        if (repeatRule != null) {
            stmt.bindString(13, repeatRule);
        }
 
        String excuteDate = entity.excuteDate;
        if (excuteDate != null) {
            stmt.bindString(14, excuteDate);
        }
        stmt.bindLong(15, entity.conditionsType);
        stmt.bindLong(16, entity.conditionsTimes);
        stmt.bindLong(17, entity.conditionsMinite);
 
        String icon = entity.icon;
        if (icon != null) {
            stmt.bindString(18, icon);
        }
        stmt.bindLong(19, entity.active);
 
        String areaStartTime = entity.areaStartTime;
        if (areaStartTime != null) {
            stmt.bindString(20, areaStartTime);
        }
 
        String areaEndTime = entity.areaEndTime;
        if (areaEndTime != null) {
            stmt.bindString(21, areaEndTime);
        }
        stmt.bindLong(22, entity.everyTimeMoney);
        stmt.bindLong(23, entity.planMoney);
        stmt.bindLong(24, entity.hasSaveMoney);
        stmt.bindLong(25, entity.completeDay);
        stmt.bindLong(26, entity.showNote);
        stmt.bindLong(27, entity.noteSize);
 
        Long memoTagId = entity.memoTagId;
        if (memoTagId != null) {
            stmt.bindLong(28, memoTagId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, so the base class can look up an entity without
        // building it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MemoTodo readEntity(Cursor cursor, int offset) {
        // Arguments are positional and follow column order 0 to 27, so they must line up with
        // MemoTodo's constructor parameters. Nullable columns map SQL NULL to Java null. The NOT
        // NULL integer columns are read straight with getInt.
        MemoTodo entity = new MemoTodo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // detail
            cursor.getInt(offset + 4), // status
            cursor.getInt(offset + 5), // orderNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // updateDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // startDate
            cursor.getInt(offset + 9), // priority
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // color
            cursor.getInt(offset + 11), // repeatType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // repeatRule
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // excuteDate
            cursor.getInt(offset + 14), // conditionsType
            cursor.getInt(offset + 15), // conditionsTimes
            cursor.getInt(offset + 16), // conditionsMinite
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // icon
            cursor.getInt(offset + 18), // active
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // areaStartTime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // areaEndTime
            cursor.getInt(offset + 21), // everyTimeMoney
            cursor.getInt(offset + 22), // planMoney
            cursor.getInt(offset + 23), // hasSaveMoney
            cursor.getInt(offset + 24), // completeDay
            cursor.getInt(offset + 25), // showNote
            cursor.getInt(offset + 26), // noteSize
            cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27) // memoTagId
        );
        // Returns a fresh instance; the three-argument readEntity below instead overwrites one the
        // caller already holds.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MemoTodo entity, int offset) {
        // Every field is reassigned, including those read as null. A reloaded entity therefore
        // keeps nothing from its earlier state.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // groupId is read with getLong to match its long field; the other NOT NULL numeric columns
        // use getInt.
        entity.groupId = cursor.getLong(offset + 1);
        entity.content = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.detail = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.status = cursor.getInt(offset + 4);
        entity.orderNum = cursor.getInt(offset + 5);
        entity.createDate = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.updateDate = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.startDate = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.priority = cursor.getInt(offset + 9);
        entity.color = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.repeatType = cursor.getInt(offset + 11);
        entity.repeatRule = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.excuteDate = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.conditionsType = cursor.getInt(offset + 14);
        entity.conditionsTimes = cursor.getInt(offset + 15);
        entity.conditionsMinite = cursor.getInt(offset + 16);
        entity.icon = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        entity.active = cursor.getInt(offset + 18);
        entity.areaStartTime = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        entity.areaEndTime = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
        entity.everyTimeMoney = cursor.getInt(offset + 21);
        entity.planMoney = cursor.getInt(offset + 22);
        entity.hasSaveMoney = cursor.getInt(offset + 23);
        entity.completeDay = cursor.getInt(offset + 24);
        entity.showNote = cursor.getInt(offset + 25);
        entity.noteSize = cursor.getInt(offset + 26);
        // A NULL MEMO_TAG_ID yields a null memoTagId rather than 0.
        entity.memoTagId = cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MemoTodo entity, long rowId) {
        // Stores the row id SQLite reported for the insert, so the object now carries its key.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(MemoTodo entity) {
        if(entity != null) {
            // A null entity yields a null key instead of throwing.
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MemoTodo entity) {
        // Dereferences entity directly, so the caller must pass a non-null one.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write ids and reloaded values into existing MemoTodo
        // instances.
        return true;
    }
    
}
