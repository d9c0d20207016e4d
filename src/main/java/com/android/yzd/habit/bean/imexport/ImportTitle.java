/*
 * Holds a title and sub-information text; any field the chosen constructor skips stays null.
 */
package com.android.yzd.habit.bean.imexport;

/**
 * 导入的 title
 */
public class ImportTitle {
    public String title;
    public String subInfo;

    public ImportTitle() {

    }

    public ImportTitle(String title) {
        this.title = title;
    }

    public ImportTitle(String title, String subInfo) {
        this.title = title;
        this.subInfo = subInfo;
    }
}
