/*
 * Represents an account group with a type code, display order, expanded flag and owning book id,
 * and maps the type code to its Chinese display name.
 */
package com.android.yzd.habit.bean;

import app.money.MoneyBookDefaults;

import java.io.Serializable;

public class MoneyAccountGroup  implements Serializable {
    static final long serialVersionUID = 1;

    public Long id;
    public int groupType;//账户类型（0：资金账户、1：信用卡、2：充值账户、3：投资理财、4：二手货物、5：债务）
    public int orderNum;//顺序
    public boolean isExpend;//是否展开；
    public Long bookId= MoneyBookDefaults.defaultBookId;//所属账本

    public int getGroupType() {
        return groupType;
    }

    public Long getId() {
        return id;
    }

    /**
     * A null bookId gives 0 instead of an unboxing exception.
     */
    public long getBookId(){
        return bookId==null?0:bookId;
    }

    public boolean getIsExpend() {
        return isExpend;
    }

    //获取该账户类型的名称
    public String getMoneyAccountGroupName() {
        // Codes 0 to 5 map to fixed names; any other code, such as 6 or -1, falls out of the
        // switch and yields an empty string.
        switch (groupType) {
            case 0:
                return "资金账户";

            case 1:
                return "信用卡账户";

            case 2:
                return "充值帐户";

            case 3:
                return "投资理财";

            case 4:
                return "二手货物";
            case 5:
                return "债务";
        }
        return "";
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setId(Long id) {
        this.id = id;
    }



    public void setIsExpend(boolean isExpend) {
        this.isExpend = isExpend;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public MoneyAccountGroup(Long id, int groupType, int orderNum, boolean isExpend,Long bookId) {

        this.id = id;
        this.groupType = groupType;
        this.orderNum = orderNum;
        this.isExpend = isExpend;
        this.bookId = bookId;
    }

    /**
     * Unlike the five-argument form, this leaves bookId at the MoneyBookDefaults default.
     */
    public MoneyAccountGroup(Long id, int groupType, int orderNum, boolean isExpend) {

        this.id = id;
        this.groupType = groupType;
        this.orderNum = orderNum;
        this.isExpend = isExpend;
    }
    /**
     * Leaves id null and bookId at its default.
     */
    public MoneyAccountGroup(int groupType, int orderNum, boolean isExpend) {


        this.groupType = groupType;
        this.orderNum = orderNum;
        this.isExpend = isExpend;
    }

    public MoneyAccountGroup() {
    }

    /**
     * Uses the group type as the order too, so groupType 3 sorts at position 3 until setOrderNum
     * changes it.
     */
    public MoneyAccountGroup(int groupType, boolean isExpend) {

        this.groupType = groupType;
        this.orderNum = groupType;
        this.isExpend = isExpend;

    }
}
