/*
 * An AppCompatImageView whose onMeasure passes the width measure spec in place of the height spec,
 * so its height follows its width; the constructors only delegate to the superclass.
 */
package com.android.yzd.habit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ReactImageView extends AppCompatImageView {
    public ReactImageView(Context context) {
        super(context);
    }

    // Measures with the width spec for both dimensions, keeping the view square
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public ReactImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReactImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
