package listener;

import app.money.adapter.MoneyRecordAdapter;

/**
 * A record row listener for callers that only handle the click on a row.
 */
public abstract class OnRecyclerItemClickListener implements MoneyRecordAdapter.RecordActionListener {

    @Override
    public void onDelete(int position) {
    }

    @Override
    public void onEdit(int position) {
    }

    @Override
    public void onSelect(int position, boolean isSelected) {
    }

    @Override
    public void onItemLongClick(int position) {
    }
}
