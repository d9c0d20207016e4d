package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

/**
 * Stand-in for Bmob's UploadFileListener: the callback of one call on the local backend (see cn.bmob.v3.Bmob).
 */
public abstract class UploadFileListener {

    public abstract void done(BmobException e);
}
