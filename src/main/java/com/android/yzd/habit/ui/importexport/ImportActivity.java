/*
 * Imports bills from a file that another app or the picker passes in as the Intent's data uri.
 * initListener copies that uri to a local file and stores the copy's path in importFilePath. The
 * user then picks a source platform, whose remark is kept in accountRemark. Confirming runs
 * loadImportFile, which parses the file with that remark into importData and fills dataList with
 * summary rows, a title and the records. The sure-import button sends importData and accountRemark
 * to ImportUtils; both that button and cancel leave through openLockOrMain.
 */
package com.android.yzd.habit.ui.importexport;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.yzd.habit.bean.MoneyAccount;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.imexport.ImportData;
import com.android.yzd.habit.bean.imexport.ImportTitle;
import com.android.yzd.habit.bean.imexport.ImportTotalItem;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.android.yzd.habit.ui.main.MainActivity;
import com.android.yzd.library.ui.activity.PatternLockActivity;
import com.valsavan.base.data.bean.UserLoginManager;
import com.valsavan.base.util.LoadingDialogManager;
import com.yzd.habit.valsavan.R;

import java.io.File;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

import app.importer.ImportFileParser;
import app.importer.ImportUtils;
import app.util.SharedPrefUtils;
import app.util.ToastUtils;
import app.util2.UriFileUtils;

import app.importexport.ImportRecordAdapter;
import app.importexport.ImportTitleAdapter;
import app.importexport.ImportTotalAdapter;

import app.ui.dialog.AccountImportDialog;

import app.preview.MoneyAccountDialog;
import app.preview.MoneyTypeDialog;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ImportActivity extends BaseBottomInActivity {
    private View chooseplatformLayout;
    private View listLayout;
    private TextView choosePlatformTextView;
    /**
     * Remark of the account chosen in AccountImportDialog. It is empty until one is chosen, and
     * the next-step button refuses to go on while it is empty. It is passed to both
     * ImportFileParser and ImportUtils.
     */
    private String accountRemark;
    private TextView totalTextView;
    private MultiTypeAdapter importAdapter;
    /**
     * Backs importAdapter and holds a mix of ImportTitle, ImportTotalItem and MoneyRecord rows,
     * each drawn by the binder registered for its class.
     */
    private Items dataList;
    /**
     * The last parse result, set in onNext even when it holds no records. The summary-row dialogs
     * and the sure-import button read it.
     */
    private ImportData importData;
    /**
     * The binder for MoneyRecord rows, kept as a field so onExtraClick can reach its checkedStates
     * map.
     */
    private ImportRecordAdapter selectionHelper;

    /**
     * Switches from the platform chooser to the list layout and shows the loading dialog before
     * the path is checked. If importFilePath is still empty, for example because the copy in
     * initListener has not reported yet or failed, the dialog is dismissed again with a read-error
     * toast.
     */
    private void loadImportFile() {
        chooseplatformLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
        LoadingDialogManager.getInstance().showDialog(this, null, "ImportActivity");
        if (TextUtils.isEmpty(importFilePath)) {
            LoadingDialogManager.getInstance().dismissDialog("ImportActivity");
            ToastUtils.showToast("文件读取异常~");
            return;
        }
        ImportFileParser.parseFile(accountRemark, new File(importFilePath)).subscribe(new io.reactivex.Observer<ImportData>() {
            @Override
            public void onNext(ImportData importData) {
                ImportActivity.this.importData = importData;
                LoadingDialogManager.getInstance().dismissDialog("ImportActivity");
                // With no result or no records, only the count line changes, to zero; dataList
                // keeps its earlier rows.
                if (importData == null || importData.moneyRecords == null || importData.moneyRecords.size() <= 0) {
                    totalTextView.setText("共有0条数据");
                    return;
                }
                dataList.clear();
                // The summary header is added once, before whichever summary row comes first,
                // because dataList is empty only until that first row is added. For example, 3 new
                // types and no new accounts give the header, one types row with 3, then the bill
                // title and the records. With both present, the order is header, types row,
                // accounts row.
                if (importData.moneyTypes != null && importData.moneyTypes.size() > 0) {
                    if (dataList.size() == 0) {
                        dataList.add(new ImportTitle("汇总"));
                    }
                    ImportTotalItem item = new ImportTotalItem("新增分类", importData.moneyTypes.size(), "条");
                    dataList.add(item);
                }
                if (importData.moneyAccounts != null && importData.moneyAccounts.size() > 0) {
                    if (dataList.size() == 0) {
                        dataList.add(new ImportTitle("汇总"));
                    }
                    ImportTotalItem item = new ImportTotalItem("新增账户", importData.moneyAccounts.size(), "条");
                    dataList.add(item);
                }
                // The bill-list title carries the record count and is followed by every parsed
                // record as its own row.
                dataList.add(new ImportTitle("账单列表", "共发现" + importData.moneyRecords.size() + "条账单"));
                dataList.addAll(importData.moneyRecords);
                importAdapter.notifyDataSetChanged();
                totalTextView.setText("共有" + importData.moneyRecords.size() + "条数据");
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialogManager.getInstance().dismissDialog("ImportActivity");
                ToastUtils.showToast("出错了");
            }

            @Override
            public void onComplete() {}

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}
        });
    }

    /**
     * The uri travels as the Intent's data, which initListener reads back with
     * getIntent().getData().
     */
    public static void start(Context context, Uri uriStr) {
        Intent starter = new Intent(context, ImportActivity.class);
        starter.setData(uriStr);
        context.startActivity(starter);
    }

    /**
     * Selects or clears every row, depending on the current right-button label, and switches the
     * label to the opposite action. The keys of checkedStates are adapter positions from 0 to
     * dataList.size() - 1; for example, nine rows set or remove keys 0 to 8.
     */
    @Override
    protected void onExtraClick(View v) {
        super.onExtraClick(v);
        if (rightButton.getText().equals("全不选")) {
            setRightText("全选");
            for (int i = 0; i < dataList.size(); i++) {
                selectionHelper.checkedStates.remove(i);
            }
            importAdapter.notifyDataSetChanged();
        } else {
            setRightText("全不选");
            for (int i = 0; i < dataList.size(); i++) {
                selectionHelper.checkedStates.put(i, true);
            }
            importAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Exit path used after import or cancel. When the OPEN_LOCK preference is on and the logged-in
     * user is a VIP, it opens the pattern lock with IS_CREATE false and request code 10. Otherwise
     * it opens MainActivity directly. Both callers finish this activity right after.
     */
    private void openLockOrMain() {
        if (SharedPrefUtils.get(this, "OPEN_LOCK", false) && UserLoginManager.isLogin() && UserLoginManager.mLoginUserInfo.isVip()) {
            Intent starter = new Intent(this, PatternLockActivity.class);
            starter.putExtra("IS_CREATE", false);
            startActivityForResult(starter, 10);
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_import;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("数据导入");
        chooseplatformLayout = findViewById(R.id.choosePlatFormCl);
        listLayout = findViewById(R.id.listLayout);
        choosePlatformTextView = findViewById(R.id.choosePlatFormTv);
        findViewById(R.id.importExcelRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountImportDialog dialog = new AccountImportDialog();
                dialog.setListener(new AccountImportDialog.OnAccountSelectedListener() {
                    @Override
                    public void onAccountSelected(View view, MoneyAccount moneyAccount) {
                        choosePlatformTextView.setText(moneyAccount.getAccountName());
                        accountRemark = moneyAccount.remark;
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
            }
        });
        findViewById(R.id.nextStepTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes sure parsing can only start after a platform, and so a remark, has been
                // chosen.
                if (TextUtils.isEmpty(accountRemark)) {
                    ToastUtils.getInstance().showToast(ImportActivity.this, "请选择导入的平台");
                    return;
                }
                new MaterialDialog.Builder(ImportActivity.this)
                        .title("导入到萌猪记账")
                        .content("确定要导入此账单到当前账本吗?")
                        .negativeText("取消")
                        .positiveText("确定")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Parsing starts only after the positive confirmation; the
                                // negative button only dismisses.
                                loadImportFile();
                            }
                        })
                        .show();
            }
        });
        totalTextView = findViewById(R.id.tipsTv);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataList = new Items();
        // The adapter wraps dataList itself, so later changes to dataList appear after
        // notifyDataSetChanged.
        importAdapter = new MultiTypeAdapter(dataList);
        selectionHelper = new ImportRecordAdapter();
        importAdapter.register(MoneyRecord.class, selectionHelper);
        ImportTotalAdapter totalAdapter = new ImportTotalAdapter();
        totalAdapter.setListener(new ImportTotalAdapter.TotalClickListener() {
            @Override
            public void onTotalClick(View view, ImportTotalItem importTotalItem) {
                // Summary rows are told apart by their title text. A title with the category word
                // opens the new types, one with the account word opens the new accounts, and both
                // read the current importData.
                if (importTotalItem.title.contains("分类")) {
                    MoneyTypeDialog dialog = new MoneyTypeDialog();
                    dialog.setMoneyTypes(importData.moneyTypes);
                    dialog.show(getSupportFragmentManager(), "");
                } else if (importTotalItem.title.contains("账户")) {
                    MoneyAccountDialog dialog = new MoneyAccountDialog();
                    dialog.setMoneyAccounts(importData.moneyAccounts);
                    dialog.show(getSupportFragmentManager(), "");
                }
            }
        });
        importAdapter.register(ImportTotalItem.class, totalAdapter);
        importAdapter.register(ImportTitle.class, new ImportTitleAdapter());
        recyclerView.setAdapter(importAdapter);
        findViewById(R.id.sureImport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingDialogManager.getInstance().showDialog(ImportActivity.this, null, "ImportActivity");
                // A true result means records were imported: a success toast, an
                // EventMoneyRecordEdit stamped with the current time, then the exit path and
                // finish. A false result shows a no-data toast and stays here.
                ImportUtils.importData(importData, accountRemark).subscribe(new io.reactivex.Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean bool) {
                        LoadingDialogManager.getInstance().dismissDialog("ImportActivity");
                        if (bool) {
                            ToastUtils.getInstance().showToast(ImportActivity.this, "导入成功");
                            EventBus.getDefault().post(new EventMoneyRecordEdit(Calendar.getInstance().getTime()));
                            openLockOrMain();
                            finish();
                        } else {
                            ToastUtils.showToast("没有数据");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialogManager.getInstance().dismissDialog("ImportActivity");
                        ToastUtils.showToast("出错了");
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}
                });
            }
        });
        findViewById(R.id.cancelImport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLockOrMain();
                finish();
            }
        });
    }

    /**
     * Path of the local copy, written by the copy Observer in initListener and read by
     * loadImportFile. It stays null until the copy reports onNext.
     */
    private String importFilePath;

    /**
     * Copies the Intent's content into a local file named with the current millis plus the
     * original extension, taken from the path or, for a content uri whose path has none, from its
     * display name. For example, a path ending "bills.xlsx" gives "<millis>.xlsx". An empty name,
     * or a name with no dot, stops here and leaves importFilePath null.
     */
    @Override
    protected void initListener() {
        super.initListener();
        final Uri intentData = getIntent().getData();
        String path = intentData.getPath();
        // A picked content uri often has no extension in its path; its display name has one.
        if (path != null && path.lastIndexOf(".") < 0 && ContentResolver.SCHEME_CONTENT.equals(intentData.getScheme())) {
            Cursor cursor = getContentResolver().query(intentData, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                // The first row's display name replaces the path. If there is no row the path
                // becomes null and the empty check below ends the method; a null cursor keeps the
                // original path.
                path = cursor.moveToFirst() ? cursor.getString(0) : null;
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        int lastDot = path.lastIndexOf(".");
        if (lastDot < 0) {
            return;
        }
        // The suffix keeps the dot, so "bills.csv" gives ".csv", which becomes the end of the
        // copy's name.
        String type = path.substring(lastDot, path.length());
        LoadingDialogManager.getInstance().showDialog(this, null, "copyFile");
        // A failed copy dismisses its dialog and finishes the activity. A successful copy only
        // stores the path; the list is filled later, when the user confirms.
        UriFileUtils.copyUriToFile(this, intentData, System.currentTimeMillis() + type).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onNext(String filePath) {
                importFilePath = filePath;
                LoadingDialogManager.getInstance().dismissDialog("copyFile");
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialogManager.getInstance().dismissDialog("copyFile");
                finish();
            }

            @Override
            public void onComplete() {}

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}
        });
    }
}
