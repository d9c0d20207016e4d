/*
 * Entry screen for import with three actions: the import-record manager, an import guide in the
 * in-app browser, or a system file picker. Picking a file first shows a storage-permission
 * explanation dialog and requests the read and write storage permissions. Once they are granted,
 * an ACTION_GET_CONTENT picker is launched, and onActivityResult passes the chosen uri to
 * ImportActivity.
 */
package com.android.yzd.habit.ui.importexport;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.yzd.library.ui.activity.BaseActivity;
import com.android.yzd.library.ui.activity.BrowserActivity;
import com.yzd.habit.valsavan.R;

import app.dialog.DialogParams;
import app.dialog.info.AbstractPermissionCallback;
import app.dialog.info.PermissionHelper;
import app.dialog.info.PermissionInfos;

public class ImportSettingActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_import_setting;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ImportSettingActivity.class);
        context.startActivity(starter);
    }

    /**
     * Links the picker launch in onGranted to the check in onActivityResult; any other request
     * code is ignored there.
     */
    private static final int REQUEST_PICK_FILE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked file goes to the import as a file opened with the app does.
        if (requestCode == REQUEST_PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            ImportActivity.start(this, data.getData());
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("导入设置");
        findViewById(R.id.importManager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ImportRecordManagerActivity.startRecordManager(ImportSettingActivity.this);
            }
        });
        findViewById(R.id.importGuide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String EXPORT_GUIDE = "https://docs.example/guide/import ";
                BrowserActivity.start(ImportSettingActivity.this, EXPORT_GUIDE, "导入教程");
            }
        });
        findViewById(R.id.toImport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explanation dialog stays up while the request runs, and onResult dismisses
                // it whether or not the permissions were granted.
                final AlertDialog dialog = new DialogParams(ImportSettingActivity.this, 5).setPermissionInfo(PermissionInfos.storagePermissionInfo()).create();
                dialog.show();
                PermissionHelper.getInstance().requestPermissionsWithRationale(ImportSettingActivity.this, false, new AbstractPermissionCallback() {
                    @Override
                    public void onResult(boolean isGranted) {
                        super.onResult(isGranted);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onGranted() throws Exception {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        startActivityForResult(intent, REQUEST_PICK_FILE);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });
    }
}
