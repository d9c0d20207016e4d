/*
 * Defines six integer codes, 0 to 5, for account group categories. The annotation is source-only
 * and applies to parameters, and each value is inlined where it is used.
 */
package com.android.yzd.habit.bean.record;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 账户分组类型
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER})
public @interface AccountGroupType {

    int AccountGroupTypeFunds = 0;        // 资金账户
    int AccountGroupTypeCredit = 1;       // 信用贷款
    int AccountGroupTypeRecharge = 2;     // 充值缴费
    int AccountGroupTypeInvest = 3;       // 投资理财
    int AccountGroupTypeSecondHand = 4;   // 二手资产
    int AccountGroupTypeDebt = 5;         // 债务

}
