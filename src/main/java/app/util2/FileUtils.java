package app.util2;

import java.io.File;

public class FileUtils {

    /** True for a path naming a file on this device (not a URL or a drawable name). */
    public static boolean isLocalFile(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** Deletes everything inside dir, and dir itself when deleteDir is true. */
    public static void clearDir(File dir, boolean deleteDir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    clearDir(file, true);
                } else {
                    file.delete();
                }
            }
        }
        if (deleteDir) {
            dir.delete();
        }
    }
}
