package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

/**
 * Stand-in for Bmob's SaveListener: the callback of one call on the local backend (see cn.bmob.v3.Bmob).
 */
public abstract class SaveListener<T> {

    public abstract void done(T result, BmobException e);
}
