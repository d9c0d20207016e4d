/*
 * Seven saving methods; SaveMoney stores their ordinals, 0 through 6, in type.
 */
package com.android.yzd.habit.bean;

/**
 * 存钱方式
 */
public enum SaveMoneyType {
    SAVE_DAY365, SAVE_WEEK52, SAVE_MONTH12, SAVE_NORM, SAVE_FREE, SAVE_INCREMENT, SAVE_FLEXIBLE
}
