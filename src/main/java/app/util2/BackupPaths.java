/*
 * Builds the export and import backup directory paths as subfolders of StorageUtils' cache path;
 * only the path string is produced, and nothing here creates the directory.
 */
package app.util2;

import android.content.Context;

import java.io.File;

import app.util.StorageUtils;

public class BackupPaths {
    /**
     * 获取存放备份的目录
     */
    public static String getExportDir(Context context){
        String dir = StorageUtils.getCachePath(context)+File.separator+"export";
        return dir;
    }

    /**
     * 获取导入备份时临时目录
     */
    public static String getImportDir(Context context){
        String dir = StorageUtils.getCachePath(context)+File.separator+"import";
        return dir;
    }
}
