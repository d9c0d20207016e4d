/*
 * Request body for binding a phone: the mobile number and its SMS code.
 */
package com.valsavan.module_login.bean;

public class BindMobileRequest {
    public String mobile;// 手机号码
    public String captcha;  // 验证码
}
