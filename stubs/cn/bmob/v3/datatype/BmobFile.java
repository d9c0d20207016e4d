package cn.bmob.v3.datatype;

import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.DownloadFileListener;
import cn.bmob.v3.listener.UpdateListener;
import cn.bmob.v3.listener.UploadFileListener;

/**
 * Stand-in for Bmob's BmobFile: "uploading" copies the file into the local folder (see
 * {@link Bmob}) and gives it a URL whose last segment names the stored copy.
 */
public class BmobFile {

    private static final String URL_PREFIX = "http://files.example/";

    private String filename;
    private String url;
    private transient File localFile;

    public BmobFile() {
    }

    public BmobFile(File file) {
        this.localFile = file;
        this.filename = file.getName();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileUrl() {
        return url;
    }

    private File stored() {
        return new File(Bmob.getDir("files"), Uri.parse(url).getLastPathSegment());
    }

    /**
     * Copies the file and calls back before returning, unlike the SDK's upload, which completes
     * asynchronously.
     */
    public void uploadblock(UploadFileListener listener) {
        try {
            String name = System.currentTimeMillis() + "_" + filename;
            Files.copy(localFile.toPath(), new File(Bmob.getDir("files"), name).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            url = URL_PREFIX + name;
        } catch (Exception e) {
            listener.done(new BmobException(9015, e.getMessage()));
            return;
        }
        listener.done(null);
    }

    public void download(File target, DownloadFileListener listener) {
        try {
            Files.copy(stored().toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            listener.done(null, new BmobException(9015, e.getMessage()));
            return;
        }
        // Progress is reported once, at 100 after the copy is done, whereas the SDK reports it as
        // bytes arrive.
        listener.onProgress(100, target.length());
        listener.done(target.getAbsolutePath(), null);
    }

    public void delete(UpdateListener listener) {
        if (url != null && stored().delete()) {
            listener.done(null);
        } else {
            listener.done(new BmobException(20002, "file not found: " + url));
        }
    }
}
