/*
 * Gives every item the same spacing on the left, right and bottom, and on top for the first item
 * only, so adjacent items are separated by one spacing.
 */
package app.recycler.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration{
    private int spacing;
    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns NO_POSITION, -1, for a removed item, which never matches
        // 0.
        int position = parent.getChildAdapterPosition(view);
        outRect.left = spacing;
        outRect.right = spacing;
        if(position==0){
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
