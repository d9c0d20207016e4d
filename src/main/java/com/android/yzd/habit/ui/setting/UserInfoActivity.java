/*
 * Edits the logged-in user's avatar and nickname, and shows the phone number and VIP status.
 * initView takes a JSON round-trip copy of UserLoginManager.mLoginUserInfo and fills the views
 * from it. initListener fetches the user record from the server and stores it in the global
 * object. Saving starts from onExtraClick, which checks the nickname, and goes to saveProfile. If
 * pickAvatar has set localAvatarPath, saveProfile uploads the avatar first, then posts the copy to
 * the update endpoint. A successful update copies the avatar and nickname into the global object,
 * posts RefreshUserInfo and closes the screen. Event bus subscriptions refresh the phone number
 * after a mobile binding and close the screen on logout.
 */
package com.android.yzd.habit.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.android.yzd.habit.App;
import com.android.yzd.habit.bean.DailyCallBack;
import com.android.yzd.habit.bean.DailyResponse;
import com.android.yzd.habit.event.RefreshUserInfo;
import com.android.yzd.habit.widget.NickNameEditView;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;
import com.valsavan.base.data.bean.UserInfo;
import com.valsavan.base.data.bean.UserLoginManager;
import com.valsavan.base.event.BindMobileSuccEvent;
import com.valsavan.base.event.LogoutEvent;
import com.valsavan.base.util.LoadingDialogManager;
import com.valsavan.module_login.bean.LoginResponse;
import com.valsavan.module_login.ui.activity.LoginActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.DialogParams;
import app.dialog.info.AbstractPermissionCallback;
import app.dialog.info.PermissionDialogs;
import app.dialog.info.PermissionHelper;
import app.dialog.info.PermissionInfos;

import app.util.GlideImageEngine;
import app.util.LogUtils;
import app.util.ToastUtils;

import app.util2.DateUtils;
import app.util2.ImageLoader;

import response.HttpError;
import call.HttpCall;
import upload.CoverUploader;
import upload.UploadCallback;
import login.LoginHelper;
import http.HttpRequest;

public class UserInfoActivity extends BaseBottomInActivity {

    private ImageView userImage;
    private UserInfo userInfo;
    private NickNameEditView nickNameEditView;

    /**
     * Shows the storage explanation dialog and requests both storage permissions, dismissing the
     * dialog in onResult whatever the outcome. On grant it opens the image gallery with at most
     * one pick and no camera entry. The picked file is only previewed here; it is uploaded when
     * the user saves.
     */
    private void pickAvatar(){
        AlertDialog permissionDialog = new DialogParams(this, 5).setPermissionInfo(PermissionInfos.storagePermissionInfo()).create();
        permissionDialog.show();
        PermissionHelper.getInstance().requestPermissions(this, new AbstractPermissionCallback() {
                    @Override
                    public void onGranted() throws Exception {
                        // 进入相册
                        PictureSelector.create(UserInfoActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setMaxSelectNum(1)
                                .setImageEngine(GlideImageEngine.getInstance())
                                .setPermissionDescriptionListener(PermissionDialogs.createDescriptionListener())
                                .isDisplayCamera(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {

                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        LogUtils.logDebug("pickerlog","selected image "+result.size());
                                        // An empty result (nothing picked) leaves localAvatarPath
                                        // and the preview unchanged.
                                        if (result.size() > 0) {
                                            String realPath = result.get(0).getRealPath();
                                            // A picked item without a real path shows an error
                                            // toast instead of replacing the avatar.
                                            if(realPath!=null){

                                                localAvatarPath=realPath;
                                                ImageLoader.getInstance().loadImageWithTransform(getBaseContext(),localAvatarPath,userImage);
                                                LogUtils.logDebug("pickerlog","selected image "+localAvatarPath);
                                            }else{
                                                android.widget.Toast.makeText(UserInfoActivity.this, "出错", android.widget.Toast.LENGTH_SHORT).show();
                                            }

                                        }

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void onResult(boolean allGranted) {
                        super.onResult(allGranted);
                        if (permissionDialog != null)
                            permissionDialog.dismiss();
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
        );
    }
    /**
     * Null or empty means no new avatar, so saveProfile skips the upload and sends only the
     * nickname change.
     */
    private String localAvatarPath;

    public static void start(Context context) {
        Intent starter = new Intent(context, UserInfoActivity.class);
        context.startActivity(starter);
    }

    private void updateUserInfo(){
        // The whole copy is serialized, so the update carries every field of the user, including
        // the ones not edited here.
        String userJsonString = JSON.toJSONString(userInfo);
        HttpCall postHttpCall = HttpRequest.post("https://api.example/valsavan/app/user/update").setBody(userJsonString);
        postHttpCall.enqueue(new DailyCallBack<LoginResponse>(LoginResponse.class, userJsonString) {
            @Override
            public void loadSuccess(DailyResponse<LoginResponse> loginResponse) {
                LoadingDialogManager.getInstance().dismissDialog("saveUserInfo");
                // Any non-success outcome leaves the global login info unchanged.
                if (loginResponse.isSuccessCode()) {
                    // userInfo is a copy, and initListener may have replaced mLoginUserInfo, so the
                    // explicit copy updates whichever object is current.
                    UserLoginManager.mLoginUserInfo.avatar=userInfo.avatar;
                    UserLoginManager.mLoginUserInfo.nickName=userInfo.nickName;
                    EventBus.getDefault().post(new RefreshUserInfo(UserLoginManager.mLoginUserInfo));
                    LoginHelper.notifyLoginChanged(UserInfoActivity.this);
                    finish();
                } else if (loginResponse.getCode() == 401) {
                    LoginHelper.logout(App.appHelper.getAppContext());
                    ToastUtils.getInstance().showToast(UserInfoActivity.this, "状态过期，请重新登录");
                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.getInstance().showToast(UserInfoActivity.this, "修改失败");
                }
            }

            @Override
            public void onError(HttpError<DailyResponse<LoginResponse>> error) {
                super.onError(error);
                LoadingDialogManager.getInstance().dismissDialog("saveUserInfo");
                ToastUtils.getInstance().showToast(UserInfoActivity.this, "修改失败");
            }
        });
    }
    private void saveProfile() {
        // The "saveUserInfo" key ties this dialog to the dismissDialog calls in the upload and
        // update callbacks. Each shown callback path dismisses it.
        LoadingDialogManager.getInstance().showDialog(this,null,"saveUserInfo");
        String nickNameTxt = nickNameEditView.getNickNameTxt();
        // The nickname goes into the copy before the branch, so both the upload path and the
        // direct path send it.
        userInfo.nickName = nickNameTxt;

        if (!TextUtils.isEmpty(localAvatarPath)) {
            // The avatar field takes qnUrl and ignores serverPath. The profile update is sent only
            // after the upload succeeds.
            CoverUploader.getInstance().upload(userInfo.userId, localAvatarPath, new UploadCallback() {
                @Override
                public void onSuccess(String serverPath,String qnUrl) {
                    userInfo.avatar=qnUrl;
                    updateUserInfo();
                }

                @Override
                public void onFailure() {
                    // A failed upload sends no update at all, so the nickname edit is not saved
                    // either.
                    LoadingDialogManager.getInstance().dismissDialog("saveUserInfo");
                    ToastUtils.getInstance().showToast(UserInfoActivity.this, "头像上传失败,请检查网络");
                }
            });
        } else {
            updateUserInfo();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickAvatar();
            }
        });

        findViewById(R.id.accountSafeRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountSafeActivity.start(UserInfoActivity.this);
            }
        });

    }

    @Override
    protected void onExtraClick(View v) {
        super.onExtraClick(v);
        // TextUtils.isEmpty is true for both null and "", so either case blocks the save; a
        // nickname of only spaces passes.
        if (TextUtils.isEmpty(nickNameEditView.getNickNameTxt())) {
            ToastUtils.getInstance().showToast(this, "昵称不能为空");
            return;
        }
        saveProfile();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindMobileSuccEvent(BindMobileSuccEvent loginSucc) {
        // Reads the account from the global login info, not from this screen's copy.
        TextView phoneNumTv = (TextView) findViewById(R.id.phoneNumTv);
        phoneNumTv.setText(UserLoginManager.mLoginUserInfo.account);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setTitleText("用户信息");
        observeNightMode();

        // Edits go to a copy, so the global login info changes only after a successful update.
        userInfo = JSON.parseObject(JSON.toJSONString(UserLoginManager.mLoginUserInfo), UserInfo.class);
        // If the copy is null, the user is logged out and the screen closes before any view is
        // looked up.
        if(userInfo==null){
            LoginHelper.logout(App.appHelper.getAppContext());
            finish();
            return;
        }

        userImage = (ImageView)findViewById(R.id.userImage);
        nickNameEditView = (NickNameEditView)findViewById(R.id.nickNameEditView);

        setRightText("保存");
        // Without an avatar URL, a built-in placeholder image is shown.
        if(!TextUtils.isEmpty(userInfo.avatar)){
            ImageLoader.getInstance().loadImageWithTransform(this,userInfo.avatar,userImage);
        }else{
            userImage.setImageResource(R.drawable.ic_mine_head_no_entered);
        }

        nickNameEditView.setNickNameTxt(userInfo.nickName);
        TextView phoneNumTv = (TextView) findViewById(R.id.phoneNumTv);
        phoneNumTv.setText(userInfo.account);
        TextView vipExpireTime = (TextView) findViewById(R.id.vipExpireTime);
        if(userInfo!=null){
            // The permanent-member check comes first, so a permanent member never gets an expiry
            // date shown.
            if (userInfo.foreverVip()) {
                vipExpireTime.setText("永久会员");
            } else if (userInfo.isVip()) {
                vipExpireTime.setText("会员于" + DateUtils.expireFormat.format(userInfo.vipExpireTime)
                        + "过期");
            }else{
                vipExpireTime.setText("非会员");
            }
        }


    }

    @Override
    protected void initListener() {
        super.initListener();

        // The userId is read from the global login info and concatenated into the JSON body.
        String json = "{\"userId\":\"" + (UserLoginManager.mLoginUserInfo.userId) + "\"}";
        HttpCall postHttpCall = HttpRequest.post("https://api.example/valsavan/app/user/query").setBody(json);
        postHttpCall.enqueue(new DailyCallBack<LoginResponse>(LoginResponse.class, json) {

            @Override
            public void loadSuccess(DailyResponse<LoginResponse> dailyResponse) {

                if (dailyResponse.isSuccess()) {
                    LogUtils.logDebug("habitlog", "queryUserSuccess");
                    // Replaces the global object; this screen's userInfo stays the copy taken in
                    // initView and its fields are not redrawn.
                    UserLoginManager.mLoginUserInfo=dailyResponse.getData().userInfo;
                } else {
                    LogUtils.logDebug("habitlog", "queryUserFail");
                }
            }

            @Override
            public void onError(HttpError<DailyResponse<LoginResponse>> error) {
                super.onError(error);
                LogUtils.logDebug("habitlog", "queryUserFail");
            }

        });

    }

    @Override
    protected void onNightModeChanged(boolean isNightMode) {
        super.onNightModeChanged(isNightMode);
        // Clears the nickname field's edit focus only when the mode changes to non-night.
        if(!isNightMode){
            if(nickNameEditView!=null){
                nickNameEditView.clearEditFocus(this);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
