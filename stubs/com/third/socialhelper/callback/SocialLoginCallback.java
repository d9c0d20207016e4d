package com.third.socialhelper.callback;

import com.third.socialhelper.entities.ThirdInfoEntity;

/**
 * Stand-in for SocialHelper's sign-in callback: the user info on success, a message otherwise.
 */
public interface SocialLoginCallback {
    void loginSuccess(ThirdInfoEntity info);

    void socialError(String msg);
}
