package com.android.yzd.habit.bean;

/**
 * Head row of the budget screen; amounts in hundredths.
 */
public class BudgetHeadBean {
    public int totalBudget;
    public int totalExpend;
    public boolean isSpitBudgetOpen;
}
