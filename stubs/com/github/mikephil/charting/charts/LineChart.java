// Stand-in for MPAndroidChart 3.1.0 (no registry serves it): a line chart drawing its data sets plainly
// (line or cubic curve, fill, circles, values), the x axis labels, and the marker at a highlighted value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;

public class LineChart extends Chart<LineData> implements LineDataProvider {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    /**
     * These four flags are stored but never read in this stub; the library draws the grid
     * background and supports dragging and zooming.
     */
    protected boolean mDrawGridBackground;
    protected boolean mDragEnabled;
    protected boolean mScaleEnabled;
    protected boolean mPinchZoomEnabled;
    private Paint mPaint;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis();
        mAxisRight = new YAxis();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    @Override
    protected void calculateOffsets() {
        // Fixed 15dp margins plus room for x labels are used here; the library sizes its offsets
        // from the legend and the y-axis label widths.
        float min = Utils.convertDpToPixel(15f);
        float label = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mXAxis.getTextSize() * 1.5f : 0f;
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        restrainViewPort(min, min + (top ? label : 0f), min, min + (top ? 0f : label));
        boolean empty = mData == null || mData.getEntryCount() == 0;
        mXAxis.calculate(empty ? 0f : mData.getXMin(), empty ? 0f : mData.getXMax());
        mAxisLeft.calculate(empty ? 0f : mData.getYMin(), empty ? 0f : mData.getYMax());
        mAxisRight.calculate(empty ? 0f : mData.getYMin(), empty ? 0f : mData.getYMax());
    }

    private float px(float x) {
        RectF r = mViewPortHandler.getContentRect();
        return r.left + (x - mXAxis.mAxisMinimum) / (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) * r.width();
    }

    private float py(float y) {
        RectF r = mViewPortHandler.getContentRect();
        // Every value is mapped through the left axis range here, while the library maps each data
        // set through the axis it depends on.
        return r.bottom - (y - mAxisLeft.mAxisMinimum) / (mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum) * r.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        calculateOffsets();
        RectF r = mViewPortHandler.getContentRect();
        // Neither y axis, grid lines, legend nor description is drawn in this stub, though the
        // library draws them.
        drawXAxis(canvas, r);
        for (ILineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set, r);
        }
        drawHighlights(canvas, r);
    }

    private void drawXAxis(Canvas c, RectF r) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        mPaint.setColor(mXAxis.getAxisLineColor());
        c.drawLine(r.left, top ? r.top : r.bottom, r.right, top ? r.top : r.bottom, mPaint);
        if (!mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextSize(mXAxis.getTextSize());
        mPaint.setTextAlign(Paint.Align.CENTER);
        float y = top ? r.top - mXAxis.getTextSize() * 0.5f : r.bottom + mXAxis.getTextSize() * 1.2f;
        for (float v : mXAxis.computeAxisValues()) {
            c.drawText(mXAxis.getValueFormatter().getFormattedValue(v), px(v), y, mPaint);
        }
    }

    private void drawDataSet(Canvas c, ILineDataSet set, RectF r) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        Path line = new Path();
        Entry prev = set.getEntryForIndex(0);
        line.moveTo(px(prev.getX()), py(prev.getY()));
        for (int i = 1; i < n; i++) {
            Entry cur = set.getEntryForIndex(i);
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry prevPrev = set.getEntryForIndex(Math.max(i - 2, 0));
                Entry next = set.getEntryForIndex(Math.min(i + 1, n - 1));
                float k = set.getCubicIntensity();
                line.cubicTo(px(prev.getX() + (cur.getX() - prevPrev.getX()) * k), py(prev.getY() + (cur.getY() - prevPrev.getY()) * k),
                        px(cur.getX() - (next.getX() - prev.getX()) * k), py(cur.getY() - (next.getY() - prev.getY()) * k),
                        px(cur.getX()), py(cur.getY()));
            } else {
                line.lineTo(px(cur.getX()), py(cur.getY()));
            }
            prev = cur;
        }
        if (set.isDrawFilledEnabled()) {
            float fillMin = set.getFillFormatter() != null ? set.getFillFormatter().getFillLinePosition(set, this) : mAxisLeft.getAxisMinimum();
            Path fill = new Path(line);
            fill.lineTo(px(prev.getX()), py(fillMin));
            fill.lineTo(px(set.getEntryForIndex(0).getX()), py(fillMin));
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = c.save();
                c.clipPath(fill);
                drawable.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
                drawable.draw(c);
                c.restoreToCount(save);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                // A fixed alpha of 85 is used instead of the data set's fill alpha, which the
                // library applies.
                mPaint.setAlpha(85);
                c.drawPath(fill, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        mPaint.setPathEffect(set.getDashPathEffect());
        c.drawPath(line, mPaint);
        mPaint.setPathEffect(null);

        float radius = Utils.convertDpToPixel(set.getCircleRadius());
        float hole = Utils.convertDpToPixel(set.getCircleHoleRadius());
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(set.getValueTextSize());
        DecimalFormat format = new DecimalFormat("#.#");
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor(i));
                c.drawCircle(px(e.getX()), py(e.getY()), radius, mPaint);
                if (set.isDrawCircleHoleEnabled() && hole > 0 && hole < radius) {
                    // Holes are always white here, while the library uses the data set's circle
                    // hole color.
                    mPaint.setColor(Color.WHITE);
                    c.drawCircle(px(e.getX()), py(e.getY()), hole, mPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(set.getValueTextColor());
                c.drawText(format.format(e.getY()), px(e.getX()), py(e.getY()) - radius - Utils.convertDpToPixel(3f), mPaint);
            }
        }
    }

    private void drawHighlights(Canvas c, RectF r) {
        if (!valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (e == null) {
                continue;
            }
            float x = px(e.getX());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
            // The data set's highlight color and width are ignored and only the vertical highlight
            // line is drawn, where the library also draws a horizontal one by default.
            mPaint.setColor(Color.rgb(255, 187, 115));
            mPaint.setPathEffect(set instanceof LineDataSet ? ((LineDataSet) set).getDashPathEffectHighlight() : null);
            c.drawLine(x, r.top, x, r.bottom, mPaint);
            mPaint.setPathEffect(null);
            if (mMarker != null) {
                mMarker.refreshContent(e, h);
                mMarker.draw(c, x, py(e.getY()));
            }
        }
    }

    /** The entry whose x is drawn nearest to the touch. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        calculateOffsets();
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float distance = Math.abs(px(e.getX()) - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}
