package app.importer;

import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.imexport.ImportData;

import java.io.File;

/**
 * One bill layout. ImportFileParser skips the first detectFormat lines, feeds every cell of the
 * rest to parseColumn, passes each record through fillDefaults, and finally asks
 * buildImportData for the new types and accounts.
 */
public interface RecordImporter {
    MoneyRecord parseColumn(int line, int column, MoneyRecord record, String value);

    ImportData buildImportData();

    MoneyRecord fillDefaults(MoneyRecord record);

    int detectFormat(String fileName, File file);

    String getCharset();
}
