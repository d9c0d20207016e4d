/*
 * Holds a user profile: a Long userId plus six strings (unionId, openId, nickname, sex, avatar and
 * platform). Values come either from the full constructor, or from the no-argument constructor
 * followed by setters or by userClone, which copies the six strings from a ThirdInfoEntity.
 */
package com.android.yzd.habit.bean;

import com.third.socialhelper.entities.ThirdInfoEntity;

public class User {

    public Long userId;

    public String unionId;

    public String openId;

    public String nickname;

    public String sex;

    public String avatar;

    public String platform;

    /**
     * Overwrites the six profile strings through info's getters and leaves userId untouched, so an
     * existing id survives the copy. A null info throws NullPointerException.
     */
    public void userClone(ThirdInfoEntity info) {
        this.unionId = info.getUnionId();
        this.openId = info.getOpenId();
        this.nickname = info.getNickname();
        this.sex = info.getSex();
        this.avatar = info.getAvatar();
        this.platform = info.getPlatform();
    }

    /**
     * Parameters follow field order, and all six strings are adjacent, so swapped arguments still
     * compile.
     */
    public User(Long userId, String unionId, String openId, String nickname, String sex,
            String avatar, String platform) {
        this.userId = userId;
        this.unionId = unionId;
        this.openId = openId;
        this.nickname = nickname;
        this.sex = sex;
        this.avatar = avatar;
        this.platform = platform;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSex() {
        return sex;
    }

    public String getUnionId() {
        return unionId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Leaves every field null, including userId.
     */
    public User() {
    }
}
