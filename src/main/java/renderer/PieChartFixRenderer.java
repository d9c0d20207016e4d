/*
 * Extends MPAndroidChart's pie renderer with two switches: drawHole can skip the hole entirely,
 * and a non-empty centerText replaces the chart's centre text with one line that the renderer
 * draws itself.
 */
package renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Pie renderer whose hole and centre text can be set on the renderer itself (PieChartFixCover
 * sets them from its layout attributes). An empty centre text leaves the chart's own.
 */
public class PieChartFixRenderer extends PieChartRenderer {

    private String centerText;
    private boolean drawHole = true;

    public PieChartFixRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
    }

    public void setDrawHole(boolean drawHole) {
        this.drawHole = drawHole;
    }

    @Override
    protected void drawHole(Canvas c) {
        if (drawHole) {
            super.drawHole(c);
        }
    }

    @Override
    protected void drawCenterText(Canvas c) {
        if (TextUtils.isEmpty(centerText)) {
            super.drawCenterText(c);
            return;
        }
        MPPointF center = mChart.getCenterCircleBox();
        TextPaint paint = getPaintCenterText();
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.CENTER);
        // Shifts the baseline so the glyphs are centred vertically. With ascent -30 and descent 8,
        // the shift is -(-30 + 8) / 2 = 11, so the text spans from 19 above the centre to 19 below
        // it.
        c.drawText(centerText, center.x, center.y - (paint.ascent() + paint.descent()) / 2f, paint);
        // The shared centre-text paint gets its old alignment back, so other drawing with it is
        // unchanged.
        paint.setTextAlign(align);
    }
}
