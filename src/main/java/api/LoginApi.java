/*
 * Turns each login-module call into a request body, serialised to a JSON string with fastjson, and
 * hands it with its endpoint and reply class to the one shared helper, post. That helper wraps the
 * blocking HTTP call in a cold Observable, so nothing is sent until a subscriber arrives, and each
 * subscription sends the request again. The reply is parsed as a JSON object, and its code, msg
 * and data fields are copied into a ResponseBean typed by the given class.
 */
package api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valsavan.base.data.bean.ResponseBean;
import com.valsavan.module_login.bean.BindMobileRequest;
import com.valsavan.module_login.bean.LoginRequestBean;
import com.valsavan.module_login.bean.LoginResponse;
import com.valsavan.module_login.bean.RegisterRequestBean;
import com.valsavan.module_login.bean.ResetPasswordRequest;
import com.valsavan.module_login.bean.SendCaptchaRequest;
import com.valsavan.module_login.constants.Url;

import common.RxSchedulers;
import http.HttpRequest;
import io.reactivex.Observable;

/**
 * The login module's requests (Url.IUser), each an Observable that posts its JSON on the io
 * scheduler and delivers the parsed reply on the main thread.
 */
public class LoginApi {

    public Observable<ResponseBean<LoginResponse>> login(LoginRequestBean request) {
        return post(Url.IUser.login, JSON.toJSONString(request), LoginResponse.class);
    }

    public Observable<ResponseBean<LoginResponse>> register(RegisterRequestBean request) {
        return post(Url.IUser.register, JSON.toJSONString(request), LoginResponse.class);
    }

    public Observable<ResponseBean<Object>> sendMobileCaptcha(String mobile) {
        SendCaptchaRequest request = new SendCaptchaRequest();
        request.mobile = mobile;
        return post(Url.IUser.sendMobileCaptcha, JSON.toJSONString(request), Object.class);
    }

    public Observable<ResponseBean<Object>> resetPassword(String account, String password, String captcha) {
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.account = account;
        request.password = password;
        request.captcha = captcha;
        return post(Url.IUser.resetPassword, JSON.toJSONString(request), Object.class);
    }

    public Observable<ResponseBean<Object>> bindMobile(String mobile, String captcha) {
        BindMobileRequest request = new BindMobileRequest();
        request.mobile = mobile;
        request.captcha = captcha;
        return post(Url.IUser.bindMobile, JSON.toJSONString(request), Object.class);
    }

    public Observable<ResponseBean<Object>> unBindMobile() {
        // This is the only call with no parameters, so it posts an empty string as its body
        // instead of a serialised request.
        return post(Url.IUser.unBindMobile, "", Object.class);
    }

    private static <T> Observable<ResponseBean<T>> post(String url, String json, Class<T> type) {
        return Observable.fromCallable(() -> {
            JSONObject reply = JSON.parseObject(HttpRequest.post(url).upJson(json).executeSync());
            ResponseBean<T> bean = new ResponseBean<>();
            // getIntValue yields 0 when code is absent, and getObject converts the data field into
            // the given type; an exception here or in the request reaches subscribers as onError.
            bean.code = reply.getIntValue("code");
            bean.msg = reply.getString("msg");
            bean.data = reply.getObject("data", type);
            return bean;
        }).compose(RxSchedulers.<ResponseBean<T>>applySchedulers());
    }
}
