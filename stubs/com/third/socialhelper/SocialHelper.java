package com.third.socialhelper;

import android.app.Activity;
import android.content.Intent;

import com.third.socialhelper.callback.SocialLoginCallback;

/**
 * Stand-in for SocialHelper (QQ and WeChat sign-in, relocated to com.third.socialhelper). Neither
 * QQ nor WeChat is on this machine, so every sign-in reports that it is not available.
 */
public class SocialHelper {

    public void loginQQ(Activity activity, SocialLoginCallback callback) {
        callback.socialError("QQ登录在此设备上不可用");
    }

    public void loginWX(Activity activity, SocialLoginCallback callback) {
        callback.socialError("微信登录在此设备上不可用");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void clear() {
    }

    public static class Builder {
        public Builder setQqAppId(String qqAppId) {
            return this;
        }

        public Builder setWxAppId(String wxAppId) {
            return this;
        }

        public Builder setWxAppSecret(String wxAppSecret) {
            return this;
        }

        public SocialHelper build() {
            return new SocialHelper();
        }
    }
}
