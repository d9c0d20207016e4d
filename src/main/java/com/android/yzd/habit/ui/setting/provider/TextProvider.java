/*
 * Binds strings into checkable rounded chips and tracks which ones the user has selected.
 * Selection lives in selectedMap, keyed by chip text, with the adapter position at the moment of
 * selection as the value. toggleSelection updates the map, notifies the SelectionListener and
 * redraws, and convert reads the map back to set each chip's checked state. Hosts can preload a
 * selection with setSelectedMap and read it back, as sorted positions, with getSelectedPositions.
 */
package com.android.yzd.habit.ui.setting.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.CheckBox;

import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import viewholder.QuickViewHolder;
import adapter.BaseAdapter;

public class TextProvider extends BaseAdapter<String> {
    /**
     * Fill colour for checked chips; 0, the default, picks the color_8bd3dd resource instead.
     * setColor does not refresh the list, so a change shows on the next bind.
     */
    private int color;
    /**
     * Null until a selection is set or made. Items with equal text share one key, so they check
     * and uncheck together.
     */
    private HashMap<String, Integer> selectedMap;
    public TextProvider(Context context) {
        super(R.layout.item_text);
    }

    public interface SelectionListener{
        void onSelected();
        void onDeselected();
    }
    private SelectionListener listener;

    @Override
    public void convert(QuickViewHolder holder, String text) {
        CheckBox textView = (CheckBox) holder.getView(R.id.cb_text);
        Context context = holder.getItemView().getContext();
        StateListDrawable listDrawable = new StateListDrawable();
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.corner_40);
        GradientDrawable checked = new GradientDrawable();
        checked.setColor(color == 0 ? context.getResources().getColor(R.color.color_8bd3dd) : color);
        checked.setStroke(1,context.getResources().getColor(R.color.black));
        checked.setCornerRadius(dimensionPixelSize);
        // The checked entry is added before the empty state set because a StateListDrawable uses
        // the first matching entry, and the empty set matches every state.
        listDrawable.addState(new int[]{android.R.attr.state_checked}, checked);
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(context.getResources().getColor(R.color.white));
        normal.setStroke(1,context.getResources().getColor(R.color.black));
        normal.setCornerRadius(dimensionPixelSize);
        listDrawable.addState(new int[]{}, normal);
        textView.setBackgroundDrawable(listDrawable);
        textView.setText(text);
        textView.setTag(text);

        holder.getView(R.id.cb_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = (String) v.getTag();
                toggleSelection(tag, holder.getAdapterPosition(),v);
            }
        });
        // The CheckBox toggles itself on click, but the state set here from selectedMap is what
        // remains after the rebind that toggleSelection triggers.
        if (isSelected(text)){
            textView.setChecked(true);
        }else {
            textView.setChecked(false);
        }
    }

    /**
     * Returns null, not an empty list, when nothing is selected. Example: selecting "b" at
     * position 2 and then "a" at position 0 gives [0, 2].
     */
    public List<Integer> getSelectedPositions(){
        if (selectedMap == null || selectedMap.size() == 0){
            return null;
        }
        List<Integer> positions = new ArrayList<>();
        for (String key : selectedMap.keySet()) {
            positions.add(selectedMap.get(key));
        }
        Collections.sort(positions);
        return positions;
    }

    public boolean isSelected(String text){
        return selectedMap != null && selectedMap.containsKey(text);
    }

    /**
     * Keeps the given map itself, so later toggles also change the caller's map.
     */
    public void setSelectedMap(HashMap<String, Integer> selectedMap) {
        this.selectedMap = selectedMap;
        getAdapter().notifyDataSetChanged();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @SuppressLint("UseSparseArrays")
    public void toggleSelection(String key,Integer position,View view) {
        if (selectedMap == null){
            selectedMap = new HashMap<>();
        }
        if (!selectedMap.containsKey(key)){
            selectedMap.put(key, position);
            if (listener != null){
                listener.onSelected();
            }
        }else {
            selectedMap.remove(key);
            if (listener != null){
                listener.onDeselected();
            }
        }
        getAdapter().notifyDataSetChanged();
    }

}
