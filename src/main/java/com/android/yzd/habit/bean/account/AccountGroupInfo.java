/*
 * Holds one money account group and a list of money accounts in two public fields.
 */
package com.android.yzd.habit.bean.account;

import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyAccountGroup;

import java.util.List;

public class AccountGroupInfo {
    public MoneyAccountGroup accountGroup;

    public List<MoneyAccount> accounts;
}
