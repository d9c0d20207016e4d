package com.android.yzd.habit.bean;

/**
 * Which activation code to generate (1 to 6, 7 = forever).
 */
public class ActiveCodeType {
    public int activeCodeType;
}
