package app.theme;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import com.yzd.habit.valsavan.R;

import java.util.HashMap;
import java.util.Map;

import app.util.SharedPrefUtils;

import androidx.core.content.ContextCompat;

public class ThemeUtils {

    /**
     * Keys run contiguously from 0 to 22, which getThemeColor relies on because it bounds-checks
     * against the map size, not against key presence.
     */
    private static Map<Integer, Integer> themeColors = new HashMap<>();

    static {
        themeColors.put(0, R.style.color_transparent);
        themeColors.put(1, R.style.color_theme1);
        themeColors.put(2, R.style.color_theme2);
        themeColors.put(3, R.style.color_theme3);
        themeColors.put(4, R.style.color_theme4);
        themeColors.put(5, R.style.color_theme5);
        themeColors.put(6, R.style.color_theme6);
        themeColors.put(7, R.style.color_theme7);
        themeColors.put(8, R.style.color_theme8);
        themeColors.put(9, R.style.color_theme9);
        themeColors.put(10, R.style.color_theme10);
        themeColors.put(11, R.style.color_theme11);
        themeColors.put(12, R.style.color_theme12);
        themeColors.put(13, R.style.color_theme13);
        themeColors.put(14, R.style.color_theme14);
        themeColors.put(15, R.style.color_theme15);
        themeColors.put(16, R.style.color_theme16);
        themeColors.put(17, R.style.color_theme17);
        themeColors.put(18, R.style.color_theme18);
        themeColors.put(19, R.style.color_theme19);
        themeColors.put(20, R.style.color_theme20);
        themeColors.put(21, R.style.color_theme21);
        themeColors.put(22, R.style.color_theme22);
    }

    /**
     * Recurse a theme changing on a View and all its children
     *
     * @param v view to set the theme
     * @param theme the {@link Theme} to set.
     */
    public static void applyTheme(View v, Resources.Theme theme){
        // A view can be both a ThemeableView and a ViewGroup. It is themed before its children,
        // and recursion depth equals the depth of the view tree.
        if (v instanceof ThemeableView){
            ((ThemeableView)v).setTheme(theme);
        }
        if (v instanceof ViewGroup){
            ViewGroup vg = (ViewGroup)v;
            int len = vg.getChildCount();
            for (int i = 0; i < len; i++){
                applyTheme(vg.getChildAt(i), theme);
            }
        }
    }

    public static int getAccentColor(Context context) {
        // The accent colour from ContextCompat is returned only when the stored theme yields no usable color.
        return resolveThemeColor(context, ContextCompat.getColor(context, R.color.common_colorAccent), false);
    }

    /**
     * Returns the (bottom) background color of the theme stored in preferences,
     * or {@code def} when no theme is stored or it defines no color.
     */
    public static int resolveThemeColor(Context context, int def, boolean bottom) {
        // -1 means no theme is stored. Any value of 0 or more is a theme index, as in BaseActivity.
        int themeOverride = SharedPrefUtils.get(context, "app_theme_key", -1).intValue();
        if (themeOverride >= 0) {
            TypedArray ta = context.obtainStyledAttributes(getThemeColor(themeOverride), new int[]{R.attr.custom_background, R.attr.custom_bottom_background});
            // The index follows the attribute array order: 0 is custom_background and 1 is
            // custom_bottom_background. A missing attribute reads as 0, which falls through to
            // def, as does -1.
            int color = ta.getColor(bottom ? 1 : 0, 0);
            ta.recycle();
            if (color != -1 && color != 0) {
                return color;
            }
        }
        return def;
    }

    public static Integer getThemeColor(int themeNo) {
        // With 23 entries, themeNo 22 passes because 23 >= 23, while themeNo 23 returns
        // transparent.
        if (themeNo < 0 ||themeColors == null || themeColors.size() < themeNo + 1) {
            return R.style.color_transparent;
        } else {
            return themeColors.get(themeNo);
        }
    }

    public static Map<Integer, Integer> getThemeColors() {
        // Returns the live map, not a copy, so changes made by callers are seen by getThemeColor.
        return themeColors;
    }
}
