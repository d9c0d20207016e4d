/*
 * Drives the import screens end to end under Robolectric and checks what lands in the database.
 * Each test builds an input file: the app's own CSV export, a hand-written CSV, a GBK-encoded
 * statement or a minimal xlsx zip. It hands that file to ImportActivity through a content URI,
 * runs the same click sequence through importWithPlatform, and reads the stored records back.
 * setUp gives every test a fresh database and runs io-scheduler work on the calling thread, so
 * each click has finished writing before the assertions run. Amounts are compared in hundredths,
 * so a file value of 12.50 is expected as 1250.
 */
package com.android.yzd.habit.ui.importexport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.yzd.habit.bean.ImportRecord;
import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.greendao.utils.ImportRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyAccountDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.ui.setting.SettingActivity;
import com.yzd.habit.valsavan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.importer.ImportUtils;
import app.money.MoneyBookDefaults;
import app.util2.BackupPaths;
import app.util2.FormatUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ImportActivityTest {

    /** A fresh install: an empty database with the App start-up run on it. */
    @Before
    public void setUp() throws Exception {
        // With the io scheduler replaced by trampoline, work the screens subscribe on io runs
        // synchronously inside the click that starts it. Without this the assertions could read
        // the database before the import has written to it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        testsupport.FreshDatabase.open();
        // Start-up is run again on the database just opened, so default data such as the selected
        // book exists before record() asks for it.
        org.robolectric.RuntimeEnvironment.getApplication().onCreate();
    }

    @After
    public void tearDown() {
        // Undoes the scheduler override so it does not carry over into other test classes in the
        // same process.
        RxJavaPlugins.reset();
    }

    /**
     * Runs every task queued on the main looper, including posted UI updates and dialog shows, so
     * the next view or dialog lookup sees their result.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView creates its child rows only once it is measured and laid out, and until then
     * getChildAt returns null. The exact 1080 by 1920 spec gives it room for its first rows.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Builds an unsaved record in the currently selected book, which callers insert themselves.
     * money is in hundredths, so 1250 stands for 12.50.
     */
    private static MoneyRecord record(int recordType, long typeId, int money, String date, String remark) {
        MoneyRecord record = new MoneyRecord();
        record.setRecordType(recordType);
        record.setMoneyTypeId(typeId);
        record.setMoney(money);
        record.setDate(date);
        record.setRemark(remark);
        record.setBookId(MoneyBookDefaults.getSelectedBook().getIdNotNull());
        return record;
    }

    @Test
    public void ownCsvExportImportsBackTheSameRecords() throws Exception {
        MoneyAccount bank = new MoneyAccount();
        bank.setAccountName("招商银行");
        bank.setType(1);
        long bankId = MoneyAccountDBUtils.getInstants().insertOrReplace(bank);
        MoneyType food = new MoneyType();
        food.setTitle("早餐");
        food.setType(0);
        long foodId = MoneyTypeDBUtils.getInstants().insertOrReplace(food);
        // The remark holds a comma and double quotes, the characters a CSV writer has to quote and
        // escape. The round trip therefore checks that export and import agree on quoting.
        MoneyRecord expense = record(0, foodId, 1250, "2023-01-05 08:30:00", "豆浆, \"油条\"");
        expense.setAccountId(String.valueOf(bankId));
        MoneyRecordDBUtils.getInstants().insertOrReplace(expense);
        MoneyRecordDBUtils.getInstants().insertOrReplace(record(1, foodId, 300, "2023-01-06 12:00:00", "退款"));

        // This is counted before exporting, since the import adds to the same table and the final
        // count must be exactly twice this.
        int exported = MoneyRecordDBUtils.getInstants().getAllMoneyRecords().size();
        ExportSettingActivity export = Robolectric.buildActivity(ExportSettingActivity.class).setup().get();
        export.findViewById(R.id.toImport).performClick();
        // The export click also starts another screen; the test only checks that it was requested
        // and never opens it.
        assertNotNull(shadowOf(export).getNextStartedActivity());
        File[] files = new File(BackupPaths.getExportDir(export)).listFiles();
        // Exactly one file exists, so files[0] is the export just written.
        assertEquals(1, files.length);

        ImportActivity activity = openFromFileManager(files[0]);

        importWithPlatform(activity, 0);

        assertTrue(activity.isFinishing());
        List<MoneyRecord> all = MoneyRecordDBUtils.getInstants().getAllMoneyRecords();
        // Every exported record is imported as a new row beside its original, so two records
        // become four.
        assertEquals(2 * exported, all.size());
        MoneyRecord back = null;
        for (MoneyRecord record : all) {
            // record() never sets an import record id, so only the imported copies carry one, and
            // this separates a copy from its source. If several rows match, the loop keeps the
            // last one.
            if (record.getImportRecordId() != null && "豆浆, \"油条\"".equals(record.getRemark())) {
                back = record;
            }
        }
        assertEquals(0, back.getRecordType());
        assertEquals(1250, back.getMoney());
        // The copy points at the same type and account ids as the rows created above.
        assertEquals(foodId, (long) back.getMoneyTypeId());
        assertEquals(String.valueOf(bankId), back.getAccountId());
        assertEquals("2023-01-05 08:30:00", back.getDate());
        assertEquals("豆浆, \"油条\"", back.getRemark());
    }

    /** Opens the file in ImportActivity as a file manager's VIEW intent for its document does. */
    private static ImportActivity openFromFileManager(File file) throws Exception {
        // The URI path ends in the encoded file name, so the name with its extension is part of
        // what ImportActivity receives.
        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/" + Uri.encode(file.getName()));
        // The shadow content resolver answers openInputStream for exactly this URI with the file's
        // bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        ImportActivity activity = Robolectric.buildActivity(ImportActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        // Lets the activity's posted start-up work finish before the caller starts clicking.
        idle();
        return activity;
    }

    /** Picks the platform at the row, then goes through 下一步, 确定 and 确认导入. */
    private static void importWithPlatform(ImportActivity activity, int row) {
        // row is a position in the platform list dialog, chosen by each test for its file's
        // format.
        activity.findViewById(R.id.importExcelRl).performClick();
        idle();
        DialogFragment platforms = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        // The platform dialog's root view is the RecyclerView of platform rows.
        RecyclerView rows = (RecyclerView) platforms.getView();
        // The dialog's rows exist only after layout, so this comes before the row click.
        layout(rows);
        rows.getChildAt(row).performClick();
        idle();
        // 下一步 opens a MaterialDialog, and its positive button, the latest dialog shown, confirms
        // before 确认导入 is pressed.
        activity.findViewById(R.id.nextStepTv).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        activity.findViewById(R.id.sureImport).performClick();
        idle();
    }

    /** A document provider that knows each document's display name, as a file picker's does. */
    public static class Documents extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query, whatever its URI or projection, returns one row with the display name
            // 账单.csv. The cache file is named "picked" and the URI ends in a number, so this name
            // and the text/csv type from getType are the only places in this test where the
            // document gets a CSV name or type.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"账单.csv"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "text/csv";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // insert, delete and update do nothing here; they exist only because ContentProvider
            // requires them.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aFilePickedFromImportSettingsIsImportedAndNamedByItsSource() throws Exception {
        File csv = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked");
        Files.write(csv.toPath(), ("日期,分类,类型,金额,账户,转入账户,备注\n"
                + "2023-01-05 08:30:00,早餐,支出,12.50,,,豆浆\n").getBytes(StandardCharsets.UTF_8));
        // Registers Documents under the authority of the picked URI, so the resolver's queries on
        // that URI reach it. The bytes themselves still come from the stream registered just
        // below.
        Robolectric.buildContentProvider(Documents.class).create("picker.documents");
        Uri picked = Uri.parse("content://picker.documents/document/4711");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new FileInputStream(csv));
        // Storage permissions are granted up front, as on a device where they were already
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.importExcelRl).performClick();
        // The settings click only requests ImportSettingActivity, so it is built from that
        // requested intent.
        ImportSettingActivity importSetting = Robolectric.buildActivity(ImportSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        importSetting.findViewById(R.id.toImport).performClick();
        idle();
        // The import settings screen asks for a document with ACTION_GET_CONTENT for a result.
        // receiveResult then plays back the picker returning the picked URI.
        Intent pick = shadowOf(importSetting).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(importSetting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent started = shadowOf(importSetting).getNextStartedActivity();
        // The picked URI is passed on unchanged as the data of the intent that opens
        // ImportActivity.
        assertEquals(picked, started.getData());

        ImportActivity activity = Robolectric.buildActivity(ImportActivity.class, started).setup().get();
        idle();
        importWithPlatform(activity, 0);

        assertTrue(activity.isFinishing());
        List<MoneyRecord> all = MoneyRecordDBUtils.getInstants().getAllMoneyRecords();
        assertEquals(1, all.size());
        // The file's 12.50 is stored as 1250.
        assertEquals(1250, all.get(0).getMoney());
        ImportRecordManagerActivity manager = Robolectric.buildActivity(ImportRecordManagerActivity.class).setup().get();
        RecyclerView imports = manager.findViewById(R.id.recyclerView);
        // The import history list needs layout before its first row exists. The row's title names
        // the import after its source rather than after the document's 账单.csv name.
        layout(imports);
        assertEquals("萌猪导入", ((TextView) imports.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aMalformedLineIsLeftOutAndTheRestImported() throws Exception {
        File csv = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bills.csv");
        Files.write(csv.toPath(), ("日期,分类,类型,金额,账户,转入账户,备注\n"
                + "2023-01-05 08:30:00,早餐,支出,12.50,,,豆浆\n"
                + "这一行不是账单\n"
                + "2023-01-06 12:00:00,工资,收入,100,,,\n").getBytes(StandardCharsets.UTF_8));
        ImportActivity activity = openFromFileManager(csv);

        importWithPlatform(activity, 0);

        // The tip counts 2, so the middle line that is not a bill is dropped before counting.
        assertEquals("共有2条数据", ((TextView) activity.findViewById(R.id.tipsTv)).getText().toString());
        assertTrue(activity.isFinishing());
        assertEquals(2, MoneyRecordDBUtils.getInstants().getAllMoneyRecords().size());
        List<ImportRecord> imports = ImportRecordDBUtils.getInstants().getAllRecord();
        assertEquals(1, imports.size());
        // The single import record counts the same two rows that were stored.
        assertEquals(2, imports.get(0).getImportCount());
    }

    /** An Alipay amount with a thousands separator and no decimal point is imported in full. */
    @Test
    public void amountWithThousandsSeparatorIsImported() throws Exception {
        File csv = new File(RuntimeEnvironment.getApplication().getCacheDir(), "alipay.csv");
        // The statement is GBK-encoded and has a title line above its header. The test passes only
        // if the import decodes GBK and looks past that title line.
        Files.write(csv.toPath(), ("支付宝交易记录明细查询\n"
                + "收/支,交易对方,对方账号,商品说明,收/付款方式,金额,交易状态,交易分类,交易订单号,商家订单号,交易时间\n"
                + "支出,装修公司,,瓷砖,余额,\"1,234\",交易成功,家居家装,2023010522001,,2023-01-05 08:30:00\n")
                .getBytes("GBK"));
        ImportActivity activity = openFromFileManager(csv);

        importWithPlatform(activity, 2);

        assertTrue(activity.isFinishing());
        List<MoneyRecord> all = MoneyRecordDBUtils.getInstants().getAllMoneyRecords();
        assertEquals(1, all.size());
        // The quoted "1,234" is read as 1234 in full and stored as 123400 hundredths.
        assertEquals(123400, all.get(0).getMoney());
    }

    /** A spreadsheet amount cell holding a formula is read as its computed value. */
    @Test
    public void formulaCellIsReadAsItsValue() throws Exception {
        File xlsx = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bills.xlsx");
        // The zip holds only the one worksheet entry, with every text cell inline, so nothing
        // depends on a shared string table.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(xlsx))) {
            zip.putNextEntry(new ZipEntry("xl/worksheets/sheet1.xml"));
            // Cell E2 carries both a formula and its stored value 1234, and the expected 123400 is
            // that value in hundredths.
            zip.write(("<worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\"><sheetData>"
                    + "<row r=\"1\"><c r=\"A1\" t=\"inlineStr\"><is><t>日期</t></is></c></row>"
                    + "<row r=\"2\"><c r=\"A2\" t=\"inlineStr\"><is><t>2023-01-05 08:30:00</t></is></c>"
                    + "<c r=\"B2\" t=\"inlineStr\"><is><t>支出</t></is></c><c r=\"C2\" t=\"inlineStr\"><is><t>装修</t></is></c>"
                    + "<c r=\"E2\"><f>1000+234</f><v>1234</v></c></row>"
                    + "</sheetData></worksheet>").getBytes(StandardCharsets.UTF_8));
        }
        ImportActivity activity = openFromFileManager(xlsx);

        importWithPlatform(activity, 7);

        List<MoneyRecord> all = MoneyRecordDBUtils.getInstants().getAllMoneyRecords();
        assertEquals(1, all.size());
        assertEquals(123400, all.get(0).getMoney());
    }

    @Test
    public void dateCellsWithAndWithoutTimeParse() {
        // A date without a time is read as midnight. Slashes, a time without seconds and the
        // compact eight-digit form all parse to the same day.
        assertEquals("2023-01-05 00:00:00", FormatUtils.formatDateTime(ImportUtils.parseDate("2023-01-05")));
        assertEquals("2023-01-05 08:30:00", FormatUtils.formatDateTime(ImportUtils.parseDate("2023/01/05 08:30")));
        assertEquals("2023-01-05 00:00:00", FormatUtils.formatDateTime(ImportUtils.parseDate("2023/01/05")));
        assertEquals("2023-01-05 00:00:00", FormatUtils.formatDateTime(ImportUtils.parseDate("20230105")));
    }
}
