// Stand-in for CalendarView 3.7 (com.haibin:calendarview; no registry serves it): the container of a CalendarView
// and the content below it. The real one folds the month to a week on drag; this one only stacks them.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
