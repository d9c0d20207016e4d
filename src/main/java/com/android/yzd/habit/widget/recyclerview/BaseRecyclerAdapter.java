/*
 * Generic RecyclerView adapter over a list of items: subclasses create holders and bind entries,
 * while the base counts and indexes items and routes item clicks. Each created holder is stored as
 * its itemView tag and shares one click dispatcher. The dispatcher reads that tag back to get the
 * holder's adapter position and id, then forwards them to the listener set through
 * setItemClickListener.
 */
package com.android.yzd.habit.widget.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    private ItemClickListener itemClickListener;
    private ClickDispatcher clickDispatcher;
    /**
     * Starts empty, so getItemCount is 0 and nothing is bound until subclasses fill it.
     */
    protected List<T> items = new ArrayList<>();
    /**创建一个item视图*/
    protected abstract RecyclerView.ViewHolder createItem(ViewGroup parent,int viewType);
    /**绑定一个数据实体*/
    protected abstract void bindItem(RecyclerView.ViewHolder holder,T item,int position);

    public BaseRecyclerAdapter(Context context) {
        LayoutInflater.from(context);
        clickDispatcher = new ClickDispatcher() {
            @Override
            public void onItemClick(int position, long id) {
                // Clicks that arrive before a listener is set are dropped.
                if(itemClickListener != null){
                    itemClickListener.onItemClick(position,id);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        T item = items.get(i);
        bindItem(viewHolder,item,i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = createItem(viewGroup,i);
        // Only a non-null holder gets the tag and the click listener; ClickDispatcher relies on
        // that tag being a ViewHolder.
        if(holder != null) {
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(clickDispatcher);
        }
        return holder;
    }

    public interface ItemClickListener{
        /**
         * 获取item点击事件
         * @param position item的位置
         * @param id item的id
         */
        void onItemClick(int position, long id);
    }

    abstract static class ClickDispatcher implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            RecyclerView.ViewHolder tag = (RecyclerView.ViewHolder) v.getTag();
            // The adapter position is read at click time, so it reflects inserts or removals made
            // since the item was bound.
            onItemClick(tag.getAdapterPosition(),tag.getItemId());
        }

        public abstract void onItemClick(int position, long id);
    }
}
