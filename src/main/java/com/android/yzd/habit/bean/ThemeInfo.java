/*
 * Pairs two int ids, keyId and themeId, both set by the constructor.
 */
package com.android.yzd.habit.bean;

public class ThemeInfo {

    public int keyId;
    public int themeId;

    public ThemeInfo(int keyId, int themeId) {
        this.keyId = keyId;
        this.themeId = themeId;
    }

}
