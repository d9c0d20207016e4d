package com.android.yzd.habit.bean;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import response.HttpError;

/**
 * Callback of HttpCall.execute: parses the server reply into a DailyResponse whose data is of the
 * given class, on the main thread. body is the request body, kept for the log.
 */
public abstract class DailyCallBack<T> {

    private final Class<T> clazz;
    private final String body;

    public DailyCallBack(Class<T> clazz, String body) {
        this.clazz = clazz;
        this.body = body;
    }

    public abstract void loadSuccess(DailyResponse<T> response);

    public void onError(HttpError<DailyResponse<T>> error) {
        Log.w("DailyCallBack", "request " + body + " failed: " + error.getMessage());
    }

    public void onSuccess(String text) {
        DailyResponse<T> response;
        try {
            JSONObject json = JSON.parseObject(text);
            T data;
            if (clazz == String.class) {
                data = clazz.cast(json.getString("data"));
            } else {
                data = json.getObject("data", clazz);
            }
            response = new DailyResponse<>(json.getIntValue("code"), json.getString("msg"), data);
        } catch (RuntimeException e) {
            onError(new HttpError<>(-2, "无法解析: " + e.getMessage(), e));
            return;
        }
        loadSuccess(response);
    }
}
