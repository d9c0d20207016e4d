/*
 * Pairs an integer x-axis position with the label text shown at that point; both fields are public
 * and mutable.
 */
package com.android.yzd.habit.bean;

public class LineChartXaisData {
    public int xDay; // x坐标轴的点
    public String xLableShow; // 要显示的文字

    public LineChartXaisData() {
    }

    public LineChartXaisData(int xDay, String show) {
        this.xDay = xDay;
        this.xLableShow = show;
    }
}
