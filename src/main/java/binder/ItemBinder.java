/*
 * Binds a member product item to a tile showing its name, price and original price, each price
 * prefixed with the yuan sign. The optional listener gets the tile's adapter position on a tap.
 */
package binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.ItemInfo;
import com.yzd.habit.valsavan.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One member product tile of the VIP screen; a tap reports the tile's position.
 */
public class ItemBinder extends ItemViewBinder<ItemInfo, ItemBinder.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.vip_item_goods, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemInfo item) {
        holder.name.setText(item.getItemName());
        holder.price.setText("¥" + item.getPrice());
        holder.originalPrice.setText("原价¥" + item.getOriginalPrice());
        // A new click listener replaces the old one on each bind. The position is read at tap
        // time, so it stays right after items move.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, getPosition(holder));
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;
        final TextView originalPrice;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.itemName);
            price = itemView.findViewById(R.id.price);
            originalPrice = itemView.findViewById(R.id.originalPrice);
        }
    }
}
