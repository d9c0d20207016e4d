package com.android.yzd.habit.bean;

/**
 * One menu entry of the user centre: its text, the name of its drawable and the index that
 * UserCenterFragment dispatches on.
 */
public class UserCenterInfo {

    private String title;

    private String icon;

    private int index;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
