/*
 * Binds a list of color strings to swatch images and reports each tap with the item's position and
 * its color string.
 */
package app.diary.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.yzd.habit.valsavan.R;
import colorpicker.ColorSwatchDrawable;
import viewholder.QuickViewHolder;
import adapter.BaseAdapter;

public class ColorPickerAdapter extends BaseAdapter<String> {
    private Context context;
    private OnColorSelectListener listener;
    public interface OnColorSelectListener{
        void onColorSelected(int position,String color);
    }
    public ColorPickerAdapter(Context context, OnColorSelectListener listener) {
        super(R.layout.item_color2);
        this.context = context;
        this.listener = listener;

    }

    @Override
    public void convert(QuickViewHolder holder, final String color) {
        // A fresh drawable is loaded on each bind and wrapped in ColorSwatchDrawable together with
        // the parsed color.
        Drawable drawable = context.getResources().getDrawable(R.drawable.color_picker_swatch);
        ImageView imgv = (ImageView) holder.getView(R.id.iv_color);
        // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException otherwise, so every entry must be a valid color string.
        imgv.setImageDrawable(new ColorSwatchDrawable(new Drawable[]{drawable}, Color.parseColor(color)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time, so it reflects the row's current
                // position rather than the one at bind time.
                if (listener!=null) listener.onColorSelected(holder.getLayoutPosition(),color);
            }
        });
    }
}
