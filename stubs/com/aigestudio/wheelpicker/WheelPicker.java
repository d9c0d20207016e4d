// Stand-in for WheelPicker 1.1 (com.aigestudio.wheelpicker; no registry serves it): seven rows of its data with the
// current item in the middle; a vertical drag moves the selection by whole rows and reports it to the listener.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * Fixed at seven rows, while WheelPicker lets the visible count be set.
     */
    private static final int VISIBLE_ITEM_COUNT = 7;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List mData = new ArrayList();
    private int mSelectedItemPosition;
    private int mCurrentItemPosition;
    private float mTouchY;
    private OnItemSelectedListener mOnItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        // Ignores attrs, so XML attributes such as data, text size or colours have no effect here,
        // unlike WheelPicker, which reads them from its styleable attributes.
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    private float itemHeight() {
        return mPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : mData) {
            textWidth = Math.max(textWidth, mPaint.measureText(String.valueOf(item)));
        }
        setMeasuredDimension(resolveSize((int) textWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEM_COUNT) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = getHeight() / (float) VISIBLE_ITEM_COUNT;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int row = 0; row < VISIBLE_ITEM_COUNT; row++) {
            int position = mCurrentItemPosition + row - VISIBLE_ITEM_COUNT / 2;
            if (position < 0 || position >= mData.size()) {
                continue;
            }
            mPaint.setColor(position == mCurrentItemPosition ? Color.BLACK : 0xFF888888);
            float baseLine = row * rowHeight + rowHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(String.valueOf(mData.get(position)), getWidth() / 2f, baseLine, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mTouchY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The wheel moves only on ACTION_UP, by the drag distance rounded to whole rows. It
            // neither scrolls during the drag nor flings after it, unlike WheelPicker, which
            // follows the finger, flings and reports the item once scrolling stops.
            int rows = Math.round((mTouchY - event.getY()) / (getHeight() / (float) VISIBLE_ITEM_COUNT));
            int position = Math.max(0, Math.min(mData.size() - 1, mCurrentItemPosition + rows));
            if (position != mCurrentItemPosition) {
                mCurrentItemPosition = position;
                mSelectedItemPosition = position;
                invalidate();
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(this, mData.get(position), position);
                }
            }
            performClick();
        }
        return true;
    }

    /** Keeps the current position, moved to the last item when the new data is shorter. */
    public void setData(List data) {
        if (data == null) {
            throw new NullPointerException("WheelPicker's data can not be null!");
        }
        mData = data;
        if (mSelectedItemPosition > data.size() - 1 || mCurrentItemPosition > data.size() - 1) {
            mSelectedItemPosition = mCurrentItemPosition = Math.max(0, data.size() - 1);
        } else {
            mSelectedItemPosition = mCurrentItemPosition;
        }
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        position = Math.max(Math.min(position, mData.size() - 1), 0);
        mSelectedItemPosition = position;
        mCurrentItemPosition = position;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mCurrentItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }
}
