/*
 * A LinearLayout that takes part in runtime theme switching by remembering its XML background
 * attribute and, on setTheme, resolving that attribute against the supplied theme.
 */
package com.android.yzd.library.theme;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.theme.ThemeableView;
import app.theme.ThemeAttributes;

public class ThemeLinearLayout extends LinearLayout implements ThemeableView
{
	/**
	 * Stays -1 when no background attribute was read, including for the single-argument
	 * constructor, so setTheme skips the background.
	 */
	private int themeResId = -1;

	public ThemeLinearLayout(Context context)
	{
		super(context);
	}

	public ThemeLinearLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		themeResId = ThemeAttributes.getBackgroundAttribute(attrs);
	}

	public ThemeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		themeResId = ThemeAttributes.getBackgroundAttribute(attrs);
	}

	@Override
	public void setTheme(Resources.Theme theme)
	{
		if (themeResId != -1)
			ThemeAttributes.applyBackgroundDrawable(this, theme, themeResId);
	}

	@Override
	public View getView()
	{
		return this;
	}
}
