package backup;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What to import: the database, the name of the export (destDir/name.json), and the tables to
 * read from it.
 */
public class ImportRequest {
    final SQLiteDatabase database;
    final String name;
    final File destDir;
    final List<String> tables = new ArrayList<>();

    public ImportRequest(SQLiteDatabase database, String name, File destDir) {
        this.database = database;
        this.name = name;
        this.destDir = destDir;
    }

    public void addTable(String table) {
        tables.add(table);
    }
}
