/*
 * Immutable event carrying a total budget amount and a flag for refreshing the budget fragment.
 * The constructor takes the flag first and the amount second, the reverse of the field order.
 */
package com.android.yzd.habit.event;

/**
 * 刷新总预算
 */
public class RefreshTotalBudget {

    private final int totalBudget;
    private final boolean refresgBudgetFragment;

    public RefreshTotalBudget(boolean refresgBudgetFragment,int totalBudget) {
        this.totalBudget = totalBudget;
        this.refresgBudgetFragment = refresgBudgetFragment;
    }

    public int getTotalBudget() {
        return totalBudget;
    }

    public boolean isRefresgBudgetFragment() {
        return refresgBudgetFragment;
    }
}
