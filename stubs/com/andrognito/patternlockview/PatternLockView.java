// Stand-in for PatternLockView 1.0 (com.andrognito.patternlockview; no registry serves it): a grid of dots; a touch drawn across them builds the
// pattern (a dot skipped on a straight line is taken too) and reports it to the listeners.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    public @interface AspectRatio {
        int ASPECT_RATIO_SQUARE = 0;
        int ASPECT_RATIO_WIDTH_BIAS = 1;
        int ASPECT_RATIO_HEIGHT_BIAS = 2;
    }

    public @interface PatternViewMode {
        int CORRECT = 0;
        int AUTO_DRAW = 1;
        int WRONG = 2;
    }

    private final List<PatternLockViewListener> mListeners = new ArrayList<>();
    private final List<Dot> mPattern = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mDotCount = 3;
    private int mDotNormalSize;
    private int mDotSelectedSize;
    private int mPathWidth;
    private boolean mAspectRatioEnabled;
    private int mAspectRatio;
    private int mPatternViewMode = PatternViewMode.CORRECT;
    private int mDotAnimationDuration;
    private int mPathEndAnimationDuration;
    private int mNormalStateColor = Color.WHITE;
    private int mCorrectStateColor = Color.WHITE;
    private int mWrongStateColor = 0xfff4511e;
    private boolean mInStealthMode;
    private boolean mEnableHapticFeedback = true;
    private boolean mInputEnabled = true;
    private boolean mPatternInProgress;

    public PatternLockView(Context context) {
        this(context, null);
    }

    /**
     * Ignores attrs: dot count, sizes, colours and modes keep the values set here, whereas
     * PatternLockView reads them from its XML attributes.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mDotNormalSize = (int) (10 * density);
        mDotSelectedSize = (int) (24 * density);
        mPathWidth = (int) (3 * density);
    }

    public static class Dot {
        private final int mRow;
        private final int mColumn;
        private final int mId;

        private Dot(int row, int column, int dotCount) {
            mRow = row;
            mColumn = column;
            mId = row * dotCount + column;
        }

        public int getId() {
            return mId;
        }

        public int getRow() {
            return mRow;
        }

        public int getColumn() {
            return mColumn;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Dot && ((Dot) o).mRow == mRow && ((Dot) o).mColumn == mColumn;
        }

        @Override
        public int hashCode() {
            return mId;
        }

        @Override
        public String toString() {
            return "(Row = " + mRow + ", Col = " + mColumn + ")";
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!mAspectRatioEnabled) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int min = Math.min(width, height);
        setMeasuredDimension(mAspectRatio == AspectRatio.ASPECT_RATIO_HEIGHT_BIAS ? min : mAspectRatio == AspectRatio.ASPECT_RATIO_WIDTH_BIAS ? width : min,
                mAspectRatio == AspectRatio.ASPECT_RATIO_HEIGHT_BIAS ? height : min);
    }

    private float centerX(int column) {
        return getPaddingLeft() + (column + 0.5f) * (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mDotCount;
    }

    private float centerY(int row) {
        return getPaddingTop() + (row + 0.5f) * (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mDotCount;
    }

    private int color(boolean selected) {
        if (!selected || mInStealthMode || mPatternInProgress) {
            return mNormalStateColor;
        }
        return mPatternViewMode == PatternViewMode.WRONG ? mWrongStateColor : mCorrectStateColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mPathWidth);
        mPaint.setColor(color(true));
        for (int i = 1; i < mPattern.size() && !mInStealthMode; i++) {
            Dot a = mPattern.get(i - 1);
            Dot b = mPattern.get(i);
            canvas.drawLine(centerX(a.mColumn), centerY(a.mRow), centerX(b.mColumn), centerY(b.mRow), mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        for (int row = 0; row < mDotCount; row++) {
            for (int column = 0; column < mDotCount; column++) {
                boolean selected = mPattern.contains(new Dot(row, column, mDotCount));
                mPaint.setColor(color(selected));
                float size = selected && !mInStealthMode ? mDotSelectedSize : mDotNormalSize;
                canvas.drawCircle(centerX(column), centerY(row), size / 2f, mPaint);
            }
        }
    }

    /** Adds the dot under (x, y), and first any dot it jumped over, reporting progress; null when none was hit. */
    private Dot detectAndAddHit(float x, float y) {
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mDotCount;
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mDotCount;
        int column = (int) ((x - getPaddingLeft()) / cellWidth);
        int row = (int) ((y - getPaddingTop()) / cellHeight);
        if (row < 0 || row >= mDotCount || column < 0 || column >= mDotCount
                || Math.abs(x - centerX(column)) > cellWidth * 0.35f || Math.abs(y - centerY(row)) > cellHeight * 0.35f) {
            return null;
        }
        Dot dot = new Dot(row, column, mDotCount);
        if (mPattern.contains(dot)) {
            return null;
        }
        if (!mPattern.isEmpty()) {
            Dot last = mPattern.get(mPattern.size() - 1);
            int dRow = row - last.mRow;
            int dColumn = column - last.mColumn;
            int gapRow = Math.abs(dRow) == 2 && Math.abs(dColumn) != 1 ? last.mRow + Integer.signum(dRow) : last.mRow;
            int gapColumn = Math.abs(dColumn) == 2 && Math.abs(dRow) != 1 ? last.mColumn + Integer.signum(dColumn) : last.mColumn;
            Dot gap = new Dot(gapRow, gapColumn, mDotCount);
            if (!mPattern.contains(gap)) {
                addDot(gap);
            }
        }
        addDot(dot);
        return dot;
    }

    private void addDot(Dot dot) {
        mPattern.add(dot);
        if (mEnableHapticFeedback) {
            // Called without the ignore-view-setting and ignore-global-setting flags that
            // PatternLockView passes, so the view's and the system's haptic settings can silence
            // it here.
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        for (PatternLockViewListener listener : mListeners) {
            listener.onProgress(new ArrayList<>(mPattern));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mInputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                resetPattern();
                mPatternInProgress = detectAndAddHit(event.getX(), event.getY()) != null;
                for (PatternLockViewListener listener : mListeners) {
                    if (mPatternInProgress) {
                        listener.onStarted();
                    } else {
                        listener.onCleared();
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Checks only the event's latest point and not its batched history, so a fast
                // swipe can pass a dot without taking it; PatternLockView checks each historical
                // point.
                if (!mPatternInProgress && detectAndAddHit(event.getX(), event.getY()) != null) {
                    mPatternInProgress = true;
                    for (PatternLockViewListener listener : mListeners) {
                        listener.onStarted();
                    }
                } else if (mPatternInProgress) {
                    detectAndAddHit(event.getX(), event.getY());
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mPattern.isEmpty()) {
                    mPatternInProgress = false;
                    for (PatternLockViewListener listener : mListeners) {
                        listener.onComplete(new ArrayList<>(mPattern));
                    }
                    invalidate();
                }
                performClick();
                return true;
            // ACTION_CANCEL lands here and leaves the pattern and the in-progress flag as they
            // are, whereas PatternLockView resets the pattern and reports onCleared.
            default:
                return false;
        }
    }

    private void resetPattern() {
        mPattern.clear();
        mPatternViewMode = PatternViewMode.CORRECT;
        invalidate();
    }

    public void clearPattern() {
        resetPattern();
    }

    public void addPatternLockListener(PatternLockViewListener patternListener) {
        mListeners.add(patternListener);
    }

    public int getDotCount() {
        return mDotCount;
    }

    public void setDotCount(int dotCount) {
        mDotCount = dotCount;
        mPattern.clear();
        requestLayout();
    }

    public void setDotNormalSize(int dotNormalSize) {
        mDotNormalSize = dotNormalSize;
        invalidate();
    }

    public void setDotSelectedSize(int dotSelectedSize) {
        mDotSelectedSize = dotSelectedSize;
    }

    public void setPathWidth(int pathWidth) {
        mPathWidth = pathWidth;
        invalidate();
    }

    public void setAspectRatioEnabled(boolean aspectRatioEnabled) {
        mAspectRatioEnabled = aspectRatioEnabled;
        requestLayout();
    }

    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    /** A PatternViewMode; the drawn dots take the matching colour. */
    public void setViewMode(int patternViewMode) {
        // AUTO_DRAW only sets the mode here, without the replay animation or the empty-pattern
        // check that PatternLockView performs for it.
        mPatternViewMode = patternViewMode;
        invalidate();
    }

    /**
     * Only stored: nothing in this stub animates dots or the path end, so neither duration changes
     * anything.
     */
    public void setDotAnimationDuration(int dotAnimationDuration) {
        mDotAnimationDuration = dotAnimationDuration;
    }

    public void setPathEndAnimationDuration(int pathEndAnimationDuration) {
        mPathEndAnimationDuration = pathEndAnimationDuration;
    }

    public void setCorrectStateColor(int correctStateColor) {
        mCorrectStateColor = correctStateColor;
    }

    public void setWrongStateColor(int wrongStateColor) {
        mWrongStateColor = wrongStateColor;
    }

    public void setInStealthMode(boolean inStealthMode) {
        mInStealthMode = inStealthMode;
        invalidate();
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        mEnableHapticFeedback = tactileFeedbackEnabled;
    }

    public void setInputEnabled(boolean inputEnabled) {
        mInputEnabled = inputEnabled;
    }
}
