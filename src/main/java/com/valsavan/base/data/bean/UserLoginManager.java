package com.valsavan.base.data.bean;

/**
 * Holds the signed-in user for the whole app; null while nobody is signed in.
 */
public class UserLoginManager {
    public static UserInfo mLoginUserInfo;

    public static boolean isLogin() {
        return mLoginUserInfo != null;
    }

    public static UserInfo getUserInfo() {
        return mLoginUserInfo;
    }
}
