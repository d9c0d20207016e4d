/*
 * Immutable event carrying one money account, fixed at construction and exposed only through a
 * getter.
 */
package com.android.yzd.habit.event;

import com.android.yzd.habit.bean.MoneyAccount;

public class ChooseAccountEvent {

    private final MoneyAccount moneyAccount;

    public ChooseAccountEvent(MoneyAccount moneyAccount) {
        this.moneyAccount = moneyAccount;
    }

    public MoneyAccount getMoneyAccount() {
        return moneyAccount;
    }


}
