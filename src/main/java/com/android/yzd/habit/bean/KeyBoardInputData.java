package com.android.yzd.habit.bean;

import java.util.List;

public class KeyBoardInputData {


    /**
     * imgList is never initialised, so it is null until set.
     */
    public boolean isContinue;//继续记账
    public String remark;//备注
    public int money;//记账金额
    public MoneyAccount moneyAccount;//账户
    public List<String> imgList;//图片列表

}
