/*
 * Event carrying one flag, isSwitchBook, which its only constructor always sets.
 */
package com.android.yzd.habit.event;

/**
 * 更换账本
 */

public class EventMoneyBook {

    public boolean isSwitchBook = false;

    public EventMoneyBook(boolean isSwitchBook) {
        this.isSwitchBook = isSwitchBook;
    }
}
