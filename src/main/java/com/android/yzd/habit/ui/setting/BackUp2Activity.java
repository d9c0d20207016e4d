/*
 * Cloud backup screen. It lists the user's backups from a Bmob query, creates new backups and
 * restores a chosen one through BackupManager, and keeps an auto-backup switch in shared
 * preferences. initView builds the list, sets the switch from the VIP state and creates the
 * BackupManager. initListener triggers the first query, and initData wires the backup button and
 * the switch. Backup and restore both sit behind a confirm dialog, and restore and turning on
 * auto-backup need VIP. After a backup the list is queried again; after a restore the selected
 * book is cleared and events are posted so the data can be reloaded.
 */
package com.android.yzd.habit.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.yzd.habit.bean.PigValsavanBackUpBean;
import com.android.yzd.habit.bean.UserBackUp;
import com.android.yzd.habit.event.EventMoneyBook;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.library.ui.activity.BaseActivity;
import com.valsavan.base.data.bean.UserInfo;
import com.valsavan.base.data.bean.UserLoginManager;
import com.valsavan.base.util.LoadingDialogManager;
import com.yzd.habit.valsavan.R;

import app.importexport.CloudBackupAdapter;

import app.money.MoneyBookDefaults;

import app.recycler.decor.SpacingItemDecoration;

import app.util.DensityUtils;
import app.util.LogUtils;
import app.util.SharedPrefUtils;
import app.util.ToastUtils;

import backup.BackupManager;

import vip.VipHintUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class BackUp2Activity extends BaseActivity {

    RecyclerView recyclerView;
    TextView backUpButton;
    Switch autoBackUpSwitch;
    private MultiTypeAdapter adapter;
    /**
     * The adapter is given this same Items instance through setItems. queryBackUpList refills it
     * in place and then only has to call notifyDataSetChanged.
     */
    private Items backUpList = new Items();
    BackupManager backUpController;

    /**
     * Does nothing when logged out. The loading dialog is shown and dismissed under the same
     * "BmobQuery" tag. The dismiss is the first step in done, so the dialog closes on both success
     * and failure.
     */
    private void queryBackUpList(){
        if(!UserLoginManager.isLogin())
            return;
        LoadingDialogManager.getInstance().showDialog(activity, null, "BmobQuery");
        BmobQuery<PigValsavanBackUpBean> query = new BmobQuery<>();
        UserInfo userInfo = UserLoginManager.mLoginUserInfo;
        query.addWhereEqualTo("userId", userInfo.userId);
        // The leading minus sorts by createdAt descending, newest backup first.
        query.order("-createdAt");
        LogUtils.logDebug("BackUp", "queryBackList start userId=" + userInfo.userId);
        query.findObjects(new FindListener<PigValsavanBackUpBean>() {
            @Override
            public void done(List<PigValsavanBackUpBean> list, BmobException e) {
                LoadingDialogManager.getInstance().dismissDialog("BmobQuery");
                if(e != null){
                    LogUtils.logError("BackUp", "queryBackList fail code=" + e.getErrorCode() + ", msg=" + e.getMessage());
                    ToastUtils.showToast("备份列表获取失败:" + e.getMessage());
                    return;
                }
                LogUtils.logDebug("BackUp", "queryBackList succ size=" + (list == null? 0: list.size()));
                if(list != null){
                    // A null or empty result leaves the previous entries on screen. Only a
                    // non-empty result clears the list and rebuilds it.
                    if(list.size() > 0){
                        backUpList.clear();
                        for(PigValsavanBackUpBean item : list){
                            UserBackUp backUp = new UserBackUp();
                            backUp.backUpUrl = item.getBackUpFileUrl();
                            backUp.createAtStr = item.getCreatedAt();
                            backUp.userId = item.getUserId();
                            backUpList.add(backUp);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
    private void showBackUpDialog(){
        new MaterialDialog.Builder(this)
                .title("备份数据")
                .content("当前应用数据将备份到云端，是否继续？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        // BackupManager runs the backup, and its onBackedUp callback then
                        // re-queries the list.
                        backUpController.backup();
                    }
                }).show();
    }
    private void showRestoreDialog(UserBackUp backUp){
        new MaterialDialog.Builder(this)
                .title("恢复数据")
                .content("数据恢复将覆盖当前的应用数据，是否继续？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The restore overwrites local data, and onRestored then resets the
                        // selected book and posts reload events.
                        backUpController.restoreFromCloud(backUp);
                        dialog.dismiss();
                    }
                }).show();
    }
    public static void start(Context context){
        Intent intent = new Intent(context, BackUp2Activity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_back_up;
    }

    /**
     * Uses backUpButton and autoBackUpSwitch, which are assigned in initView, so it relies on
     * initView having run first.
     */
    @Override
    protected void initData() {
        backUpButton.setOnClickListener(this);
        autoBackUpSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A non-VIP user who turns the switch on gets the hint, and the switch is set
                // back. That setChecked(false) calls this listener again with false, which takes
                // the else branch, saves false and shows the off toast.
                if(isChecked && !UserLoginManager.mLoginUserInfo.isVip()){
                    VipHintUtils.showVipHint(BackUp2Activity.this, "自动备份", "");
                    autoBackUpSwitch.setChecked(false);
                }else{
                    SharedPrefUtils.put(activity, "IS_AUTO_BACK_UP", isChecked);
                    ToastUtils.showToast(isChecked? "开启自动备份": "关闭自动备份");
                }
            }
        });
    }

    /**
     * Reached through backUpButton, which initData registers with this activity as listener. After
     * the base class's handling, only the habitBackup id is acted on.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if(viewId == R.id.habitBackup){
            showBackUpDialog();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("数据备份");
        autoBackUpSwitch = (Switch)findViewById(R.id.autoBackUp);

        backUpButton = (TextView)findViewById(R.id.habitBackup);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        adapter = new MultiTypeAdapter();
        // Tapping a backup entry opens the restore dialog for VIP users and the VIP hint for
        // everyone else.
        adapter.register(UserBackUp.class, new CloudBackupAdapter(new CloudBackupAdapter.BackupClickListener() {
            @Override
            public void onBackupClick(UserBackUp backUp) {
                if(!UserLoginManager.mLoginUserInfo.isVip()) {
                    VipHintUtils.showVipHint(BackUp2Activity.this, "数据恢复", "");
                }else{
                    showRestoreDialog(backUp);
                }
            }
        }));
        adapter.setItems(backUpList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp2px(this, 2.0F)));
        recyclerView.setAdapter(adapter);
        // VIP users get the stored preference, which defaults to on when nothing is saved. Others
        // always see the switch off. No change listener is attached at this point, so this
        // setChecked neither saves nor toasts.
        if(UserLoginManager.isLogin() && UserLoginManager.mLoginUserInfo.isVip()) {
            Boolean isAutoBackUp = SharedPrefUtils.get(activity, "IS_AUTO_BACK_UP", true);
            autoBackUpSwitch.setChecked(isAutoBackUp);
        }else{
            autoBackUpSwitch.setChecked(false);
        }

        backUpController = new BackupManager(new BackupManager.BackupListener() {
            @Override
            public void onRestored() {
                // Clears the selected money book, then posts a book event and a record-edit event
                // stamped with the current time, so event-bus listeners can reload the restored
                // data.
                MoneyBookDefaults.clearSelectedBook();
                EventBus.getDefault().post(new EventMoneyBook(true));
                EventBus.getDefault().post(new EventMoneyRecordEdit(new Date()));
            }

            @Override
            public void onBackedUp() {
                queryBackUpList();
            }
        }, this.activity);
    }

    @Override
    protected void initListener() {
        // The first list query runs here and needs the adapter that initView created.
        super.initListener();
        queryBackUpList();
    }
}
