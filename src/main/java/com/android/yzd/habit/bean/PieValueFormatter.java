/*
 * Labels pie slices with CsvUtils.percentText against the total given to the constructor. The
 * label is empty when that total is zero or the slice is under 4 percent of it.
 */
package com.android.yzd.habit.bean;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.utils.ViewPortHandler;

import app.util.CsvUtils;

public class PieValueFormatter extends ValueFormatter {
    private int total = 0;

    public PieValueFormatter(int total) {
        this.total = total;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                    ViewPortHandler viewPortHandler) {
        // Returning early on a zero total also keeps the division below from dividing by zero.
        if (total == 0)
            return "";

        // slices below 4% get no label
        if ((value * 100f) / (float) total < 4)
            return "";
        // With a total of 200, a value of 6 is 3% and gets no label, while 10 is 5% and reaches
        // this call as (200, 10); the cast drops any fraction, so 10.7 is passed as 10.
        return CsvUtils.percentText(total, (int) value);
    }
}
