/*
 * Serializable diary entry that sums up a note through its first text and first image. It is
 * linked to a habit both by id and by a "0"/"1" flag. DiaryNoteDao maps its public fields to the
 * DIARY_NOTE table.
 */
package com.android.yzd.habit.bean;

import java.io.Serializable;

/**
 * 日记
 */
public class DiaryNote implements Serializable {

    public Long id;
    public Long habitId;//关联的习惯id
    /**
     * The "0" default applies only under the no-argument constructor; the full constructor, and so
     * every row read by DiaryNoteDao, stores the argument as given, null included.
     */
    public String linkToHabit = "0";//是否关联习惯 "0"/"1"
    public String content;//第一段文字
    public String imgUrl;//第一张图片
    public String createDate;
    public String updateDate;
    /**
     * Primitive, so it is 0 when not set and is always written, matching its NOT NULL column.
     */
    public int status;

    public DiaryNote(Long id, Long habitId, String linkToHabit, String content, String imgUrl,
            String createDate, String updateDate, int status) {
        this.id = id;
        this.habitId = habitId;
        this.linkToHabit = linkToHabit;
        this.content = content;
        this.imgUrl = imgUrl;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.status = status;
    }

    public DiaryNote() {
    }

    public Long getId() {
        return id;
    }

    public String getCreateDate() {
        return createDate;
    }
}
