/*
 * A layered drawable tinted with one fixed colour through an SRC_ATOP colour filter. It reports
 * itself stateful so that the framework delivers state changes to it. While it is pressed or
 * focused, it swaps the filter for a darker shade of the same colour.
 */
package colorpicker;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Tints its layers with one colour, drawn darker while pressed or focused.
 */
public class ColorSwatchDrawable extends LayerDrawable {

    private final int color;

    public ColorSwatchDrawable(Drawable[] layers, int color) {
        super(layers);
        this.color = color;
        // Applies the plain tint at once, before any state change arrives.
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected boolean onStateChange(int[] states) {
        // Any pressed or focused entry in the state set darkens the tint; otherwise the filter
        // goes back to the base colour, so releasing a press restores it.
        boolean darker = false;
        for (int state : states) {
            if (state == android.R.attr.state_pressed || state == android.R.attr.state_focused) {
                darker = true;
            }
        }
        setColorFilter(darker ? darken(color) : color, PorterDuff.Mode.SRC_ATOP);
        return super.onStateChange(states);
    }

    private static int darken(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales brightness to 70% and keeps hue, saturation and alpha: opaque pure red, with V
        // 1.0, becomes V 0.7, about RGB 178,0,0.
        hsv[2] *= 0.7f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    @Override
    public boolean isStateful() {
        // Without this the drawable would never receive onStateChange.
        return true;
    }
}
