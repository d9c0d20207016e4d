/*
 * Reserves space after each RecyclerView item and paints a divider band into it, below items in
 * vertical lists and to the right in horizontal ones. The thickness dividerSize drives both
 * getItemOffsets and the draw methods, and onDraw picks drawVertical or drawHorizontal by the
 * orientation fixed in the constructor. The band is painted with the theme's listDivider drawable
 * when it resolves. With the four-argument constructor a filled Paint of the given color is also
 * drawn over it.
 */
package app.recycler.decor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute looked up in the constructor to get the platform list divider drawable.
     */
    private static final int[] DIVIDER_ATTRS = {android.R.attr.listDivider};
    private int orientation;
    private int dividerSize;
    private Paint dividerPaint;
    private Drawable divider;
    /**
     * Stays true, as nothing in the class assigns it, so the last child also gets a band.
     */
    private boolean showLastDivider = true;

    /**
     * sizeDp is used as-is with no dp-to-pixel conversion, e.g. 1 gives a 1-pixel band.
     */
    public DividerItemDecoration(Context context, int orientation,int sizeDp,int color) {
        // Runs the orientation check and the drawable lookup first, then overrides the default
        // thickness.
        this(context,orientation);
        dividerSize = sizeDp;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    public DividerItemDecoration(@NonNull Context context, int orientation) {
        // Default thickness, shared by the reserved offset and the drawn band.
        dividerSize=2;
        // Only the two LinearLayoutManager orientations are accepted; any other value throws.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL)
            throw new IllegalArgumentException("请输入正确的参数！");
        this.orientation = orientation;
        TypedArray typedArray = context.obtainStyledAttributes(DIVIDER_ATTRS);
        // getDrawable gives null when the theme defines no listDivider, and the draw methods then
        // skip it.
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
    }

    /**
     * Each band spans the list's padded width and starts just below the child's bottom margin,
     * e.g. a child ending at 100 with margin 4 and size 2 gets a band from 104 to 106.
     */
    private void drawVertical(Canvas canvas, @NonNull RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom;
            // With showLastDivider false the last band would collapse to zero height.
            if (!showLastDivider && (i == childCount - 1)) {
                bottom = top;
            } else {
                bottom = top + dividerSize;
            }
            if (divider!=null){
                divider.setBounds(left,top,right,bottom);
                divider.draw(canvas);
            }
            // Drawn after the drawable with the same bounds, so the color covers it.
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
    /**
     * Mirror of drawVertical: each band spans the padded height and starts right of the child's
     * right margin.
     */
    private void drawHorizontal(Canvas canvas, @NonNull RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight()
                - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right;
            if (!showLastDivider && (i == childCount - 1)) {
                right = left;
            } else {
                right = left + dividerSize;
            }
            if (divider!=null){
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        int itemCount = parent.getChildCount();
        if (!showLastDivider) {
            int lastIndex = itemCount - 1;
        }
        // Every item, the last one included, gets the same offset: bottom when vertical, right when horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Matches the band drawn by drawVertical, e.g. 2 pixels below each item with the
            // default size.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }
    @Override
    public void onDraw(Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // ItemDecoration.onDraw runs before the item views are drawn, so the bands sit beneath
        // them.
        if (orientation == LinearLayoutManager.VERTICAL){
            drawVertical(c,parent);
        }else {
            drawHorizontal(c,parent);
        }
    }
}
