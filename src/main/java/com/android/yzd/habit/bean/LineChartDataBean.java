/*
 * Holds one chart line's colour, gradient fill resource, its Entry points and a selected index
 * that starts at zero.
 */
package com.android.yzd.habit.bean;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class LineChartDataBean {


    public int color;
    public int fillDrawable;//渐变颜色
    public List<Entry> values = new ArrayList<>(); // 这里是y坐标的数据点集合
    public int selectedPosition = 0;//默认选中的item，默认为0


}
