/*
 * Money-flow record entity stored through greenDAO, holding an amount in cents, the date split
 * into text and numbers, linked account ids and refund or reimbursement data. A record becomes
 * attached once __setDaoSession gives it a session; only then do delete, refresh and update work.
 * getMoneyType loads the linked category lazily from moneyTypeId and caches it against the id it
 * was loaded for. setMoneyType and setMoneyTypeId keep that cache in step. The class is
 * Serializable so records can be passed around, and Cloneable for copying before an edit.
 */
package com.android.yzd.habit.bean;

import android.text.TextUtils;

import com.android.yzd.habit.greendao.DaoSession;
import com.android.yzd.habit.greendao.MoneyRecordDao;
import com.android.yzd.habit.greendao.MoneyTypeDao;

import app.money.MoneyBookDefaults;

import java.io.Serializable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * 流水bean
 */
public class MoneyRecord implements Serializable, Cloneable {
    /**
     * Fixed version id for Java serialization. The transient DAO fields are not serialized, so a
     * deserialized record is detached until __setDaoSession is called again.
     */
    static final long serialVersionUID = 1L;
    private Long id;//id
    private int recordType;//流水类型，1支出，2收入，3转账,4余额变更不计入预算,5余额变更计入预算,6存钱,7贷款，8时间流水,9导入数据(不能计入预算) 10待报销计入预算,11退款,12.报销记入预算
    /**
     * Foreign key behind getMoneyType. Changing it through setMoneyTypeId makes the next
     * getMoneyType call reload.
     */
    private Long moneyTypeId;//流水属于某一类型

    /**
     * Cached category, valid only while moneyType__resolvedKey equals moneyTypeId.
     */
    private MoneyType moneyType;//流水属于某一类型 ,类型+流水为1对多的关系
    private int money;//金额，单位分，收入为正数，支出为负数
    private String date;//格式：yyyy-MM-dd
    /**
     * year, month and day are stored next to the date string. Nothing here derives one from the
     * other, so callers must set them consistently.
     */
    private int year;
    private int month;
    private int day;
    private String remark;
    private String accountId;//账户id
    private String comeFrom;//来自:比如微信，支付宝等
    private String counterParty;//交易对方
    private String tradeType;//交易分类
    private String good;//商品
    private String paymentType;//收款方式
    private String ImportRecordId;//用户导入的一条icon
    private Integer sourceType;//来源类型：1出资记录，2还贷记录，3还款记录,不填都为正常流水

    private String outAccountId;//关联的转出的账户id，为空为非转账流水
    private String inAccountId;//关联的转入的账户id，为空为非转账流水
    private String feeAccountId;//手续费账户id，为空为非转账流水
    private String fee;//手续费，为空为非转账流水

    public Long importId;//用于我的流水查找用户导入对应的记录

    public Long timeAccountId;//时间帐户id，如果是时间流水，关联时间账户

    public Long loanAccountId;//贷款账户id，如果是贷款流水，关联贷款账户

    public Long recordId;//关联的recordid
    public String refundMoney;//退款金额，用于退款类型流水,原始退款金额

    public String reimburseMoney;//报销金额，用于报销类型流水,原始报销金额
    public Integer isReimburse;//必填字段：1未报销 2已报销

    public Long reimburseRecordId;//关联的报销流水id

    public Integer noIncludeTotal;//不计入公共预算

    public Integer noIncludeBudget;//不计入分类预算

    public String imageurls;//截屏自动记账收集到的外卖美图，逗号分隔

    public String tags;//标签

    /**
     * Starts at the default book, but the all-field constructor overwrites it, even with null.
     */
    public Long bookId = MoneyBookDefaults.defaultBookId;//关联账本id
    //有关联的钱币流水记录id
    public Long saveMoneyRecordId;
    //非数据库字段
    private boolean isSelected = false;//修改流水记录时，手动是否选择选择过账户

    public MoneyAccount getMoneyAccount() {
        return moneyAccount;
    }

    public void setMoneyAccount(MoneyAccount moneyAccount) {
        this.moneyAccount = moneyAccount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Not taken by the all-field constructor; it is set only through setMoneyAccount.
     */
    private MoneyAccount moneyAccount;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MoneyRecordDao myDao;

    /**
     * The moneyTypeId value that moneyType was last loaded or set for. Null means nothing has been
     * resolved yet.
     */
    private transient Long moneyType__resolvedKey;

    /**
     * Takes every persisted column in order. moneyType, moneyAccount and isSelected keep their
     * defaults, so the category is loaded lazily on the first getMoneyType call.
     */
    public MoneyRecord(Long id, int recordType, Long moneyTypeId, int money, String date, int year, int month,
            int day, String remark, String accountId, String comeFrom, String counterParty, String tradeType, String good,
            String paymentType, String ImportRecordId, Integer sourceType, String outAccountId, String inAccountId,
            String feeAccountId, String fee, Long importId, Long timeAccountId, Long loanAccountId, Long recordId,
            String refundMoney, String reimburseMoney, Integer isReimburse, Long reimburseRecordId,
            Integer noIncludeTotal, Integer noIncludeBudget, String imageurls, String tags, Long bookId,
            Long saveMoneyRecordId) {
        this.id = id;
        this.recordType = recordType;
        this.moneyTypeId = moneyTypeId;
        this.money = money;
        this.date = date;
        this.year = year;
        this.month = month;
        this.day = day;
        this.remark = remark;
        this.accountId = accountId;
        this.comeFrom = comeFrom;
        this.counterParty = counterParty;
        this.tradeType = tradeType;
        this.good = good;
        this.paymentType = paymentType;
        this.ImportRecordId = ImportRecordId;
        this.sourceType = sourceType;
        this.outAccountId = outAccountId;
        this.inAccountId = inAccountId;
        this.feeAccountId = feeAccountId;
        this.fee = fee;
        this.importId = importId;
        this.timeAccountId = timeAccountId;
        this.loanAccountId = loanAccountId;
        this.recordId = recordId;
        this.refundMoney = refundMoney;
        this.reimburseMoney = reimburseMoney;
        this.isReimburse = isReimburse;
        this.reimburseRecordId = reimburseRecordId;
        this.noIncludeTotal = noIncludeTotal;
        this.noIncludeBudget = noIncludeBudget;
        this.imageurls = imageurls;
        this.tags = tags;
        this.bookId = bookId;
        this.saveMoneyRecordId = saveMoneyRecordId;
    }

    /**
     * Leaves every field at its default: bookId is the default book and the record is detached.
     */
    public MoneyRecord() {
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the record: myDao becomes null and delete, refresh and update then
        // throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMoneyRecordDao() : null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Same guard as in refresh and update: each of them needs a session set by __setDaoSession
        // first.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public String getAccountId() {
        // Null and empty both come back as "", so callers never receive null here.
        if (TextUtils.isEmpty(accountId)) {
            return "";
        }
        return accountId;
    }

    public long getBookId() {
        // Unboxes without failing: a null bookId reads as 0.
        return bookId == null ? 0 : bookId;
    }

    public String getComeFrom() {
        return this.comeFrom;
    }

    public String getCounterParty() {
        return this.counterParty;
    }

    public String getDate() {
        return this.date;
    }

    public int getDay() {
        return this.day;
    }

    public String getFee() {
        return this.fee;
    }

    public String getFeeAccountId() {
        return this.feeAccountId;
    }

    public String getGood() {
        return this.good;
    }

    public Long getId() {
        return this.id;
    }

    public String getImageurls() {
        return this.imageurls;
    }

    public Long getImportId() {
        return this.importId;
    }

    public String getImportRecordId() {
        return this.ImportRecordId;
    }

    public String getInAccountId() {
        return this.inAccountId;
    }

    public Integer getIsReimburse() {
        return this.isReimburse;
    }

    public Long getLoanAccountId() {
        return this.loanAccountId;
    }

    public int getMoney() {
        return this.money;
    }

    public MoneyType getMoneyType() {
        Long __key = this.moneyTypeId;
        // Reloads only when nothing has been resolved yet or moneyTypeId has changed since. While
        // the cached key matches, no session is needed. With a null moneyTypeId the cached key
        // stays null, so every call goes back to the DAO.
        if (moneyType__resolvedKey == null || !moneyType__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // A reload on a detached record fails with DaoException instead of returning the old
            // category.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MoneyTypeDao targetDao = daoSession.getMoneyTypeDao();
            MoneyType moneyTypeNew = targetDao.load(__key);
            // Writes the category and its key together under the record's lock, so other
            // synchronized readers see a matching pair.
            synchronized (this) {
                moneyType = moneyTypeNew;
                moneyType__resolvedKey = __key;
            }
        }
        return moneyType;
    }

    public Long getMoneyTypeId() {
        return this.moneyTypeId;
    }

    public int getMonth() {
        return this.month;
    }

    public Integer getNoIncludeBudget() {
        return this.noIncludeBudget;
    }

    public Integer getNoIncludeTotal() {
        return this.noIncludeTotal;
    }

    public String getOutAccountId() {
        return this.outAccountId;
    }

    public String getPaymentType() {
        return this.paymentType;
    }

    public Long getRecordId() {
        return this.recordId;
    }

    public int getRecordType() {
        return this.recordType;
    }

    public String getRefundMoney() {
        return this.refundMoney;
    }

    public String getReimburseMoney() {
        return this.reimburseMoney;
    }

    public Long getReimburseRecordId() {
        return this.reimburseRecordId;
    }

    public String getRemark() {
        return this.remark;
    }

    public long getSaveMoneyRecordId() {
        // A null id reads as 0.
        return saveMoneyRecordId == null ? 0 : saveMoneyRecordId;
    }

    public Integer getSourceType() {
        return this.sourceType;
    }

    public String getTags() {
        return this.tags;
    }

    public Long getTimeAccountId() {
        return this.timeAccountId;
    }

    public String getTradeType() {
        return this.tradeType;
    }

    public int getYear() {
        return this.year;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setCounterParty(String counterParty) {
        this.counterParty = counterParty;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFeeAccountId(String feeAccountId) {
        this.feeAccountId = feeAccountId;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageurls(String imageurls) {
        this.imageurls = imageurls;
    }

    public void setImportId(Long importId) {
        this.importId = importId;
    }

    public void setImportRecordId(String importRecordId) {
        this.ImportRecordId = importRecordId;
    }

    public void setInAccountId(String inAccountId) {
        this.inAccountId = inAccountId;
    }

    public void setIsReimburse(Integer isReimburse) {
        this.isReimburse = isReimburse;
    }

    public void setLoanAccountId(Long loanAccountId) {
        this.loanAccountId = loanAccountId;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setMoneyType(MoneyType moneyType) {
        // The foreign key is treated as not null, so clearing the category this way is refused.
        if (moneyType == null) {
            throw new DaoException(
                    "To-one property 'moneyTypeId' has not-null constraint; cannot set to-one to null");
        }
        // Setting the category, its id and the resolved key together means the next getMoneyType
        // returns this object without a query. If the given type has no id yet, both become null
        // and the next get queries again.
        synchronized (this) {
            this.moneyType = moneyType;
            moneyTypeId = moneyType.getId();
            moneyType__resolvedKey = moneyTypeId;
        }
    }

    public void setMoneyTypeId(Long moneyTypeId) {
        // Changes only the key. The cached moneyType becomes stale, and the next getMoneyType
        // loads the category for the new id.
        this.moneyTypeId = moneyTypeId;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setNoIncludeBudget(Integer noIncludeBudget) {
        this.noIncludeBudget = noIncludeBudget;
    }

    /**
     * 不计入总支出，不计入总收入，不计入预算
     */
    public void setNoIncludeTotal(Integer noIncludeTotal) {
        this.noIncludeTotal = noIncludeTotal;
    }

    public void setOutAccountId(String outAccountId) {
        this.outAccountId = outAccountId;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setReimburseMoney(String reimburseMoney) {
        this.reimburseMoney = reimburseMoney;
    }

    public void setReimburseRecordId(Long reimburseRecordId) {
        this.reimburseRecordId = reimburseRecordId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Overload for a primitive id. A Long argument, including null, picks
     * setSaveMoneyRecordId(Long) below instead.
     */
    public void setSaveMoneyRecordId(long id) {
        this.saveMoneyRecordId = id;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTimeAccountId(Long timeAccountId) {
        this.timeAccountId = timeAccountId;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * 能否编辑
     */
    public boolean isPatchEditEnable() {
        // Types 8 and 9, which the recordType comment lists as time and imported records, are not
        // editable; every other type is.
        return getRecordType() != 8 && getRecordType() != 9;
    }

    @Override
    public MoneyRecord clone() throws CloneNotSupportedException {
        MoneyRecord recordClone = null;
        try {
            recordClone = (MoneyRecord) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return recordClone;
    }

    /**
     * Accepts null, which getSaveMoneyRecordId then reads as 0.
     */
    public void setSaveMoneyRecordId(Long saveMoneyRecordId) {
        this.saveMoneyRecordId = saveMoneyRecordId;
    }
}
