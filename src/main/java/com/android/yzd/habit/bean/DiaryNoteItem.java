/*
 * One block of a diary note, either text or image, ordered by position within the note named by
 * noteId. DiaryNoteItemDao stores its first seven fields.
 */
package com.android.yzd.habit.bean;

import com.android.yzd.habit.bean.diary.NoteStyle;

import java.io.Serializable;

/**
 * 日记明细：一段文字或一张图片
 */
public class DiaryNoteItem implements Serializable {

    public Long id;
    public long noteId;
    public int type;//0文字 1图片
    public String content;//文字或图片地址
    public String styles;//NoteStyle的json
    public int position;
    public int sync;//图片是否已上传 0否 1是

    //非数据库字段
    public NoteStyle noteStyle = new NoteStyle();
    /**
     * Not persisted, like noteStyle; focus state lasts only as long as the object does.
     */
    public boolean isFocurs;
    public int focursPosition;

    /**
     * Leaves noteStyle as a fresh default NoteStyle; the styles string is not parsed here.
     */
    public DiaryNoteItem(Long id, long noteId, int type, String content, String styles, int position, int sync) {
        this.id = id;
        this.noteId = noteId;
        this.type = type;
        this.content = content;
        this.styles = styles;
        this.position = position;
        this.sync = sync;
    }

    public DiaryNoteItem() {
    }

    public Long getId() {
        return id;
    }
}
