/*
 * Holds one public UserInfo reference, null until assigned.
 */
package com.android.yzd.habit.bean;

import com.valsavan.base.data.bean.UserInfo;

public class UserInfoProviderBean {

    //用来做缓存，要查找的对象，比如姓名，闹钟默认值等，获取数据库交换数据时，多层级传递修改参数，直接用缓存的实体类
    public UserInfo mUserInfo;
}
