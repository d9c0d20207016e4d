/*
 * Binds a list of Card records into RecyclerView items built from view_card_item. Each bind loads
 * the card picture through ImageLoader, writes the date, weekday, content and note text, and
 * routes long presses on the picture and the share block to one shared callback. Creation and
 * every bind are also reported to a ViewAnimator. Alongside the bind and recycle steps it keeps
 * shareViews up to date, so outside code can reach the share block of any currently bound card by
 * its position.
 */
package com.android.yzd.habit.ui.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.Card;
import com.android.yzd.habit.widget.ReactImageView;
import com.yzd.habit.valsavan.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import anim.ViewAnimator;
import app.util2.ImageLoader;
import app.util2.ItemClickSupport;

class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
    /**
     * The list is held by reference, so changes the owner makes to it show up here once the
     * adapter is notified.
     */
    private List<Card> cards;
    private ViewAnimator animator = new ViewAnimator();

    /**
     * Receives long presses from both the picture and the share block. When it is null, long
     * presses trigger no callback.
     */
    public ItemClickSupport.ItemClickCallback longClickListener;

    /**
     * Keyed by bind position. A holder bound to a new position replaces its earlier entry, and a
     * recycled holder's entry is dropped, so each view is held under one position at most.
     */
    public Map<Integer,LinearLayout> shareViews= new HashMap<>();

    /**
     * Indexed by month minus one, so month 1 maps to "Jan" and month 12 maps to "Dec".
     */
    private String[] months = new String[]{
            "Jan", "Feb", "Mar", "Apr", "May", "June", "July", "Aug", "Sept", "Oct", "Nov", "Dec"
    };

    /**
     * Indexed by getDayOfWeek() minus one, so day 1 gives 周日 and day 7 gives 周六. The weekday value
     * must lie from 1 to 7.
     */
    private String[] weekdays = new String[]{
            "周日","周一","周二","周三","周四","周五","周六"
    };

    public CardAdapter(List<Card> cards, ItemClickSupport.ItemClickCallback longClickListener) {
        this.cards = cards;
        this.longClickListener = longClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items instead of failing.
        return cards == null ? 0 : cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, int position) {
        animator.onBindItem(holder.itemView, position, getItemCount());
        Card card = cards.get(position);
        ImageLoader.getInstance().loadImage(holder.imageView.getContext(), card.getPicUrl(), holder.imageView);

        // A month of 0 or less leaves the date text as it was. For month 3 and day 5, the text
        // reads "Mar 5," followed by the year.
        if(card.getHabitMonth()-1 >= 0){
            holder.dateText.setText(months[card.getHabitMonth()-1] + " " + card.getHabitDay() + "," + card.getHabitYear());
        }

        holder.weekText.setText(weekdays[card.getDayOfWeek() - 1]);


        holder.englishText.setText(card.getContent());

        holder.chineseText.setText(card.getNote());

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Removing through values() deletes every map entry whose value is this holder's view, so
        // the put below leaves the view under its new position only.
        shareViews.values().removeAll(Collections.singleton(holder.shareView));
        shareViews.put(position,holder.shareView);

        holder.shareView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null) {
                    // getAdapterPosition() is read at press time, so the reported position follows
                    // items that moved after binding. It is RecyclerView.NO_POSITION if the holder
                    // is no longer tied to an item.
                    longClickListener.onItemLongClick(null, holder.shareView, holder.getAdapterPosition());
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(null, holder.imageView, holder.getAdapterPosition());
                }
                return false;
            }
        });
    }

    @Override
    public void onViewRecycled(CardViewHolder holder) {
        super.onViewRecycled(holder);
        shareViews.values().removeAll(Collections.singleton(holder.shareView));
    }

    @Override
    public CardViewHolder onCreateViewHolder(final ViewGroup parent, final  int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.view_card_item, parent, false);
        // The animator sees each new item view once here, and again on every bind together with
        // its position and the item count.
        animator.onCreateItem(parent, itemView);
        return new CardViewHolder(itemView);
    }

    /**
     * Looks up the picture, the four text fields and the share block once per item view, so later
     * binds reuse them.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        public final ReactImageView imageView;

        private final TextView englishText;
        private final TextView chineseText;
        private final TextView weekText;
        private final TextView dateText;
        private final LinearLayout shareView;

        public CardViewHolder(View v) {
            super(v);

            imageView = v.findViewById(R.id.imageView);

            englishText = v.findViewById(R.id.englishText);
            chineseText = v.findViewById(R.id.cnText);

            weekText = v.findViewById(R.id.week);
            dateText = v.findViewById(R.id.date);

            CardView cardView = v.findViewById(R.id.cardView);

            shareView = v.findViewById(R.id.shareView);

        }
    }
}
