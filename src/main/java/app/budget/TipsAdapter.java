package app.budget;

import com.yzd.habit.valsavan.R;

import adapter.BaseAdapter;
import viewholder.QuickViewHolder;

/**
 * The fixed note at the end of the budget list.
 */
public class TipsAdapter extends BaseAdapter<String> {

    public TipsAdapter() {
        super(R.layout.provider_budget_tips);
    }

    @Override
    protected void convert(QuickViewHolder holder, String item) {
    }
}
