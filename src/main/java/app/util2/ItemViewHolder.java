/*
 * RecyclerView ViewHolder that inflates a layout, caches child views by id, and offers chainable
 * setters for text, visibility and click listeners. It also keeps an insertion-ordered set of
 * selected ids. Each setter goes through findView, so repeated binds reuse cached lookups.
 */
package app.util2;

import android.text.Spanned;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 *
 * 自定义适配器ViewHolder
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache of child views keyed by view id, filled lazily by findView.
     */
    private final SparseArray<View> views = new SparseArray<>();// 如果直接使用HashMap会对性能有影响，推荐使用 SparseArray 来代替 HashMap，因为可以使用int型作为key
    /**
     * Insertion-ordered; the live set is returned by getSelectedIds, so changes made by callers
     * apply to this holder.
     */
    private final LinkedHashSet<Integer> selectedIds = new LinkedHashSet<>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public static ItemViewHolder create(ViewGroup parent, int style) {// 创建view
        // attachToRoot is false, so the view takes its layout params from the parent while
        // RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(style, parent, false);
        return new ItemViewHolder(itemView);
    }

    public HashSet<Integer> getSelectedIds() {
        return selectedIds;
    }

    public View getItemView() {
        return itemView;
    }

    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        // A failed lookup stores null, so a missing id is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: if the caller's target type does not match the real view, a
        // ClassCastException is thrown at the assignment.
        return (T) view;
    }

    public ItemViewHolder bindClickListener(int viewId, View.OnClickListener clickListener) {
        View view = findView(viewId);
        // A missing view is skipped here, unlike the text and visibility setters, which
        // dereference the view directly.
        if (view != null) view.setOnClickListener(clickListener);
        return this;
    }
    public ItemViewHolder setSpannedText(int viewId, Spanned spanned) {
        TextView view = findView(viewId);
        view.setText(spanned);
        return this;
    }
    public ItemViewHolder setText2(int viewId, String text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }
    public ItemViewHolder setVisibility2(int viewId, int visibility){
        View view = findView(viewId);
        view.setVisibility(visibility);
        return this;
    }

}
