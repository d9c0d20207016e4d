/*
 * Picks a random pastel hex color string, and tests whether a point falls inside a view's bounds
 * once the view's translation is applied.
 */
package app.util2;

import android.view.View;

public class ColorUtils {


    public static  String pickColor() {
        //十种情况
        String[] myThemeList = new String[]{
                "#d9d9e9",
                "#f9d9d9",
                "#d0ebdd",
                "#b7e3ef",
                "#f8d7a1",
                "#fcd9bd",
                "#c8d2d6",
                "#d1c5c0",
                "#f7f9d4",
                "#effbd8",
                "#f7f9d4",
        };

        // Math.random() is in [0, 1), so index is 0 to 9; for example 0.37 gives 3 and the color
        // "#b7e3ef".
        int index = (int)((Double.valueOf(Math.random())) * 10);
        for (int i = 0; i < 11; i++) {

            if (index == i) { //对上
                String appTheme = myThemeList[i];
                if (appTheme != null) {
                   return (appTheme);
                }

            }
        }

        // Reached only if no entry matched the index or the matching entry was null.
        return myThemeList[0];
    }


    //判断当前移动位置是否在引用View内
    public static boolean isInside(View view, int currentX, int currentY) {


        // Adding 0.5 before the int cast rounds a positive translation to the nearest pixel, so
        // 12.6 becomes 13 and 12.4 becomes 12.
        int touchedX = (int) (view.getTranslationX() + 0.5f);//四舍五入
        int touchedY = (int) (view.getTranslationY() + 0.5f);
        // getLeft and the other edges are in the parent's coordinates, so currentX and currentY
        // must be in that space too. The translation shifts the box to where the view is actually
        // drawn.
        int left = view.getLeft() + touchedX;
        int right = view.getRight() + touchedX;

        int top = view.getTop() + touchedY;
        int bottom = view.getBottom() + touchedY;

        // Points on any of the four edges count as inside.
        if ((currentX >= left && currentX <= right) && (currentY >= top && currentY <= bottom)) {
            return true;
        } else {
            return false;
        }
    }

}
