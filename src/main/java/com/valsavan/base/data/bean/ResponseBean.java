package com.valsavan.base.data.bean;

/**
 * Reply of the login module's requests: {"code":200,"msg":"...","data":{...}}.
 */
public class ResponseBean<T> {

    public int code;
    public String msg;
    public T data;

    /** The code says success and data came with it. */
    public boolean isSuccess() {
        return code == 200 && data != null;
    }

    public boolean isSuccessCode() {
        return code == 200;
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
