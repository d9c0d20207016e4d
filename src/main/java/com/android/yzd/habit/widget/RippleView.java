/*
 * Draws concentric circles that grow outward from the view centre and can fade as they grow. The
 * constructor reads style attributes, then initPaint builds the Paint and seeds one circle. While
 * running, each onDraw call grows every circle by speed, removes circles wider than half the view
 * width, and adds a new circle once the newest has passed spacing. It then calls invalidate to
 * request the next frame, so the animation drives itself. Each side takes its measure spec size in
 * one spec mode and otherwise defaults to 120 dp.
 */
package com.android.yzd.habit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.android.yzd.habit.R;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils;

public class RippleView extends View {

    private int color;
    private float viewHeight;
    /**
     * Checked in onDraw; it starts as true, so the animation begins as soon as the view is first
     * drawn.
     */
    private boolean running = true;
    private float viewWidth;
    private List<RippleCircle> circles;
    private int speed;
    /**
     * Read from attributes in dp and converted to pixels in place by initPaint, so the conversion
     * must happen exactly once.
     */
    private int spacing;
    private boolean filled;
    private Paint paint;
    private Context context;
    private boolean fading;
    /**
     * Pixel offset added to every circle's radius, so rings appear at this size rather than
     * growing from a point.
     */
    private int startRadius;

    class RippleCircle {
        int radius;
        int alpha;

        RippleCircle(int radius, int alpha) {
            this.radius = radius;
            this.alpha = alpha;
        }
    }

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    private void drawRipples(Canvas canvas) {
        canvas.save();
        // Iterates from the end so that removing an element does not shift the indices still to be
        // visited.
        for (int size = this.circles.size() - 1; size >= 0; size--) {
            RippleCircle rippleCircle = this.circles.get(size);
            paint.setAlpha(rippleCircle.alpha);
            canvas.drawCircle(this.viewWidth / 2.0f, this.viewHeight / 2.0f, (float) (rippleCircle.radius + this.startRadius), this.paint);
            // A circle is dropped once its drawn radius passes half the width, after being drawn
            // one last time.
            if (((float) (rippleCircle.radius + this.startRadius)) > this.viewWidth / 2.0f) {
                this.circles.remove(size);
            } else {
                if (this.fading) {
                    // Alpha falls linearly from 255 toward 0 as the radius nears the removal
                    // limit; e.g. with a half-width of 100 px and startRadius 20, radius 40 gives
                    // 255 - 255*40/80 = 127.5, cast to 127.
                    rippleCircle.alpha = (int) (255.0d - ((255.0d * ((double) rippleCircle.radius)) / ((double) ((this.viewWidth / 2.0f) - ((float) this.startRadius)))));
                }
                rippleCircle.radius += this.speed;
            }
        }
        // Start a new ripple once the newest one has spread far enough
        if (this.circles.size() > 0 && this.circles.get(this.circles.size() - 1).radius > this.spacing) {
            this.circles.add(new RippleCircle(0, 255));
        }
        // Requesting another draw from inside onDraw keeps the animation advancing frame after
        // frame.
        invalidate();
        canvas.restore();
    }

    private void initPaint() {
        this.context = getContext();
        this.paint = new Paint();
        this.paint.setColor(this.color);
        // Stroke width starts at 1 dp; setStrokenWidth overrides it.
        this.paint.setStrokeWidth(DensityUtils.dp2px(this.context, 1.0f));
        if (this.filled) {
            this.paint.setStyle(Paint.Style.FILL);
        } else {
            this.paint.setStyle(Paint.Style.STROKE);
        }
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setAntiAlias(true);
        this.circles = new ArrayList<>();
        // Seeds the first circle; drawRipples only adds circles after an existing one, so without
        // this seed nothing would be drawn.
        this.circles.add(new RippleCircle(0, 255));
        this.spacing = DensityUtils.dp2px(this.context, (float) this.spacing);
        setBackgroundColor(0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.running) {
            drawRipples(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Each dimension takes the spec size in one mode and otherwise falls back to 120 dp,
        // converted using the context stored by initPaint.
        if (widthMode == 1073741824) {
            this.viewWidth = (float) widthSize;
        } else {
            this.viewWidth = (float) DensityUtils.dp2px(this.context, 120.0f);
        }
        if (heightMode == 1073741824) {
            this.viewHeight = (float) heightSize;
        } else {
            this.viewHeight = (float) DensityUtils.dp2px(this.context, 120.0f);
        }
        setMeasuredDimension((int) this.viewWidth, (int) this.viewHeight);
    }

    /**
     * Updates both the stored colour and the live Paint, so the change shows on the next frame.
     */
    public void setColor(int i) {
        this.color = i;
        this.paint.setColor(i);
    }

    public void setStartRadius(int i) {
        this.startRadius = i;
    }

    /**
     * The argument is in dp and is converted to pixels before reaching the Paint.
     */
    public void setStrokenWidth(int i) {
        this.paint.setStrokeWidth((float) DensityUtils.dp2px(this.context, i));
    }

    public RippleView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The attribute indices map to 0 colour, 4 speed, 1 spacing, 3 filled, 2 fading and 5
        // start radius. initPaint must run after these reads because it uses colour, filled and
        // spacing.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.mRippleView);
        this.color = obtainStyledAttributes.getColor(0, -16776961);
        this.speed = obtainStyledAttributes.getInt(4, 1);
        this.spacing = obtainStyledAttributes.getInt(1, 10);
        this.filled = obtainStyledAttributes.getBoolean(3, false);
        this.fading = obtainStyledAttributes.getBoolean(2, false);
        this.startRadius = (int) obtainStyledAttributes.getDimension(5, 0.0f);
        obtainStyledAttributes.recycle();
        initPaint();
    }
}
