/*
 * Binds menu entities to icon tiles. The entity's title is looked up as a drawable resource name
 * in the app's package and loaded into the icon with Glide. A tap sends the layout position and
 * the entity to the listener with a null color.
 */
package app.moneytype.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.android.yzd.habit.bean.MenuEntity;
import com.bumptech.glide.Glide;
import com.yzd.habit.valsavan.R;

import adapter.BaseAdapter;
import viewholder.QuickViewHolder;

public class MenuIconAdapter extends BaseAdapter<MenuEntity> {
    private OnMenuItemClickListener listener;
    private Context context;

    public MenuIconAdapter(Context context, OnMenuItemClickListener listener) {
        super(R.layout.item_icon);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void convert(final QuickViewHolder holder, final MenuEntity entity) {
        // getIdentifier returns 0 when no drawable has that name.
        int resId = context.getResources().getIdentifier(entity.title, "drawable",
                context.getPackageName());
        Glide.with(context).load(resId).into(((ImageView) holder.findView(R.id.iv_icon)));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(holder.getLayoutPosition(), entity, null);
                }
            }
        });
    }

    /**
     * The two adapters shown both use this listener, and in each call exactly one of entity and
     * color is non-null, so one handler can serve icon tiles and color tiles.
     */
    public interface OnMenuItemClickListener {
        void onItemClick(int position, MenuEntity entity, String color);
    }

}
