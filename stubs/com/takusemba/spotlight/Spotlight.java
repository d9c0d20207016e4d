// Stand-in for Spotlight 1.x (com.takusemba.spotlight; no registry serves it): a guide over the activity: an overlay added to its decor view shows the
// targets one by one, each tap moving on; after the last one the overlay is removed.
package com.takusemba.spotlight;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.takusemba.spotlight.target.Target;

/**
 * Adds a full-screen overlay to the decor view and steps through the targets: each close shows the
 * next one, and the close after the last removes the overlay. Unlike the library, nothing
 * animates: the duration and interpolator are stored but never read, and each hole appears at full
 * size at once.
 */
public class Spotlight {
    private final Activity activity;
    private Target[] targets = new Target[0];
    private int overlayColorRes;
    private long duration = 1000L;
    private TimeInterpolator animation;
    private boolean closedOnTouchedOutside = true;
    private OnSpotlightStateChangedListener listener;
    private SpotlightView spotlightView;
    private int current;

    private Spotlight(Activity activity) {
        this.activity = activity;
    }

    /** The context must be an Activity. */
    public static Spotlight with(Context context) {
        return new Spotlight((Activity) context);
    }

    @SafeVarargs
    public final <T extends Target> Spotlight setTargets(T... targets) {
        this.targets = targets;
        return this;
    }

    public Spotlight setOverlayColor(int overlayColor) {
        overlayColorRes = overlayColor;
        return this;
    }

    public Spotlight setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Spotlight setAnimation(TimeInterpolator animation) {
        this.animation = animation;
        return this;
    }

    public Spotlight setClosedOnTouchedOutside(boolean closedOnTouchedOutside) {
        this.closedOnTouchedOutside = closedOnTouchedOutside;
        return this;
    }

    public Spotlight setOnSpotlightStateListener(OnSpotlightStateChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        int color = overlayColorRes == 0 ? 0xCC000000 : activity.getResources().getColor(overlayColorRes);
        spotlightView = new SpotlightView(activity, color);
        if (closedOnTouchedOutside) {
            spotlightView.setOnClickListener(v -> closeCurrentTarget());
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(spotlightView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onStarted();
        }
        current = -1;
        closeCurrentTarget();
    }

    /** Moves on to the next target, or ends the guide after the last one. */
    public void closeCurrentTarget() {
        current++;
        if (current < targets.length) {
            spotlightView.show(targets[current]);
        } else {
            closeSpotlight();
        }
    }

    public void closeSpotlight() {
        if (spotlightView == null) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(spotlightView);
        spotlightView = null;
        if (listener != null) {
            listener.onEnded();
        }
    }

    static class SpotlightView extends FrameLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int overlayColor;
        private Target target;

        SpotlightView(Context context, int overlayColor) {
            super(context);
            this.overlayColor = overlayColor;
            setWillNotDraw(false);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        void show(Target target) {
            this.target = target;
            removeAllViews();
            if (target.getOverlay() != null) {
                addView(target.getOverlay());
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(overlayColor);
            if (target != null) {
                // The fixed value 1f draws the hole at full size; the library animates this value
                // so the hole grows in.
                target.getShape().draw(canvas, target.getPoint(), 1f, clearPaint);
            }
        }
    }
}
