/*
 * Refresh header for SmartRefreshLayout that shows a hint about viewing the previous month. It
 * implements RefreshHeader directly on a LinearLayout, so it supplies every callback itself. The
 * drag, color, init and animation hooks do nothing, and only onStateChanged changes what is shown
 * by rewriting the tv_goto_todo text inflated from header_goto_todo.
 */
package com.android.yzd.habit.widget.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.yzd.habit.valsavan.R;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class PreMonthHeader extends LinearLayout implements RefreshHeader {
    private TextView hintView;

    public PreMonthHeader(Context context) {
        super(context);
        initView(context);
    }

    public PreMonthHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PreMonthHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * No text is set here, so the inflated layout's own text shows until onStateChanged first
     * runs.
     */
    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.header_goto_todo, null);
        addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        hintView = contentView.findViewById(R.id.tv_goto_todo);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int headerHeight) {

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // SmartRefreshLayout takes this as the delay in milliseconds before it closes the header
        // after a refresh finishes. The success flag is ignored, so the delay is the same either
        // way.
        return 50;
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Declines horizontal drag tracking, in line with the empty onHorizontalDrag.
        return false;
    }

    @Override
    public View getView() {
        // The layout uses this object itself as the header view, so the inflated row is its only
        // child.
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move with the content as it is pulled, instead of staying
        // fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                hintView.setText("下拉查看上个月");
                break;
            case Refreshing:
                hintView.setText("载入中...");
                break;
            case ReleaseToRefresh:
                hintView.setText("松开查看上个月");
                break;
            // Other states, such as a finishing refresh, keep the last hint.
            default:
                break;
        }
    }
}
