/*
 * Models one record holding a saveMoneyId, a string amount, two date strings, separate year, month
 * and day numbers, a creation time, a remark and a moneyRecordId. Boxed fields may be null, and
 * every numeric getter except getId turns null into 0. Each numeric field except id has both a
 * primitive and a boxed setter.
 */
package com.android.yzd.habit.bean;

import java.io.Serializable;

public class SaveMoneyRecord implements Serializable {

    /**
     * A fixed id that Java serialization uses to match streams, in place of a computed class hash.
     */
    static final long serialVersionUID = 1L;

    public Long id;

    public Long saveMoneyId;

    public String money;

    public String dateString;

    public String originDateString;

    public Integer year;

    public Integer month;

    public Integer day;

    public Long createTime;

    public String remark;

    public Long moneyRecordId;

    /**
     * Assigns all 11 fields in order. dateString and originDateString are adjacent Strings, and
     * year, month and day are adjacent Integers, so a swap still compiles.
     */
    public SaveMoneyRecord(Long id, Long saveMoneyId, String money, String dateString,
            String originDateString, Integer year, Integer month, Integer day, Long createTime,
            String remark, Long moneyRecordId) {
        this.id = id;
        this.saveMoneyId = saveMoneyId;
        this.money = money;
        this.dateString = dateString;
        this.originDateString = originDateString;
        this.year = year;
        this.month = month;
        this.day = day;
        this.createTime = createTime;
        this.remark = remark;
        this.moneyRecordId = moneyRecordId;
    }

    public long getCreateTime() {
        return createTime == null ? 0 : createTime;
    }

    public String getDateString() {
        return dateString;
    }

    /**
     * A null day gives 0, as do a null month and year in their getters, so 0 is how callers see an
     * unset date part.
     */
    public int getDay() {
        return day == null ? 0 : day;
    }

    /**
     * Returns the boxed id unchanged, so it is null until set.
     */
    public Long getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Null becomes 0L, so callers can't tell an unset link from an explicit 0.
     */
    public long getMoneyRecordId() {
        return moneyRecordId == null ? 0 : moneyRecordId;
    }

    public int getMonth() {
        return month == null ? 0 : month;
    }

    public String getOriginDateString() {
        return originDateString;
    }

    public String getRemark() {
        return remark;
    }

    public long getSaveMoneyId() {
        return saveMoneyId == null ? 0 : saveMoneyId;
    }

    public int getYear() {
        return year == null ? 0 : year;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoneyRecordId(long moneyRecordId) {
        this.moneyRecordId = moneyRecordId;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setOriginDateString(String originDateString) {
        this.originDateString = originDateString;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaveMoneyId(long saveMoneyId) {
        this.saveMoneyId = saveMoneyId;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Leaves all fields null, so the numeric getters give 0, and getId and the string getters give
     * null.
     */
    public SaveMoneyRecord() {
    }

    /**
     * This boxed overload can store null, which is read back as 0; the boxed setters below mirror
     * their primitive versions above in the same way.
     */
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setMoneyRecordId(Long moneyRecordId) {
        this.moneyRecordId = moneyRecordId;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setSaveMoneyId(Long saveMoneyId) {
        this.saveMoneyId = saveMoneyId;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
