/*
 * A row that scrolls sideways. The content child fills the row's measured size, and any further
 * children sit one after another past its right edge. The view's scrollX decides how much of those
 * children shows, and it is kept between zero and their summed widths. open, close and the release
 * snap animate scrollX through one OverScroller, which computeScroll advances frame by frame.
 * dragTo cancels any such animation and jumps straight to a position. The nested listener,
 * attached to a RecyclerView, follows one gesture from ACTION_DOWN to release and remembers the
 * row it last snapped open.
 */
package com.android.yzd.habit.widget.sweet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List row whose first child is the content and whose other children form a menu laid out to its
 * right. Dragging left (through OnSwipeItemTouchListener on the list) reveals the menu.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Drives the 200 ms animations. dragTo and smoothScrollTo force-finish it first, so a running
     * animation cannot overwrite a newer position from computeScroll.
     */
    private final OverScroller scroller;
    /**
     * When false, the listener never starts a drag on this row, and turning it off also animates
     * the row shut.
     */
    private boolean touchEnable = true;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
        if (!touchEnable) {
            close();
        }
    }

    public boolean isTouchEnable() {
        return touchEnable;
    }

    /**
     * Sums the measured widths of every child after the first, which is the largest allowed
     * scrollX. It is 0 before measuring or when there are no menu children. Example: menus of 80
     * and 120 px give 200.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    /**
     * Any nonzero offset counts as open, even partway through a drag or an animation.
     */
    boolean isOpen() {
        return getScrollX() != 0;
    }

    public void open() {
        smoothScrollTo(menuWidth());
    }

    public void close() {
        smoothScrollTo(0);
    }

    /**
     * The animation starts from the current offset, so a call made mid-animation carries on toward
     * the new x instead of jumping to an end first.
     */
    private void smoothScrollTo(int x) {
        scroller.forceFinished(true);
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        postInvalidateOnAnimation();
    }

    /**
     * Keeps x within 0 and menuWidth. With a 200 px menu, x = 250 scrolls to 200 and x = -30
     * scrolls to 0.
     */
    void dragTo(int x) {
        scroller.forceFinished(true);
        scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset turns false once the animation is over, and that stops the reposting
        // of animation frames.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        // The first measure uses the parent's specs to learn the content's wanted size. The row
        // takes that size, bounded by the specs, and the content is then remeasured exactly to it.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Each menu's width comes from its own layout width against the parent's width spec
            // with no padding. Its height is forced to the row height, so menus line up with the
            // content.
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed left to right from x = 0 without padding or margins. The menus
        // therefore begin at the content's right edge and stay out of sight until the row scrolls.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Builds margin-aware params, so children may declare margin attributes in XML.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Drives the rows of a RecyclerView: a horizontal drag moves the row under the finger, the
     * row snaps open or shut on release, and touching any other row first closes the open one.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * Distance in pixels the finger must travel sideways before a drag starts.
         */
        private final int touchSlop;
        /**
         * The row under the current gesture, found at ACTION_DOWN. It is null when the touch hit
         * no SwipeItemLayout.
         */
        private SwipeItemLayout target;
        /**
         * The row left open by the last release snap. It is cleared when a touch elsewhere closes
         * it.
         */
        private SwipeItemLayout openLayout;
        private float downX, downY;
        /**
         * The target's offset at ACTION_DOWN, so a drag on a row that is already open continues
         * from where it stands.
         */
        private int downScrollX;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Each gesture starts with no drag; any drag from the previous gesture is
                    // reset here.
                    dragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    target = findSwipeLayout(child);
                    downX = e.getX();
                    downY = e.getY();
                    downScrollX = target != null ? target.getScrollX() : 0;
                    // A touch on any other row, or on no row, while one row is open closes that
                    // row and returns true, so the list takes the whole gesture. target is
                    // cleared, and with dragging false onTouchEvent ignores the rest of the
                    // gesture.
                    if (openLayout != null && openLayout.isOpen() && openLayout != target) {
                        openLayout.close();
                        openLayout = null;
                        target = null;
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (target != null && target.isTouchEnable() && !dragging) {
                        float dx = e.getX() - downX;
                        // A drag starts only when horizontal travel beats both the slop and the
                        // vertical travel. With a slop of 8, dx = 12 and dy = 5 start a drag,
                        // while dx = 12 and dy = 15 leave the list to scroll.
                        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                            dragging = true;
                            // Asks the list's parent not to take later events. From here on this
                            // returns true, which routes the gesture to onTouchEvent.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    return dragging;
                default:
                    return false;
            }
        }

        /**
         * Searches depth first: the view itself, then each child in order. The first
         * SwipeItemLayout found wins, and the result is null when there is none.
         */
        private static SwipeItemLayout findSwipeLayout(View view) {
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    SwipeItemLayout found = findSwipeLayout(((ViewGroup) view).getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (!dragging || target == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // A finger moving 50 px left from a start offset of 0 gives dragTo(50), which
                    // shows 50 px of menu. dragTo clamps anything beyond the menu's ends.
                    target.dragTo(downScrollX - (int) (e.getX() - downX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The snap threshold is half the menu width, using integer division. With 200
                    // px of menu, a release at 101 opens the row and a release at 100 closes it.
                    if (target.getScrollX() > target.menuWidth() / 2) {
                        target.open();
                        openLayout = target;
                    } else {
                        target.close();
                    }
                    dragging = false;
                    break;
            }
        }

        /**
         * Disallow requests from the list are ignored; the listener keeps its own drag state.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
