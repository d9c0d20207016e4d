package com.android.yzd.habit.bean;

import com.android.yzd.habit.greendao.DaoSession;
import com.android.yzd.habit.greendao.MoneyRecordDao;
import com.android.yzd.habit.greendao.MoneyTypeDao;

import app.money.MoneyBookDefaults;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * 钱币类型
 */
public class MoneyType implements Serializable {
    /**
     * Changing this value makes previously serialized types fail to deserialize.
     */
    static final long serialVersionUID = 1L;
    private Long id;
    private String icon;//图标
    private String color;//色号
    private String title;//标题
    private int budget;//预算 单位：分

    private int orderNum;//排序号
    private int type;// 1支出，2收入
    public Integer otherType;// 0:默认的 1:转账，2:贷款，3:待报销款,4:存钱，5:导入数据,6：还款，7：其他 8:时间

    public Long bookId = MoneyBookDefaults.defaultBookId;//关联账本id

    /**
     * 0 marks a top-level type; isFirstMoneyType also treats null or any negative id as top level.
     */
    private Long fatherTypeId = 0L;//父类型Id

    //******************************表间联系，与流水表1对多*******************************************
    private List<MoneyRecord> moneyRecords;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient MoneyTypeDao myDao;

    //******************************非数据库字段********************************************
    //**计算属性，不一定都是有值的
    //总支出
    public int totalMoney;
    //该分类下的类别记录计算的所有支出,包括二级分类支出
    public int totalMoneyIncludeSecondTypes;
    //用于统计时多显示的预算值
    public int showBudget;

    public MoneyType() {

    }

    /**
     * Passing null for bookId or fatherTypeId replaces the field defaults. getBookId then reads 0,
     * and isFirstMoneyType reports top level.
     */
    public MoneyType(Long id, String icon, String color, String title, int budget,
                     int orderNum, int type, Integer otherType, Long bookId, Long fatherTypeId) {
        this.id = id;
        this.icon = icon;
        this.color = color;
        this.title = title;
        this.budget = budget;
        this.orderNum = orderNum;
        this.type = type;
        this.otherType = otherType;
        this.bookId = bookId;
        this.fatherTypeId = fatherTypeId;
    }

    /**
     * A null bookId reads as 0.
     */
    public long getBookId() {
        return bookId == null ? 0 : bookId;
    }

    public int getBudget() {
        return this.budget;
    }

    public String getColor() {
        return this.color;
    }

    public Long getFatherTypeId() {
        return fatherTypeId;
    }

    public String getIcon() {
        return this.icon;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<MoneyRecord> getMoneyRecords() {
        // Loaded once and then cached; records inserted later are not seen until resetMoneyRecords
        // clears the list.
        if (moneyRecords == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MoneyRecordDao targetDao = daoSession.getMoneyRecordDao();
            // The query runs outside the lock. The null check inside it keeps whichever list was
            // stored first, so concurrent callers get the same list.
            List<MoneyRecord> moneyRecordsNew = targetDao._queryMoneyType_MoneyRecords(id);
            synchronized (this) {
                if (moneyRecords == null) {
                    moneyRecords = moneyRecordsNew;
                }
            }
        }
        return moneyRecords;
    }

    public int getOrderNum() {
        return this.orderNum;
    }

    public Integer getOtherType() {
        return otherType;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public boolean isFirstMoneyType() {
        return fatherTypeId == null || fatherTypeId <= 0;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetMoneyRecords() {
        // Synchronized on the same monitor as the store in getMoneyRecords, so a reset cannot
        // interleave with it.
        moneyRecords = null;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMoneyTypeDao() : null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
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

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setBudget(int budget) {
        this.budget = budget;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFatherTypeId(Long fatherTypeId) {
        this.fatherTypeId = fatherTypeId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setOtherType(Integer otherType) {
        this.otherType = otherType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
