package com.android.yzd.habit.bean;

import java.io.Serializable;

public class MoneyBookTemplete implements Serializable {
    private static final long serialVersionUID = -1L;
    /**
     * Ids here are Strings, unlike the Long ids of MoneyAccount and MoneyBook, and money is a
     * double, not an int.
     */
    public String id;
    public String recordType;//类型（支出、收入、转账等）
    public String inAccountId;//转入账户
    public String outAccountId;//转出账户
    public String accountId;//账户

    public String feeAccountId;//手续费账户

    public int moneyTypeId;//消费类别
    public double money;//金额
    public boolean noIncludeBudget;//不计入预算
    public boolean noIncludeTotal;//不计入收支
    public boolean isReimburse;//是否报销
    public String bookId;//所属账本id
    public int orderNum;//排序序号

}
