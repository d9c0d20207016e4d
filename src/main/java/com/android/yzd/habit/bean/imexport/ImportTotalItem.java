/*
 * Holds a titled count with its unit; the no-argument constructor leaves both strings null and
 * totalnum zero.
 */
package com.android.yzd.habit.bean.imexport;

/**
 * 导入的 item
 */
public class ImportTotalItem {
    public String title;
    public int totalnum;
    public String unit;

    public ImportTotalItem() {

    }

    public ImportTotalItem(String title, int totalnum, String unit) {
        this.title = title;
        this.totalnum = totalnum;
        this.unit = unit;
    }

}
