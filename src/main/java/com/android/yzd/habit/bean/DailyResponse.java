package com.android.yzd.habit.bean;

/**
 * Reply of the app's server: {"code":200,"msg":"...","data":{...}}.
 */
public class DailyResponse<T> {

    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;

    public DailyResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /** The code says success and data came with it. */
    public boolean isSuccess() {
        return code == SUCCESS_CODE && data != null;
    }

    public boolean isSuccessCode() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
