/*
 * Bmob cloud object with two string fields. It extends BmobObject so it can be stored as a row of
 * a Bmob table, and it is read and written only through its plain accessors.
 */
package com.android.yzd.habit.bean;

import cn.bmob.v3.BmobObject;

/**
 * 实际是表的一条记录
 */
public class Pic extends BmobObject {
    private String mo;
    private String fr;

    public String getFr() {
        return fr;
    }

    public String getMo() {
        return mo;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public void setMo(String mo) {
        this.mo = mo;
    }
}
