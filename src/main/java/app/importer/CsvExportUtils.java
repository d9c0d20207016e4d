package app.importer;

import com.android.yzd.habit.bean.MoneyRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Writes money records as the CSV that CsvRecordImporter reads back: a header line, then one line
 * per record.
 */
public class CsvExportUtils {

    public static boolean exportToCsv(List<MoneyRecord> records, File file) {
        CsvRecordImporter importer = new CsvRecordImporter();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write("日期,分类,类型,金额,账户,转入账户,备注,\n");
            for (MoneyRecord record : records) {
                writer.write(importer.toCsvLine(record) + "\n");
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
