/*
 * Pairs a title with a list of UserCenterInfo. Both are null until set, and the list setter keeps
 * the caller's reference rather than copying it.
 */
package com.android.yzd.habit.bean;

import java.util.List;

public class UserCenterList {

    //模块标题
    private java.lang.String title;

    //模块内容
    private java.util.List<UserCenterInfo> list;


    public java.util.List<UserCenterInfo> getList() {
        return this.list;
    }

    public java.lang.String getTitle() {
        return this.title;
    }

    public void setList(final java.util.List<UserCenterInfo> list) {
        this.list = list;
    }

    public void setTitle(final java.lang.String title) {
        this.title = title;
    }
}
