/*
 * Models one savings plan. Money amounts are kept as strings, times and counts as boxed numbers,
 * and type, dateType and layoutType as enum ordinals. Boxed fields may be null, as after the
 * no-argument constructor; the int and long getters turn null into 0, and the layout getter turns
 * it into GRID. The enum getters index values() with the stored ints, so a number outside an
 * enum's range throws. The enum setters write ordinals, which ties stored numbers to each enum's
 * constant order.
 */
package com.android.yzd.habit.bean;

import java.io.Serializable;

public class SaveMoney implements Serializable {

    /**
     * A fixed serialization id: Java serialization matches streams by this value rather than by a
     * hash computed from the class shape.
     */
    static final long serialVersionUID = 1L;

    public Long id;

    public String title;

    public String remark;

    public String icon;

    public String color;

    public Integer type;

    public Integer dateType;

    public String money;

    public String incrementMoney;

    public String everyTimeMoney;

    public String savedMoney;

    public String startDate;

    public Integer days;

    public Long createTime;

    public Long updateTime;

    public Integer outAccountId;

    public Integer inAccountId;

    public Integer showAlert;

    public Integer orderNum;

    public Integer archive;

    public Integer layoutType;

    public String currency;

    /**
     * Assigns all 22 fields in parameter order. Many neighbouring parameters share a type, such as
     * money, incrementMoney, everyTimeMoney, savedMoney and startDate, which are all String, so
     * swapped arguments still compile.
     */
    public SaveMoney(Long id, String title, String remark, String icon, String color, Integer type,
            Integer dateType, String money, String incrementMoney, String everyTimeMoney,
            String savedMoney, String startDate, Integer days, Long createTime, Long updateTime,
            Integer outAccountId, Integer inAccountId, Integer showAlert, Integer orderNum,
            Integer archive, Integer layoutType, String currency) {
        this.id = id;
        this.title = title;
        this.remark = remark;
        this.icon = icon;
        this.color = color;
        this.type = type;
        this.dateType = dateType;
        this.money = money;
        this.incrementMoney = incrementMoney;
        this.everyTimeMoney = everyTimeMoney;
        this.savedMoney = savedMoney;
        this.startDate = startDate;
        this.days = days;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.outAccountId = outAccountId;
        this.inAccountId = inAccountId;
        this.showAlert = showAlert;
        this.orderNum = orderNum;
        this.archive = archive;
        this.layoutType = layoutType;
        this.currency = currency;
    }

    /**
     * Null maps to 0, so an unset archive reads the same as an explicit 0; the other int and long
     * getters here follow the same null-to-0 rule.
     */
    public int getArchive() {
        return archive == null ? 0 : archive;
    }

    public String getColor() {
        return color;
    }

    public long getCreateTime() {
        return createTime == null ? 0 : createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDateType() {
        return dateType == null ? 0 : dateType;
    }

    /**
     * Uses getDateType as an index into values(): 0 or null gives EVERY_DAY and 4 gives
     * EVERY_YEAR, while a stored 5 or -1 throws ArrayIndexOutOfBoundsException.
     */
    public SaveMoneyDateType getDateTypeEnum() {
        return SaveMoneyDateType.values()[getDateType()];
    }

    public int getDays() {
        return days == null ? 0 : days;
    }

    public String getEveryTimeMoney() {
        return everyTimeMoney;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Unlike the numeric getters, returns the boxed id as it is, so it stays null until one is
     * set.
     */
    public Long getId() {
        return id;
    }

    public int getInAccountId() {
        return inAccountId == null ? 0 : inAccountId;
    }

    public String getIncrementMoney() {
        return incrementMoney;
    }

    /**
     * Null falls back to GRID's ordinal, which is 0 while GRID remains the first constant.
     */
    public int getLayoutType() {
        return layoutType == null ? SaveMoneyLayoutType.GRID.ordinal() : layoutType;
    }

    /**
     * Index into values(): 0 gives GRID, 1 gives LIST, and any other number throws.
     */
    public SaveMoneyLayoutType getLayoutTypeEnum() {
        return SaveMoneyLayoutType.values()[getLayoutType()];
    }

    public String getMoney() {
        return money;
    }

    public int getOrderNum() {
        return orderNum == null ? 0 : orderNum;
    }

    public int getOutAccountId() {
        return outAccountId == null ? 0 : outAccountId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSavedMoney() {
        return savedMoney;
    }

    public int getShowAlert() {
        return showAlert == null ? 0 : showAlert;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type == null ? 0 : type;
    }

    /**
     * Ordinal lookup over seven constants: 0 gives SAVE_DAY365 and 6 gives SAVE_FLEXIBLE, while a
     * stored 7 throws ArrayIndexOutOfBoundsException.
     */
    public SaveMoneyType getTypeEnum() {
        return SaveMoneyType.values()[getType()];
    }

    public long getUpdateTime() {
        return updateTime == null ? 0 : updateTime;
    }

    public void setArchive(int archive) {
        this.archive = archive;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    /**
     * Stores the ordinal, so inserting or reordering constants in SaveMoneyDateType changes what
     * already stored numbers mean. A null argument throws NullPointerException.
     */
    public void setDateTypeEnum(SaveMoneyDateType dateType) {
        this.dateType = dateType.ordinal();
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setEveryTimeMoney(String everyTimeMoney) {
        this.everyTimeMoney = everyTimeMoney;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInAccountId(int inAccountId) {
        this.inAccountId = inAccountId;
    }

    public void setIncrementMoney(String incrementMoney) {
        this.incrementMoney = incrementMoney;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Uses the same ordinal storage as setDateTypeEnum; getLayoutTypeEnum reads the value back.
     */
    public void setLayoutTypeEnum(SaveMoneyLayoutType typeEnum) {
        this.layoutType = typeEnum.ordinal();
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setOutAccountId(int outAccountId) {
        this.outAccountId = outAccountId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSavedMoney(String savedMoney) {
        this.savedMoney = savedMoney;
    }

    public void setShowAlert(int showAlert) {
        this.showAlert = showAlert;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Uses the same ordinal rule; for example, SAVE_NORM is stored as 3.
     */
    public void setTypeEnum(SaveMoneyType type) {
        this.type = type.ordinal();
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Leaves every field null, so the numeric getters report 0 and the layout getter reports GRID,
     * while getId and the String getters return null.
     */
    public SaveMoney() {
    }

    /**
     * This boxed overload can store null, unlike setArchive(int), and getArchive reads null back
     * as 0. The boxed setters below pair with their int or long versions above in the same way.
     */
    public void setArchive(Integer archive) {
        this.archive = archive;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDateType(Integer dateType) {
        this.dateType = dateType;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setInAccountId(Integer inAccountId) {
        this.inAccountId = inAccountId;
    }

    public void setLayoutType(Integer layoutType) {
        this.layoutType = layoutType;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public void setOutAccountId(Integer outAccountId) {
        this.outAccountId = outAccountId;
    }

    public void setShowAlert(Integer showAlert) {
        this.showAlert = showAlert;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
