/*
 * Event with no fields; only its type conveys anything.
 */
package com.android.yzd.habit.event;

public class EventNoteChange {

    public EventNoteChange() {

    }
}
