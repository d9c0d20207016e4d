package anim;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

/**
 * Lays out the items of a horizontal card gallery: each card is narrower than the list so its
 * neighbours show at the sides, and the first and last cards get a wider outer margin so that
 * they too can sit in the middle.
 */
public class ViewAnimator {
    private static final float PAGE_MARGIN_DP = 15f;
    private static final float PEEK_DP = 15f;

    public void onCreateItem(ViewGroup parent, View itemView) {
        int peek = DensityUtils.dp2px(parent.getContext(), PAGE_MARGIN_DP + PEEK_DP);
        if (parent.getWidth() > 2 * peek) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            lp.width = parent.getWidth() - 2 * peek;
            itemView.setLayoutParams(lp);
        }
    }

    public void onBindItem(View itemView, int position, int itemCount) {
        int margin = DensityUtils.dp2px(itemView.getContext(), PAGE_MARGIN_DP);
        int outer = DensityUtils.dp2px(itemView.getContext(), PAGE_MARGIN_DP + PEEK_DP);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        int left = position == 0 ? outer : margin / 2;
        int right = position == itemCount - 1 ? outer : margin / 2;
        lp.setMargins(left, 0, right, 0);
        itemView.setLayoutParams(lp);
    }
}
