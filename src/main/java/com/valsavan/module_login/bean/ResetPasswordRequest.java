/*
 * Request body for a password reset, with account, password and captcha fields.
 */
package com.valsavan.module_login.bean;

public class ResetPasswordRequest {
    public String account;
    public String password;
    public String captcha;
}
