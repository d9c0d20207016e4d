package app.resources;

import com.yzd.habit.valsavan.R;

/**
 * R.style ids under the names the code uses.
 */
public final class Style {
    public static final int AlertDialogCustom = R.style.AlertDialogCustom;
    public static final int color_theme1 = R.style.color_theme1;
    public static final int color_theme2 = R.style.color_theme2;
    public static final int color_theme3 = R.style.color_theme3;
    public static final int color_theme4 = R.style.color_theme4;
    public static final int color_theme5 = R.style.color_theme5;
    public static final int color_theme6 = R.style.color_theme6;
    public static final int color_theme7 = R.style.color_theme7;
    public static final int color_theme8 = R.style.color_theme8;
    public static final int color_theme9 = R.style.color_theme9;
    public static final int color_theme10 = R.style.color_theme10;
    public static final int color_theme11 = R.style.color_theme11;
    public static final int color_theme12 = R.style.color_theme12;
    public static final int color_theme13 = R.style.color_theme13;
    public static final int color_theme14 = R.style.color_theme14;
    public static final int color_theme15 = R.style.color_theme15;
    public static final int color_theme16 = R.style.color_theme16;
    public static final int color_theme17 = R.style.color_theme17;
    public static final int color_theme18 = R.style.color_theme18;
    public static final int color_theme19 = R.style.color_theme19;
    public static final int color_theme20 = R.style.color_theme20;
    public static final int color_theme21 = R.style.color_theme21;
    public static final int color_theme22 = R.style.color_theme22;
    public static final int color_transparent = R.style.color_transparent;
    public static final int mytoast = R.style.mytoast;
}
