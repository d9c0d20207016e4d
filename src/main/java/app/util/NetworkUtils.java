/*
 * Reports whether the device has a connected network. A null context or a missing connectivity
 * service gives false.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * 判断网络是否连接
 */
public class NetworkUtils {

    /**
     * 判断是否存在网络
     *
     * @param context 环境
     * @return true：存在网络     false：不存在网络
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            // From API 23 on, only the active network is checked. Older versions scan every
            // network and return true at the first one in the CONNECTED state, and false if none
            // is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                return info != null && info.isConnected();
            }

            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
