/*
 * Represents a money account such as a funds, credit card or loan account as a Serializable and
 * Cloneable bean with public fields, plain accessors and a few accessors that apply defaults. A
 * credit-card balance is held twice as Strings, creditCardPay and creditCardPay2, which
 * setNewCreditCardPay keeps as integer negatives of each other and getNewCreditCardPay reads back,
 * preferring creditCardPay2. Some getters write their default back into the field, so reading can
 * change state. A Parcel constructor restores only a subset of fields in a fixed order.
 */
package com.android.yzd.habit.bean;

import android.os.Parcel;
import android.text.TextUtils;

import app.money.MoneyBookDefaults;

import java.io.Serializable;

public class MoneyAccount implements Serializable,Cloneable {

    /**
     * Fixed UID; changing it makes accounts serialized earlier fail to deserialize.
     */
    static final long serialVersionUID = 2;
    public Long id;//id（主键id，由数据库自动生成）
    public int type;//账户类型，1为信用卡账户
    public String accountName;//账户名称
    public String accountIcon;//图标
    public String accountBackgroundColor;//背景颜色

    public int money;//资产

    //资金账户
    public String bankCardNum;//银行卡号
    //信用卡账户
    public String creditCardLimit;//信用卡额度
    public String creditCardPay;//信用卡已还
    public String creditCardPay2;//信用卡已透支
    public String remark;//备注
    public Integer groupType;//账户分组类型（0：资金账户、1：信用卡、2：充值账户、3：投资理财、4：二手货物、5：债务）
    public Boolean includeTotal;
    public String billingDate;//账单日期
    public String repaymentDate;//还款日期
    public String createTime;//创建时间
    public Boolean archiving;//归档
    public Integer orderNum;//顺序

    //贷款账户
    public String loanMoney;//贷款金额
    public Integer loanAccountId;//还贷账户id
    public String loanDate;//贷款日期
    public String loanRepaymentDate;//还款日期
    /**
     * Starts at the MoneyBookDefaults default book id, but the full constructor overwrites it with
     * whatever is passed, including null.
     */
    public Long bookId= MoneyBookDefaults.defaultBookId;//所属账本

    /**
     * Checks for null first because unboxing a null Integer would throw; true only for 1, so
     * isCreditType(1) is true while isCreditType(2) and isCreditType(null) are false.
     */
    public static boolean isCreditType(Integer type) {
        return type != null && type == 1;
    }

    /**
     * Object.clone makes a shallow copy, so the boxed and String fields refer to the same objects
     * as the source; because the class implements Cloneable the catch is not reached, and if it
     * were, the method would return null.
     */
    @Override
    public MoneyAccount clone() throws CloneNotSupportedException {
        MoneyAccount mAccount  = null;
        try{
            mAccount = (MoneyAccount)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return mAccount;
    }

    public MoneyAccount() {
    }

    /**
     * Assigns every field from its argument without defaults, so a null bookId here replaces the
     * default and getBookId then reports 0.
     */
    public MoneyAccount(Long id, int type, String accountName, String accountIcon, String accountBackgroundColor,
                        int money, String bankCardNum, String creditCardLimit, String creditCardPay,String creditCardPay2,
                        String remark, String billingDate, String repaymentDate, Integer groupType, Boolean includeTotal,//信用卡特有的部分
                        Boolean archiving, String loanMoney,Integer loanAccountId, String loanDate, String loanRepaymentDate,//贷款的字段
                        String createTime, Integer orderNum,Long bookId) {

        this.id = id;
        this.type = type;
        this.accountName = accountName;
        this.accountIcon = accountIcon;
        this.accountBackgroundColor = accountBackgroundColor;
        this.money = money;
        this.bankCardNum = bankCardNum;
        this.creditCardLimit = creditCardLimit;
        this.creditCardPay = creditCardPay;
        this.creditCardPay2 = creditCardPay2;//信用卡已透支
        this.remark = remark;
        this.billingDate = billingDate;
        this.repaymentDate = repaymentDate;
        this.groupType = groupType;
        this.includeTotal = includeTotal;
        this.archiving = archiving;
        this.loanMoney = loanMoney;
        this.loanAccountId=loanAccountId;
        this.loanDate = loanDate;
        this.loanRepaymentDate = loanRepaymentDate;
        this.createTime = createTime;
        this.orderNum = orderNum;
        this.bookId = bookId;
    }


    /**
     * Reads a presence byte for id and the long only when that byte is non-zero, then type, name,
     * icon, colour, money, card number, limit, creditCardPay and remark in that order; the writer
     * must use the same order, and fields not read keep their initial values, including bookId's
     * default.
     */
    protected MoneyAccount(Parcel in) {//从Parcel读取
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        type = in.readInt();
        accountName = in.readString();
        accountIcon = in.readString();
        accountBackgroundColor = in.readString();
        money = in.readInt();
        bankCardNum = in.readString();
        creditCardLimit = in.readString();
        creditCardPay = in.readString();
        remark = in.readString();
    }


    public String getAccountBackgroundColor() {
        return accountBackgroundColor;
    }

    /**
     * Substitutes a fixed icon name when the field is null or empty and stores it back, so the
     * first such read changes the field.
     */
    public String getAccountIcon() {

        if (TextUtils.isEmpty(accountIcon)) {
            accountIcon = "account_sub_investment";
        }
        return accountIcon;
    }

    public String getAccountName() {
        return accountName;
    }

    public Boolean getArchiving() {
        return archiving;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getBillingDate() {
        return billingDate;
    }

    /**
     * A null bookId gives 0 instead of an unboxing exception.
     */
    public long getBookId() {
        return bookId == null ? 0 : bookId;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * A null or empty limit becomes "0" and is written back into the field, so callers can parse
     * the result without a null check.
     */
    public String getCreditCardLimit() {
        if (TextUtils.isEmpty(creditCardLimit))
            creditCardLimit = "0";
        return creditCardLimit;
    }

    public String getCreditCardPay() {
        return creditCardPay;
    }
    public String getCreditCardPay2() {
        return creditCardPay2;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public Long getId() {
        return id;
    }

    /**
     * Null reads as true, so an account that never set this flag reports true.
     */
    public Boolean getIncludeTotal() {
        if (includeTotal == null)
            return true;
        return includeTotal;
    }

    public Integer getLoanAccountId() {
        return loanAccountId;
    }

    public String getLoanDate() {
        return loanDate;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public String getLoanRepaymentDate() {
        return loanRepaymentDate;
    }

    public int getMoney() {
        return money;
    }

    /**
     * Prefers creditCardPay2 when it is non-empty and not "0"; otherwise it negates creditCardPay
     * as an int. Example: pay2 "500" gives "500"; pay2 "0" with pay "300" gives "-300"; a
     * non-integer pay such as "12.5" throws inside the try, is printed, and the result stays "0",
     * as it does when both are empty.
     */
    public String getNewCreditCardPay() {
        String newCreditCardPay2 = "0";
        if (!TextUtils.isEmpty(creditCardPay2) && !"0".equals(creditCardPay2)) {
            newCreditCardPay2 = creditCardPay2;
        } else {
            if (!TextUtils.isEmpty(creditCardPay)) {
                try {
                    newCreditCardPay2 = String.valueOf(Integer.valueOf(creditCardPay) * -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return newCreditCardPay2;
    }

    /**
     * Parses through Double so decimal strings work: "12.7" gives 12 and "-3.9" gives -3, since
     * intValue truncates toward zero; anything unparseable is printed and 0 is returned.
     */
    public int getNewCreditCardPayInt() {
        try {
            return Double.valueOf(getNewCreditCardPay()).intValue();
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;

    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public String getRemark() {
        return remark;
    }

    public String getRepaymentDate() {
        return repaymentDate;
    }

    public int getType() {
        return type;
    }

    public void setAccountBackgroundColor(String accountBackgroundColor) {
        this.accountBackgroundColor = accountBackgroundColor;
    }

    public void setAccountIcon(String accountIcon) {
        this.accountIcon = accountIcon;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setArchiving(Boolean archiving) {
        this.archiving = archiving;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreditCardLimit(String creditCardLimit) {
        this.creditCardLimit = creditCardLimit;
    }

    public void setCreditCardPay(String creditCardPay) {
        this.creditCardPay = creditCardPay;
    }
    /**
     * Writes only creditCardPay2 despite the parameter name; unlike setNewCreditCardPay it leaves
     * creditCardPay unchanged.
     */
    public void setCreditCardPay2(String creditCardPay) {
        this.creditCardPay2 = creditCardPay;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIncludeTotal(Boolean includeTotal) {
        this.includeTotal = includeTotal;
    }

    public void setLoanAccountId(Integer loanAccountId) {
        this.loanAccountId = loanAccountId;
    }

    public void setLoanDate(String loanDate) {
        this.loanDate = loanDate;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public void setLoanRepaymentDate(String loanRepaymentDate) {
        this.loanRepaymentDate = loanRepaymentDate;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    /**
     * Stores the value in creditCardPay2 and its integer negation in creditCardPay, so "200" gives
     * "200" and "-200"; a non-integer value still sets creditCardPay2 while creditCardPay keeps
     * its old value. A later getNewCreditCardPay returns the same string whenever it is non-empty
     * and not "0".
     */
    public void setNewCreditCardPay(String creditCardPay) {
        this.creditCardPay2 = creditCardPay;
        try {
            this.creditCardPay = String.valueOf(Integer.valueOf(creditCardPay) * -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepaymentDate(String repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public void setType(int type) {
        this.type = type;
    }

}
