/*
 * Backs up the app's SQLite data to Bmob cloud storage as a zipped JSON file, and restores it from
 * there. Backup runs backup() → backupDbToSd, whose ExportTask writes JSON into the staging
 * directory; its onFinished calls startCloudUpload, which zips the JSON on an IO thread.
 * CloudUploadObserver then uploads the zip, UploadCallback prunes old cloud records, and
 * saveBackupRecord saves a new one. Restore runs restoreFromCloud → downloadFromCloud, which
 * fetches the file and unzips it if needed, then restoreDbFromSd empties the tables and runs an
 * ImportTask. The static running flag blocks a second backup or restore until the end callbacks of
 * a path clear it.
 */
package backup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.DownloadFileListener;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;
import cn.bmob.v3.listener.UploadFileListener;

import com.android.yzd.habit.bean.PigValsavanBackUpBean;
import com.android.yzd.habit.bean.UserBackUp;
import com.android.yzd.habit.greendao.utils.DBHelper;
import com.android.yzd.habit.greendao.utils.DaoManager;
import com.valsavan.base.data.bean.UserInfo;
import com.valsavan.base.data.bean.UserLoginManager;
import com.valsavan.base.util.LoadingDialogManager;

import app.money.MoneyBookDefaults;
import app.util.LogUtils;
import app.util.StorageUtils;
import app.util.ToastUtils;
import app.util2.FileUtils;
import app.util2.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class BackupManager {
    /**
     * Base name of the exchange file, not a database table: the exporter writes TABLE_NAME +
     * ".json" into the chosen directory, and the ImportRequest is built from the same name and
     * directory, so both sides must agree on it.
     */
    private static final String TABLE_NAME = "habit_time_db";

    private Context context;
    /**
     * When true, both export and import use cloudBackupDir instead of backupDir. Nothing in this
     * class changes it.
     */
    private boolean useCloud = true;


    //备份目录
    private static String backupDir;
    //缓存目录（ 用于上传到云服务器 ）
    private static String cloudBackupDir;
    /**
     * Static, so one in-progress operation on any instance blocks backup() and restoreFromCloud()
     * on every other instance until a final callback resets it.
     */
    static boolean running;

    /**
     * Gates toasts and also the loading dialogs keyed "backUpToCloud" and "resumeFromCloud". Each
     * dismiss is gated the same way as its show, so the two stay paired.
     */
    boolean showToast = true;

    private BackupListener listener;

    public interface BackupListener {

        void onBackedUp();

        void onRestored();
    }

    /**
     * The static directory paths are reassigned from this instance's context, so every instance
     * uses whatever the most recently constructed manager resolved.
     */
    public BackupManager(BackupListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        backupDir = StorageUtils.getOrCreateDir(context, "backup")
                .getPath();
        cloudBackupDir = StorageUtils.getOrCreateDir(context, "cloudBackup")
                .getPath();

    }

    /**
     * The dialog opened here is dismissed later, by CloudUploadObserver.onError, by a failed
     * upload in UploadCallback, or by saveBackupRecord's observer.
     */
    private void startCloudUpload() {
        if (showToast) {
            LoadingDialogManager.getInstance().showDialog(context, null, "backUpToCloud");
        }
        makeZipObservable().subscribe(new CloudUploadObserver(this));


    }
    /**
     * backup db data to sdcard thread
     */
    private void backupDbToSd() {
        // Emptying the staging directory first means the later rename and zip steps only see files
        // written by this export, not leftovers from an earlier backup or download.
        clearCloudBackupDir();
        LogUtils.logDebug("trace", "backup1:backupDbDataToSdCard");
        BackupTaskListener backupTaskListener = new BackupTaskListener() {
            @Override
            public Context getContext() {
                return BackupManager.this.context;
            }

            @Override
            public void onFinished(boolean success) {
                LogUtils.logDebug("trace", "backup2:backupDbDataToSdCard hasFinished");
                startCloudUpload();
            }
        };
        ExportTask exportTask = new ExportTask(backupTaskListener);
        File destDir;
        String path = backupDir;
        if (useCloud) {
            path = cloudBackupDir;
        }
        destDir = new File(path);
        // The export goes into the staging directory as JSON; makeZipObservable later expects it
        // there under TABLE_NAME + ".json".
        exportTask.execute(new ExportRequest(DaoManager.getInstance().getSQLiteDatabase(), TABLE_NAME,
                destDir, ExportRequest.ExportFormat.JSON)
        );
    }


    /**
     * make a cloud record
     */
    private io.reactivex.Observable<String> saveBackupBean(final PigValsavanBackUpBean bean) {
        // Adapts Bmob's callback-based save to an Observable. On success it emits one empty string
        // and then completes; on failure it emits the BmobException as an error. No scheduler is
        // applied, so the emissions arrive on whatever thread Bmob calls back on.
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final io.reactivex.ObservableEmitter<String> e) throws Exception {
                bean.save(new SaveListener<String>() {

                    @Override
                    public void done(String objectId, BmobException e1) {
                        if (e1 == null) {
                            e.onNext("");
                            e.onComplete();
                        } else {
                            e.onError(e1);

                        }
                    }
                });
            }

        });


    }

    private void clearCloudBackupDir() {
        FileUtils.clearDir(new File(cloudBackupDir), false);
    }

    private io.reactivex.Observable makeZipObservable() {
        // The exporter writes TABLE_NAME + ".json". It is renamed to valsavan_db.json and zipped as
        // valsavan_db.zip, the name downloadFromCloud looks for.
        io.reactivex.Observable<File> fileObservable = io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<File> e) throws Exception {
                LogUtils.logDebug("trace", "backup2.5:makeFileZip start");
                String jsonFileName = TABLE_NAME + ".json";
                String zipFileName = "valsavan_db.zip";
                String oldJsonFilePath = cloudBackupDir + File.separator + jsonFileName;
                String jsonFilePath = cloudBackupDir + File.separator + "valsavan_db.json";
                String zipFilePath = cloudBackupDir + File.separator + zipFileName;

                File jsonFile = new File(oldJsonFilePath);
                File newJsonFile = new File(jsonFilePath);

                File zipFile = new File(zipFilePath);
                // The boolean result of renameTo is not checked; the zip step below runs on
                // jsonFilePath either way.
                jsonFile.renameTo(newJsonFile);

                try {
                    // A zip failure ends the stream with an error, so no zip File is passed on.
                    ZipUtils.zipFile(jsonFilePath, zipFilePath);
                } catch (IOException e1) {
                    e1.printStackTrace();
                    e.onError(e1);
                    return;
                }

                LogUtils.logDebug("trace", "backup3:makeFileZip Finished");


                e.onNext(zipFile);
                e.onComplete();
            }
        });

        // Renaming and zipping run on the IO scheduler. Results are delivered on the Android main
        // thread, where CloudUploadObserver starts the upload and the dialog is dismissed.
        return fileObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * restore db data from sdcard thread
     */
    private void restoreDbFromSd() {

        // Runs when the ImportTask ends. It clears running, reports the outcome in a toast and
        // calls onRestored for both success and failure.
        BackupTaskListener backupTaskListener = new BackupTaskListener() {
            @Override
            public Context getContext() {
                return BackupManager.this.context;
            }

            @Override
            public void onFinished(boolean success) {
                running = false;
                if (showToast) {
                    ToastUtils.showToast(success ? "数据恢复成功" : "数据恢复失败");
                }
                if (listener != null) {
                    listener.onRestored();
                }
            }
        };
        ImportTask importTask = new ImportTask(backupTaskListener);
        SQLiteDatabase sqLiteDatabase = DaoManager.getInstance().getSQLiteDatabase();
        {//先删除表中的数据
            sqLiteDatabase.execSQL("DELETE FROM MONEY_ACCOUNT");
            sqLiteDatabase.execSQL("DELETE FROM MONEY_RECORD");
            sqLiteDatabase.execSQL("DELETE FROM MONEY_TYPE");
            sqLiteDatabase.execSQL("DELETE FROM CARD");
            sqLiteDatabase.execSQL("DELETE FROM VALSAVAN_INFO");
            sqLiteDatabase.execSQL("DELETE FROM MONEY_ACCOUNT_GROUP");
            sqLiteDatabase.execSQL("DELETE FROM MEMO_TODO");
            sqLiteDatabase.execSQL("DELETE FROM MEMO_TODO_RECORD");
            sqLiteDatabase.execSQL("DELETE FROM DIARY_NOTE");
            sqLiteDatabase.execSQL("DELETE FROM DIARY_NOTE_ITEM");
            sqLiteDatabase.execSQL("DELETE FROM MONEY_BOOK");
            sqLiteDatabase.execSQL("DELETE FROM SAVE_MONEY");
            sqLiteDatabase.execSQL("DELETE FROM SAVE_MONEY_RECORD");
        }
        File destDir;
        String path = backupDir;
        if (useCloud) {
            path = cloudBackupDir;
        }
        destDir = new File(path);
        // Imports from the same directory and base name that downloadFromCloud just populated,
        // whether directly or through the unzip step.
        ImportRequest importRequest = new ImportRequest(sqLiteDatabase, TABLE_NAME, destDir);
        //添加要導入的表
        importRequest.addTable("MONEY_ACCOUNT");
        importRequest.addTable("MONEY_RECORD");
        importRequest.addTable("MONEY_TYPE");
        importRequest.addTable("CARD");
        importRequest.addTable("VALSAVAN_INFO");
        importRequest.addTable("MONEY_ACCOUNT_GROUP");
        importRequest.addTable("MEMO_TODO");
        importRequest.addTable("MEMO_TODO_RECORD");
        importRequest.addTable("DIARY_NOTE");
        importRequest.addTable("DIARY_NOTE_ITEM");
        importRequest.addTable("MONEY_BOOK");
        importRequest.addTable("SAVE_MONEY");
        importRequest.addTable("SAVE_MONEY_RECORD");
        importTask.execute(importRequest);
    }

    /**
     * download backup file from cloud
     */
    private void downloadFromCloud(final UserBackUp userBackUp) {
        if (showToast) {
            LoadingDialogManager.getInstance().showDialog(context, null, "resumeFromCloud");
        }
        // Clearing the staging directory first keeps an older JSON file from being imported if
        // this download or unzip produces nothing.
        clearCloudBackupDir();
        BmobFile file = new BmobFile();
        file.setUrl(userBackUp.getBackUpUrl());
        LogUtils.logDebug("backup", "resumeFromCloud BackUpUrl fileurl = " + userBackUp.getBackUpUrl());
        File target;

        // The URL suffix picks the local name. A zip is saved as valsavan_db.zip and expanded
        // afterwards. Anything else is saved directly as habit_time_db.json.
        if (userBackUp.getBackUpUrl().endsWith(".zip")) {
            final String zipFilePath = cloudBackupDir + File.separator + "valsavan_db.zip";
            target = new File(zipFilePath);
        } else {
            final String jsonFilePath = cloudBackupDir + File.separator + "habit_time_db.json";
            target = new File(jsonFilePath);
        }
        final File finalTarget = target;
        // The file is saved to target, whose name was chosen above. The callback uses finalTarget
        // because an anonymous class can only capture an effectively final variable.
        file.download(target, new DownloadFileListener() {
            @Override
            public void done(String savePath, BmobException e) {
                if (e == null) {
                    if (showToast) {
                        LoadingDialogManager.getInstance().dismissDialog("resumeFromCloud");
                    }
                    if (finalTarget.getAbsolutePath().endsWith(".zip")) {
                        try {
                            // habit_time_db.json is passed as the entry name, matching the file
                            // the import is built from (TABLE_NAME in cloudBackupDir). An unzip
                            // error, or an archive that yields no data file, stops the restore
                            // before any table is cleared.
                            String restoredPath = ZipUtils.unzipAndRename(finalTarget.getAbsolutePath(), cloudBackupDir,  "habit_time_db.json");
                            if (!new File(restoredPath).isFile()) {
                                throw new IOException("no backup data in " + finalTarget.getName());
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            running = false;
                            if (showToast) {
                                ToastUtils.showToast("数据恢复失败");
                            }
                            return;
                        }
                    }

                    // Called just before restoreDbFromSd empties the tables and starts the import.
                    DBHelper.getInstants().clear();
                    restoreDbFromSd();
                } else {
                    // A failed download resets running without touching any table. The dialog is
                    // dismissed only under showToast, just as it was shown only under showToast.
                    running = false;
                    if (showToast) {
                        ToastUtils.showToast("出错:");
                        LoadingDialogManager.getInstance().dismissDialog("resumeFromCloud");
                    }
                }
            }

            @Override
            public void onProgress(Integer integer, long l) {

            }
        });

    }

    /**
     * Final step of a backup. Saving the cloud record ends the operation: onNext, onError and
     * onComplete all clear running. Only onNext calls onBackedUp.
     */
    final void saveBackupRecord(PigValsavanBackUpBean backupBean, String zipFrpath) {
        saveBackupBean(backupBean).subscribe(new io.reactivex.Observer<String>() {

            public void onNext(String value) {
                LogUtils.logDebug("trace", "backup6: succ");
                running = false;
                if (showToast) {
                    ToastUtils.showToast("备份到云端成功！");
                    LoadingDialogManager.getInstance().dismissDialog("backUpToCloud");
                }
                if (listener != null) {
                    listener.onBackedUp();
                }
            }


            public void onError(Throwable e) {
                running = false;
                if (showToast) {
                    ToastUtils.showToast("备份出现异常");
                    LoadingDialogManager.getInstance().dismissDialog("backUpToCloud");
                }
            }


            public void onComplete() {
                running = false;

            }

            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }
        });
    }

    /**
     * 开始备份
     */
    public void backup() {
        // The running check and set happen on the calling thread before any work starts. Only
        // exceptions thrown synchronously by deleteSelectedBook or while starting the export reach
        // the catch below; later failures are handled in the asynchronous callbacks.
        if (!running) {
            running = true;
            try {
                MoneyBookDefaults.deleteSelectedBook();
                backupDbToSd();
            } catch (Exception e) {
                running = false;
            }
        } else {
            if (showToast) {
                ToastUtils.showToast("操作太快了请稍后再试");
            }
        }
    }

    /**
     * 开始从云端恢复
     */
    public void restoreFromCloud(UserBackUp userBackUp) {
        // Same guard as backup(). The catch covers only synchronous failures in downloadFromCloud,
        // such as a null backup URL on the endsWith check; download errors arrive in its listener.
        if (!running) {
            running = true;
            try {
                downloadFromCloud(userBackUp);
            } catch (Exception e) {
                running = false;
            }
        } else {
            if (showToast) {
                ToastUtils.showToast("操作太快了请稍后再试");
            }
        }
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    /**
     * Receives the zip File from makeZipObservable on the main thread and uploads it. It holds an
     * explicit reference to the manager whose showToast setting governs its dialogs.
     */
    class CloudUploadObserver implements io.reactivex.Observer<File> {
        final BackupManager backupManager;

        CloudUploadObserver(BackupManager backupManager) {
            this.backupManager = backupManager;
        }

        public void onSubscribe(io.reactivex.disposables.Disposable d) {

        }

        /**
         * uploadblock sends the zip to Bmob file storage; the outcome arrives in
         * UploadCallback.done.
         */
        public void onNext(File value) {
            BmobFile  bmobFile= new BmobFile(value);

            bmobFile.uploadblock(new UploadCallback(this, bmobFile)  );
        }

        /**
         * A zip failure ends the backup here: running is cleared and the dialog closed, with no
         * toast.
         */
        public void onError(Throwable e) {
            running = false;
            if (backupManager.showToast) {
                LoadingDialogManager.getInstance().dismissDialog("backUpToCloud");
            }
        }

        /**
         * After a successful upload, it caps the user's cloud backup records and then saves a
         * record for the new file. The record save is chained from the query callback, so it runs
         * after the query returns, but it does not wait for the deletes to finish.
         */
        class UploadCallback extends UploadFileListener {
            final CloudUploadObserver observer;
            final BmobFile file;

            UploadCallback(CloudUploadObserver observer, BmobFile bmobFile) {
                this.observer = observer;
                this.file = bmobFile;
            }

            public void done(BmobException e) {
                LogUtils.logDebug("trace", "backup4:uploadblock done");
                if (e == null) {
                    //send backup bmob record
                    LogUtils.logDebug("trace", "backUpToCloud bmobFile= " + file.getUrl());
                    LogUtils.logDebug("trace", "backUpToCloud getFileUrl= " + file.getFileUrl());

                    BmobQuery<PigValsavanBackUpBean> query = new BmobQuery();
                    // userId is read without a null check, so a logged-in user is expected by the
                    // time an upload succeeds.
                    final UserInfo userInfo1 = UserLoginManager.mLoginUserInfo;
                    query.addWhereEqualTo("userId", userInfo1.userId);
                    query.findObjects(new FindListener<PigValsavanBackUpBean>() {
                        @Override
                        public void done(List<PigValsavanBackUpBean> list, BmobException e) {
                            // Keeps at most 9 existing records before the new one is added. For
                            // example, with 12 records the loop runs for i = 0, 1, 2, deleting
                            // three and leaving 9, and the new record makes 10. The entries
                            // deleted are the first ones in the order the query returns. If the
                            // query fails, list is null, pruning is skipped, and the new record is
                            // still saved.
                            if (list != null && list.size() >= 10) {

                                for (int i = 0; i < list.size() - 9; i++) {
                                    PigValsavanBackUpBean valsavanBakcUpBean = list.get(i);

                                    try {
                                        LogUtils.logDebug("trace", "del url =" + valsavanBakcUpBean.getBackUpFile().getUrl());
                                        // The stored URL of the file is shortened by removing a
                                        // fixed prefix before delete is called on it. Both deletes
                                        // are asynchronous, and their failures are only logged.
                                        valsavanBakcUpBean.getBackUpFile().setUrl(valsavanBakcUpBean.getBackUpFile().getUrl().replace("http://files.example", ""));
                                        LogUtils.logDebug("trace", "del url =" + valsavanBakcUpBean.getBackUpFile().getUrl());

                                        valsavanBakcUpBean.getBackUpFile().delete(new UpdateListener() {
                                            @Override
                                            public void done(BmobException e) {
                                                if (e == null) {
                                                    LogUtils.logDebug("trace", "1del succ");
                                                } else {
                                                    LogUtils.logDebug("trace", "1del fail");

                                                    e.printStackTrace();
                                                }
                                            }


                                        });
                                        valsavanBakcUpBean.delete(new UpdateListener() {
                                            @Override
                                            public void done(BmobException e) {
                                                if (e == null) {
                                                    LogUtils.logDebug("trace", "3del succ");

                                                } else {
                                                    LogUtils.logDebug("trace", "3del fail");

                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                            // The new record points at the uploaded BmobFile and the current user,
                            // which is what the pruning query above matches on.
                            PigValsavanBackUpBean backupBean = new PigValsavanBackUpBean();
                            backupBean.setBackUpFile(file);
                            backupBean.setUserId(userInfo1.userId);
                            //upload backup info to cloud
                            LogUtils.logDebug("trace", "backup5:start savaBackupFile");
                            observer.backupManager.saveBackupRecord(backupBean, file.getFileUrl());

                        }
                    });


                } else {
                    if (observer.backupManager.showToast) {
                        ToastUtils.showToast("云备份失败:" + e.getMessage());
                        LoadingDialogManager.getInstance().dismissDialog("backUpToCloud");
                    }
                    running = false;
                }
            }
        }

        /**
         * Left empty: running is cleared later by saveBackupRecord's observer, not when the zip
         * stream completes.
         */
        public void onComplete() {

        }
    }
}
