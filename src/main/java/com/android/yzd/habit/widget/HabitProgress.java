/*
 * A habit check-in card: a progress bar with icon, title and unit labels, plus a cover panel that
 * slides over it to offer two actions. Tapping the bar slides the cover in when an
 * OnCoverClickListener is set; the left button hides it at once, the right button slides it out
 * quickly, and cancel slides it out slowly. The text, icon, color and progress setters write
 * straight to the child views found in initView.
 */
package com.android.yzd.habit.widget;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.SlideAnimator;
import com.bumptech.glide.Glide;
import com.yzd.habit.valsavan.R;

/**
 * 进度打卡view
 */
public class HabitProgress extends ConstraintLayout {

    private ProgressBar progressBar;
    private TextView titleTv;
    private TextView unitTv;    //单位，个，杯
    private TextView subUnitTv;    //单位，g，ml
    private ImageView iconIv;
    private View coverView;
    private TextView leftTv;
    private TextView rightTv;
    private OnCoverClickListener coverClickListener;
    private OnProgressLongClickListener progressLongClickListener;

    public HabitProgress(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Both shorter constructors chain into the three-argument one, so initView runs once per
     * instance; the one-argument form passes null attributes.
     */
    public HabitProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HabitProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(context).inflate(R.layout.progress_habit, this);
        progressBar = view.findViewById(R.id.progress);
        iconIv = view.findViewById(com.yalantis.ucrop.R.id.icon);
        titleTv = view.findViewById(com.yalantis.ucrop.R.id.title);
        unitTv = view.findViewById(R.id.unitTv);
        subUnitTv = view.findViewById(R.id.subUnitTv);
        ImageView completeFlagIv = view.findViewById(R.id.completeFlagIv);
        coverView = view.findViewById(R.id.cover);
        leftTv = view.findViewById(R.id.leftTv);
        rightTv = view.findViewById(R.id.rightTv);
        // The left action calls onLeftClick first and then hides the cover with no animation; with
        // no listener set the tap is ignored and the cover stays.
        leftTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coverClickListener != null) {
                    coverClickListener.onLeftClick();
                    coverView.setVisibility(GONE);
                }
            }
        });
        rightTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coverClickListener != null) {
                    // The right action uses an 80 ms slide-out, much shorter than the 500 ms used
                    // to open and to cancel, and then calls onRightClick.
                    SlideAnimator.getInstance().slideOut(coverView, 80L);
                    coverClickListener.onRightClick();
                }
            }
        });
        progressBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coverClickListener != null) {
                    // The cover opens only when a cover listener exists, so without one a tap on
                    // the bar does nothing.
                    SlideAnimator.getInstance().slideIn(coverView, 500L);
                }
            }
        });
        progressBar.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false when no long-click listener is set leaves the press unconsumed,
                // so Android still delivers a click on release and a long press opens the cover as
                // a tap would.
                if (progressLongClickListener != null) {
                    progressLongClickListener.onLongClick2();
                    return true;
                }
                return false;
            }
        });
        view.findViewById(R.id.cancelTv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the cover without telling any listener and works even when none is
                // set.
                SlideAnimator.getInstance().slideOut(coverView, 500L);
            }
        });
    }

    public void setIcon(String iconName) {
        // The icon is looked up by drawable resource name in this app's package at runtime rather
        // than by a compile-time id.
        int imageRes = getResources().getIdentifier(iconName, "drawable", getContext().getPackageName());
        Glide.with(getContext()).load(imageRes).into(iconIv);
    }

    public void setOnCoverClickListener(OnCoverClickListener coverClickListener) {
        this.coverClickListener = coverClickListener;
    }

    public void setOnProgressLongClickListener(OnProgressLongClickListener progressLongClickListener) {
        this.progressLongClickListener = progressLongClickListener;
    }

    public interface OnCoverClickListener {
        void onLeftClick();

        void onRightClick();
    }

    public interface OnProgressLongClickListener {
        void onLongClick2();
    }

    public void setProgress(int progress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(progress, true);    //有进度变化动画，API 24或以上
        } else {
            progressBar.setProgress(progress);
        }
    }

    public void setProgressMax(int max) {
        progressBar.setMax(max);
    }

    public void setProgressStyle(int progressDrawableColor) {
        int progressHeight = getResources().getDimensionPixelSize(R.dimen.corner_6);
        // The cast requires the bar's progress drawable to be a LayerDrawable; its layers are
        // replaced by their android.R.id progress and background ids.
        LayerDrawable progressDrawable = (LayerDrawable) progressBar.getProgressDrawable();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(progressHeight);
        drawable.setColor(progressDrawableColor);
        // Wrapping the fill in a horizontal ClipDrawable anchored at START lets ProgressBar show
        // it up to the current level; a bare shape would draw at full width whatever the progress.
        ClipDrawable clipDrawable = new ClipDrawable(drawable, Gravity.START, ClipDrawable.HORIZONTAL);
        progressDrawable.setDrawableByLayerId(android.R.id.progress, clipDrawable);
        GradientDrawable drawableBg = new GradientDrawable();
        drawableBg.setCornerRadius(progressHeight);
        drawableBg.setColor(progressDrawableColor);
        // The track uses the same color at alpha 50 of 255, about 20 percent opacity, so the
        // unfilled part reads as a faded tint of the fill.
        drawableBg.setAlpha(50);  //设置透明度，范围[0-255]
        progressDrawable.setDrawableByLayerId(android.R.id.background, drawableBg);
    }

    public void setRightTv(String rightStr) {
        rightTv.setText(rightStr);
    }

    public void setSubUnitTv(String text) {
        subUnitTv.setText(text);
    }

    public void setTitle(String text) {
        titleTv.setText(text);
    }

    public void setUnitTv(String text) {
        unitTv.setText(text);
    }
}
