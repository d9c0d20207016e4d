package com.android.yzd.habit.bean.diary;

public class NoteStyle {

    // style
    public int bold = 0;                    // 加粗
    public int textSize = 16;               // 大小
    public int textGravity = 0;             // 文字对齐方式
    /**
     * Kept as a '#RRGGBB' string rather than a packed int color.
     */
    public String textColor = "#696969"; // 字体颜色 or back Color
    public int italic = 0;                  // 斜体
    public int underline = 0;               // 下划线
    public int strikeThrough = 0;           // 中划线

    // mode
    public int shape;
    /**
     * shape, width and height default to 0, unlike the preset style fields.
     */
    public int width;
    public int height;
}
