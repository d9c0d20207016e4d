/*
 * Turns a bill file into ImportData inside a cold Observable. The remark selects an importer, and
 * the file becomes a list of sheets of rows of cells. Each cell of each non-blank row, from the
 * importer's start line onward, is passed to parseColumn to build up one MoneyRecord. fillDefaults
 * then completes the record, and only records that pass the type and money-type check are kept.
 * buildImportData is called after all rows are read and is then given the kept records. readCsv
 * and readXlsx produce the same shape, so an importer sees the same input from either format.
 */
package app.importer;

import android.util.Xml;

import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.imexport.ImportData;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads a bill file (CSV text, or the sheets of an .xlsx workbook) with the importer that the
 * chosen platform's remark names, and hands back the parsed records with the new types and
 * accounts. A row that fails to parse (its category never set), or whose kind is not expense,
 * income or transfer, is dropped.
 */
public class ImportFileParser {

    /**
     * Matches the remark exactly; any unlisted remark falls back to CsvRecordImporter.
     */
    public static RecordImporter getImporter(String remark) {
        switch (remark) {
            case "csv_simple":
                return new SimpleCsvImporter();
            case "ALIPAY":
                return new DetectingBillImporter();
            case "WECHAT":
                return new BalanceRecordMapper();
            case "suishouji":
                return new TransferRecordMapper();
            case "signed_amount":
                return new SignedAmountImporter();
            case "account_type":
                return new AccountTypeRecordMapper();
            case "simple":
                return new SimpleRecordMapper();
            case "split_type":
                return new SplitTypeRecordMapper();
            case "type_account":
                return new TypeAccountRecordMapper();
            default:
                return new CsvRecordImporter();
        }
    }

    public static io.reactivex.Observable<ImportData> parseFile(String remark, File file) {
        // Work runs only when subscribed, on the io scheduler, and anything thrown while reading
        // the file reaches the subscriber through onError.
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<ImportData>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<ImportData> e) throws Exception {
                RecordImporter importer = getImporter(remark);
                List<List<List<String>>> sheets = new ArrayList<>();
                // The extension test ignores case, so "bill.XLSX" is read as a workbook; every
                // other file is treated as CSV text.
                if (file.getName().toLowerCase().endsWith(".xlsx")) {
                    sheets.addAll(readXlsx(file));
                } else {
                    // The whole file is decoded at once with the charset the importer names, so
                    // CSV splitting works on characters, not bytes.
                    String text = new String(Files.readAllBytes(file.toPath()), Charset.forName(importer.getCharset()));
                    sheets.add(readCsv(text));
                }
                // detectFormat gets the file name and the file, and its result is a zero-based row
                // index applied to every sheet: 1 skips only row 0.
                int startLine = importer.detectFormat(file.getName(), file);
                List<MoneyRecord> records = new ArrayList<>();
                // The sheet index goes to the importer as its line, one sheet per kind of record.
                for (int sheet = 0; sheet < sheets.size(); sheet++) {
                    List<List<String>> rows = sheets.get(sheet);
                    for (int row = startLine; row < rows.size(); row++) {
                        List<String> cells = rows.get(row);
                        // A row whose cells join to nothing but whitespace, such as the four empty
                        // cells of ",,,", is skipped before any parsing.
                        if (String.join("", cells).trim().isEmpty()) {
                            continue;
                        }
                        try {
                            // Each row starts from a fresh record, and each parseColumn result
                            // replaces it, so an importer may return a different record object.
                            MoneyRecord record = new MoneyRecord();
                            for (int column = 0; column < cells.size(); column++) {
                                record = importer.parseColumn(sheet, column, record, cells.get(column).trim());
                            }
                            record = importer.fillDefaults(record);
                            int type = record.getRecordType();
                            // Types other than 0, 1 and 8, and records left without a money type
                            // id, are dropped without notice.
                            if ((type == 0 || type == 1 || type == 8) && record.getMoneyTypeId() != null) {
                                records.add(record);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                ImportData data = importer.buildImportData();
                data.moneyRecords = records;
                e.onNext(data);
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Splits CSV text into rows of cells. Quoted cells may hold commas, line breaks and doubled
     * quotes.
     */
    static List<List<String>> readCsv(String text) {
        List<List<String>> rows = new ArrayList<>();
        List<String> row = new ArrayList<>();
        StringBuilder cell = new StringBuilder();
        // True between an opening quote and its closing quote; commas and line breaks inside are
        // kept as text.
        boolean quoted = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quoted) {
                // A doubled quote inside a quoted cell is one literal quote: the quoted cell
                // "a""b" gives a"b.
                if (c == '"' && i + 1 < text.length() && text.charAt(i + 1) == '"') {
                    cell.append('"');
                    i++;
                } else if (c == '"') {
                    quoted = false;
                } else {
                    cell.append(c);
                }
            } else if (c == '"') {
                // A quote opens quoting wherever it appears, and the quote marks themselves are
                // dropped, so ab"c,d" reads as one cell, abc,d.
                quoted = true;
            } else if (c == ',') {
                row.add(cell.toString());
                cell.setLength(0);
            } else if (c == '\n') {
                row.add(cell.toString());
                cell.setLength(0);
                rows.add(row);
                row = new ArrayList<>();
            } else if (c != '\r' && c != '\uFEFF') {
                cell.append(c);
            }
        }
        // Keeps a last line that has no trailing line break; text ending in a break adds no empty
        // row, and empty text gives no rows.
        if (cell.length() > 0 || !row.isEmpty()) {
            row.add(cell.toString());
            rows.add(row);
        }
        return rows;
    }

    /**
     * Reads every worksheet of an .xlsx file, in workbook order, as rows of cell texts.
     */
    static List<List<List<String>>> readXlsx(File file) throws Exception {
        List<List<List<String>>> sheets = new ArrayList<>();
        try (ZipFile zip = new ZipFile(file)) {
            List<String> shared = new ArrayList<>();
            // The shared strings table may be missing, in which case the list stays empty.
            ZipEntry sharedEntry = zip.getEntry("xl/sharedStrings.xml");
            if (sharedEntry != null) {
                XmlPullParser parser = newParser(zip.getInputStream(sharedEntry));
                StringBuilder text = null;
                for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                    // Each si element is one table entry, with the text of all its runs
                    // concatenated, so entry n is the nth si.
                    if (ev == XmlPullParser.START_TAG && "si".equals(parser.getName())) {
                        text = new StringBuilder();
                    } else if (ev == XmlPullParser.TEXT && text != null) {
                        text.append(parser.getText());
                    } else if (ev == XmlPullParser.END_TAG && "si".equals(parser.getName())) {
                        shared.add(text.toString());
                        text = null;
                    }
                }
            }
            // Worksheets are probed as sheet1.xml, sheet2.xml and so on, stopping at the first
            // number with no entry.
            for (int n = 1; zip.getEntry("xl/worksheets/sheet" + n + ".xml") != null; n++) {
                List<List<String>> rows = new ArrayList<>();
                XmlPullParser parser = newParser(zip.getInputStream(zip.getEntry("xl/worksheets/sheet" + n + ".xml")));
                List<String> row = null;
                String ref = null, type = null;
                // Set between f tags, so a formula's text is not mixed into the cell's cached
                // value.
                boolean formula = false;
                StringBuilder value = null;
                for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                    String name = parser.getName();
                    if (ev == XmlPullParser.START_TAG && "row".equals(name)) {
                        row = new ArrayList<>();
                    } else if (ev == XmlPullParser.START_TAG && "c".equals(name)) {
                        ref = parser.getAttributeValue(null, "r");
                        type = parser.getAttributeValue(null, "t");
                        value = new StringBuilder();
                    } else if (ev == XmlPullParser.START_TAG && "f".equals(name)) {
                        formula = true;
                    } else if (ev == XmlPullParser.END_TAG && "f".equals(name)) {
                        formula = false;
                    } else if (ev == XmlPullParser.TEXT && value != null && !formula) {
                        value.append(parser.getText());
                    } else if (ev == XmlPullParser.END_TAG && "c".equals(name)) {
                        int column = 0;
                        // Turns the letters of a reference such as C5 into a one-based column: C
                        // gives 3 and AB gives 1*26+2 = 28; a cell without r gets 0 and is simply
                        // appended.
                        for (int i = 0; ref != null && i < ref.length() && Character.isLetter(ref.charAt(i)); i++) {
                            column = column * 26 + (ref.charAt(i) - 'A' + 1);
                        }
                        // Pads skipped cells with empty strings so each cell lands at index
                        // column-1: after A1, a cell C1 adds one empty string at index 1 and lands
                        // at index 2.
                        while (row.size() < column - 1) {
                            row.add("");
                        }
                        String text = value.toString();
                        // For type s the text is an index into the shared strings; other cells
                        // keep their own text, and empty shared cells stay empty.
                        row.add("s".equals(type) && !text.isEmpty() ? shared.get(Integer.parseInt(text.trim())) : text);
                        value = null;
                    } else if (ev == XmlPullParser.END_TAG && "row".equals(name)) {
                        rows.add(row);
                    }
                }
                sheets.add(rows);
            }
        }
        return sheets;
    }

    private static XmlPullParser newParser(InputStream in) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        return parser;
    }
}
