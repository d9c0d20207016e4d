package backup;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * What to export: the database, the name of the export (also its file name), the folder it is
 * written to, and the format.
 */
public class ExportRequest {
    public enum ExportFormat {JSON}

    final SQLiteDatabase database;
    final String name;
    final File destDir;
    final ExportFormat format;

    public ExportRequest(SQLiteDatabase database, String name, File destDir, ExportFormat format) {
        this.database = database;
        this.name = name;
        this.destDir = destDir;
        this.format = format;
    }
}
