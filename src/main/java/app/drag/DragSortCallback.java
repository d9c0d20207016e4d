/*
 * Tracks a drag across the ItemTouchHelper callbacks: onSelectedChanged records where it starts,
 * each onMove shifts the backing list and updates the end, and clearView reports the pair and
 * resets both to -1. The list and adapter belong to the caller and change during the drag, so the
 * rows on screen and the data stay in step.
 */
package app.drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Long-press drag that reorders a list in place. When the row is let go, the listener gets the
 * position the drag started at and the one it ended at.
 */
public class DragSortCallback<T> extends ItemTouchHelper.Callback {

    public interface OnDragFinishedListener {
        void onDragFinished(Integer longClickPosition, Integer actionUpPosition);
    }

    private final List<T> list;
    private final RecyclerView.Adapter<?> adapter;
    private final OnDragFinishedListener listener;
    private int startPosition = -1;
    private int endPosition = -1;

    public DragSortCallback(List<T> list, RecyclerView.Adapter<?> adapter, OnDragFinishedListener listener) {
        this.list = list;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Allows vertical drag only; the swipe flags are 0, so swiping is off.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Swapping neighbours one step at a time moves the item while keeping the others in order:
        // moving index 1 to 3 in [a,b,c,d] gives [a,c,d,b].
        if (from < to) {
            for (int i = from; i < to; i++) Collections.swap(list, i, i + 1);
        } else {
            for (int i = from; i > to; i--) Collections.swap(list, i, i - 1);
        }
        adapter.notifyItemMoved(from, to);
        endPosition = to;
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            startPosition = endPosition = viewHolder.getAdapterPosition();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // startPosition is still -1 when no drag began, such as after a selection change that was
        // not a drag, so no report is sent then.
        if (listener != null && startPosition >= 0) {
            listener.onDragFinished(startPosition, endPosition);
        }
        startPosition = endPosition = -1;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
