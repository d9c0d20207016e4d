/*
 * Represents a to-do item as a Serializable bean whose state lives entirely in public fields, so
 * callers may read and write either directly or through the matching getter and setter, and both
 * paths touch the same value. Besides text, status, ordering and priority, it carries repeat
 * settings, condition counters, a time window, savings amounts, completion and note counters, and
 * a tag link. Dates and times are plain Strings with no parsing here, so their format is whatever
 * the writer chose. Nothing in the class checks ranges or keeps fields consistent with each other.
 */
package com.android.yzd.habit.bean;

import java.io.Serializable;

public class MemoTodo implements Serializable {
    /**
     * A fixed UID lets instances serialized earlier still load after compatible field changes;
     * changing this value makes those earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -1L;
    /**
     * Boxed Long so an item can exist without an id; getId may therefore return null, unlike the
     * primitive groupId.
     */
    public Long id;

    public long groupId;
    public String content;
    public String detail;
    public int status;//待办状态
    public int orderNum;
    public String createDate;//创建时间
    public String updateDate;//更新时间
    public String startDate;
    public int priority;
    public String color;

    public int repeatType;//重复类型
    public String repeatRule;//重复类型配置
    public String excuteDate;//执行日期，不重复时设置
    public int conditionsType;
    public int conditionsTimes;
    public int conditionsMinite;
    public String icon;
    public int active;

    public String areaStartTime;
    public String areaEndTime;

    /**
     * Amounts are ints, so they hold whole numbers of whatever unit the caller stores, alongside
     * planMoney and hasSaveMoney.
     */
    public int everyTimeMoney;
    public int planMoney;//计划存钱金额
    public int hasSaveMoney;//已存金额
    public int completeDay;//已完成天数
    public int showNote;//显示笔记
    public int noteSize;//笔记数量
    /**
     * Boxed so it can be null when the item has no tag link; getMemoTagId passes that null
     * straight through.
     */
    public Long memoTagId;//待办所在标签列表的id
    /**
     * Leaves every object field null and every number zero, so status, priority and all counters
     * start at 0 until set.
     */
    public MemoTodo() {
    }

    /**
     * Takes all 28 fields in the same order they are declared, so the argument at each position
     * lands in the field declared at that position. No argument is checked or defaulted, so null
     * Strings and a null id or memoTagId are stored as given.
     */
    public MemoTodo(Long id,
                    long groupId,
                    String content,
                    String detail,
                    int status,
                    int orderNum,
                    String createDate,
                    String updateDate,
                    String startDate,
                    int priority,
                    String color,
                    int repeatType,
                    String repeatRule,
                    String excuteDate,
                    int conditionsType,
                    int conditionsTimes,
                    int conditionsMinite,
                    String icon,
                    int active,
                    String areaStartTime,
                    String areaEndTime,
                    int everyTimeMoney,
                    int planMoney,
                    int hasSaveMoney,
                    int completeDay,
                    int showNote,
                    int noteSize,
                    Long memoTagId) {
        this.id = id;
        this.groupId = groupId;
        this.content = content;
        this.detail = detail;
        this.status = status;
        this.orderNum = orderNum;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.startDate = startDate;
        this.priority = priority;
        this.color = color;
        this.repeatType = repeatType;
        this.repeatRule = repeatRule;
        this.excuteDate = excuteDate;
        this.conditionsType = conditionsType;
        this.conditionsTimes = conditionsTimes;
        this.conditionsMinite = conditionsMinite;
        this.areaStartTime = areaStartTime;
        this.areaEndTime = areaEndTime;
        this.icon = icon;
        this.active = active;
        this.everyTimeMoney = everyTimeMoney;
        this.planMoney = planMoney;
        this.hasSaveMoney = hasSaveMoney;
        this.completeDay = completeDay;
        this.showNote = showNote;
        this.noteSize = noteSize;
        this.memoTagId = memoTagId;
    }

    public int getActive() {
        return active;
    }

    public String getAreaEndTime() {
        return areaEndTime;
    }

    public String getAreaStartTime() {
        return areaStartTime;
    }

    public String getColor() {
        return color;
    }

    public int getCompleteDay() {
        return completeDay;
    }

    public int getConditionsMinite() {
        return conditionsMinite;
    }

    public int getConditionsTimes() {
        return conditionsTimes;
    }

    public int getConditionsType() {
        return conditionsType;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDetail() {
        return detail;
    }

    public int getEveryTimeMoney() {
        return everyTimeMoney;
    }

    public String getExcuteDate() {
        return excuteDate;
    }

    /**
     * Returns a primitive, which is 0 on a default-constructed item rather than null.
     */
    public long getGroupId() {
        return groupId;
    }

    public int getHasSaveMoney() {
        return hasSaveMoney;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * May return null when no id has been assigned, so unboxing the result into a long would throw
     * a NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public Long getMemoTagId() {
        return memoTagId;
    }

    public int getNoteSize() {
        return noteSize;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getPlanMoney() {
        return planMoney;
    }

    public int getPriority() {
        return priority;
    }

    public String getRepeatRule() {
        return repeatRule;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public int getShowNote() {
        return showNote;
    }

    public String getStartDate() {
        return startDate;
    }




    /**
     * Returns the stored code unchanged; the class defines no status constants and attaches no
     * meaning to particular values.
     */
    public int getStatus() {
        return status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * Setters only assign; none of them touches updateDate, so a caller that wants a change
     * timestamped must call setUpdateDate itself.
     */
    public void setActive(int active) {
        this.active = active;
    }

    public void setAreaEndTime(String areaEndTime) {
        this.areaEndTime = areaEndTime;
    }

    public void setAreaStartTime(String areaStartTime) {
        this.areaStartTime = areaStartTime;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCompleteDay(int completeDay) {
        this.completeDay = completeDay;
    }

    public void setConditionsMinite(int conditionsMinite) {
        this.conditionsMinite = conditionsMinite;
    }

    public void setConditionsTimes(int conditionsTimes) {
        this.conditionsTimes = conditionsTimes;
    }

    public void setConditionsType(int conditionsType) {
        this.conditionsType = conditionsType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEveryTimeMoney(int everyTimeMoney) {
        this.everyTimeMoney = everyTimeMoney;
    }

    public void setExcuteDate(String excuteDate) {
        this.excuteDate = excuteDate;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setHasSaveMoney(int hasSaveMoney) {
        this.hasSaveMoney = hasSaveMoney;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Accepts null, which puts the item back in the state where getId reports no id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setMemoTagId(Long memoTagId) {
        this.memoTagId = memoTagId;
    }

    /**
     * noteSize is stored independently of showNote, so changing one leaves the other as it was.
     */
    public void setNoteSize(int noteSize) {
        this.noteSize = noteSize;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setPlanMoney(int planMoney) {
        this.planMoney = planMoney;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRepeatRule(String repeatRule) {
        this.repeatRule = repeatRule;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public void setShowNote(int showNote) {
        this.showNote = showNote;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }




    /**
     * Any int is accepted, including negatives; any range rule is up to the callers.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stores the String with no format check, in the same way as createDate and the other date
     * fields.
     */
    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
