/*
 * Describes one group of default category icons: a title, a file-name prefix and an index range,
 * with optional indexes to skip.
 */
package com.android.yzd.habit.bean;

public class MoneyTypeGroupInfo {
    public String title;
    //默认的生成的图标图片的文件名前缀，如：type_T_x.png其中T为该前缀
    public String iconNamePreSub;
    public int startIndex;
    public int endIndex;
    /**
     * Stays null when either shorter constructor is used, so readers must allow for no skips.
     */
    public int[] skipIndex;

    public MoneyTypeGroupInfo(String title, String iconNamePreSub, int startIndex, int endIndex, int[] skipIndex) {
        this.title = title;
        this.iconNamePreSub = iconNamePreSub;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.skipIndex = skipIndex;
    }

    public MoneyTypeGroupInfo(String title, String iconNamePreSub, int startIndex, int endIndex) {
        this.title = title;
        this.iconNamePreSub = iconNamePreSub;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
    /**
     * Shortest form: the range starts at 1 and runs to endIndex.
     */
    public MoneyTypeGroupInfo(String title, String iconNamePreSub, int endIndex) {
        this.title = title;
        this.iconNamePreSub = iconNamePreSub;
        this.startIndex = 1;
        this.endIndex = endIndex;
    }
}
