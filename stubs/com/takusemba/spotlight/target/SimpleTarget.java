// Stand-in for Spotlight 1.x (com.takusemba.spotlight; no registry serves it): a target with a title and a description, shown below the spot
// (or above it when the spot is in the lower half of the screen).
package com.takusemba.spotlight.target;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.takusemba.spotlight.shape.Circle;
import com.takusemba.spotlight.shape.Shape;

/**
 * The text block is placed from the spot alone: below it when the spot lies in the upper half of
 * the screen, else above it, 16 dp plus half the shape's height away, so y 300 with a 200 px
 * circle at density 2 gives a top margin of 432. The library's builder also takes an overlay point
 * for the text.
 */
public class SimpleTarget implements Target {
    private final PointF point;
    private final Shape shape;
    private final View overlay;

    private SimpleTarget(PointF point, Shape shape, View overlay) {
        this.point = point;
        this.shape = shape;
        this.overlay = overlay;
    }

    @Override
    public PointF getPoint() {
        return point;
    }

    @Override
    public Shape getShape() {
        return shape;
    }

    @Override
    public View getOverlay() {
        return overlay;
    }

    public static class Builder {
        private final Context context;
        private PointF point = new PointF();
        private Shape shape = new Circle(100f);
        private CharSequence title;
        private CharSequence description;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPoint(float x, float y) {
            point = new PointF(x, y);
            return this;
        }

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public SimpleTarget build() {
            LinearLayout overlay = new LinearLayout(context);
            overlay.setOrientation(LinearLayout.VERTICAL);
            overlay.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(20f);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            TextView descriptionView = new TextView(context);
            descriptionView.setText(description);
            descriptionView.setTextColor(Color.WHITE);
            overlay.addView(titleView);
            overlay.addView(descriptionView);
            float margin = 16 * context.getResources().getDisplayMetrics().density + shape.getHeight() / 2f;
            int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            boolean below = point.y < screenHeight / 2f;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, below ? Gravity.TOP : Gravity.BOTTOM);
            if (below) {
                params.topMargin = (int) (point.y + margin);
            } else {
                params.bottomMargin = (int) (screenHeight - point.y + margin);
            }
            overlay.setLayoutParams(params);
            return new SimpleTarget(point, shape, overlay);
        }
    }
}
