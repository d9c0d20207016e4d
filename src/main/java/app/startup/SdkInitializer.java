/*
 * Singleton whose init does its work only on the first call. That call sets the flag and logs the
 * application's package name; later calls return at once.
 */
package app.startup;

import android.app.Application;

import app.util.LogUtils;

/**
 * 同意隐私协议后初始化第三方SDK。本版本没有统计等服务需要初始化，只记录一次
 */
public final class SdkInitializer {

    public static final SdkInitializer INSTANCE = new SdkInitializer();

    private boolean initialized;

    private SdkInitializer() {
    }

    public void init(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        LogUtils.logDebug("SdkInitializer", "init " + application.getPackageName());
    }
}
