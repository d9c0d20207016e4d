package app.money.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yalantis.ucrop.R;

import app.util2.ItemViewHolder;
import app.multitype.BaseItemProvider;

/**
 * Binds a plain string as a section title.
 */
public class RankingTitleAdapter extends BaseItemProvider<String, ItemViewHolder>{

    @Override
    protected void convert(ItemViewHolder holder, String s) {
        // The view id comes from the ucrop library's R class, while the layout comes from the
        // app's R class.
        holder.setText(R.id.title, s);
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, com.yzd.habit.valsavan.R.layout.provider_ranking_title);
    }
}
