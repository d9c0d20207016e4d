/*
 * Represents an account book with its name, image, selection and system flags, statement start
 * day, sort order and timestamps. Most fields are private behind getters and setters, while id is
 * public and boxed. DeepClone builds a separate copy field by field.
 */
package com.android.yzd.habit.bean;

import app.money.MoneyBookDefaults;

import java.io.Serializable;

public class MoneyBook implements Serializable {

    private static final long serialVersionUID = -1L;

    public Long id;//id（主键id，由数据库自动生成）
   private long updateTime;//账本更新时间
   private int  isSystem;//是否为系统账本
   private String image; //图片名称或用户背景
   private int isSelect;//是否选中
   /**
    * The class does not check the range, so values such as 0 or 40 are stored as given.
    */
   private int startDay;//月账单统计的开始日期
   private int  orderNum;//排序
   private String   name;//账本名称
   private long createTime;//账本创建时间


    public MoneyBook() {
    }

    /**
     * Copies all nine fields into a new instance; each field is a primitive, a String or a Long,
     * all immutable, so later changes to either object do not reach the other.
     */
    public MoneyBook DeepClone(){
        MoneyBook book  = new MoneyBook();
        book.id = this.id;
        book.updateTime = this.updateTime;
        book.isSystem=this.isSystem;
        book.image = this.image;
        book.isSelect = this.isSelect;
        book.startDay = this.startDay;

        book.orderNum = this.orderNum;
        book.name = this.name;
        book.createTime = this.createTime;



        return book;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    /**
     * Falls back to MoneyBookDefaults.defaultBookId when id is null, so callers get a primitive id
     * without an unboxing exception.
     */
    public long getIdNotNull() {
        return id==null?MoneyBookDefaults.defaultBookId:getId();
    }

    public String getImage() {
        return image;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public int getIsSystem() {
        return isSystem;
    }

    public String getName() {
        return name;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getStartDay() {
        return startDay;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setIsSystem(int isSystem) {
        this.isSystem = isSystem;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Takes the nine fields in declaration order and stores them unchecked.
     */
    public MoneyBook(Long id, long updateTime, int isSystem, String image, int isSelect, int startDay, int orderNum, String name, long createTime) {
        this.id = id;
        this.updateTime = updateTime;
        this.isSystem = isSystem;
        this.image = image;
        this.isSelect = isSelect;
        this.startDay = startDay;
        this.orderNum = orderNum;
        this.name = name;
        this.createTime = createTime;
    }
}
