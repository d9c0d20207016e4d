/*
 * Refresh header for SmartRefreshLayout that shows a single hint about viewing the next month. It
 * builds on InternalAbstract, so only state changes are handled here. The constructor inflates
 * header_goto_todo into a full-width row and keeps its tv_goto_todo text view, which
 * onStateChanged rewrites as the refresh layout moves between states.
 */
package com.android.yzd.habit.widget.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.yzd.habit.valsavan.R;

import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * 查看下一个月数据的Header
 */
public class NextMonthHeader extends InternalAbstract implements RefreshHeader {

    private TextView hintView;

    public NextMonthHeader(Context context) {
        this(context, null);
    }

    public NextMonthHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NextMonthHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.header_goto_todo, null);
        addView(contentView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hintView = contentView.findViewById(R.id.tv_goto_todo);
        // Set here so the hint matches the None state before the first state change arrives.
        hintView.setText("上拉查看下个月");
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // 根据状态更新ui或提示文字
        switch (newState) {
            // Only None, PullDownToRefresh, Refreshing and ReleaseToRefresh change the text; any
            // other state keeps whichever hint was shown last.
            case None:
            case PullDownToRefresh:
                hintView.setText("上拉查看下个月");
                break;
            case Refreshing:
                hintView.setText("载入中...");
                break;
            case ReleaseToRefresh:
                hintView.setText("松开查看下个月");
                break;
        }
    }
}
