/*
 * Binds color strings to swatch tiles. Each string is parsed into a color and drawn through a
 * ColorSwatchDrawable built over the swatch drawable. A tap sends the tile's layout position and
 * the color string to the shared menu listener with a null entity, which tells the listener a
 * color was picked rather than an icon.
 */
package app.moneytype.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.yzd.habit.valsavan.R;

import adapter.BaseAdapter;
import colorpicker.ColorSwatchDrawable;
import viewholder.QuickViewHolder;

public class ColorPickerAdapter extends BaseAdapter<String> {
    private MenuIconAdapter.OnMenuItemClickListener listener;

    private Context context;

    public ColorPickerAdapter(Context context, MenuIconAdapter.OnMenuItemClickListener listener) {
        super(R.layout.item_colors);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void convert(final QuickViewHolder holder, final String color) {
        // A fresh one-element drawable array is built on each bind. Color.parseColor throws
        // IllegalArgumentException on a malformed string such as one without its leading '#', so
        // every list entry must be a valid color string.
        Drawable[] colorDrawable
                = new Drawable[]{context.getResources().getDrawable(R.drawable.color_picker_swatch)};
        ((ImageView) holder.findView(R.id.iv_color)).
                setImageDrawable(new ColorSwatchDrawable(colorDrawable, Color.parseColor(color)));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(holder.getLayoutPosition(), null, color);
                }
            }
        });
    }
}
