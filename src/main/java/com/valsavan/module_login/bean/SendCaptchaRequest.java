/*
 * Captcha send request body: the target mobile number and a send type string.
 */
package com.valsavan.module_login.bean;

public class SendCaptchaRequest {
    public String mobile;
    public String sendType;
}
