/*
 * Keeps the login in three places: the UserLoginManager field, the token header HttpRequest sends
 * with requests, and a private preferences file with the token and the user as JSON.
 * saveLoginInfo(context, response) fills all three and posts LoginSuccessEvent, restoreLogin
 * refills the field and header on a later start, and logout empties all three.
 */
package login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valsavan.base.data.bean.UserInfo;
import com.valsavan.base.data.bean.UserLoginManager;
import com.valsavan.base.event.LoginSuccessEvent;
import com.valsavan.base.event.LogoutEvent;
import com.valsavan.module_login.bean.LoginResponse;

import org.greenrobot.eventbus.EventBus;

import http.HttpRequest;

/**
 * Keeps the signed-in user and the server token (UserLoginManager, the request headers and the
 * "login_info" preferences) and tells the screens when they change.
 */
public class LoginHelper {

    private static final String PREFS = "login_info";
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";

    /**
     * The token is stored first and the user is written inside notifyLoginChanged, so both keys
     * are present by the time the event is posted.
     */
    public static void saveLoginInfo(Context context, LoginResponse response) {
        UserLoginManager.mLoginUserInfo = response.userInfo;
        HttpRequest.commonHeaders.put(KEY_TOKEN, response.token);
        prefs(context).edit().putString(KEY_TOKEN, response.token).apply();
        notifyLoginChanged(context);
    }

    public static void saveLoginResponse(Context context, LoginResponse response) {
        saveLoginInfo(context, response);
    }

    /**
     * Only rewrites the stored user from UserLoginManager; unlike the other saveLoginInfo, it
     * posts no event and leaves the token alone.
     */
    public static void saveLoginInfo(Context context) {
        saveUserInfo(context);
    }

    public static void saveUserInfo(Context context) {
        prefs(context).edit().putString(KEY_USER, JSON.toJSONString(UserLoginManager.mLoginUserInfo)).apply();
    }

    public static void notifyLoginChanged(Context context) {
        saveUserInfo(context);
        EventBus.getDefault().post(new LoginSuccessEvent(UserLoginManager.mLoginUserInfo));
    }

    /** Brings back the login kept by an earlier run. */
    public static void restoreLogin(Context context) {
        String user = prefs(context).getString(KEY_USER, null);
        String token = prefs(context).getString(KEY_TOKEN, null);
        // Both keys must be non-empty; with only one of them nothing is restored and the user
        // stays signed out.
        if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(token)) {
            UserLoginManager.mLoginUserInfo = JSON.parseObject(user, UserInfo.class);
            HttpRequest.commonHeaders.put(KEY_TOKEN, token);
        }
    }

    public static void logout(Context context) {
        UserLoginManager.mLoginUserInfo = null;
        HttpRequest.commonHeaders.remove(KEY_TOKEN);
        // clear() empties the whole login_info file, not only the two keys.
        prefs(context).edit().clear().apply();
        EventBus.getDefault().post(new LogoutEvent());
    }

    public static void clearLoginInfo(Context context) {
        logout(context);
    }

    public static void clearLogin(Context context) {
        logout(context);
    }

    public static boolean isMobileNumber(String text) {
        // Eleven digits with a leading 1: "12345678901" matches, but "22345678901" or a ten-digit
        // number does not; null gives false.
        return text != null && text.matches("1\\d{10}");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
