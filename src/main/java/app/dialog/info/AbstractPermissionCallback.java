package app.dialog.info;

/**
 * {@link PermissionCallback} 的抽象实现，为 onResult 与 cancel 提供空实现。
 */
public abstract class AbstractPermissionCallback implements PermissionCallback {
    /**
     * 默认不处理授权结果；需要按 granted/denied 分支时由子类覆写。
     *
     * @param granted true 表示授权成功，false 表示授权失败
     */
    @Override
    public void onResult(boolean granted) {

    }

    /**
     * Denial is ignored by default; subclasses need implement only onGranted.
     */
    @Override
    public void cancel() {

    }
}
