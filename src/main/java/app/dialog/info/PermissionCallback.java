package app.dialog.info;

/**
 * 权限请求结果回调。
 */
public interface PermissionCallback {

    /**
     * 权限授权成功回调。
     *
     * @throws Exception 回调执行失败时抛出异常
     */
    void onGranted()  throws Exception;

    /**
     * 接收权限请求结果。
     *
     * @param granted true 表示授权成功，false 表示授权失败
     */
    void onResult(boolean granted);

    /**
     * 权限授权失败回调。
     *
     * @throws Exception 回调执行失败时抛出异常
     */
    void cancel()  throws Exception;
}
