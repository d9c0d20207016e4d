package com.android.yzd.habit.bean.record;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * MoneyRecord moneyType 账单类型
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER})
public @interface RecordTypeLevel {

    // 分类 -1:无， 0：支出， 1：收入， 2：转出(账户), 3：转入(账户), 4: 微信导入支出, 5: 微信导入收入, 6: 支付宝导入支出, 7: 支付宝导入收入
    int none = -1;
    // Codes run without gaps from -1 to 18; -1 marks no type and is the only negative value.
    int expand = 0;
    int income = 1;
    int rollOut = 2;
    int shiftTo = 3;
    int weChatImportExpand = 4;
    int weChatImportIncome = 5;
    int aliPayImportExpand = 6;
    int aliPayImportIncome = 7;

    //  8: 转账(账户), 9：还款(账户)
    int transfer = 8;
    int repayment = 9;

    // 债务
    int RecordTypeBorrow = 10;          // 借入债务
    int RecordTypeLend = 11;            // 借出债务
    // Debt repayment (12) is a separate code from account repayment (9).
    int RecordTypeDebtRepayment = 12;   // 还款
    int RecordTypeDebtReceivePayment = 13;  // 收款
    int RecordTypeReimburse = 14;       // 报销还款
    int RecordTypeRefund = 15;          // 退款退税
    int RecordTypeDebtInterestExpenditure = 16;       // 债务利息支出
    int RecordTypeDebtInterestIncome = 17;            // 债务利息收益
    // 18 is the highest code, so new record types start at 19.
    int RecordTypeSaveMoney = 18;        // 存钱计划
}
