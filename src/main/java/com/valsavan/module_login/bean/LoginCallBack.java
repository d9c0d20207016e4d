/*
 * Callback that reports success or failure together with an untyped result code.
 */
package com.valsavan.module_login.bean;

public interface LoginCallBack {
    void onResult(boolean success, Object code);
}
