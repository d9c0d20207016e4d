/*
 * PieChart subclass that installs PieChartFixRenderer in init and, once constructed, hands that
 * renderer a center text and a hole flag read from the MPAndroidChartUtil XML attributes.
 */
package com.android.yzd.habit.widget.piechartfix;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.android.yzd.habit.R;
import com.github.mikephil.charting.charts.PieChart;

import renderer.PieChartFixRenderer;

/**
 * MPAndroidChart PieChart的修复类，使用自定义渲染器
 */

public class PieChartFixCover extends PieChart {


    public PieChartFixCover(Context context) {
        this(context, null);
    }

    public PieChartFixCover(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartFixCover(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(attrs);
    }

    /**
     * The casts need init to have installed PieChartFixRenderer already. Without attrs, as when
     * the view is built in code, nothing is set; index 1 gives the text and index 0 the hole flag,
     * which is false when absent.
     */
    private void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MPAndroidChartUtil);
            String text = a.getString(1);
            boolean drawHole = a.getBoolean(0, false);
            a.recycle();
            ((PieChartFixRenderer) mRenderer).setCenterText(text);
            ((PieChartFixRenderer) mRenderer).setDrawHole(drawHole);
        }
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartFixRenderer(this, mAnimator, mViewPortHandler);
    }

}
