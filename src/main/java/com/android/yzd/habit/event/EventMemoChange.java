package com.android.yzd.habit.event;

import com.android.yzd.habit.bean.MemoTodoRecord;

public class EventMemoChange {

    public MemoTodoRecord record;

    /**
     * The no-arg form leaves record null, so listeners must handle a null record.
     */
    public EventMemoChange() {

    }

    public EventMemoChange(MemoTodoRecord record) {
        this.record = record;
    }


}
