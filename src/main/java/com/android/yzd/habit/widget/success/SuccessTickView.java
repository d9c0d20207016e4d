/*
 * Custom view that draws a success check mark. draw rotates the canvas 45 degrees about the view
 * center and paints two rounded bars: a short horizontal one whose end meets the bottom of a long
 * vertical one, so the L shape appears as a tick. Bar thickness and lengths are fixed dp sizes
 * converted through toPx, which caches the display density on first use.
 */
package com.android.yzd.habit.widget.success;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.yzd.habit.valsavan.R;

/**
 * 成功提示勾
 */

public class SuccessTickView extends View {

    /**
     * -1 marks the density as not yet read; the field initializers below call toPx during
     * construction, which fills it in.
     */
    private float density = -1f;
    private Paint paint;

    private final float strokeRadius = toPx(1.2f);
    private final float strokeWidth = toPx(2f);
    private final float shortLeg = toPx(12f);
    private final float longLeg = toPx(22f);

    private float shortLegLength;   // 短边长度
    private float longLegLength;    // 长边长度
    private boolean reversed;

    private void initPaint() {

        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.success_stroke_color));

        shortLegLength = shortLeg;
        longLegLength = longLeg;
        reversed = false;
    }

    public SuccessTickView(Context context) {
        super(context);
        toPx(3.3f);
        toPx(6.7f);
        initPaint();
    }

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        toPx(3.3f);
        toPx(6.7f);
        initPaint();
    }

    /**
     * 将dip单位转换为像素
     *
     * @param dp 要转换的dip值
     * @return dip等于dp的像素点
     */
    public float toPx(float dp) {
        // Adds 0.5 after scaling, so at density 2 toPx(12) gives 24.5 px.
        if (density == -1) {
            density = getResources().getDisplayMetrics().density;
        }
        return  0.5f + dp * density;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int w = getWidth();
        int h = getHeight();
        canvas.rotate(45, w / 2, h / 2);

        // Example at 100×100 px and density 2: endOfLongLeg is 71 and startOfShortLeg 83, so the
        // short bar spans x 32.75 to 57.25 from y 57.75. The long bar spans x 53.75 to 58.25 and
        // runs from y 61.25 up to 16.75, so the two bars overlap at the corner.
        int endOfLongLeg = (int) (h / 1.4);
        float startOfShortLeg = (int) (w / 1.2);

        // 画短线
        RectF shortRect = new RectF();
        if (reversed) {
            shortRect.left = 0f;
            shortRect.right = shortRect.left + shortLegLength;
            shortRect.top = (endOfLongLeg + longLeg) / 2;
            shortRect.bottom = shortRect.top + strokeWidth;
        } else {
            shortRect.right = (startOfShortLeg + shortLeg) / 2 + strokeWidth - 1;
            shortRect.left = shortRect.right - shortLegLength;
            shortRect.top = (endOfLongLeg + longLeg) / 2;
            shortRect.bottom = shortRect.top + strokeWidth;
        }
        canvas.drawRoundRect(shortRect, strokeRadius, strokeRadius, paint);

        // 画长线
        RectF longRect = new RectF();
        longRect.bottom = (endOfLongLeg + longLeg) / 2 + strokeWidth - 1;
        longRect.left = (startOfShortLeg + shortLeg) / 2;
        longRect.right = longRect.left + strokeWidth;
        longRect.top = longRect.bottom - longLegLength;
        canvas.drawRoundRect(longRect, strokeRadius, strokeRadius, paint);

    }

}
