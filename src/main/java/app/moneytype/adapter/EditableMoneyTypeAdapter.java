/*
 * Drives a draggable, editable list of top-level money types. Each row shows a title and an icon
 * and can expand into a four-column grid that holds its child types, loaded from the database for
 * the current book, followed by an add tile. Dragging comes from the advrecyclerview library: a
 * drag can start only on the handle, each move reorders the backing list in place, and the start
 * and finish of a drag are reported through OnEditListener. Taps on the more icon or on a child
 * tile report that type to the listener. A tap on the add tile opens the add/edit screen with a
 * new child already filled in from its parent.
 */
package app.moneytype.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.ui.moneytype.AddOrEditMoneyType1Activity;
import com.android.yzd.habit.widget.MoneyTypeIconView;
import com.yzd.habit.valsavan.R;

import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import app.recycler.decor.SpacingItemDecoration;
import app.util.DensityUtils;
import app.util2.ItemClickSupport;
import app.util2.ViewUtils;

import java.util.List;

public class EditableMoneyTypeAdapter extends RecyclerView.Adapter<EditableMoneyTypeAdapter.EditableViewHolder>
        implements DraggableItemAdapter<EditableMoneyTypeAdapter.EditableViewHolder> {
    /**
     * The caller's list is stored by reference, not copied, and onMoveItem reorders it in place.
     */
    private List<MoneyType> moneyTypes;
    private Context context;
    /**
     * Replaced on every row bind, so it only ever holds the grid manager of the row bound last.
     */
    private GridLayoutManager layoutManager;
    /**
     * Book used to query each row's children and stamped onto every new child type.
     */
    private long bookId;

    /**
     * onMoreClick handles both the row's more icon and taps on child tiles.
     */
    public interface OnEditListener {

        void onMoreClick(int position, MoneyType moneyType);

        void onSortChanged();

        void onItemMoved(int from, int to);
    }

    private OnEditListener listener;

    public EditableMoneyTypeAdapter(List<MoneyType> moneyTypes, long bookId, Context context) {
        this.moneyTypes = moneyTypes;
        // Stable ids come from getItemId below, so each row keeps its identity while rows move.
        setHasStableIds(true);
        this.context = context;
        this.bookId = bookId;
    }

    public void setListener(OnEditListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onCheckCanStartDrag(EditableViewHolder holder, int position, int x, int y) {
        View itemView = holder.container;
        final int offsetX = itemView.getLeft() + (int) (itemView.getTranslationX() + 0.5f);
        final int offsetY = itemView.getTop() + (int) (itemView.getTranslationY() + 0.5f);
        return ViewUtils.isPointInView(holder.dragHandle, x - offsetX, y - offsetY);
    }

    @Override
    public boolean onCheckCanDrop(int from, int to) {
        return false;
    }

    @Override
    public void onItemDragStarted(int position) {
        // Rebinds every row when a drag begins, then tells the listener through onSortChanged.
        notifyDataSetChanged();
        if (listener != null)
            listener.onSortChanged();
    }

    @Override
    public void onItemDragFinished(int from, int to, boolean initiatedByUser) {
        // Rebinds all rows first, then passes the library's final from and to indices to the
        // listener.
        notifyDataSetChanged();

        if (listener != null)
            listener.onItemMoved(from, to);
    }

    @Override
    public void onMoveItem(int from, int to) {
        // Equal indices return early. Otherwise the item is removed and re-inserted. Moving 1 to 3
        // in [A,B,C,D] removes B to give [A,C,D], then inserts it at 3 to give [A,C,D,B].
        if (from == to)
            return;
        MoneyType moneyType = moneyTypes.remove(from);
        moneyTypes.add(to, moneyType);
    }

    @Override
    public int getItemCount() {
        return moneyTypes.size();
    }


    @Override
    public ItemDraggableRange onGetItemDraggableRange(EditableViewHolder holder, int position) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type exists, so every row uses EditableViewHolder.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // A type whose id is null gets item id 0.
        return moneyTypes.get(position).getId() == null ? 0 :
                moneyTypes.get(position).getId();
    }

    @Override
    public void onBindViewHolder(EditableViewHolder holder, final int position) {
        holder.title.setText(moneyTypes.get(position).getTitle());
        holder.typeIcon.setData(moneyTypes.get(position));
        // Expanded state is kept only in the child list's visibility on the view itself: 90
        // degrees means expanded, 0 means collapsed.
        float rotation = holder.childList.getVisibility() == View.VISIBLE ? 90 : 0;
        holder.expandIcon.setRotation(rotation);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the grid between VISIBLE and GONE and turns the arrow to match.
                int vis = holder.childList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                holder.childList.setVisibility(vis);
                float rotation = holder.childList.getVisibility() == View.VISIBLE ? 90 : 0;
                holder.expandIcon.setRotation(rotation);
            }
        });
        holder.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's position at tap time, not the bound position, so a row that
                // has moved still reports its own type. If that position is -1 (NO_POSITION), get
                // throws and the catch logs the error.
                int position = holder.getAdapterPosition();
                if (listener != null) {
                    try {
                        listener.onMoreClick(position, moneyTypes.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The child grid is rebuilt on every bind.
        populateChildren(holder, position);
    }

    @Override
    public EditableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_editable_money_type, parent, false);
        return new EditableViewHolder(v);
    }

    /**
     * Builds a new MultiTypeAdapter on each call. MoneyType items are drawn by
     * SingleMoneyTypeAdapter and the trailing String by AddCategoryAdapter. For example, 3
     * children plus the add tile make 4 cells, which fill one grid row of 4.
     */
    private void populateChildren(EditableViewHolder holder, final int position) {
        holder.childList.removeAllViews();
        layoutManager = new GridLayoutManager(context, 4);
        holder.childList.setLayoutManager(layoutManager);
        final Items items = new Items();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(MoneyType.class, new SingleMoneyTypeAdapter());
        adapter.register(String.class, new AddCategoryAdapter());
        adapter.setItems(items);
        holder.childList.setAdapter(adapter);
        // Checking the decoration count keeps a recycled list from getting a second 0.5dp spacing
        // decoration.
        if (holder.childList.getItemDecorationCount() == 0)
        holder.childList.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(context, 0.5f)));

        // Children are queried by the parent's id and bookId on every bind.
        List<MoneyType> moneyTypes = MoneyTypeDBUtils.getInstants().getMoneyTypesByFatherId(this.moneyTypes.
                get(position).getId(), bookId);
        items.addAll(moneyTypes);
        // The empty string only marks the add tile's place at the end of the list.
        items.add("");

        // The indicator shows only when one or more children exist; the add tile does not count.
        holder.secondIndicator.setVisibility(moneyTypes == null ? View.GONE :
                moneyTypes.size() > 0 ? View.VISIBLE : View.GONE);

        ItemClickSupport.get(holder.childList).setListener(new ItemClickSupport.ItemClickCallback() {
            @Override
            public void onItemClick(MultiTypeAdapter adapter, View itemView, int position1) {

                if (position1 >= 0 && position1 < items.size()) {

                    if (items.get(position1) instanceof MoneyType) {
                        MoneyType moneyType = (MoneyType) items.get(position1);
                        if (listener != null) {
                            try {
                                // A child tap reports the parent row's bound position together
                                // with the child type, not the child's own index in the grid.
                                listener.onMoreClick(position, moneyType);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (items.get(position1) instanceof String) {
                        // The new child gets a fixed color, an empty title, the parent's type, the
                        // current book and the parent's id as its father. It is then passed to the
                        // add/edit screen along with the parent's type and false.
                        MoneyType moneyType = new MoneyType();
                        moneyType.setColor("#d0ebdd");
                        moneyType.setTitle("");
                        moneyType.setType(EditableMoneyTypeAdapter.this.moneyTypes.get(position)
                                .getType());
                        moneyType.setBookId(bookId);
                        moneyType.setFatherTypeId(EditableMoneyTypeAdapter.this.moneyTypes.get(position)
                                .getId());
                        AddOrEditMoneyType1Activity.launch(context, moneyType,
                                EditableMoneyTypeAdapter.this.moneyTypes.get(position)
                                        .getType(), false);

                    }


                }
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds the views of one editable row. It extends the drag library's holder class so the
     * library can track drag state on it.
     */
    public static class EditableViewHolder extends AbstractDraggableItemViewHolder {

        private LinearLayout container;
        private View dragHandle;
        private TextView title;
        private ImageView expandIcon, moreIcon;
        private RecyclerView childList;
        private MoneyTypeIconView typeIcon;
        private ImageView secondIndicator;

        public EditableViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(com.yalantis.ucrop.R.id.container);
            dragHandle = itemView.findViewById(R.id.drag_handle);
            title = (TextView) itemView.findViewById(com.yalantis.ucrop.R.id.title);
            expandIcon = (ImageView) itemView.findViewById(R.id.iv_expend);
            moreIcon = (ImageView) itemView.findViewById(R.id.more);
            LinearLayout not_drag_view = (LinearLayout) itemView.findViewById(R.id.ll_content_view);
            typeIcon = itemView.findViewById(R.id.iconView);
            childList = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            secondIndicator = itemView.findViewById(R.id.hasSecond);
        }
    }
}
