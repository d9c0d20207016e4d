/*
 * Holds an init method that takes a context and URL and does nothing.
 */
package app.util2;

import android.content.Context;

public class PlaceholderHelper {
    public static void init(Context context, String url){
        // 空实现
    }
}
