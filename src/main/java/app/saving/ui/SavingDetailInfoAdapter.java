/*
 * Shows one plain text line in the plan detail list: the holder finds the title view at creation,
 * and each bind writes the item string into it.
 */
package app.saving.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.multitype.BaseItemProvider;

import com.yzd.habit.valsavan.R;

/**
 * 储蓄详情
 */
public class SavingDetailInfoAdapter extends BaseItemProvider<String, SavingDetailInfoAdapter.SavingDetailInfoHolder> {


    @Override
    protected void bindViewHolder(SavingDetailInfoHolder holder, String title) {
        // The item itself is the text; no formatting or null handling happens here.
        holder.title.setText(title);
    }


    @Override
    protected SavingDetailInfoHolder createViewHolder(LayoutInflater inflater, ViewGroup parentView) {
        View inflate = inflater.inflate(R.layout.item_saving_detail_info, parentView, false);
        return new SavingDetailInfoHolder(inflate);
    }

    static class SavingDetailInfoHolder extends RecyclerView.ViewHolder {

        TextView title;


        SavingDetailInfoHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
