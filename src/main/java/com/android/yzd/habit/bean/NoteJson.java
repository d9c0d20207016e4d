/*
 * Serializable container pairing a list of diary notes with a list of note items.
 */
package com.android.yzd.habit.bean;

import java.io.Serializable;
import java.util.List;

public class NoteJson implements Serializable {
    public List<DiaryNote> noteList;
    public List<DiaryNoteItem> noteItemList;

}
