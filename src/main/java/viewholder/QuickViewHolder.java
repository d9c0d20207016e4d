/*
 * Wraps the inherited findView lookup in a plain getter and in setters that return the holder, so
 * adapter code can fill a row's text and image views by id in one chained expression.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.ItemViewHolder;

/**
 * ItemViewHolder under the names the quick adapters use.
 */
public class QuickViewHolder extends ItemViewHolder {

    public QuickViewHolder(View itemView) {
        super(itemView);
    }

    public View getView() {
        return itemView;
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    /**
     * Returns this so that setText and setImageResource calls can be chained on one holder.
     */
    public QuickViewHolder setText(int viewId, CharSequence text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    public QuickViewHolder setImageResource(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }
}
