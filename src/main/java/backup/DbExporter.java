/*
 * Exports a whole database through callbacks that a subclass implements. export calls
 * beginObject(name) once. Then, for each user table, it calls beginArray(table), and for each row
 * it calls beginItem, then putValue once per column, then endItem. After the last table it calls
 * finish() once, and toText() is encoded as UTF-8 and written to file, replacing any earlier
 * content.
 */
package backup;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Walks every table of a database, row by row, through the callbacks of a text format, then
 * writes the text to the file. Values are passed as strings; NULL is passed as null.
 */
public abstract class DbExporter {
    protected final SQLiteDatabase database;
    protected final File file;

    public DbExporter(SQLiteDatabase database, File file) {
        this.database = database;
        this.file = file;
    }

    public void export(String name) throws Exception {
        beginObject(name);
        // The table that holds Android locale metadata and SQLite's autoincrement counter table
        // are left out, so only app tables are exported.
        Cursor tables = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence')", null);
        try {
            while (tables.moveToNext()) {
                String table = tables.getString(0);
                beginArray(table);
                // The table name is double-quoted so that names with spaces or reserved words
                // still make valid SQL.
                Cursor rows = database.rawQuery("SELECT * FROM \"" + table + "\"", null);
                try {
                    while (rows.moveToNext()) {
                        beginItem();
                        for (int i = 0; i < rows.getColumnCount(); i++) {
                            putValue(rows.getColumnName(i), rows.getString(i));
                        }
                        endItem();
                    }
                } finally {
                    // Each cursor is closed in finally, so a callback that throws does not leave
                    // it open. The exception still leaves export before the file is written.
                    rows.close();
                }
            }
        } finally {
            tables.close();
        }
        // finish must run before toText, so the format can close its structure before the text is
        // taken.
        finish();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(toText().getBytes(StandardCharsets.UTF_8));
        }
    }

    protected abstract void finish() throws Exception;

    protected abstract void beginObject(String name) throws Exception;

    protected abstract void beginItem() throws Exception;

    protected abstract void beginArray(String tableName) throws Exception;

    protected abstract void putValue(String key, String value) throws Exception;

    protected abstract void endItem() throws Exception;

    protected abstract String toText() throws Exception;
}
