/*
 * Data-free event; receiving one carries no payload beyond its type.
 */
package com.android.yzd.habit.event;

public class EventThemeChange {

    public EventThemeChange() {

    }

}
