/*
 * Inflates the chosen state layout into itself, replacing any earlier one. It then hides either
 * every visible child of the container it was injected into or the single target view, and records
 * each view it hides. showContent makes it gone again and makes only those recorded views visible,
 * so views that were hidden beforehand stay hidden. inject must come first, because show needs
 * either container or target to be set.
 */
package com.android.yzd.library.widget.stateview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an empty, retry or loading view in place of a content view (nukc's StateView, relocated).
 * Injected into a plain container it takes the place of all the container's children; next to any
 * other view (or a scrolling container) it takes that view's place in its parent.
 */
public class StateView extends FrameLayout {
    /**
     * Default layouts. Empty and retry can be swapped through setters before the next show call;
     * loading cannot.
     */
    private int emptyResource = R.layout.base_state_empty;
    private int retryResource = R.layout.base_state_retry;
    private int loadingResource = R.layout.base_state_loading;
    private OnRetryClickListener onRetryClickListener;
    /** The container whose children it covers, or null when it covers only {@link #target}. */
    private ViewGroup container;
    /**
     * The view it stands in for when it was injected beside that view. It is null when it covers a
     * container.
     */
    private View target;
    /**
     * Views that this instance turned GONE. showContent restores them and then empties the list.
     */
    private final List<View> hiddenViews = new ArrayList<>();

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    public StateView(Context context) {
        super(context);
        // Starts gone, so the content shows until a state is requested.
        setVisibility(GONE);
    }

    public static StateView inject(View view) {
        StateView stateView = new StateView(view.getContext());
        // Scroll views, adapter views and RecyclerView count as single views here. The state view
        // is added beside them, not inside them.
        if (view instanceof ViewGroup && !(view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof HorizontalScrollView || view instanceof AdapterView || view instanceof RecyclerView)) {
            stateView.container = (ViewGroup) view;
            // Added as the last child at match-parent size. show later hides the container's other
            // children and skips this view.
            stateView.container.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            stateView.target = view;
            // Inserted straight after the view with that view's own layout params, so it takes the
            // same slot in the parent. This needs the view to have a parent already.
            parent.addView(stateView, parent.indexOfChild(view) + 1, view.getLayoutParams());
        }
        return stateView;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        this.onRetryClickListener = listener;
    }

    public void setEmptyResource(int emptyResource) {
        this.emptyResource = emptyResource;
    }

    public void setRetryResource(int retryResource) {
        this.retryResource = retryResource;
    }

    public void showEmpty() {
        show(emptyResource);
    }

    public void showLoading() {
        show(loadingResource);
    }

    public void showRetry() {
        View retryView = show(retryResource);
        // A fresh click handler is set each time the retry layout is inflated. It reads the
        // listener field at click time, so a listener set later still applies.
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRetryClickListener != null) {
                    onRetryClickListener.onRetryClick();
                }
            }
        });
    }

    /** An error offers the retry view. */
    public void showError() {
        showRetry();
    }

    public void showContent() {
        setVisibility(GONE);
        for (View view : hiddenViews) {
            view.setVisibility(VISIBLE);
        }
        hiddenViews.clear();
    }

    private View show(int layoutRes) {
        // Removes the previous state layout, so only one is ever held inside.
        removeAllViews();
        // Inflated with this view as parent for its layout params but not attached, then added
        // explicitly on the next line.
        View stateView = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(stateView);
        if (container != null) {
            for (int i = 0; i < container.getChildCount(); i++) {
                hide(container.getChildAt(i));
            }
        } else {
            hide(target);
        }
        setVisibility(VISIBLE);
        return stateView;
    }

    private void hide(View view) {
        // Skips itself and any view that is not visible. Views hidden by other code are therefore
        // never revealed by showContent, and repeated show calls add no duplicates.
        if (view != this && view.getVisibility() == VISIBLE) {
            view.setVisibility(GONE);
            hiddenViews.add(view);
        }
    }
}
