/*
 * Reads the typeface string attribute once, in the three-argument constructor, which both shorter
 * constructors call. When that string is non-empty, it loads the named file from the fonts folder
 * of the assets and applies it; otherwise the default font stays. Typeface.createFromAsset throws
 * when no such asset exists, so a wrong name fails at inflation.
 */
package com.android.yzd.library.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.yzd.habit.valsavan.R;

/**
 * TextView drawn in the font named by its typeface attribute, loaded from assets/fonts/.
 */
public class TypefaceTextView extends AppCompatTextView {

    public TypefaceTextView(Context context) {
        this(context, null);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray is recycled as soon as the name has been read, before the font is loaded.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);
        String fontName = a.getString(R.styleable.TypefaceTextView_typeface);
        a.recycle();
        if (!TextUtils.isEmpty(fontName)) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName));
        }
    }
}
