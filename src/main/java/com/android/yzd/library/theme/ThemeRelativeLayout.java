/*
 * A RelativeLayout variant of the themeable containers: it reads the background attribute once
 * from XML and re-applies it from each theme handed to setTheme.
 */
package com.android.yzd.library.theme;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.theme.ThemeableView;
import app.theme.ThemeAttributes;

public class ThemeRelativeLayout extends RelativeLayout implements ThemeableView
{
	/**
	 * -1 is the "nothing to re-theme" marker checked in setTheme; the code-only constructor never
	 * changes it.
	 */
	private int themeResId = -1;

	public ThemeRelativeLayout(Context context)
	{
		super(context);
	}

	public ThemeRelativeLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		themeResId = ThemeAttributes.getBackgroundAttribute(attrs);
	}

	public ThemeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr)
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
