/*
 * Reads the file that ExportTask writes and inserts the requested tables' rows into the request's
 * database. The work runs on the RxJava io scheduler, and the result goes to the listener on the
 * main thread. The listener gets true only when every insert succeeded. Any exception, including a
 * missing file or bad JSON, is caught and gives false.
 */
package backup;

import android.content.ContentValues;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;

/**
 * Inserts the rows of the requested tables from a JsonDbExporter file, in one transaction, off the
 * main thread; the outcome goes to the listener on the main thread.
 */
public class ImportTask {
    private final BackupTaskListener listener;

    public ImportTask(BackupTaskListener listener) {
        this.listener = listener;
    }

    public void execute(final ImportRequest request) {
        io.reactivex.Observable.fromCallable(() -> {
            try {
                File file = new File(request.destDir, request.name + ".json");
                // The rows sit under the top-level key request.name, the same name that DbExporter
                // passed to beginObject.
                JSONObject group = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                        .getJSONObject(request.name);
                // All inserts share one transaction. If any insert or JSON read throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back every row
                // already inserted.
                request.database.beginTransaction();
                try {
                    for (String table : request.tables) {
                        // optJSONArray returns null for a table absent from the file, and the loop
                        // condition then skips that table.
                        JSONArray rows = group.optJSONArray(table);
                        for (int i = 0; rows != null && i < rows.length(); i++) {
                            JSONObject row = rows.getJSONObject(i);
                            ContentValues values = new ContentValues();
                            for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                                String key = keys.next();
                                // Every value is stored as a string, whatever its JSON type, and
                                // the column's SQLite affinity decides how it is kept.
                                values.put(key, row.getString(key));
                            }
                            // insertOrThrow throws on a constraint failure, such as a row whose
                            // primary key already exists. That throw rolls back the whole import.
                            request.database.insertOrThrow(table, null, values);
                        }
                    }
                    request.database.setTransactionSuccessful();
                } finally {
                    request.database.endTransaction();
                }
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
