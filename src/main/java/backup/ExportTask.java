package backup;

import java.io.File;

/**
 * Writes a database export off the main thread (destDir/name.json) and reports the outcome to the
 * listener on the main thread.
 */
public class ExportTask {
    private final BackupTaskListener listener;

    public ExportTask(BackupTaskListener listener) {
        this.listener = listener;
    }

    public void execute(final ExportRequest request) {
        io.reactivex.Observable.fromCallable(() -> {
            try {
                request.destDir.mkdirs();
                new JsonDbExporter(request.database, new File(request.destDir, request.name + ".json")).export(request.name);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(listener::onFinished);
    }
}
