/*
 * Defines integer codes for account types, numbered 0 to 47 with no gaps or repeats. SOURCE
 * retention drops the annotation after compiling, and @Target limits it to parameters. The
 * constants are compile-time ints, so changing one changes the value compiled into every user of
 * it.
 */
package com.android.yzd.habit.bean.moneyrecord;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 账户类型常量
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER})
public @interface MoneyAccountTypeLevel {

    // The KEY_CHOOSE_TYPE_ codes run from 0 to 13. The AccountType codes carry on from 14, so the
    // two naming styles share one number range.
    int KEY_CHOOSE_TYPE_OTHER = 0;
    int KEY_CHOOSE_TYPE_BANK = 1;
    int KEY_CHOOSE_TYPE_CREDIT = 2;
    int KEY_CHOOSE_TYPE_SAVING = 3;
    int KEY_CHOOSE_TYPE_LINE = 4;
    int KEY_CHOOSE_TYPE_CASH = 5;

    int KEY_CHOOSE_TYPE_WECHAT = 6;
    int KEY_CHOOSE_TYPE_ALIPAY = 7;
    int KEY_CHOOSE_TYPE_HUABEI = 8;
    int KEY_CHOOSE_TYPE_JIEBEI = 9;
    int KEY_CHOOSE_TYPE_BAITIAO = 10;
    int KEY_CHOOSE_TYPE_RECHARGE = 11;
    int KEY_CHOOSE_TYPE_INVEST = 12;

    int KEY_CHOOSE_TYPE_WEB = 13;

    // 其他类
    int AccountTypeQQ = 14;
    int AccountTypeJDFinance = 15;
    int AccountTypeProvident = 16;
    int AccountTypeMedicalInsurance = 17;
    int AccountTypeFundsOther = 18;
    int AccountTypeCreditOther = 19;
    int AccountTypePhoneBill = 20;

    int AccountTypeBusCard = 21;
    int AccountTypeVipCard = 22;
    int AccountTypeMealCard = 23;
    int AccountTypeDeposit = 24;
    int AccountTypeRechargeOther = 25;

    int AccountTypeFund = 26;
    int AccountTypeStock = 27;
    int AccountTypeVirtualCurrency = 28;
    int AccountTypeInvestOther = 29;

    int AccountTypeHouse = 30;
    int AccountTypeCar = 31;
    int AccountTypeSecondHandOther = 32;

    int AccountTypeDebtBorrow = 33;
    int AccountTypeDebtLend = 34;

    int AccountTypeReimburse = 35;
    int AccountTypeECNY = 36;
    int AccountTypeYuEBao = 37;
    int AccountTypeLingQianTong = 38;
    int AccountTypeUnionpay = 39;

    int AccountTypeMeiTuan = 40;
    int AccountTypeDouYin = 41;
    int AccountTypeOil = 42;

    int AccountTypeApple = 43;
    int AccountTypeGold = 44;
    int AccountTypeForeign = 45;
    int AccountTypeFutures = 46;
    // This is the highest code in use, so the next free value is 48.
    int AccountTypeAlipayHeBao = 47;
}
