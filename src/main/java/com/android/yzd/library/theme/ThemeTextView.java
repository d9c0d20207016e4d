/*
 * A text view whose background and text colour both follow the active theme: both attributes are
 * captured from XML at construction, and setTheme re-resolves each one independently against the
 * new theme.
 */
package com.android.yzd.library.theme;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.theme.ThemeableView;
import app.theme.ThemeAttributes;

public class ThemeTextView extends AppCompatTextView implements ThemeableView
{
	/**
	 * Each of these two ids is -1 when its attribute was absent, so a view can re-theme only its
	 * background, only its text colour, both or neither.
	 */
	private int backgroundThemeResId = -1;
	private int textThemeResId = -1;

	public ThemeTextView(Context context)
	{
		super(context);
	}

	public ThemeTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		backgroundThemeResId = ThemeAttributes.getBackgroundAttribute(attrs);
		textThemeResId = ThemeAttributes.getTextColorAttribute(attrs);
	}

	public ThemeTextView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		backgroundThemeResId = ThemeAttributes.getBackgroundAttribute(attrs);
		textThemeResId = ThemeAttributes.getTextColorAttribute(attrs);
	}

	@Override
	public void setTheme(Resources.Theme theme)
	{
		// The two checks are separate, so a missing background attribute does not stop the text
		// colour from being re-themed.
		if (backgroundThemeResId != -1)
			ThemeAttributes.applyBackgroundDrawable(this, theme, backgroundThemeResId);
		if (textThemeResId != -1)
			ThemeAttributes.applyTextColor(this, theme, textThemeResId);
	}

	@Override
	public View getView()
	{
		return this;
	}
}
