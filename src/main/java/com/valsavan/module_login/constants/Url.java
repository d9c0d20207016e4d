/*
 * Endpoint addresses for the login module. Each one joins a base address with a path at compile
 * time, and IUser groups the endpoints for login, registration, captcha, phone binding, unbinding
 * and password reset.
 */
package com.valsavan.module_login.constants;

public class Url {
    public static final String BASE_URL = "https://api.example/valsavan/";
    public static final String BASE_URL_UNION = "https://api.example/union/";


    public interface IUser {
        // 登录
        String login = BASE_URL + "app/user/loginV3";

        // 注册
        String register = BASE_URL + "app/user/registerV3";

        // 发送验证码
        String sendMobileCaptcha = BASE_URL + "app/commonability/sendMobileCaptcha";

        // 绑定手机
        String bindMobile = BASE_URL + "app/user/bindMobile";

        // 重置密码
        String resetPassword = BASE_URL + "app/user/resetPassword";

        // 解绑定手机号
        String unBindMobile = BASE_URL + "app/user/unBindPhone";

    }
}
