/*
 * Pie-chart entry that also carries its MoneyType, so a selected slice can be traced back to its
 * category. The value and label are passed on to PieEntry.
 */
package com.android.yzd.habit.bean;

import com.github.mikephil.charting.data.PieEntry;

public class PieCharListItem extends PieEntry {
    private final MoneyType moneyType;

    public MoneyType getMoneyType() {
        return moneyType;
    }

    public PieCharListItem(MoneyType moneyType, float value, String label) {
        super(value, label);
        this.moneyType = moneyType;
    }

}
