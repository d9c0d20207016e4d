package com.android.yzd.habit.event;

/**
 * className：ACTIVITY RESULT
 */

public interface ResultCallBack {

    /**
     * @param requestCode REQUEST_CODE
     * @param data        结果数据
     */
    void onResultCallBack(int requestCode, Object data);

}
