/*
 * Runs work on the main thread through one lazily created Handler bound to the main looper. Tasks
 * posted with a token can later be removed as a group with removeCallbacks.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 用于辅助执行在UI主线程的工具类
 */
public class UiThreadUtils {
    private static Handler handler;

    /**
     * 保证在UI线程运行
     */
    public static void runOnUiThread(Runnable runnable) {
        ensureHandler();
        // When the caller is already on the main thread, the task runs at once and synchronously
        // instead of being queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        //如果不是主线程，post到主线程执行
        handler.post(runnable);
    }

    /**
     * postAtTime with the current uptime plus the delay acts like postDelayed. For example, with
     * an uptime of 10000 and a delay of 500, the task runs at uptime 10500.
     */
    public static void postDelayed(Runnable task, long delayMillis) {
        ensureHandler();
        //根据相对时间计算绝对时间
        long delay = (SystemClock.uptimeMillis()) + delayMillis;
        //根据绝对时间加入队列
        handler.postAtTime(task, delay);
    }

    /**
     * The token tags the post so that removeCallbacks(token) can drop it before it runs.
     */
    public static void postDelayedWithToken(Runnable task, Object token, long delayMillis) {
        ensureHandler();
        Message message = Message.obtain(handler, task);
        message.obj = token;
        //根据相对时间计算绝对时间
        long delay = (SystemClock.uptimeMillis()) + delayMillis;
        //根据绝对时间加入队列
        handler.postAtTime(task, token, delay);
    }

    /**
     * Synchronized so that concurrent first calls create a single Handler.
     */
    private synchronized static void ensureHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * 移除与token关联的任务和消息
     */
    public static void removeCallbacks(Object token) {
        ensureHandler();
        handler.removeCallbacksAndMessages(token);
    }
}
