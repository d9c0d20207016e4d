/*
 * Provides static helpers that read one attribute from a Theme and apply it to the view of a
 * ThemeableView, and that find "?number" attribute references in an AttributeSet. The apply
 * methods obtain a one-element TypedArray, read index 0 and always recycle the array afterwards,
 * even when there is no view to update.
 */
package app.theme;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class ThemeAttributes {

    public static void applyBackgroundDrawable(ThemeableView themedView, Resources.Theme theme, int attr) {
        // The array holds only attr, so index 0 is that attribute.
        final TypedArray a = theme.obtainStyledAttributes(new int[]{attr});
        Drawable d = a.getDrawable(0);
        // With a null themedView the drawable is still read but not used.
        if (themedView != null) {
            themedView.getView().setBackgroundDrawable(d);
        }

        // recycle the TypedArray
        a.recycle();
    }

    public static void applyTextColor(ThemeableView themedView, Resources.Theme theme, int attr) {
        final TypedArray a = theme.obtainStyledAttributes(new int[]{attr});
        // A missing color attribute gives 0.
        int c = a.getColor(0, 0);

        // Text color is applied only when the view returned by getView is a TextView.
        if (themedView != null && themedView.getView() instanceof TextView) {
            ((TextView) themedView.getView()).setTextColor(c);
        }

        // recycle the TypedArray
        a.recycle();
    }

    /**
     * Returns the theme attribute id referenced as "?id" by the given attribute, or -1.
     */
    public static int getAttributeReference(AttributeSet attrs, int attributeId){
        // Returns the first attribute whose name resource equals attributeId and whose value
        // starts with "?". Other matches are skipped.
        int count = attrs.getAttributeCount();
        for(int i = 0; i < count; i++){
            if (attrs.getAttributeNameResource(i) == attributeId){
                String value = attrs.getAttributeValue(i);
                if (value != null && value.startsWith("?")){
                    value = value.substring(1, value.length());
                    // Example: "?2130837504" gives 2130837504. A remainder that is not a decimal
                    // number makes Integer.valueOf throw NumberFormatException.
                    return Integer.valueOf(value);
                }
            }
        }
        // -1 means no matching "?" reference was found.
        return -1;
    }

    public static int getBackgroundAttribute(AttributeSet attrs){
        return getAttributeReference(attrs, android.R.attr.background);
    }

    public static int getTextColorAttribute(AttributeSet attrs){
        return getAttributeReference(attrs, android.R.attr.textColor);
    }
}
