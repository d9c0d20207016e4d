/*
 * Data-free event; receiving one carries no payload beyond its type.
 */
package com.android.yzd.habit.event;

/**
 * 账户更新
 */

public class EventAccountFollow {

    public EventAccountFollow() {

    }
}
