/*
 * Starts a QQ or WeChat login through the shared SocialHelper after showing a loading dialog, and
 * turns the returned third-party profile into a UserInfo for the LoginCallback. Results come back
 * through a ThirdLoginCallback tagged with the platform name. The activity routes its results to
 * SocialHelper through onActivityResult. release detaches the callback so that late results are
 * dropped.
 */
package login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.third.socialhelper.SocialHelper;
import com.third.socialhelper.callback.SocialLoginCallback;
import com.third.socialhelper.entities.ThirdInfoEntity;
import com.valsavan.base.data.bean.UserInfo;
import com.valsavan.base.util.LoadingDialogManager;

import app.util2.SocialConfig;

/**
 * QQ and WeChat sign-in through SocialHelper; the third-party user is handed to the screen, which
 * signs in with it on the app's server.
 */
public class LoginPresenter {

    public interface LoginCallback {
        void onUserInfoLogin(UserInfo userInfo);

        void onLoginError(String message);
    }

    private LoginCallback callback;
    /**
     * Read from the SocialConfig singleton rather than created per presenter.
     */
    private final SocialHelper socialHelper = SocialConfig.INSTANCE.socialHelper;

    public LoginPresenter(LoginCallback callback) {
        this.callback = callback;
    }

    public void loginByQq(Context context) {
        LoadingDialogManager.getInstance().showDialog(context, "", "loginActivity");
        // The context is cast to Activity, so any other context throws ClassCastException.
        socialHelper.loginQQ((Activity) context, new ThirdLoginCallback("QQ"));
    }

    public void loginByWeChat(Context context) {
        LoadingDialogManager.getInstance().showDialog(context, "", "wxprogress");
        socialHelper.loginWX((Activity) context, new ThirdLoginCallback("WX"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        socialHelper.onActivityResult(requestCode, resultCode, data);
    }

    public void release() {
        callback = null;
        socialHelper.clear();
    }

    private class ThirdLoginCallback implements SocialLoginCallback {
        private final String platform;

        ThirdLoginCallback(String platform) {
            this.platform = platform;
        }

        @Override
        public void loginSuccess(ThirdInfoEntity info) {
            if (callback == null) {
                return;
            }
            UserInfo user = new UserInfo();
            user.openId = info.getOpenId();
            user.unionId = info.getUnionId();
            user.nickName = info.getNickname();
            user.avatar = info.getAvatar();
            user.sex = info.getSex();
            // Falls back to the tag given at login, "QQ" or "WX", when the returned entity names
            // no platform.
            user.platform = info.getPlatform() == null ? platform : info.getPlatform();
            callback.onUserInfoLogin(user);
        }

        @Override
        public void socialError(String msg) {
            if (callback != null) {
                callback.onLoginError(msg);
            }
        }
    }
}
