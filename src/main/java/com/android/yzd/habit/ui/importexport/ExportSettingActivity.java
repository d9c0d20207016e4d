/*
 * Settings screen for export with three actions: open the exported-files screen, open an export
 * guide in the in-app browser, or export every money record to a new CSV file. The export creates
 * the export directory if needed and names the file with a timestamp. It writes all records
 * through CsvExportUtils and, on success, opens ExportFilesActivity so the new file appears in the
 * list.
 */
package com.android.yzd.habit.ui.importexport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.android.yzd.library.ui.activity.BrowserActivity;
import com.yzd.habit.valsavan.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.importer.CsvExportUtils;
import app.util2.BackupPaths;
import app.util2.DateUtils;

public class ExportSettingActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_export_setting;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ExportSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("导出设置");
        findViewById(R.id.importManager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExportFilesActivity.start(ExportSettingActivity.this);
            }
        });
        findViewById(R.id.importGuide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String EXPORT_GUIDE = "https://docs.example/guide/export";
                BrowserActivity.start(ExportSettingActivity.this, EXPORT_GUIDE, "导出教程");
            }
        });
        findViewById(R.id.toImport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If getExportDir throws, the stack trace is printed, the directory falls back
                    // to an empty string, and the export goes on with that value.
                    String exportDir = null;
                    try {
                        exportDir = BackupPaths.getExportDir(ExportSettingActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        exportDir = "";
                    }

                    File dirFile = new File(exportDir);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }

                    // The file name is a fixed prefix, then DateUtils.getFileTimestamp, then
                    // ".csv". If a file with that name already exists, it is reused instead of a
                    // new one being created.
                    File file = new File(exportDir, "萌猪_" + DateUtils.getFileTimestamp() + ".csv");
                    if (!file.exists()) {
                        file.createNewFile();
                    }

                    List<MoneyRecord> moneys = MoneyRecordDBUtils.getInstants().getAllMoneyRecords();
                    // Only a true result from exportToCsv opens the file list. A false result
                    // leaves the user on this screen with no message. An IOException from
                    // createNewFile is only printed.
                    if (CsvExportUtils.exportToCsv(moneys, file)){
                        ExportFilesActivity.start(ExportSettingActivity.this);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
