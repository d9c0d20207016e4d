/*
 * Routes clicks and long clicks on RecyclerView items, and on chosen child views inside them, to
 * one ItemClickCallback. get keeps one instance per RecyclerView by storing it in the view's tag,
 * and that instance registers a child attach listener. The listener binds handlers as item views
 * enter the window and clears them as they leave. Child views are those whose ids the holder
 * returns from getSelectedIds, and each carries its holder in its R.id.holder tag. Every handler
 * passes the adapter, the view and the holder's layout position, then prints and swallows any
 * exception the callback throws.
 */
package app.util2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yzd.habit.valsavan.R;

import java.util.HashSet;
import java.util.Iterator;

import me.drakeet.multitype.MultiTypeAdapter;


public class ItemClickSupport {

	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (listener != null) {
				RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);

				// The adapter must be a MultiTypeAdapter. This cast sits outside the try.
				MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerView.getAdapter();
				try {
					listener.onItemClick(adapter, view, holder.getLayoutPosition());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};

	private View.OnClickListener childClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (listener != null) {

				// Child views are not direct RecyclerView children, so the holder comes from the
				// tag set on attach rather than from getChildViewHolder.
				ItemViewHolder holder = (ItemViewHolder) view.getTag(R.id.holder);
				MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerView.getAdapter();
				try {
					listener.onItemChildClick(adapter, view, holder.getLayoutPosition());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};

	private View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			if (listener != null) {
				RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);

				MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerView.getAdapter();
				try {
					listener.onItemLongClick(adapter, v, holder.getLayoutPosition());
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Long clicks are consumed whether or not a listener is set, so no ordinary click
				// follows them.
				return true;
			}
			return true;
		}
	};

	private View.OnLongClickListener childLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View view) {
			if (listener != null) {
				ItemViewHolder holder = (ItemViewHolder) view.getTag(R.id.holder);
				MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerView.getAdapter();
				try {
					listener.onItemChildLongClick(adapter, view, holder.getLayoutPosition());
				} catch (Exception e) {
					e.printStackTrace();
				}

				return true;
			}
			return true;
		}
	};

	// Detaching clears the listeners, attaching binds them to the item and its child views
	private RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
		@Override
		public void onChildViewDetachedFromWindow(View view) {
			// The holder is cast to ItemViewHolder, so every view type shown in this RecyclerView
			// needs a holder of that type. Holders whose view type is -1 are left untouched.
			ItemViewHolder holder = (ItemViewHolder) recyclerView.getChildViewHolder(view);
			int itemType = -1;
			if(holder!=null){
				itemType = holder.getItemViewType();
			}
			if(itemType!=-1){
				HashSet<Integer> ids = holder.getSelectedIds();
				if (ids != null) {
					if (ids.size() > 0) {
						Iterator<Integer> it = ids.iterator();
						while (it.hasNext()) {
							int id = it.next();
							View childView = holder.findView(id);
							if (childView != null) {
								childView.setTag(R.id.holder,holder);
								childView.setOnClickListener(null);
								childView.setOnLongClickListener(null);
							}
						}
					}
				}
				view.setOnClickListener(null);
				view.setOnLongClickListener(null);
			}
		}

		@Override
		public void onChildViewAttachedToWindow(View view) {
			ItemViewHolder holder = (ItemViewHolder) recyclerView.getChildViewHolder(view);
			int itemType = -1;
			if(holder!=null){
				itemType = holder.getItemViewType();
			}
			if(itemType!=-1){
				HashSet<Integer> ids = holder.getSelectedIds();
				if (ids != null) {
					if (ids.size() > 0) {
						Iterator<Integer> it = ids.iterator();
						while (it.hasNext()) {
							int id = it.next();
							View childView = holder.findView(id);
							if (childView != null) {
								childView.setTag(R.id.holder,holder);
								childView.setOnClickListener(childClickListener);
								childView.setOnLongClickListener(childLongClickListener);
							}
						}
					}
				}
				view.setOnClickListener(itemClickListener);
				view.setOnLongClickListener(itemLongClickListener);
			}
		}
	};

	private final RecyclerView recyclerView;
	private ItemClickCallback listener;

	/**
	 * Instances come only from get, which checks the tag first, so the attach listener is added
	 * once per RecyclerView.
	 */
	private ItemClickSupport(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
		recyclerView.setTag(R.id.item_click_support, this);
		recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
	}

	public static ItemClickSupport get(RecyclerView view) {
		ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
		if (support == null) {
			support = new ItemClickSupport(view);
		}
		return support;
	}

	/**
	 * Replaces any earlier callback and returns this for chaining. With null, clicks do nothing
	 * but long clicks are still consumed.
	 */
	public ItemClickSupport setListener(ItemClickCallback listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Every method has an empty body, so a subclass overrides only the events it needs.
	 */
	public static abstract class ItemClickCallback<T extends MultiTypeAdapter> {
		public void onItemClick(T adapter, View v, int position) {
		}

		public void onItemLongClick(T adapter, View v, int position) {
		}

		public void onItemChildClick(T adapter, View v, int position) {
		}

		public void onItemChildLongClick(T adapter, View v, int position) {
		}
	}

}
