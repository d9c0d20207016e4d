/*
 * A row of equal-width text tabs drawn as a custom view, with a filled bar under the selected
 * tab's label. The constructor reads styled attributes (sizes, colour, starting tab, a font asset
 * name and an optional string array that replaces the two default labels) and then builds the
 * paints from them. onMeasure takes a default size from the widest label and the font metrics.
 * onSizeChanged divides the measured width into tabWidth, which onDraw and onTouchEvent both use
 * to map each tab index to an x range. A selection made by selectTab or by a touch release
 * triggers a redraw and reports the index and label to the listener. Some of this state is saved
 * to a Bundle and restored from it.
 */
package com.android.yzd.habit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.yzd.habit.R;

public class SwitchMultiUnderLineButton extends View {

    public interface OnTabSelectedListener {
        /**
         * 被选中回调
         * @param i     选中下标
         * @param label 选中内容
         */
        void onTabSelected(int i, String label);
    }

    private OnTabSelectedListener listener;
    private int tabCount;
    private String[] tabTexts = new String[]{"L", "R"};

    private Typeface typeface;
    private String fontName;

    private int selectedTab;
    private int viewHeight;
    private int viewWidth;
    private Paint underlinePaint;
    private TextPaint selectedTextPaint;
    private TextPaint unselectedTextPaint;
    private float tabWidth;
    private float textOffsetY;
    private Paint.FontMetrics fontMetrics;

    private float strokeRadius;
    private float underlineHeight;
    private float underlineWidth;
    private float textSize;
    private int selectedColor;

    public SwitchMultiUnderLineButton(Context context) {
        this(context, null);
    }

    public SwitchMultiUnderLineButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchMultiUnderLineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Counts the default labels first, so tabCount is valid even when no label array attribute
        // is given.
        tabCount = tabTexts.length;
        // Attributes must be read before initPaints, because the paints take textSize,
        // selectedColor and the typeface from these fields.
        readAttributes(context, attrs);
        initPaints();
    }

    public SwitchMultiUnderLineButton setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike a touch on the current tab, this redraws and notifies the listener even when i is
     * already selected; it returns this so calls can be chained.
     */
    public SwitchMultiUnderLineButton selectTab(int i) {
        selectedTab = i;
        invalidate();
        if (listener != null) {
            listener.onTabSelected(i, tabTexts[i]);
        }
        return this;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    /**
     * Caps the radius at half the view height; for example, a height of 40 allows at most 20.
     * Needs viewHeight, so it runs from onSizeChanged.
     */
    private void clampStrokeRadius() {
        if (strokeRadius > viewHeight * 0.5f) {
            strokeRadius = viewHeight * 0.5f;
        }
    }

    /**
     * EXACTLY uses the parent's size, AT_MOST takes the smaller of the default and the limit
     * (default 300 with limit 200 gives 200), and UNSPECIFIED uses the default.
     */
    private int resolveMeasuredSize(int defSize, int measureSpec) {
        int result = 0;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(defSize, specSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = defSize;
                break;
        }

        return result;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchMultiButton);

        // getDimension returns pixels, and a missing attribute returns the default as it stands,
        // so the text size falls back to 14 px.
        strokeRadius = a.getDimension(2, 0);
        underlineHeight = a.getDimension(7, 0);
        underlineWidth = a.getDimension(8, 0);
        textSize = a.getDimension(5, 14);
        selectedColor = a.getColor(0, 0xFFEB7B00);
        selectedTab = a.getInteger(1, 0);
        fontName = a.getString(6);
        // A label array resource, when present, replaces both the labels and tabCount.
        int items = a.getResourceId(4, 0);
        if (items != 0) {
            tabTexts = getResources().getStringArray(items);
            tabCount = tabTexts.length;
        }

        if (!TextUtils.isEmpty(fontName)) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
        }

        // The TypedArray is recycled only after every value has been copied into fields.
        a.recycle();
    }

    private void initPaints() {
        underlinePaint = new Paint();
        underlinePaint.setColor(selectedColor);
        underlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        underlinePaint.setAntiAlias(true);

        selectedTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        selectedTextPaint.setTextSize(textSize);
        selectedTextPaint.setColor(selectedColor);
        selectedTextPaint.setAntiAlias(true);

        unselectedTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        unselectedTextPaint.setTextSize(textSize);
        unselectedTextPaint.setColor(selectedColor);
        unselectedTextPaint.setAntiAlias(true);
        // Offset from the vertical centre to the baseline that centres the glyphs, measured with
        // this paint as it is set at this point; ascent -11 and descent 3 give -(-8)*0.5 = 4, so
        // the baseline sits 4 px below the middle.
        textOffsetY = -(selectedTextPaint.ascent() + selectedTextPaint.descent()) * 0.5f;
        fontMetrics = selectedTextPaint.getFontMetrics();

        if (typeface != null) {
            selectedTextPaint.setTypeface(typeface);
            unselectedTextPaint.setTypeface(typeface);
        }
    }

    private int getDefaultHeight() {
        int result = 0;

        // The font's full line height (top to bottom) plus the vertical padding.
        result = (int) (fontMetrics.bottom - fontMetrics.top);
        result += getPaddingTop() + getPaddingBottom();

        return result;
    }

    /**
     * Sizes every tab as wide as the widest label and adds the horizontal padding once per tab; a
     * widest label of 40 px, 3 tabs and padding of 8+8 give 120 + 48 = 168.
     */
    private int getDefaultWidth() {
        int result = 0;
        float maxTextWidth = 0;

        for (String item : tabTexts) {
            maxTextWidth = Math.max(maxTextWidth, selectedTextPaint.measureText(item));
        }
        result = (int) (maxTextWidth * tabCount + (getPaddingRight() + getPaddingLeft()) * tabCount);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float startLeft = 0;
        final float endBottom = viewHeight;
        float currentLeft = startLeft;
        float textWidth;
        float centerX;

        // Tab i covers i*tabWidth to (i+1)*tabWidth, and its label is centred at
        // tabWidth*(2i+1)/2; with tabWidth 100 and a 30 px label, tab 1 draws at x = 150 - 15 =
        // 135.
        for (int i = 0; i < tabCount; i++) {
            String text = tabTexts[i];
            textWidth = selectedTextPaint.measureText(text);

            if (i == selectedTab) {
                // The bar shares the label's centre, is underlineWidth wide and sits flush with
                // the bottom edge of the view.
                centerX = currentLeft + i * tabWidth + tabWidth * 0.5f;
                canvas.drawRect(new RectF(centerX - underlineWidth * 0.5f, endBottom - underlineHeight, centerX + underlineWidth * 0.5f, endBottom), underlinePaint);
                canvas.drawText(text, tabWidth * 0.5f * (i * 2 + 1) - textWidth * 0.5f, viewHeight * 0.5f + textOffsetY, selectedTextPaint);
            } else {
                canvas.drawText(text, tabWidth * 0.5f * (i * 2 + 1) - textWidth * 0.5f, viewHeight * 0.5f + textOffsetY, unselectedTextPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defWidth = getDefaultWidth();
        int defHeight = getDefaultHeight();

        int width = resolveMeasuredSize(defWidth, widthMeasureSpec);
        int height = resolveMeasuredSize(defHeight, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only Bundles built by onSaveInstanceState are unpacked; the nested "View" entry is
        // handed to super. The labels and underlineWidth are not saved, so they come from the
        // attributes again.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            strokeRadius = bundle.getFloat("StrokeRadius");
            underlineHeight = bundle.getFloat("UnderlineHeight");
            textSize = bundle.getFloat("TextSize");
            selectedColor = bundle.getInt("SelectedColor");
            selectedTab = bundle.getInt("SelectedTab");

            super.onRestoreInstanceState(bundle.getParcelable("View"));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        // These keys must match the ones read in onRestoreInstanceState.
        bundle.putParcelable("View", super.onSaveInstanceState());
        bundle.putFloat("StrokeRadius", strokeRadius);
        bundle.putFloat("UnderlineHeight", underlineHeight);
        bundle.putFloat("TextSize", textSize);
        bundle.putInt("SelectedColor", selectedColor);
        bundle.putInt("SelectedTab", selectedTab);

        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Both operands are ints, so the width divides with integer truncation; a width of 301
        // with 3 tabs gives 100.
        tabWidth = viewWidth / tabCount;
        clampStrokeRadius();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release acts. Returning true for every event consumes ACTION_DOWN, which is
        // what makes the view receive the later ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();

            for (int i = 0; i < tabCount; i++) {
                // The bounds are strict, so an x exactly on a tab boundary matches no tab and only
                // causes a redraw.
                if (x > i * tabWidth && x < tabWidth * (i + 1)) {
                    if (selectedTab == i) {
                        // A release on the current tab returns early with no redraw and no
                        // callback.
                        return true;
                    } else {
                        selectedTab = i;
                        if (listener != null) {
                            listener.onTabSelected(i, tabTexts[i]);
                        }
                    }
                }
            }

            invalidate();
        }

        return true;
    }
}
