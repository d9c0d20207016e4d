/*
 * Unpacks a ZIP archive with commons-compress into a directory and returns the name of its
 * top-level folder; unzipAndRename then renames that folder. zipFile packs a single file into a
 * single-entry archive. Only the first entry decides the top-level name, whatever the later
 * entries hold.
 */
package app.util2;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.util.LogUtils;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;

public class ZipUtils {


    private static String unzip(String zipPath,String descDir) throws Exception {


        FileInputStream fis = new FileInputStream(zipPath);//文件输入流
        //reads the ZIP file
        ZipArchiveInputStream zIn = new ZipArchiveInputStream(fis);
        boolean isAlreadlyGetFirst = false;
        ArchiveEntry entry = null;
        String rootName = "";
        try {
        while ((entry = zIn.getNextEntry()) != null) {


            String szName = entry.getName();

            // Taken from the first entry only: a directory entry "backup/" gives "backup/", a file
            // "data/x.db" gives "data", and a bare "x.db" stays "x.db".
            if (!isAlreadlyGetFirst){
                boolean isFolder = entry.isDirectory();
                if (isFolder){
                    rootName = szName;
                }else {
                    int index = szName.indexOf(File.separator);
                    if (index >0){
                        rootName = szName.substring(0,index);
                    }else {
                        rootName = szName;
                    }
                }
                isAlreadlyGetFirst = true;
            }


            LogUtils.logError("UnZipFolder", "解压szName=" + szName+"；isAlreadlyGetFirst = "+isAlreadlyGetFirst);

            //跳过会解压到目标目录之外的条目
            if (!new File(descDir, szName).getCanonicalPath().startsWith(new File(descDir).getCanonicalPath() + File.separator)) {
                // Entries whose canonical path lands outside descDir, such as "../x", are skipped;
                // the root name was already recorded before this check.
                continue;
            }

            if (entry.isDirectory()) {

                //去掉末尾的分隔符得到文件夹名
                String ss = szName.substring(0, szName.length() - 1);
                // Directory entry names end with the separator, so the last character is dropped
                // to get the folder name.
                File folder = new File(descDir + File.separator + ss);
                folder.mkdirs();
            } else {

                File file = new File(descDir + File.separator + szName);
                File parent = file.getParentFile();
                if (!parent.exists()){
                    parent.mkdirs();
                }
                if (file.exists()){
                    file.delete();
                }
                file.createNewFile();

                //获取输出流
                FileOutputStream out = new FileOutputStream(file);

                int len = -1;
                byte[] buffer = new byte[1024];

                try {
                // zIn.read returns data from the current entry only, and -1 at its end, so each
                // file gets just its own bytes.
                while ((len = zIn.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    out.flush();
                }
                } finally {
                out.close();
                }
            }
        }
        } finally {
        zIn.close();
        fis.close();
        }
        // An archive with no entries returns "".
        if (TextUtils.isEmpty(rootName)) {
            return "";
        }
        // Cuts the trailing separator from a folder root, so "backup/" becomes "backup".
        int index = rootName.indexOf(File.separator);
        if (index > 0){
            return rootName.substring(0,index);
        }else {
            return rootName;
        }
    }


    /**
     * 压缩文件
     */
    public static void zipFile(String resFilePath, String zipFilePath) throws IOException {
        File resFile = new File(resFilePath);
        // Only the base name goes into the entry, so the archive holds the file without its
        // directory path.
        String fileName = resFile.getName();
        FileInputStream i = new FileInputStream(resFile);
        try {
        ZipOutputStream zp = new ZipOutputStream(new FileOutputStream(zipFilePath));
        try {
        ZipEntry entry = new ZipEntry(fileName);
        zp.putNextEntry(entry);
        int bread = 0;
        // Copies one byte at a time from the file into the entry.
        while ((bread = i.read()) != -1) {
            zp.write(bread);
        }
        } finally {
        zp.close();
        }
        } finally {
        i.close();
        }
    }

    /**
     * The archive's top-level entry is renamed to newName inside descDir. The returned path is
     * built from newName; a rename that fails, as for an empty archive, throws.
     */
    public static String unzipAndRename(String zipFilePath, String descDir, String newName) throws Exception {
        String oldName = unzip(zipFilePath,descDir);
        File oldFile = new File(descDir+ File.separator+oldName);
        File newFile = new File(descDir+ File.separator+newName);
        if (!oldFile.renameTo(newFile)) {
            throw new IOException("cannot rename " + oldFile + " to " + newName);
        }
        return newFile.getAbsolutePath();
    }


}
