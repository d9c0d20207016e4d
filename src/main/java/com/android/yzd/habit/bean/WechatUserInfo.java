/*
 * Holds WeChat profile fields and a backUpUrl as public strings on a Bmob object. Only toString
 * adds behavior.
 */
package com.android.yzd.habit.bean;

import cn.bmob.v3.BmobObject;

/**
 * 微信登录后的用户信息
 */
public class WechatUserInfo extends BmobObject {

    /**
     * 公用
     */
    public String openid;

    /**
     * 用户昵称
     */
    public String nickname;

    /**
     * 用户性别，1为男性，2为女性
     */
    public String sex;

    /**
     * 用户个人资料填写的城市
     */
    public String city;

    /**
     * 用户个人资料填写的省份
     */
    public String province;

    /**
     * 国家，如中国为CN
     */
    public String country;

    /**
     * 用户头像，最后一个数值代表正方形头像大小（有0、46、64、96、132数值可选，0代表640*640正方形头像），用户没有头像时该项为空。若用户更换头像，原有头像URL将失效。
     */
    public String headimgurl;


    /**
     * 用户统一标识。针对一个微信开放平台帐号下的应用，同一用户的unionid是唯一的。
     */
    public String unionid;

    /**
     * 用户自己上传的备份文件云路径，查询等方便
     */
    public String backUpUrl;

    @Override
    public String toString() {
        // Lists objectId and the nine fields as name='value' pairs inside braces. String
        // concatenation prints any null field as null.
        return "{" +
                "objectId='" + getObjectId() + '\'' +
                ",openid='" + openid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex='" + sex + '\'' +
                ", city='" + city + '\'' +
                ", province='" + province + '\'' +
                ", country='" + country + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                ", unionid='" + unionid + '\'' +
                ", backUpUrl='" + backUpUrl + '\'' +
                '}';
    }
}
