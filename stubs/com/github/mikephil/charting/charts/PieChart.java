// Stand-in for MPAndroidChart 3.1.0 (no registry serves it): a pie chart; its renderer draws the slices, hole,
// centre text and labels, and a tap selects the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {
    private final RectF mCircleBox = new RectF();
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mDrawCenterText = true;
    private boolean mUsePercentValues;
    private boolean mRotateEnabled = true;
    private CharSequence mCenterText = "";
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    protected void calculateOffsets() {
        // The offsets here leave no room for a legend, which the library reserves space for around
        // the pie.
        restrainViewPort(0f, 0f, 0f, 0f);
        RectF r = mViewPortHandler.getContentRect();
        float shift = mData == null ? 0f : mData.getDataSet().getSelectionShift();
        float radius = Math.min(r.width(), r.height()) / 2f;
        mCircleBox.set(r.centerX() - radius + shift, r.centerY() - radius + shift, r.centerX() + radius - shift, r.centerY() + radius - shift);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        calculateOffsets();
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        // No legend or description is drawn in this stub, unlike the library.
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
    }

    /** The slice under the touch; its x is the slice's index. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        calculateOffsets();
        float dx = x - mCircleBox.centerX();
        float dy = y - mCircleBox.centerY();
        float sum = mData.getYValueSum();
        if (Math.hypot(dx, dy) > getRadius() || sum <= 0f) {
            return null;
        }
        float angle = (((float) Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle) % 360f + 360f) % 360f;
        IPieDataSet set = mData.getDataSet();
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += set.getEntryForIndex(i).getY() / sum * 360f;
            if (angle < start) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    public RectF getCircleBox() {
        return mCircleBox;
    }

    public MPPointF getCenterCircleBox() {
        return new MPPointF(mCircleBox.centerX(), mCircleBox.centerY());
    }

    public float getRadius() {
        return Math.min(mCircleBox.width(), mCircleBox.height()) / 2f;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        // Stored only: this stub has no drag handling, so the chart never rotates, unlike the
        // library.
        mRotateEnabled = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    public void setCenterTextColor(int color) {
        ((PieChartRenderer) mRenderer).getPaintCenterText().setColor(color);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        ((PieChartRenderer) mRenderer).getPaintHole().setColor(color);
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setTransparentCircleColor(int color) {
        Paint p = ((PieChartRenderer) mRenderer).getPaintTransparentCircle();
        int alpha = p.getAlpha();
        p.setColor(color);
        p.setAlpha(alpha);
    }

    public void setTransparentCircleAlpha(int alpha) {
        ((PieChartRenderer) mRenderer).getPaintTransparentCircle().setAlpha(alpha);
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setEntryLabelColor(int color) {
        ((PieChartRenderer) mRenderer).getPaintEntryLabels().setColor(color);
    }

    public void setEntryLabelTextSize(float size) {
        ((PieChartRenderer) mRenderer).getPaintEntryLabels().setTextSize(Utils.convertDpToPixel(size));
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }
}
