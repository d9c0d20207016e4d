package drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

/**
 * A filled round or rounded-rectangle shape in one colour with an optional centred text, used as a
 * button or icon background.
 */
public class ButtonBackgroundDrawable extends GradientDrawable {
    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ButtonBackgroundDrawable(String text, int color) {
        this.text = text;
        setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static ButtonBackgroundDrawable getInstance() {
        return new ButtonBackgroundDrawable(null, Color.TRANSPARENT);
    }

    public static ButtonBackgroundDrawable builder() {
        return getInstance();
    }

    /** A round shape; the same as {@link #buildRound}. */
    public ButtonBackgroundDrawable create(String text, int color) {
        return buildRound(text, color);
    }

    public ButtonBackgroundDrawable buildRound(String text, int color) {
        ButtonBackgroundDrawable drawable = new ButtonBackgroundDrawable(text, color);
        drawable.setShape(OVAL);
        return drawable;
    }

    public ButtonBackgroundDrawable buildRoundRect(String text, int color, int radius) {
        ButtonBackgroundDrawable drawable = new ButtonBackgroundDrawable(text, color);
        drawable.setShape(RECTANGLE);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!TextUtils.isEmpty(text)) {
            Rect bounds = getBounds();
            textPaint.setTextSize(bounds.height() / 2f);
            float y = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, bounds.exactCenterX(), y, textPaint);
        }
    }
}
