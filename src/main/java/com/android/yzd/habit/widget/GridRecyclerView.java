/*
 * Gives a RecyclerView run by a GridLayoutManager the row and column data that a grid layout
 * animation needs, so cells animate in by grid position rather than by plain list order. The
 * framework calls attachLayoutAnimationParameters for each child during a layout animation; any
 * other layout manager, or a missing adapter, gets the default list parameters.
 */
package com.android.yzd.habit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(@NonNull Context context) {
        super(context);
    }

    public GridRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        final LayoutManager lm = getLayoutManager();
        if (getAdapter() != null && lm instanceof GridLayoutManager) {
            // Parameters left on the child's LayoutParams from an earlier layout are reused and
            // only filled anew; the cast expects anything already there to be the grid type.
            GridLayoutAnimationController.AnimationParameters animationParams = (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }
            // The span count serves as the column count, so a child spanning several spans is
            // still counted as one cell.
            int columns = ((GridLayoutManager) lm).getSpanCount();
            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = columns;
            // This rounds up: 10 children in 3 columns give 4 rows.
            animationParams.rowsCount = (count + columns - 1) / columns;
            // Positions are counted back from the last child, so the last child always lands in
            // the last column and last row; with 10 children in 3 columns, index 9 maps to column
            // 2, row 3 and index 7 to column 0, row 3.
            final int invertedIndex = count - 1 - index;
            animationParams.column = columns - 1 - (invertedIndex % columns);
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;

        } else {
            // Without an adapter or a grid manager, the default list-style parameters are attached
            // instead.
            super.attachLayoutAnimationParameters(child, params, index, count);
        }

    }
}
