/*
 * Binds one user-centre menu entry: the title text, an icon looked up by resource name at bind
 * time, and a click that reports the entry's own index to the listener given at construction.
 */
package app.binder;

import android.content.Context;
import android.widget.ImageView;

import com.android.yzd.habit.bean.UserCenterInfo;
import com.yzd.habit.valsavan.R;

import adapter.BaseAdapter;
import viewholder.QuickViewHolder;

/**
 * A menu entry: its icon (a drawable named in the menu file) and text. A tap reports the entry's
 * index.
 */
public class UserCenterInfoBinder extends BaseAdapter<UserCenterInfo> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final OnItemClickListener listener;

    public UserCenterInfoBinder(OnItemClickListener listener) {
        super(R.layout.item_user_center_menu);
        this.listener = listener;
    }

    @Override
    protected void convert(QuickViewHolder holder, UserCenterInfo info) {
        Context context = holder.getItemView().getContext();
        holder.setText(R.id.title, info.getTitle());
        // getIdentifier returns 0 when no drawable has that name, so an unknown icon name clears
        // the image instead of throwing.
        int icon = context.getResources().getIdentifier(info.getIcon(), "drawable", context.getPackageName());
        ((ImageView) holder.getView(R.id.icon)).setImageResource(icon);
        holder.getItemView().setOnClickListener(v -> listener.onItemClick(info.getIndex()));
    }
}
