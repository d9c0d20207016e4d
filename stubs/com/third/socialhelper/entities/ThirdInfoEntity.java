/*
 * Nothing here sets the fields, so every getter returns null.
 */
package com.third.socialhelper.entities;

/**
 * Stand-in for SocialHelper's user info of a QQ or WeChat sign-in.
 */
public class ThirdInfoEntity {
    private String unionId;
    private String openId;
    private String nickname;
    private String sex;
    private String avatar;
    private String platform;

    public String getUnionId() {
        return unionId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPlatform() {
        return platform;
    }
}
