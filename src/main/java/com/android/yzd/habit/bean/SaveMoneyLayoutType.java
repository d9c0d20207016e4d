/*
 * Two layouts; SaveMoney stores the ordinal and treats null as GRID.
 */
package com.android.yzd.habit.bean;

public enum SaveMoneyLayoutType {

    GRID, LIST;
}
