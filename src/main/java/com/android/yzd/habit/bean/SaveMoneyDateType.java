/*
 * Five saving periods; SaveMoney stores ordinals 0 (EVERY_DAY) through 4 (EVERY_YEAR).
 */
package com.android.yzd.habit.bean;

public enum SaveMoneyDateType {
    EVERY_DAY, EVERY_WEEK, EVERY_MONTH, EVERY_QUARTER, EVERY_YEAR
}
