package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

/**
 * Stand-in for Bmob's DownloadFileListener: the callback of a file copied out of the local folder.
 */
public abstract class DownloadFileListener {

    public abstract void done(String savePath, BmobException e);

    public abstract void onProgress(Integer progress, long total);
}
