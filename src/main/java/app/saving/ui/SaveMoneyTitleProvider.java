/*
 * Shows a timeline section title by writing each string item straight into the title view of the
 * title layout.
 */
package app.saving.ui;

import com.yzd.habit.valsavan.R;

import adapter.BaseAdapter;
import viewholder.QuickViewHolder;

public class SaveMoneyTitleProvider extends BaseAdapter<String> {


    public SaveMoneyTitleProvider() {
        super(R.layout.provider_time_line_save_money_title);
    }

    @Override
    public void bindViewHolder(QuickViewHolder holder, String item) {
        holder.setText(com.yalantis.ucrop.R.id.title, item);
    }

}
