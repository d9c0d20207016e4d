/*
 * Binds a record's images as a nested three-column grid. Each bind builds a new adapter and item
 * list, registers the cover-item binder, adds one BookCoverItem per URL and refreshes. Tapping a
 * cell opens that image full screen.
 */
package app.money.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MoneyRecordDetailImageItem;
import com.android.yzd.habit.bean.book.BookCoverItem;
import com.android.yzd.habit.ui.main.FullScreenImageActivity;
import com.android.yzd.habit.ui.main.provider.MoneyRecordImgItemProvider;
import com.yzd.habit.valsavan.R;

import app.util2.ItemClickSupport;
import app.util2.ItemViewHolder;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ImageGridProvider extends ItemViewBinder<MoneyRecordDetailImageItem, ItemViewHolder> {

    /**
     * These fields are replaced on every bind, so they only refer to the grid of the row bound
     * last, and the click handler does not read them.
     */
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private Items itemList;
    private MultiTypeAdapter adapter;

    @Override
    protected void onBindViewHolder(ItemViewHolder helper, MoneyRecordDetailImageItem item) {
        recyclerView = (RecyclerView) helper.findView(R.id.imgList);
        layoutManager = new GridLayoutManager(helper.itemView.getContext(),3);
        recyclerView.setLayoutManager(layoutManager);
        itemList = new Items();
        adapter = new MultiTypeAdapter();
        MoneyRecordImgItemProvider provider = new MoneyRecordImgItemProvider(helper.itemView.getContext());
        adapter.register(BookCoverItem.class, provider);
        // The listener keeps this bind's list in a local, so a later bind of another row, which
        // reassigns itemList, does not change which URLs this grid opens.
        final Items rowItems = itemList;
        ItemClickSupport.get(recyclerView).setListener(new ItemClickSupport.ItemClickCallback() {
            @Override
            public void onItemClick(MultiTypeAdapter adapter, View v, int position) {
                // A position outside the list, for example -1, is ignored instead of indexing out
                // of range.
                if (position >= 0 && position < rowItems.size()) {
                    Object obj = rowItems.get(position);
                    if(obj instanceof BookCoverItem){
                        BookCoverItem book = (BookCoverItem)obj;
                        FullScreenImageActivity.start(v.getContext(),book.imageUrl);
                    }
                }

            }
        });
        adapter.setItems(itemList);
        recyclerView.setAdapter(adapter);

        // Items are added after the adapter is attached, which is why notifyDataSetChanged
        // follows. An empty imgUrls leaves an empty grid.
        for(String imgUrl:item.imgUrls){
            itemList.add(new BookCoverItem(imgUrl,false,false));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return ItemViewHolder.create(parent, R.layout.item_moneyrecord_imgs_provider);
    }
}
