/*
 * Pads every list item with fixed dp margins, converting them to pixels with the density of the
 * context given at construction.
 */
package com.android.yzd.habit.ui.base.provider.decoder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

public class AccountContentDecoration extends RecyclerView.ItemDecoration {

    private final Context context;

    public AccountContentDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 16dp left and right, 6dp top and bottom; because neighbouring items each add 6dp, two
        // stacked items end up 12dp apart.
        outRect.set(DensityUtils.dip2px(context,16), DensityUtils.dip2px(context,6), DensityUtils.dip2px(context,16), DensityUtils.dip2px(context,6));
    }
}
