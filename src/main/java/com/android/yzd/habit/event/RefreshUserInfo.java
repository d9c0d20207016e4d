/*
 * Immutable event carrying one user info object, set at construction and read through getUser.
 */
package com.android.yzd.habit.event;

import com.valsavan.base.data.bean.UserInfo;

/**
 * 刷新用户信息
 */
public class RefreshUserInfo {

    private final UserInfo user;

    public RefreshUserInfo(UserInfo user) {
        this.user = user;
    }

    public UserInfo getUser() {
        return user;
    }
}
