/*
 * Empty class with no fields or behaviour, used only as a type.
 */
package com.android.yzd.habit.bean.diary;

public class NoteEmpty {

}
