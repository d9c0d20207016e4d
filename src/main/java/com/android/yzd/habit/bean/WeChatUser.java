/*
 * A Bmob-stored record carrying the same six public strings that User.userClone fills.
 */
package com.android.yzd.habit.bean;

import cn.bmob.v3.BmobObject;

public class WeChatUser extends BmobObject {

    public String openId;
    public String unionId;
    public String nickname;
    public String sex;
    public String avatar;
    public String platform;

}
