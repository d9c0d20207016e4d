/*
 * Login reply from the server: a token and its expire value, the user info, and whether
 * registration is still needed.
 */
package com.valsavan.module_login.bean;

import com.valsavan.base.data.bean.UserInfo;

public class LoginResponse {
    /**
     * isNeedRegister : 0
     * expire : 1077624
     * token : <token>
     * userInfo : {}
     * platform : APP
     * loginType : 1
     */

    public int isNeedRegister;
    public double expire;
    public String token;
    public UserInfo userInfo;
    public String platform;
    public int loginType;

    /**
     * Only 1 means registration is needed; 0 or any other value gives false.
     */
    public boolean getIsNeedRegister(){
        return this.isNeedRegister == 1;
    }
}
