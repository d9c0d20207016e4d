/*
 * Maps MoneyAccount objects to the 23-column MONEY_ACCOUNT SQLite table for greenDAO's
 * AbstractDao. Unlike the other tables, most fields here are wrappers, Integer, Boolean and Long,
 * so most columns are nullable. Each such column needs a null check when binding and an isNull
 * check when reading. Boolean fields are stored as INTEGER 1 or 0 and read back by testing for
 * non-zero. The base class links the pieces: bindValues fills statements, readEntity rebuilds
 * objects, and updateKeyAfterInsert stores the row id. All of them share one column order, 0 to
 * 22.
 */
package com.android.yzd.habit.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.yzd.habit.bean.MoneyAccount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MONEY_ACCOUNT".
*/
public class MoneyAccountDao extends AbstractDao<MoneyAccount, Long> {

    /**
     * The name must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "MONEY_ACCOUNT";

    /**
     * Properties of entity MoneyAccount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal gives the position: statement parameter = ordinal + 1, cursor column = offset +
         * ordinal. BookId at ordinal 22 is bound at 23 and read at offset + 22.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Type and Money are primitive ints with NOT NULL columns; every other non-key property
         * may be null.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property AccountName = new Property(2, String.class, "accountName", false, "ACCOUNT_NAME");
        public final static Property AccountIcon = new Property(3, String.class, "accountIcon", false, "ACCOUNT_ICON");
        public final static Property AccountBackgroundColor = new Property(4, String.class, "accountBackgroundColor", false, "ACCOUNT_BACKGROUND_COLOR");
        public final static Property Money = new Property(5, int.class, "money", false, "MONEY");
        public final static Property BankCardNum = new Property(6, String.class, "bankCardNum", false, "BANK_CARD_NUM");
        public final static Property CreditCardLimit = new Property(7, String.class, "creditCardLimit", false, "CREDIT_CARD_LIMIT");
        public final static Property CreditCardPay = new Property(8, String.class, "creditCardPay", false, "CREDIT_CARD_PAY");
        public final static Property CreditCardPay2 = new Property(9, String.class, "creditCardPay2", false, "CREDIT_CARD_PAY2");
        public final static Property Remark = new Property(10, String.class, "remark", false, "REMARK");
        public final static Property BillingDate = new Property(11, String.class, "billingDate", false, "BILLING_DATE");
        public final static Property RepaymentDate = new Property(12, String.class, "repaymentDate", false, "REPAYMENT_DATE");
        public final static Property GroupType = new Property(13, Integer.class, "groupType", false, "GROUP_TYPE");
        /**
         * IncludeTotal and Archiving are Boolean properties stored in INTEGER columns as 1 or 0.
         */
        public final static Property IncludeTotal = new Property(14, Boolean.class, "includeTotal", false, "INCLUDE_TOTAL");
        public final static Property Archiving = new Property(15, Boolean.class, "archiving", false, "ARCHIVING");
        public final static Property LoanMoney = new Property(16, String.class, "loanMoney", false, "LOAN_MONEY");
        public final static Property LoanAccountId = new Property(17, Integer.class, "loanAccountId", false, "LOAN_ACCOUNT_ID");
        public final static Property LoanDate = new Property(18, String.class, "loanDate", false, "LOAN_DATE");
        public final static Property LoanRepaymentDate = new Property(19, String.class, "loanRepaymentDate", false, "LOAN_REPAYMENT_DATE");
        public final static Property CreateTime = new Property(20, String.class, "createTime", false, "CREATE_TIME");
        public final static Property OrderNum = new Property(21, Integer.class, "orderNum", false, "ORDER_NUM");
        public final static Property BookId = new Property(22, Long.class, "bookId", false, "BOOK_ID");
    }


    /**
     * The single-argument form gives the DAO no session; the second form ties it to the DaoSession
     * that created it.
     */
    public MoneyAccountDao(DaoConfig config) {
        super(config);
    }
    
    public MoneyAccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TYPE and MONEY are NOT NULL, matching the only primitive fields. The Integer,
        // Boolean and Long fields get nullable INTEGER columns so that null can round-trip. _id as
        // INTEGER PRIMARY KEY aliases the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"MONEY_ACCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"ACCOUNT_NAME\" TEXT," + // 2: accountName
                "\"ACCOUNT_ICON\" TEXT," + // 3: accountIcon
                "\"ACCOUNT_BACKGROUND_COLOR\" TEXT," + // 4: accountBackgroundColor
                "\"MONEY\" INTEGER NOT NULL ," + // 5: money
                "\"BANK_CARD_NUM\" TEXT," + // 6: bankCardNum
                "\"CREDIT_CARD_LIMIT\" TEXT," + // 7: creditCardLimit
                "\"CREDIT_CARD_PAY\" TEXT," + // 8: creditCardPay
                "\"CREDIT_CARD_PAY2\" TEXT," + // 9: creditCardPay2
                "\"REMARK\" TEXT," + // 10: remark
                "\"BILLING_DATE\" TEXT," + // 11: billingDate
                "\"REPAYMENT_DATE\" TEXT," + // 12: repaymentDate
                "\"GROUP_TYPE\" INTEGER," + // 13: groupType
                "\"INCLUDE_TOTAL\" INTEGER," + // 14: includeTotal
                "\"ARCHIVING\" INTEGER," + // 15: archiving
                "\"LOAN_MONEY\" TEXT," + // 16: loanMoney
                "\"LOAN_ACCOUNT_ID\" INTEGER," + // 17: loanAccountId
                "\"LOAN_DATE\" TEXT," + // 18: loanDate
                "\"LOAN_REPAYMENT_DATE\" TEXT," + // 19: loanRepaymentDate
                "\"CREATE_TIME\" TEXT," + // 20: createTime
                "\"ORDER_NUM\" INTEGER," + // 21: orderNum
                "\"BOOK_ID\" INTEGER);"); // 22: bookId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MONEY_ACCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MoneyAccount entity) {
        // Clearing is essential here because so many columns are nullable. Without it, any null
        // field would reuse the value bound for the previous account.
        stmt.clearBindings();
 
        Long id = entity.id;
        // A null id leaves _id NULL on insert, so SQLite assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // type and money are primitives and are bound unconditionally, keeping their NOT NULL
        // columns filled.
        stmt.bindLong(2, entity.type);
 
        String accountName = entity.accountName;
        if (accountName != null) {
            stmt.bindString(3, accountName);
        }
 
        String accountIcon = entity.accountIcon;
        if (accountIcon != null) {
            stmt.bindString(4, accountIcon);
        }
 
        String accountBackgroundColor = entity.accountBackgroundColor;
        if (accountBackgroundColor != null) {
            stmt.bindString(5, accountBackgroundColor);
        }
        stmt.bindLong(6, entity.money);
 
        String bankCardNum = entity.bankCardNum;
        if (bankCardNum != null) {
            stmt.bindString(7, bankCardNum);
        }
 
        String creditCardLimit = entity.creditCardLimit;
        if (creditCardLimit != null) {
            stmt.bindString(8, creditCardLimit);
        }
 
        String creditCardPay = entity.creditCardPay;
        if (creditCardPay != null) {
            stmt.bindString(9, creditCardPay);
        }
 
        String creditCardPay2 = entity.creditCardPay2;
        if (creditCardPay2 != null) {
            stmt.bindString(10, creditCardPay2);
        }
 
        String remark = entity.remark;
        if (remark != null) {
            stmt.bindString(11, remark);
        }
 
        String billingDate = entity.billingDate;
        if (billingDate != null) {
            stmt.bindString(12, billingDate);
        }
 
        String repaymentDate = entity.repaymentDate;
        if (repaymentDate != null) {
            stmt.bindString(13, repaymentDate);
        }
 
        // groupType is an Integer: a non-null value is widened to long for bindLong, and null
        // stays as SQL NULL.
        Integer groupType = entity.groupType;
        if (groupType != null) {
            stmt.bindLong(14, groupType);
        }
 
        // Booleans become 1L or 0L. A null includeTotal stays NULL, which keeps "unset" distinct
        // from false.
        Boolean includeTotal = entity.includeTotal;
        if (includeTotal != null) {
            stmt.bindLong(15, includeTotal ? 1L: 0L);
        }
 
        // archiving uses the same 1/0/NULL encoding at parameter 16.
        Boolean archiving = entity.archiving;
        if (archiving != null) {
            stmt.bindLong(16, archiving ? 1L: 0L);
        }
 
        String loanMoney = entity.loanMoney;
        if (loanMoney != null) {
            stmt.bindString(17, loanMoney);
        }
 
        // loanAccountId is an Integer, bound as a long at 18 only when set.
        Integer loanAccountId = entity.loanAccountId;
        if (loanAccountId != null) {
            stmt.bindLong(18, loanAccountId);
        }
 
        String loanDate = entity.loanDate;
        if (loanDate != null) {
            stmt.bindString(19, loanDate);
        }
 
        String loanRepaymentDate = entity.loanRepaymentDate;
        if (loanRepaymentDate != null) {
            stmt.bindString(20, loanRepaymentDate);
        }
 
        String createTime = entity.createTime;
        if (createTime != null) {
            stmt.bindString(21, createTime);
        }
 
        // orderNum is an Integer, so unlike the NOT NULL ORDER_NUM columns elsewhere it may be
        // absent.
        Integer orderNum = entity.orderNum;
        if (orderNum != null) {
            stmt.bindLong(22, orderNum);
        }
 
        // bookId, the last column, is bound at 23 only when non-null.
        Long bookId = entity.bookId;
        if (bookId != null) {
            stmt.bindLong(23, bookId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MoneyAccount entity) {
        // Must stay identical to the DatabaseStatement overload; only the statement type differs.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.type);
 
        String accountName = entity.accountName;
        if (accountName != null) {
            stmt.bindString(3, accountName);
        }
 
        String accountIcon = entity.accountIcon;
        if (accountIcon != null) {
            stmt.bindString(4, accountIcon);
        }
 
        String accountBackgroundColor = entity.accountBackgroundColor;
        if (accountBackgroundColor != null) {
            stmt.bindString(5, accountBackgroundColor);
        }
        stmt.bindLong(6, entity.money);
 
        String bankCardNum = entity.bankCardNum;
        if (bankCardNum != null) {
            stmt.bindString(7, bankCardNum);
        }
 
        String creditCardLimit = entity.creditCardLimit;
        if (creditCardLimit != null) {
            stmt.bindString(8, creditCardLimit);
        }
 
        String creditCardPay = entity.creditCardPay;
        if (creditCardPay != null) {
            stmt.bindString(9, creditCardPay);
        }
 
        String creditCardPay2 = entity.creditCardPay2;
        if (creditCardPay2 != null) {
            stmt.bindString(10, creditCardPay2);
        }
 
        String remark = entity.remark;
        if (remark != null) {
            stmt.bindString(11, remark);
        }
 
        String billingDate = entity.billingDate;
        if (billingDate != null) {
            stmt.bindString(12, billingDate);
        }
 
        String repaymentDate = entity.repaymentDate;
        if (repaymentDate != null) {
            stmt.bindString(13, repaymentDate);
        }
 
        Integer groupType = entity.groupType;
        if (groupType != null) {
            stmt.bindLong(14, groupType);
        }
 
        Boolean includeTotal = entity.includeTotal;
        if (includeTotal != null) {
            stmt.bindLong(15, includeTotal ? 1L: 0L);
        }
 
        Boolean archiving = entity.archiving;
        if (archiving != null) {
            stmt.bindLong(16, archiving ? 1L: 0L);
        }
 
        String loanMoney = entity.loanMoney;
        if (loanMoney != null) {
            stmt.bindString(17, loanMoney);
        }
 
        Integer loanAccountId = entity.loanAccountId;
        if (loanAccountId != null) {
            stmt.bindLong(18, loanAccountId);
        }
 
        String loanDate = entity.loanDate;
        if (loanDate != null) {
            stmt.bindString(19, loanDate);
        }
 
        String loanRepaymentDate = entity.loanRepaymentDate;
        if (loanRepaymentDate != null) {
            stmt.bindString(20, loanRepaymentDate);
        }
 
        String createTime = entity.createTime;
        if (createTime != null) {
            stmt.bindString(21, createTime);
        }
 
        Integer orderNum = entity.orderNum;
        if (orderNum != null) {
            stmt.bindLong(22, orderNum);
        }
 
        Long bookId = entity.bookId;
        if (bookId != null) {
            stmt.bindLong(23, bookId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at offset + 0, letting the base class identify a row without building
        // the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MoneyAccount readEntity(Cursor cursor, int offset) {
        // Positional arguments in column order 0 to 22, which must match MoneyAccount's
        // constructor parameters. Wrapper columns are guarded by isNull so NULL becomes null
        // instead of 0 or false.
        MoneyAccount entity = new MoneyAccount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accountName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // accountIcon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // accountBackgroundColor
            cursor.getInt(offset + 5), // money
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bankCardNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // creditCardLimit
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // creditCardPay
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // creditCardPay2
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // remark
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // billingDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // repaymentDate
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // groupType
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // includeTotal
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // archiving
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // loanMoney
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // loanAccountId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // loanDate
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // loanRepaymentDate
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // createTime
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // orderNum
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22) // bookId
        );
        // Returns a fresh instance; the overload below refills an existing one.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MoneyAccount entity, int offset) {
        // Every field is reassigned, so no state from before the reload survives.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.type = cursor.getInt(offset + 1);
        entity.accountName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.accountIcon = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.accountBackgroundColor = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.money = cursor.getInt(offset + 5);
        entity.bankCardNum = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.creditCardLimit = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.creditCardPay = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.creditCardPay2 = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.remark = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.billingDate = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.repaymentDate = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        // An isNull check before getInt keeps a NULL GROUP_TYPE as null rather than 0.
        entity.groupType = cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13);
        // Any non-zero stored value reads as true: 1 gives true, 0 gives false, and NULL gives
        // null.
        entity.includeTotal = cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0;
        entity.archiving = cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0;
        entity.loanMoney = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        entity.loanAccountId = cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17);
        entity.loanDate = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
        entity.loanRepaymentDate = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        entity.createTime = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
        // orderNum is null-checked like the other wrapper columns.
        entity.orderNum = cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21);
        entity.bookId = cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MoneyAccount entity, long rowId) {
        // Stores the row id from the insert so the object now carries its key.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(MoneyAccount entity) {
        if(entity != null) {
            // A null entity yields a null key instead of throwing.
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MoneyAccount entity) {
        // Dereferences entity, so the caller must pass a non-null one.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write ids and reloaded values into existing
        // MoneyAccount instances.
        return true;
    }
    
}
