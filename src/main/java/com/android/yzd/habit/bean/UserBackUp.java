/*
 * Describes one backup entry: an integer id, user and app strings, a Date, a createAtStr string
 * and a backup URL with a get and set pair.
 */
package com.android.yzd.habit.bean;

import java.util.Date;

public class UserBackUp {
    public Integer id;

    public String userId;

    public String app;

    public Date createTime;

    public String createAtStr;

    public String backUpUrl;

    public String getBackUpUrl() {
        return this.backUpUrl;
    }

    public void setBackUpUrl(String backUpUrl) {
        this.backUpUrl = backUpUrl;
    }
}
