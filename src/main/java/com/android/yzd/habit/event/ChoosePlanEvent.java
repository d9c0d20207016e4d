package com.android.yzd.habit.event;

import com.android.yzd.habit.bean.MemoTodo;

/**
 * memoTodo is public and final, so it is read directly, with no getter.
 */
public class ChoosePlanEvent {
    public final MemoTodo memoTodo;

    public ChoosePlanEvent(MemoTodo memoTodo) {
        this.memoTodo = memoTodo;
    }
}
