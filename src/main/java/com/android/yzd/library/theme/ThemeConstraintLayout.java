/*
 * A ConstraintLayout that can be re-themed at runtime: the background attribute is captured from
 * XML at inflation, and setTheme resolves it against the new theme to redraw the background.
 */
package com.android.yzd.library.theme;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.theme.ThemeAttributes;
import app.theme.ThemeableView;

public class ThemeConstraintLayout extends ConstraintLayout implements ThemeableView
{
	/**
	 * -1 marks "no themed background"; it stays -1 when the view is built in code without
	 * attributes, so setTheme becomes a no-op.
	 */
	private int themeResId = -1;

	public ThemeConstraintLayout(Context context)
	{
		super(context);
	}

	public ThemeConstraintLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		themeResId = ThemeAttributes.getBackgroundAttribute(attrs);
	}

	public ThemeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr)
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
