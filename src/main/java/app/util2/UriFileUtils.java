/*
 * Copies the content behind a Uri into a named file in the app's import directory, and reports the
 * file path. copyUriToFile opens the stream through the ContentResolver on an RxJava io thread and
 * passes it to writeStreamToFile, which writes the file. The resulting path is delivered on the
 * Android main thread.
 */
package app.util2;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriFileUtils {

    private static File writeStreamToFile(Context context, InputStream inputStream, String filename) throws IOException {
        //将输入流写入导入目录下的文件
        File checkFileDIr =new File(BackupPaths.getImportDir(context));
        // mkdir creates only the last directory level, so the import directory's parent must
        // already exist.
        if (!checkFileDIr.exists()){
            checkFileDIr.mkdir();
        }
        final File file = null;
        if (inputStream != null) {
            int read = 0;
            final byte[] bytes = new byte[8 * 1024];
            File file1;
            file1 = new File(BackupPaths.getImportDir(context),filename);
            // An existing file is deleted, and the FileOutputStream below creates it again, so the
            // copy always replaces earlier content.
            if (file1.exists()){
              file1.delete();
            }else {
                file1.createNewFile();
            }
            OutputStream out = new FileOutputStream(file1);
            try {
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                while ((read = inputStream.read(bytes)) != -1) {
                    out.write(bytes, 0, read);
                }
                out.flush();
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return file1;
        }
        // A null stream leaves file null, so getPath in copyUriToFile throws and its catch sends
        // onError.
        return file;
    }

    public static io.reactivex.Observable<String> copyUriToFile(final Context context, final Uri orignalUri, final String filename) {
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception {
                InputStream in = null;
                // A Uri with no authority emits nothing at all: no value, no completion and no
                // error.
                if (orignalUri.getAuthority() != null) {
                    try {
                        in = context.getContentResolver().openInputStream(orignalUri);
                        String filepath = writeStreamToFile(context, in, filename).getPath();
                        if (filepath == null) {
                            emitter.onError(new Exception());
                        } else {
                            emitter.onNext(filepath);
                            emitter.onComplete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    } finally {
                        if (in != null) {
                            try {
                                // The stream is closed after onNext and onComplete have run, so a
                                // close failure calls onError after completion.
                                in.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                                emitter.onError(e);
                            }
                        }
                    }
                }
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
