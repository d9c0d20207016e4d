/*
 * Binds a theme item to a tile filled with that theme's custom_background colour. The tile at
 * selectedPosition gets a mark. A tap records that position, saves the item's keyId under
 * "app_theme_key" and posts EventThemeChange. The binder itself does not redraw the tiles.
 */
package binder;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.ThemeInfo;
import com.android.yzd.habit.event.EventThemeChange;
import com.yzd.habit.valsavan.R;

import org.greenrobot.eventbus.EventBus;

import app.util.SharedPrefUtils;
import me.drakeet.multitype.ItemViewBinder;

/**
 * One theme tile in its theme's colour; the selected one is marked. A tap selects the theme,
 * saves its key as "app_theme_key" and posts EventThemeChange.
 */
public class ThemeBinder extends ItemViewBinder<ThemeInfo, ThemeBinder.ViewHolder> {

    /**
     * -1 marks no tile.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_theme, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ThemeInfo item) {
        // The attribute is resolved from the item's theme style, not from the current theme. That
        // way each tile shows its own theme's colour.
        TypedArray ta = holder.itemView.getContext().obtainStyledAttributes(item.themeId, new int[]{R.attr.custom_background});
        // When the style lacks the attribute, the default 0 gives a transparent tile.
        holder.color.setBackgroundColor(ta.getColor(0, 0));
        // A TypedArray must be recycled after use.
        ta.recycle();
        holder.selected.setVisibility(getPosition(holder) == selectedPosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Only later binds read the new position; this handler does not refresh the marks.
            selectedPosition = getPosition(holder);
            SharedPrefUtils.put(v.getContext(), "app_theme_key", item.keyId);
            EventBus.getDefault().post(new EventThemeChange());
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View color;
        final View selected;

        ViewHolder(View itemView) {
            super(itemView);
            color = itemView.findViewById(R.id.themeColor);
            selected = itemView.findViewById(R.id.themeSelected);
        }
    }
}
