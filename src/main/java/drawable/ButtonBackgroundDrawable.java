/*
 * The shape's fill comes from ShapeDrawable's own paint, and draw then centres the label on top at
 * a size derived from the bounds. Builder makes new oval or rounded-rectangle instances.
 * getInstance lazily creates one shared transparent oval with no label, and its create method only
 * returns new round drawables built through Builder.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

/**
 * A filled circle or rounded rectangle in one colour, with an optional centred white label.
 */
public class ButtonBackgroundDrawable extends ShapeDrawable {

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static ButtonBackgroundDrawable instance;

    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ButtonBackgroundDrawable(Shape shape, String text, int color) {
        super(shape);
        // A null label becomes empty, so draw can test it with isEmpty and skip the text.
        this.text = text == null ? "" : text;
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static ButtonBackgroundDrawable getInstance() {
        if (instance == null) {
            instance = new ButtonBackgroundDrawable(new OvalShape(), "", Color.TRANSPARENT);
        }
        return instance;
    }

    /**
     * A new round drawable; the shared instance itself is not changed.
     */
    public ButtonBackgroundDrawable create(String text, int color) {
        return builder().buildRound(text, color);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (text.isEmpty()) {
            return;
        }
        Rect bounds = getBounds();
        // Text size is half the shorter side of the bounds: bounds of 96 x 48 give 24 px text.
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        // Ascent is negative and descent positive, so subtracting half their sum centres the glyph
        // box on centerY. Example: ascent -20 and descent 5 put the baseline at centerY + 7.5.
        float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, bounds.centerX(), baseline, textPaint);
    }

    public static class Builder {

        public ButtonBackgroundDrawable buildRound(String text, int color) {
            return new ButtonBackgroundDrawable(new OvalShape(), text, color);
        }

        public ButtonBackgroundDrawable buildRoundRect(String text, int color, int radius) {
            float[] radii = new float[8];
            // All eight values are equal, so every corner gets the same horizontal and vertical
            // radius. The null inner arguments give a solid shape with no hole.
            java.util.Arrays.fill(radii, radius);
            return new ButtonBackgroundDrawable(new RoundRectShape(radii, null, null), text, color);
        }
    }
}
