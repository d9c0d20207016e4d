/*
 * Plain data holder for one daily card. It keeps an id and a creation timestamp, the card's date
 * and time split into separate integer fields, and four strings: the text, note, explanation and
 * picture URL. It has a no-argument constructor and one that sets every field in declaration
 * order, plus a getter and setter for each field. No method checks or converts any value.
 */
package com.android.yzd.habit.bean;

/**
 * 每日卡片
 */
public class Card {

    /**
     * Boxed so it can be null; the int date and time fields instead default to 0 under the
     * no-argument constructor.
     */
    private Long cardId;
    /**
     * Boxed and null until set, so callers that unbox it must check for null first.
     */
    private Long createTimeMillis;//创建时间
    /**
     * Year, month, day, hour, minute and second are stored separately and never checked against
     * createTimeMillis or against each other.
     */
    private int habitYear;
    private int habitMonth;//从1开始
    private int habitDay;
    private int hour;
    private int minute;
    private int second;
    /**
     * Stored exactly as given; its numbering is whatever the caller passes.
     */
    private int dayOfWeek;
    private String content;
    private String note;
    private String explain;
    private String picUrl;

    /**
     * Arguments are assigned in the order the fields are declared; keep the two in step when
     * adding a field.
     */
    public Card(Long cardId, Long createTimeMillis, int habitYear, int habitMonth, int habitDay, int hour,
            int minute, int second, int dayOfWeek, String content, String note, String explain, String picUrl) {
        this.cardId = cardId;
        this.createTimeMillis = createTimeMillis;
        this.habitYear = habitYear;
        this.habitMonth = habitMonth;
        this.habitDay = habitDay;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.dayOfWeek = dayOfWeek;
        this.content = content;
        this.note = note;
        this.explain = explain;
        this.picUrl = picUrl;
    }

    /**
     * Leaves the ids and strings null and every int field 0.
     */
    public Card() {
    }

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public Long getCreateTimeMillis() {
        return createTimeMillis;
    }

    public void setCreateTimeMillis(Long createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }

    public int getHabitYear() {
        return habitYear;
    }

    public void setHabitYear(int habitYear) {
        this.habitYear = habitYear;
    }

    public int getHabitMonth() {
        return habitMonth;
    }

    public void setHabitMonth(int habitMonth) {
        this.habitMonth = habitMonth;
    }

    public int getHabitDay() {
        return habitDay;
    }

    public void setHabitDay(int habitDay) {
        this.habitDay = habitDay;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
