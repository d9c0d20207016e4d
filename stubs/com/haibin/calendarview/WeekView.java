// Stand-in for CalendarView 3.7 (com.haibin:calendarview; no registry serves it): one week row, drawn day by
// day through the subclass hooks. The stand-in CalendarView shows months only, so it never creates one.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        setItemSize(getWidth() / 7, getHeight());
        onPreviewHook();
        for (int d = 0; d < mItems.size() && d < 7; d++) {
            Calendar calendar = mItems.get(d);
            int x = d * mItemWidth;
            boolean isSelected = d == mCurrentItem;
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean isDrawSelected = isSelected && onDrawSelected(canvas, calendar, x, true);
                if (isDrawSelected || !isSelected) {
                    // As in the month view, a scheme colour of 0 gives a fixed grey instead of the
                    // library's scheme_theme_color.
                    mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : 0xffefefef);
                    onDrawScheme(canvas, calendar, x);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    @Override
    int indexAt(float x, float y) {
        return mItemWidth == 0 ? -1 : (int) (x / mItemWidth);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
