/*
 * A segmented switch drawn by hand. The constructor reads colour, sizes, tab labels and font from
 * XML attributes. onMeasure sizes the tabs from the widest label, and onDraw paints the outline,
 * the fill of the selected segment, the dividers and the labels. An ACTION_UP over another tab
 * goes through setSelectedTab, which redraws the view and calls the listener.
 */
package com.android.yzd.habit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.yzd.habit.R;

/**
 * Segmented switch: equal tabs in a rounded outline, the selected one filled with the selected
 * colour and its label in white. Tapping another tab selects it and tells the listener.
 */
public class SwitchMultiButton extends View {

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    /**
     * Used when no switchTabs array is given; the number of labels sets the number of tabs.
     */
    private String[] tabTexts = {"L", "R"};
    /**
     * Index into tabTexts; drawing, touch mapping and the listener all read it.
     */
    private int selectedTab;
    private int selectedColor;
    /**
     * Corner radius from XML; onDraw clamps it to half the height.
     */
    private float strokeRadius;
    private float strokeWidth;
    private OnSwitchListener onSwitchListener;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Each attribute has a default: colour 0xFFEB7B00, tab 0, radius 0, stroke 1dp and text
        // 14dp.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchMultiButton);
        selectedColor = a.getColor(R.styleable.SwitchMultiButton_selectedColor, 0xFFEB7B00);
        selectedTab = a.getInteger(R.styleable.SwitchMultiButton_selectedTab, 0);
        strokeRadius = a.getDimension(R.styleable.SwitchMultiButton_strokeRadius, 0);
        strokeWidth = a.getDimension(R.styleable.SwitchMultiButton_strokeSize, density);
        float textSize = a.getDimension(R.styleable.SwitchMultiButton_textSize, 14 * density);
        int tabs = a.getResourceId(R.styleable.SwitchMultiButton_switchTabs, 0);
        String fontName = a.getString(R.styleable.SwitchMultiButton_typeface);
        // Recycled only after every value has been read out.
        a.recycle();
        if (tabs != 0) {
            tabTexts = getResources().getStringArray(tabs);
        }

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(selectedColor);
        fillPaint.setColor(selectedColor);
        selectedTextPaint.setColor(Color.WHITE);
        textPaint.setColor(selectedColor);
        // Both text paints get the same size, centring and font; they differ only in colour.
        for (Paint paint : new Paint[]{selectedTextPaint, textPaint}) {
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            if (!TextUtils.isEmpty(fontName)) {
                // The font is loaded from assets under fonts/ with the name given in XML.
                paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName));
            }
        }
    }

    public SwitchMultiButton setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
        return this;
    }

    /**
     * Selects the tab and tells the listener, also when it was selected already.
     */
    public SwitchMultiButton setSelectedTab(int selectedTab) {
        // Redraws and calls the listener without checking the index against tabTexts.
        this.selectedTab = selectedTab;
        invalidate();
        if (onSwitchListener != null) {
            onSwitchListener.onSwitch(selectedTab, tabTexts[selectedTab]);
        }
        return this;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every tab is as wide as the widest label plus horizontal padding: labels of 40 and 30px,
        // padding 10+10 and a 2px stroke give (40+20)*2+4 = 124px.
        float maxText = 0;
        for (String text : tabTexts) {
            maxText = Math.max(maxText, textPaint.measureText(text));
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        int width = (int) ((maxText + getPaddingLeft() + getPaddingRight()) * tabTexts.length + 2 * strokeWidth);
        int height = (int) (metrics.bottom - metrics.top + getPaddingTop() + getPaddingBottom() + 2 * strokeWidth);
        // resolveSize respects the parent's constraints, so this size is only the preferred one.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets by half the stroke so the whole line lies inside the view.
        float half = strokeWidth / 2;
        float radius = Math.min(strokeRadius, getHeight() / 2f);
        // The stroke width is shared out among the tabs: with a width of 124, a 2px stroke and two
        // tabs, each tab is 61px.
        float tabWidth = (getWidth() - strokeWidth) / tabTexts.length;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, radius, radius, strokePaint);

        // Clipping to the selected tab and then filling the whole rounded rectangle rounds only
        // the outer corners of an end tab and leaves inner edges square.
        canvas.save();
        rect.set(half + selectedTab * tabWidth, half, half + (selectedTab + 1) * tabWidth, getHeight() - half);
        canvas.clipRect(rect);
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        canvas.restore();

        // ascent is negative, so this centres the text vertically about the middle of the view.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < tabTexts.length; i++) {
            // Dividers go only between tabs, none before the first.
            if (i > 0) {
                float x = half + i * tabWidth;
                canvas.drawLine(x, half, x, getHeight() - half, strokePaint);
            }
            Paint paint = i == selectedTab ? selectedTextPaint : textPaint;
            canvas.drawText(tabTexts[i], half + (i + 0.5f) * tabWidth, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // Maps x to a tab by its share of the width: x=90 on a 124px view with 2 tabs gives
            // 1.45, which becomes tab 1.
            int tab = (int) (event.getX() / getWidth() * tabTexts.length);
            // Tapping the tab that is already selected doesn't call the listener.
            if (tab >= 0 && tab < tabTexts.length && tab != selectedTab) {
                setSelectedTab(tab);
            }
        }
        // Every event is consumed, including ACTION_DOWN, which the view needs to do to receive
        // the later ACTION_UP.
        return true;
    }
}
