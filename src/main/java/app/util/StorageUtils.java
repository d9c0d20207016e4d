/*
 * Chooses the app's cache directory and creates named sub-folders under it.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * SD卡相关的辅助类
 */
public class StorageUtils {
    /**
     * 获得缓存文件的文件夹
     *
     * @param context 环境
     * @return 缓存的文件夹目录
     */
    public static File getCacheFolder(Context context) {
        boolean isExternalStorageState = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        boolean isRemovable = Environment.isExternalStorageRemovable();
        // The external cache is used when external storage is mounted or is built in. Only
        // removable storage that is not mounted falls back to the internal cache dir.
        File file = isExternalStorageState || !isRemovable ?
                context.getExternalCacheDir() : context.getCacheDir();
        return file;
    }

    /**
     * 获得缓存文件路径
     *
     * @param context 环境
     */
    public static String getCachePath(Context context) {
        File cacheFolder = getCacheFolder(context);
        return cacheFolder.getPath();
    }

    /**
     * 获得缓存目录下的子文件夹，不存在时创建
     *
     * @return 缓存的文件夹目录
     */
    public static File getOrCreateDir(Context context, String fileName) {
        // For example, fileName "img" gives the cache path plus /img. mkdirs also creates missing
        // parents, and its result is not checked, so the returned File may not exist.
        File dir = new File(getCachePath(context) + File.separator + fileName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
