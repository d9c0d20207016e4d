/*
 * Builds a five-column RecyclerView in code from MoneyTypeRepository's sub-types for the primary
 * index given to newInstance, converting each entry to a MoneyType. The cell binder keeps the
 * marked position. A tap moves the mark, redraws the whole list and then calls the select listener
 * with the type and its position.
 */
package picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MoneyType;

import app.moneytype.adapter.MoneyTypeAdapter;
import app.util2.ItemCallback;
import app.util2.ItemViewHolder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import moneytype.MoneyTypeRepository;

/**
 * One tab of preset types: the sub-types of one primary category in a grid. A tap marks the cell
 * and hands its type to the select listener.
 */
public class MoneyTypeFragment extends Fragment {
    /**
     * Read at tap time, so it may be set before or after the view is created; while it is null,
     * taps still mark but report nothing.
     */
    private ItemCallback<MoneyType> selectListener;

    public static MoneyTypeFragment newInstance(int primaryIndex) {
        MoneyTypeFragment fragment = new MoneyTypeFragment();
        Bundle args = new Bundle();
        args.putInt("primaryIndex", primaryIndex);
        fragment.setArguments(args);
        return fragment;
    }

    public void setSelectListener(ItemCallback<MoneyType> selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 5));
        Items items = new Items();
        // getArguments() is set only by newInstance, so a fragment made another way fails here
        // with a NullPointerException.
        for (MoneyTypeRepository.MoneyTypeItem item : MoneyTypeRepository.getInstance().getSubTypes(getArguments().getInt("primaryIndex"))) {
            items.add(item.toMoneyType());
        }
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        MoneyTypeAdapter cell = new MoneyTypeAdapter() {
            @Override
            protected void convert(ItemViewHolder holder, MoneyType item) {
                super.convert(holder, item);
                holder.itemView.setOnClickListener(v -> {
                    // Taken at click time rather than bind time because the holder may have been
                    // rebound; it can be -1 (NO_POSITION) when the row has left the adapter.
                    int position = holder.getAdapterPosition();
                    setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                    if (selectListener != null) {
                        selectListener.accept(item, position, null);
                    }
                });
            }
        };
        // With -1, no cell is marked until the first tap.
        cell.setSelectedPosition(-1);
        adapter.register(MoneyType.class, cell);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
