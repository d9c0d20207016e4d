/*
 * Groups several line-chart data sets; the list starts empty rather than null.
 */
package com.android.yzd.habit.bean;

import java.util.ArrayList;
import java.util.List;

public class MultiLineChartDataBean {
    public List<LineChartDataBean> items = new ArrayList<>();
}
