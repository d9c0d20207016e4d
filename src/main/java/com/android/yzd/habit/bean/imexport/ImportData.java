/*
 * Groups imported accounts, types and records into three lists, each null until assigned.
 */
package com.android.yzd.habit.bean.imexport;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;

import java.util.List;

/**
 * 导入的数据
 */
public class ImportData {
    public List<MoneyAccount> moneyAccounts;
    public List<MoneyType> moneyTypes;
    public List<MoneyRecord> moneyRecords;
}
