/*
 * A Bmob-stored record with the same six public strings that User.userClone copies.
 */
package com.android.yzd.habit.bean;

import cn.bmob.v3.BmobObject;

public class QQUser extends BmobObject {
    public String openId;
    public String unionId;
    public String nickname;
    public String sex;
    public String avatar;
    public String platform;
}
