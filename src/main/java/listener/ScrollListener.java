package listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onHide once the list has scrolled down past a short distance and onShow once it has
 * scrolled back up as far, e.g. to hide and show a floating button.
 */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {
    private static final int THRESHOLD = 20;
    private int scrolledDistance = 0;
    private boolean shown = true;

    public abstract void onShow();

    public abstract void onHide();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (shown && scrolledDistance > THRESHOLD) {
            onHide();
            shown = false;
            scrolledDistance = 0;
        } else if (!shown && scrolledDistance < -THRESHOLD) {
            onShow();
            shown = true;
            scrolledDistance = 0;
        }
        if ((shown && dy > 0) || (!shown && dy < 0)) {
            scrolledDistance += dy;
        }
    }
}
