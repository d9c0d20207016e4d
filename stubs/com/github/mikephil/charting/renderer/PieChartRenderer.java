// Stand-in for MPAndroidChart 3.1.0 (no registry serves it): draws a PieChart's slices, selected slice, hole,
// centre text, entry labels and values, plainly.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;
    protected Paint mHolePaint;
    protected Paint mTransparentCirclePaint;
    protected Paint mEntryLabelsPaint;
    private TextPaint mCenterTextPaint;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setAlpha(105);
        mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(13f));
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Paint getPaintHole() {
        return mHolePaint;
    }

    public Paint getPaintTransparentCircle() {
        return mTransparentCirclePaint;
    }

    public TextPaint getPaintCenterText() {
        return mCenterTextPaint;
    }

    public Paint getPaintEntryLabels() {
        return mEntryLabelsPaint;
    }

    private float sweep(IPieDataSet set, int index, float sum) {
        return set.getEntryForIndex(index).getY() / sum * 360f;
    }

    @Override
    public void drawData(Canvas c) {
        IPieDataSet set = mChart.getData().getDataSet();
        float sum = mChart.getData().getYValueSum();
        float angle = mChart.getRotationAngle();
        for (int i = 0; sum > 0f && i < set.getEntryCount(); i++) {
            mRenderPaint.setColor(set.getColor(i));
            // Slices fill the full circle at once, with no gaps. The library scales sweep and
            // rotation by the animator's phases and leaves room for slice space; this stub ignores
            // both the ChartAnimator and slice space.
            c.drawArc(mChart.getCircleBox(), angle, sweep(set, i, sum), true, mRenderPaint);
            angle += sweep(set, i, sum);
        }
    }

    /** Draws each selected slice again, out by the selection shift. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        IPieDataSet set = mChart.getData().getDataSet();
        float sum = mChart.getData().getYValueSum();
        RectF box = new RectF(mChart.getCircleBox());
        box.inset(-set.getSelectionShift(), -set.getSelectionShift());
        // Every highlight in range is drawn, while the library skips a data set whose highlighting
        // is turned off.
        for (Highlight h : indices) {
            int index = (int) h.getX();
            if (sum <= 0f || index < 0 || index >= set.getEntryCount()) {
                continue;
            }
            float angle = mChart.getRotationAngle();
            for (int i = 0; i < index; i++) {
                angle += sweep(set, i, sum);
            }
            mRenderPaint.setColor(set.getColor(index));
            c.drawArc(box, angle, sweep(set, index, sum), true, mRenderPaint);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawHole(c);
        drawCenterText(c);
    }

    protected void drawHole(Canvas c) {
        if (!mChart.isDrawHoleEnabled()) {
            return;
        }
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float hole = radius * mChart.getHoleRadius() / 100f;
        c.drawCircle(center.x, center.y, hole, mHolePaint);
        float ring = radius * mChart.getTransparentCircleRadius() / 100f;
        if (mTransparentCirclePaint.getAlpha() > 0 && ring > hole) {
            Path path = new Path();
            path.addCircle(center.x, center.y, ring, Path.Direction.CW);
            path.addCircle(center.x, center.y, hole, Path.Direction.CCW);
            c.drawPath(path, mTransparentCirclePaint);
        }
    }

    protected void drawCenterText(Canvas c) {
        CharSequence text = mChart.getCenterText();
        if (!mChart.isDrawCenterTextEnabled() || text == null || text.length() == 0) {
            return;
        }
        MPPointF center = mChart.getCenterCircleBox();
        // The text is drawn as one line at the hole's centre from toString(). The library lays it
        // out with StaticLayout, wrapping it inside the hole and keeping spans and line breaks.
        c.drawText(text.toString(), center.x, center.y - (mCenterTextPaint.ascent() + mCenterTextPaint.descent()) / 2f, mCenterTextPaint);
    }

    /** Entry labels and values at the middle of each slice, one line below the other. */
    @Override
    public void drawValues(Canvas c) {
        IPieDataSet set = mChart.getData().getDataSet();
        float sum = mChart.getData().getYValueSum();
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float offset = mChart.isDrawHoleEnabled() ? (radius - radius * mChart.getHoleRadius() / 100f) / 2f : radius / 10f * 3.6f;
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(set.getValueTextSize());
        boolean drawValues = set.isDrawValuesEnabled() && set.getValueTextSize() > 0f;
        // A fixed "#.#" pattern, plus " %" in percent mode, takes the place of the data set's
        // value formatter, which the library calls and this stub never reads.
        DecimalFormat format = new DecimalFormat("#.#");
        float angle = mChart.getRotationAngle();
        for (int i = 0; sum > 0f && i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            double mid = Math.toRadians(angle + sweep(set, i, sum) / 2f);
            angle += sweep(set, i, sum);
            float x = center.x + (radius - offset) * (float) Math.cos(mid);
            float y = center.y + (radius - offset) * (float) Math.sin(mid);
            boolean drawLabel = mChart.isDrawEntryLabelsEnabled() && e.getLabel() != null && e.getLabel().length() > 0;
            if (drawLabel) {
                c.drawText(e.getLabel(), x, y, mEntryLabelsPaint);
            }
            if (drawValues) {
                String value = mChart.isUsePercentValuesEnabled() ? format.format(e.getY() / sum * 100f) + " %" : format.format(e.getY());
                c.drawText(value, x, drawLabel ? y + mValuePaint.getTextSize() : y, mValuePaint);
            }
        }
    }
}
