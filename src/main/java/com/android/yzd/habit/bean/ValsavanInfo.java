/*
 * Key-value pair with public fields; only key has an accessor, and value is read directly.
 */
package com.android.yzd.habit.bean;

/**
 * 键值设置，key为主键
 */
public class ValsavanInfo {

    public String key;
    public String value;

    public ValsavanInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public ValsavanInfo() {
    }

    public String getKey() {
        return key;
    }
}
