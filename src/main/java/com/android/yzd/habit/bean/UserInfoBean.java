/*
 * Holds a user name and an image URL string, set by the constructor, both public.
 */
package com.android.yzd.habit.bean;

public class UserInfoBean {
    public String userName;
    public String userImgUrl;

    public UserInfoBean(String userName, String userImgUrl) {
        this.userName = userName;
        this.userImgUrl = userImgUrl;
    }
}
