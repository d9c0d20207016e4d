package com.android.yzd.habit.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * 备份资金钱包
 */
public class PigValsavanBackUpBean extends BmobObject {

    private BmobFile backUpFile; //上传的文件

    private String backUpFileUrl; //备份文件存放的url

    private String userId;  //用户id

    public BmobFile getBackUpFile() {
        return backUpFile;
    }

    /**
     * Returns the backUpFileUrl field; if it is not set, reads the URL from backUpFile when present.
     */
    public String getBackUpFileUrl() {
        if (backUpFileUrl != null || backUpFile == null) {
            return backUpFileUrl;
        }
        return backUpFile.getFileUrl();
    }

    public String getUserId() {
        return userId;
    }

    public void setBackUpFile(BmobFile backUpFile) {
        this.backUpFile = backUpFile;
    }

    public void setBackUpFileUrl(String backUpFileUrl) {
        this.backUpFileUrl = backUpFileUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
