/*
 * Carries a menu item's title, icon id or Drawable, and title colour.
 */
package com.android.yzd.habit.bean;

import android.graphics.drawable.Drawable;

public class MenuEntity {
    public String title;
    public int iconId;
    public Drawable icon;
    public int titleColor;
}
