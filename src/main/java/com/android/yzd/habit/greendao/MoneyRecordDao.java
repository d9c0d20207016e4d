/*
 * Stores MoneyRecord objects as rows of the MONEY_RECORD table and reads them back, using
 * greenDAO's AbstractDao. The Properties ordinals, the columns in createTable, the bind positions
 * in bindValues and the cursor offsets in readEntity all follow the same 35-column order, so a
 * change to one must be made in all of them. The _id column is the key: a null id lets SQLite
 * assign a rowid, which updateKeyAfterInsert writes back onto the entity. The deep-load methods
 * LEFT JOIN MONEY_TYPE and read a MoneyType from the columns that follow the record's own. Those
 * methods, attachEntity and the to-many relation query all use the DaoSession passed to the
 * two-argument constructor.
 */
package com.android.yzd.habit.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "MONEY_RECORD".
*/
public class MoneyRecordDao extends AbstractDao<MoneyRecord, Long> {

    /**
     * Table name used by the CREATE and DROP statements and, through greenDAO, by the queries this
     * DAO builds.
     */
    public static final String TABLENAME = "MONEY_RECORD";

    /**
     * Properties of entity MoneyRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key in column _id; readKey, readEntity and the first bind
         * position all rely on it being first.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RecordType = new Property(1, int.class, "recordType", false, "RECORD_TYPE");
        /**
         * The relation query and the deep join match on this column; the schema declares it NOT
         * NULL, and readEntity reads it as a plain long.
         */
        public final static Property MoneyTypeId = new Property(2, Long.class, "moneyTypeId", false, "MONEY_TYPE_ID");
        public final static Property Money = new Property(3, int.class, "money", false, "MONEY");
        public final static Property Date = new Property(4, String.class, "date", false, "DATE");
        public final static Property Year = new Property(5, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(6, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(7, int.class, "day", false, "DAY");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        public final static Property AccountId = new Property(9, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property ComeFrom = new Property(10, String.class, "comeFrom", false, "COME_FROM");
        public final static Property CounterParty = new Property(11, String.class, "counterParty", false, "COUNTER_PARTY");
        public final static Property TradeType = new Property(12, String.class, "tradeType", false, "TRADE_TYPE");
        public final static Property Good = new Property(13, String.class, "good", false, "GOOD");
        public final static Property PaymentType = new Property(14, String.class, "paymentType", false, "PAYMENT_TYPE");
        /**
         * The Java property name starts with a capital letter, unlike its neighbours; QueryBuilder
         * callers must use it exactly as written.
         */
        public final static Property ImportRecordId = new Property(15, String.class, "ImportRecordId", false, "IMPORT_RECORD_ID");
        /**
         * From here on, the Integer and Long properties map to nullable columns, so a missing
         * value is stored and read back as SQL NULL.
         */
        public final static Property SourceType = new Property(16, Integer.class, "sourceType", false, "SOURCE_TYPE");
        public final static Property OutAccountId = new Property(17, String.class, "outAccountId", false, "OUT_ACCOUNT_ID");
        public final static Property InAccountId = new Property(18, String.class, "inAccountId", false, "IN_ACCOUNT_ID");
        public final static Property FeeAccountId = new Property(19, String.class, "feeAccountId", false, "FEE_ACCOUNT_ID");
        public final static Property Fee = new Property(20, String.class, "fee", false, "FEE");
        public final static Property ImportId = new Property(21, Long.class, "importId", false, "IMPORT_ID");
        public final static Property TimeAccountId = new Property(22, Long.class, "timeAccountId", false, "TIME_ACCOUNT_ID");
        public final static Property LoanAccountId = new Property(23, Long.class, "loanAccountId", false, "LOAN_ACCOUNT_ID");
        public final static Property RecordId = new Property(24, Long.class, "recordId", false, "RECORD_ID");
        public final static Property RefundMoney = new Property(25, String.class, "refundMoney", false, "REFUND_MONEY");
        public final static Property ReimburseMoney = new Property(26, String.class, "reimburseMoney", false, "REIMBURSE_MONEY");
        public final static Property IsReimburse = new Property(27, Integer.class, "isReimburse", false, "IS_REIMBURSE");
        public final static Property ReimburseRecordId = new Property(28, Long.class, "reimburseRecordId", false, "REIMBURSE_RECORD_ID");
        public final static Property NoIncludeTotal = new Property(29, Integer.class, "noIncludeTotal", false, "NO_INCLUDE_TOTAL");
        public final static Property NoIncludeBudget = new Property(30, Integer.class, "noIncludeBudget", false, "NO_INCLUDE_BUDGET");
        public final static Property Imageurls = new Property(31, String.class, "imageurls", false, "IMAGEURLS");
        public final static Property Tags = new Property(32, String.class, "tags", false, "TAGS");
        public final static Property BookId = new Property(33, Long.class, "bookId", false, "BOOK_ID");
        public final static Property SaveMoneyRecordId = new Property(34, Long.class, "saveMoneyRecordId", false, "SAVE_MONEY_RECORD_ID");
    }

    /**
     * Set only by the two-argument constructor; attachEntity, getSelectDeep and loadCurrentDeep
     * read it, so a DAO made with the one-argument constructor has it null.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first relation lookup and then reused; each thread gets its own copy
     * through forCurrentThread.
     */
    private Query<MoneyRecord> moneyType_MoneyRecordsQuery;
    /**
     * Cached SELECT ... LEFT JOIN prefix for the deep queries, built on first use by
     * getSelectDeep.
     */
    private String selectDeep;

    /**
     * Creates the DAO without a session, which leaves daoSession null.
     */
    public MoneyRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session for relation lookups and for attaching it to loaded entities.
     */
    public MoneyRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns 1 to 7 are NOT NULL because bindValues always binds them; the rest are nullable
        // to match the null checks there and the isNull checks in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"MONEY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RECORD_TYPE\" INTEGER NOT NULL ," + // 1: recordType
                "\"MONEY_TYPE_ID\" INTEGER NOT NULL ," + // 2: moneyTypeId
                "\"MONEY\" INTEGER NOT NULL ," + // 3: money
                "\"DATE\" TEXT NOT NULL ," + // 4: date
                "\"YEAR\" INTEGER NOT NULL ," + // 5: year
                "\"MONTH\" INTEGER NOT NULL ," + // 6: month
                "\"DAY\" INTEGER NOT NULL ," + // 7: day
                "\"REMARK\" TEXT," + // 8: remark
                "\"ACCOUNT_ID\" TEXT," + // 9: accountId
                "\"COME_FROM\" TEXT," + // 10: comeFrom
                "\"COUNTER_PARTY\" TEXT," + // 11: counterParty
                "\"TRADE_TYPE\" TEXT," + // 12: tradeType
                "\"GOOD\" TEXT," + // 13: good
                "\"PAYMENT_TYPE\" TEXT," + // 14: paymentType
                "\"IMPORT_RECORD_ID\" TEXT," + // 15: ImportRecordId
                "\"SOURCE_TYPE\" INTEGER," + // 16: sourceType
                "\"OUT_ACCOUNT_ID\" TEXT," + // 17: outAccountId
                "\"IN_ACCOUNT_ID\" TEXT," + // 18: inAccountId
                "\"FEE_ACCOUNT_ID\" TEXT," + // 19: feeAccountId
                "\"FEE\" TEXT," + // 20: fee
                "\"IMPORT_ID\" INTEGER," + // 21: importId
                "\"TIME_ACCOUNT_ID\" INTEGER," + // 22: timeAccountId
                "\"LOAN_ACCOUNT_ID\" INTEGER," + // 23: loanAccountId
                "\"RECORD_ID\" INTEGER," + // 24: recordId
                "\"REFUND_MONEY\" TEXT," + // 25: refundMoney
                "\"REIMBURSE_MONEY\" TEXT," + // 26: reimburseMoney
                "\"IS_REIMBURSE\" INTEGER," + // 27: isReimburse
                "\"REIMBURSE_RECORD_ID\" INTEGER," + // 28: reimburseRecordId
                "\"NO_INCLUDE_TOTAL\" INTEGER," + // 29: noIncludeTotal
                "\"NO_INCLUDE_BUDGET\" INTEGER," + // 30: noIncludeBudget
                "\"IMAGEURLS\" TEXT," + // 31: imageurls
                "\"TAGS\" TEXT," + // 32: tags
                "\"BOOK_ID\" INTEGER," + // 33: bookId
                "\"SAVE_MONEY_RECORD_ID\" INTEGER);"); // 34: saveMoneyRecordId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MONEY_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity to an insert or update statement. SQL parameters start at 1, so each value
     * goes to its ordinal plus one; for example remark, ordinal 8, is bound at 9 and
     * saveMoneyRecordId, ordinal 34, at 35.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MoneyRecord entity) {
        // The statement is reused between rows, so clearing first makes every skipped null field
        // bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the INTEGER PRIMARY KEY column gets a fresh rowid
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The seven required fields are bound with no null check, so date must be set before
        // insert or update.
        stmt.bindLong(2, entity.getRecordType());
        stmt.bindLong(3, entity.getMoneyTypeId());
        stmt.bindLong(4, entity.getMoney());
        stmt.bindString(5, entity.getDate());
        stmt.bindLong(6, entity.getYear());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getDay());
 
        // Each optional field is bound only when present; when it is null the cleared binding
        // stores NULL.
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(10, accountId);
        }
 
        String comeFrom = entity.getComeFrom();
        if (comeFrom != null) {
            stmt.bindString(11, comeFrom);
        }
 
        String counterParty = entity.getCounterParty();
        if (counterParty != null) {
            stmt.bindString(12, counterParty);
        }
 
        String tradeType = entity.getTradeType();
        if (tradeType != null) {
            stmt.bindString(13, tradeType);
        }
 
        String good = entity.getGood();
        if (good != null) {
            stmt.bindString(14, good);
        }
 
        String paymentType = entity.getPaymentType();
        if (paymentType != null) {
            stmt.bindString(15, paymentType);
        }
 
        String ImportRecordId = entity.getImportRecordId();
        if (ImportRecordId != null) {
            stmt.bindString(16, ImportRecordId);
        }
 
        Integer sourceType = entity.getSourceType();
        if (sourceType != null) {
            stmt.bindLong(17, sourceType);
        }
 
        String outAccountId = entity.getOutAccountId();
        if (outAccountId != null) {
            stmt.bindString(18, outAccountId);
        }
 
        String inAccountId = entity.getInAccountId();
        if (inAccountId != null) {
            stmt.bindString(19, inAccountId);
        }
 
        String feeAccountId = entity.getFeeAccountId();
        if (feeAccountId != null) {
            stmt.bindString(20, feeAccountId);
        }
 
        String fee = entity.getFee();
        if (fee != null) {
            stmt.bindString(21, fee);
        }
 
        Long importId = entity.getImportId();
        if (importId != null) {
            stmt.bindLong(22, importId);
        }
 
        Long timeAccountId = entity.getTimeAccountId();
        if (timeAccountId != null) {
            stmt.bindLong(23, timeAccountId);
        }
 
        Long loanAccountId = entity.getLoanAccountId();
        if (loanAccountId != null) {
            stmt.bindLong(24, loanAccountId);
        }
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(25, recordId);
        }
 
        String refundMoney = entity.getRefundMoney();
        if (refundMoney != null) {
            stmt.bindString(26, refundMoney);
        }
 
        String reimburseMoney = entity.getReimburseMoney();
        if (reimburseMoney != null) {
            stmt.bindString(27, reimburseMoney);
        }
 
        Integer isReimburse = entity.getIsReimburse();
        if (isReimburse != null) {
            stmt.bindLong(28, isReimburse);
        }
 
        Long reimburseRecordId = entity.getReimburseRecordId();
        if (reimburseRecordId != null) {
            stmt.bindLong(29, reimburseRecordId);
        }
 
        Integer noIncludeTotal = entity.getNoIncludeTotal();
        if (noIncludeTotal != null) {
            stmt.bindLong(30, noIncludeTotal);
        }
 
        Integer noIncludeBudget = entity.getNoIncludeBudget();
        if (noIncludeBudget != null) {
            stmt.bindLong(31, noIncludeBudget);
        }
 
        String imageurls = entity.getImageurls();
        if (imageurls != null) {
            stmt.bindString(32, imageurls);
        }
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(33, tags);
        }
 
        // bookId and saveMoneyRecordId are read straight from the entity's fields rather than
        // through getters.
        Long bookId = entity.bookId;
        if (bookId != null) {
            stmt.bindLong(34, bookId);
        }
 
        Long saveMoneyRecordId = entity.saveMoneyRecordId;
        if (saveMoneyRecordId != null) {
            stmt.bindLong(35, saveMoneyRecordId);
        }
    }

    /**
     * Same mapping for the Android SQLiteStatement path; both bindValues overloads must stay
     * identical in order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MoneyRecord entity) {
        // Clears leftover bindings from the previous use of this statement, for the same reason as
        // in the other overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRecordType());
        stmt.bindLong(3, entity.getMoneyTypeId());
        stmt.bindLong(4, entity.getMoney());
        // Android's SQLiteStatement.bindString throws on null, so a record without a date fails
        // here.
        stmt.bindString(5, entity.getDate());
        stmt.bindLong(6, entity.getYear());
        stmt.bindLong(7, entity.getMonth());
        stmt.bindLong(8, entity.getDay());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(10, accountId);
        }
 
        String comeFrom = entity.getComeFrom();
        if (comeFrom != null) {
            stmt.bindString(11, comeFrom);
        }
 
        String counterParty = entity.getCounterParty();
        if (counterParty != null) {
            stmt.bindString(12, counterParty);
        }
 
        String tradeType = entity.getTradeType();
        if (tradeType != null) {
            stmt.bindString(13, tradeType);
        }
 
        String good = entity.getGood();
        if (good != null) {
            stmt.bindString(14, good);
        }
 
        String paymentType = entity.getPaymentType();
        if (paymentType != null) {
            stmt.bindString(15, paymentType);
        }
 
        String ImportRecordId = entity.getImportRecordId();
        if (ImportRecordId != null) {
            stmt.bindString(16, ImportRecordId);
        }
 
        Integer sourceType = entity.getSourceType();
        if (sourceType != null) {
            stmt.bindLong(17, sourceType);
        }
 
        String outAccountId = entity.getOutAccountId();
        if (outAccountId != null) {
            stmt.bindString(18, outAccountId);
        }
 
        String inAccountId = entity.getInAccountId();
        if (inAccountId != null) {
            stmt.bindString(19, inAccountId);
        }
 
        String feeAccountId = entity.getFeeAccountId();
        if (feeAccountId != null) {
            stmt.bindString(20, feeAccountId);
        }
 
        String fee = entity.getFee();
        if (fee != null) {
            stmt.bindString(21, fee);
        }
 
        Long importId = entity.getImportId();
        if (importId != null) {
            stmt.bindLong(22, importId);
        }
 
        Long timeAccountId = entity.getTimeAccountId();
        if (timeAccountId != null) {
            stmt.bindLong(23, timeAccountId);
        }
 
        Long loanAccountId = entity.getLoanAccountId();
        if (loanAccountId != null) {
            stmt.bindLong(24, loanAccountId);
        }
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(25, recordId);
        }
 
        String refundMoney = entity.getRefundMoney();
        if (refundMoney != null) {
            stmt.bindString(26, refundMoney);
        }
 
        String reimburseMoney = entity.getReimburseMoney();
        if (reimburseMoney != null) {
            stmt.bindString(27, reimburseMoney);
        }
 
        Integer isReimburse = entity.getIsReimburse();
        if (isReimburse != null) {
            stmt.bindLong(28, isReimburse);
        }
 
        Long reimburseRecordId = entity.getReimburseRecordId();
        if (reimburseRecordId != null) {
            stmt.bindLong(29, reimburseRecordId);
        }
 
        Integer noIncludeTotal = entity.getNoIncludeTotal();
        if (noIncludeTotal != null) {
            stmt.bindLong(30, noIncludeTotal);
        }
 
        Integer noIncludeBudget = entity.getNoIncludeBudget();
        if (noIncludeBudget != null) {
            stmt.bindLong(31, noIncludeBudget);
        }
 
        String imageurls = entity.getImageurls();
        if (imageurls != null) {
            stmt.bindString(32, imageurls);
        }
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(33, tags);
        }
 
        Long bookId = entity.bookId;
        if (bookId != null) {
            stmt.bindLong(34, bookId);
        }
 
        Long saveMoneyRecordId = entity.saveMoneyRecordId;
        if (saveMoneyRecordId != null) {
            stmt.bindLong(35, saveMoneyRecordId);
        }
    }

    /**
     * The key is the first column of this entity's block; SQL NULL gives a null key rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MoneyRecord readEntity(Cursor cursor, int offset) {
        // offset is the cursor index where this entity's columns start: 0 for a plain query, and
        // after other columns in a join. Constructor arguments follow the ordinal order, so column
        // offset+k feeds the property with ordinal k. NOT NULL columns are read without isNull
        // checks; nullable ones become null on SQL NULL.
        MoneyRecord entity = new MoneyRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // recordType
            cursor.getLong(offset + 2), // moneyTypeId
            cursor.getInt(offset + 3), // money
            cursor.getString(offset + 4), // date
            cursor.getInt(offset + 5), // year
            cursor.getInt(offset + 6), // month
            cursor.getInt(offset + 7), // day
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // accountId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // comeFrom
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // counterParty
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // tradeType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // good
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // paymentType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ImportRecordId
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // sourceType
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // outAccountId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // inAccountId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // feeAccountId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // fee
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // importId
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // timeAccountId
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // loanAccountId
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // recordId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // refundMoney
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // reimburseMoney
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // isReimburse
            cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28), // reimburseRecordId
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // noIncludeTotal
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // noIncludeBudget
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // imageurls
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // tags
            cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33), // bookId
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34) // saveMoneyRecordId
        );
        // Returns a new, detached instance; loadCurrent in the base class handles identity-scope
        // lookup and attaching.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MoneyRecord entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets and null rules as the
        // constructor form, so reloads keep the object identity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordType(cursor.getInt(offset + 1));
        entity.setMoneyTypeId(cursor.getLong(offset + 2));
        entity.setMoney(cursor.getInt(offset + 3));
        entity.setDate(cursor.getString(offset + 4));
        entity.setYear(cursor.getInt(offset + 5));
        entity.setMonth(cursor.getInt(offset + 6));
        entity.setDay(cursor.getInt(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAccountId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setComeFrom(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCounterParty(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTradeType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGood(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPaymentType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setImportRecordId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSourceType(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setOutAccountId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setInAccountId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFeeAccountId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFee(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setImportId(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setTimeAccountId(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setLoanAccountId(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setRecordId(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setRefundMoney(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setReimburseMoney(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIsReimburse(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setReimburseRecordId(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
        entity.setNoIncludeTotal(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setNoIncludeBudget(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setImageurls(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setTags(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setBookId(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
        entity.setSaveMoneyRecordId(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MoneyRecord entity, long rowId) {
        // Copies the rowid that insert returned into the entity; inserting a record with a null id
        // that SQLite stores as row 42 leaves getId() at 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MoneyRecord entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final void attachEntity(MoneyRecord entity) {
        // Registers the entity with the base class first, then gives it this DAO's session; the
        // session is null when the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MoneyRecord entity) {
        // An entity with a null id is treated as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and refresh run on this entity type.
        return true;
    }
    
    /** Internal query to resolve the "moneyRecords" to-many relationship of MoneyType. */
    public List<MoneyRecord> _queryMoneyType_MoneyRecords(Long moneyTypeId) {
        // Locks the DAO so that concurrent first calls build the shared query only once; the query
        // has a single parameter at index 0 that is filled in on each call.
        synchronized (this) {
            if (moneyType_MoneyRecordsQuery == null) {
                QueryBuilder<MoneyRecord> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.MoneyTypeId.eq(null));
                moneyType_MoneyRecordsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread instance, so setting the parameter here does not
        // change a lookup running on another thread.
        Query<MoneyRecord> query = moneyType_MoneyRecordsQuery.forCurrentThread();
        query.setParameter(0, moneyTypeId);
        // Returns every record whose MONEY_TYPE_ID equals the given id; an id matching no rows
        // gives an empty list.
        return query.list();
    }

    /**
     * Builds the deep SELECT once, with this table as alias T and MONEY_TYPE as T0. The trailing
     * space lets callers append a WHERE clause directly. The cache is unsynchronized, but any
     * thread that builds it produces the same string.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Record columns come first, so their positions match what readEntity expects at
            // offset 0.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getMoneyTypeDao().getAllColumns());
            builder.append(" FROM MONEY_RECORD T");
            // A LEFT JOIN keeps records whose MONEY_TYPE_ID matches no MONEY_TYPE row; the T0
            // columns are then all NULL.
            builder.append(" LEFT JOIN MONEY_TYPE T0 ON T.\"MONEY_TYPE_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads one joined row: the record from columns 0 to 34, then the MoneyType starting at the
     * record's column count, which is 35 here, so the MoneyType key is cursor column 35.
     */
    protected MoneyRecord loadCurrentDeep(Cursor cursor, boolean lock) {
        // lock tells loadCurrent whether to take the identity-scope lock itself; batch callers
        // pass false because they already hold it.
        MoneyRecord entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        MoneyType moneyType = loadCurrentOther(daoSession.getMoneyTypeDao(), cursor, offset);
        // setMoneyType is called only when a MoneyType was read, so an unmatched join leaves the
        // entity's money-type field untouched.
        if (moneyType != null) {
            entity.setMoneyType(moneyType);
        }

        return entity;    
    }

    /**
     * Loads one record by primary key together with its MoneyType in a single query.
     */
    public MoneyRecord loadDeep(Long key) {
        // Fails for entities with other than one key column, before any SQL runs.
        assertSinglePk();
        // A null key returns null and runs no query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."_id"=?; the key is passed as a string argument and SQLite compares it against
        // the integer column.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // An empty result gives null; more than one row throws IllegalStateException with the
            // row count, since a primary-key lookup must be unique.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock=true because this single load does not hold the identity-scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closes the cursor on every path, including the two early exits.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new MoneyRecord objects. */
    public List<MoneyRecord> loadAllDeepFromCursor(Cursor cursor) {
        // Reads every row into a list sized to the cursor's row count; an empty cursor returns an
        // empty list without touching the identity scope.
        int count = cursor.getCount();
        List<MoneyRecord> list = new ArrayList<MoneyRecord>(count);
        
        if (cursor.moveToFirst()) {
            // Takes the identity-scope lock once for the whole batch and reserves room for count
            // entries; each row then loads with lock=false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks in finally so that a failure on one row does not leave the scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor even when reading a row throws; callers must not use the cursor
     * afterwards.
     */
    protected List<MoneyRecord> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MoneyRecord> queryDeep(String where, String... selectionArg) {
        // where is appended right after the join prefix, so it must be a full clause such as
        // "WHERE T.\"BOOK_ID\"=?" with args "3"; columns need the T or T0 alias because both
        // tables are joined.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
