package com.android.yzd.habit.bean;

import java.io.Serializable;

//待办事项打卡记录
public class MemoTodoRecord implements Serializable {
    /**
     * Uses the same fixed UID value as MemoTodo; changing it stops records serialized earlier from
     * loading.
     */
    private static final long serialVersionUID = -1L;
    public Long id;

    public long todoId;//待办id
    public String content;//待办内容
    public String detail;//内容详情
    public String createDate;//创建时间
    public String excuteDate;//执行时间（执行哪天）

    public int minites;//执行时间（分钟）
    public String startDate;//执行时间（开始时间）
    public String endDate;//执行时间（结束时间）

    public String excuteTime;//完成时间
    public int everyTimeMoney;//每次存钱金额




    public MemoTodoRecord() {
    }

    /**
     * Takes all eleven fields in declaration order and stores them unchecked, so null Strings and
     * a null id pass straight into the record.
     */
    public MemoTodoRecord(Long id,//id（主键id）
                          long todoId,
                          String content,
                          String detail,//内容详情
                          String createDate,//创建时间
                          String excuteDate,//执行时间（执行哪天）

                          int minites,//执行时间（分钟）
                          String startDate,//执行时间（开始时间）
                          String endDate,//执行时间（结束时间）

                          String excuteTime,//完成时间

                          int everyTimeMoney) {//每次存钱金额


        this.id = id;

        this.todoId = todoId;
        this.content = content;
        this.detail = detail;

        this.createDate = createDate;
        this.excuteDate = excuteDate;

        this.minites = minites;
        this.startDate = startDate;
        this.endDate = endDate;

        this.excuteTime = excuteTime;

        this.everyTimeMoney = everyTimeMoney;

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

    public String getEndDate() {
        return endDate;
    }

    public int getEveryTimeMoney() {
        return everyTimeMoney;
    }

    public String getExcuteDate() {
        return excuteDate;
    }

    public String getExcuteTime() {
        return excuteTime;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the minute count as stored; it is not worked out from startDate and endDate, so the
     * three can disagree when set separately.
     */
    public int getMinites() {
        return minites;
    }


    public String getStartDate() {
        return startDate;
    }

    public long getTodoId() {
        return todoId;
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

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEveryTimeMoney(int everyTimeMoney) {
        this.everyTimeMoney = everyTimeMoney;
    }

    public void setExcuteDate(String excuteDate) {
        this.excuteDate = excuteDate;
    }

    public void setExcuteTime(String excuteTime) {
        this.excuteTime = excuteTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMinites(int minites) {
        this.minites = minites;
    }


    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTodoId(long todoId) {
        this.todoId = todoId;
    }
}
