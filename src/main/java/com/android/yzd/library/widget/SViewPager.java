/*
 * ViewPager whose paging by touch can be switched on and off; it starts off, so both touch
 * handlers return false and no swipe is consumed until setCanScroll(true) is called.
 */
package com.android.yzd.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SViewPager extends ViewPager {
    public SViewPager(Context context) {
        super(context);
    }

    public SViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 是否可以进行滑动
    private boolean canScroll = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canScroll) {
            try {
                return super.onInterceptTouchEvent(ev);
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll){
            return super.onTouchEvent(ev);
        }else {
            // Returning false leaves the event unhandled, so the pager does not move under a
            // swipe.
            return false;
        }
    }

    /**
     * 设置其是否能滑动换页
     *
     * @param canScroll false 不能换页， true 可以滑动换页
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
