package com.valsavan.module_login.bean;

/**
 * One shape covers both third-party and account registration, from platform and openId to account
 * and password.
 */
public class RegisterRequestBean {
    public String platform;
    public String unionId;
    public String openId;
    // 头像 URL
    public String avatar;
    // 昵称
    public String nickName;
    // 账号
    public String account;
    // 密码
    public String password;
    // 验证码
    public String captcha;
    // 邮箱
    public String email;
    // 性别
    public String sex;
}
