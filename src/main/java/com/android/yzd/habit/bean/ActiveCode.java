package com.android.yzd.habit.bean;

/**
 * A generated activation code.
 */
public class ActiveCode {
    public String activeCode;
}
