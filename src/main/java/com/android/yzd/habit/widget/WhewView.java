/*
 * A ripple of concentric circles centred in the view, kept as parallel lists of alpha and radius
 * for each ring. Each onDraw paints every ring at its radius plus 50. While animating, it grows
 * each ring by 1 and fades it by 1 until the alpha reaches 0 or the radius reaches maxWidth. It
 * also adds a new ring when the newest reaches maxWidth/5, removes the oldest once it is
 * transparent, and calls invalidate to request the next frame.
 */
package com.android.yzd.habit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WhewView extends View
{
	private int maxWidth = 255;
	private Paint paint;
	private boolean animating = true;
	private int startWidth;

	private List<Integer> alphas = new ArrayList<Integer>();
	private List<Integer> radii = new ArrayList<Integer>();

	public WhewView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.init();
	}

	public WhewView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.init();
	}

	public WhewView(Context context)
	{
		super(context);
		this.init();
	}

	private void init()
	{
		this.paint = new Paint();
		alphas.add(255);
		paint.setAntiAlias(true);
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		if (radii.size() == 0)
		{
			return;
		}

		setBackgroundColor(Color.TRANSPARENT);

		for (int i = 0; i < alphas.size(); i++)
		{
			int a = alphas.get(i);
			int r = radii.get(i);
			paint.setAlpha(a);

			canvas.drawCircle(getWidth() / 2, getHeight() / 2, r + 50, paint);

			if (animating)
			{
				if (a > 0 && r < maxWidth)
				{
					alphas.set(i, a - 1);
					radii.set(i, r + 1);
				}
			}
		}

		if (animating)
		{
			// With the default maxWidth of 255, a new ring starts when the newest radius equals
			// 51.
			if (radii.get(radii.size() - 1) == maxWidth / 5)
			{
				alphas.add(255);
				radii.add(startWidth);
			}
		}

		if (animating)
		{
			if (alphas.get(0) == 0)
			{
				radii.remove(0);
				alphas.remove(0);
			}
		}

		invalidate();
	}

	public void setCircleColor(int color)
	{
		this.paint.setColor(color);
	}

	public void setMaxWidth(int width)
	{
		this.maxWidth = width;
	}

	/**
	 * Adds the radius that pairs with the 255 alpha from init; until this is called, radii is
	 * empty and onDraw draws nothing.
	 */
	public void setStartWidth(int width)
	{
		this.startWidth = width;
		radii.add(startWidth);
	}
}
