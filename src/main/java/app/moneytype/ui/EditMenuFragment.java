/*
 * Shows a dialog menu of actions for a money type and reports which button was tapped as an
 * integer code through the inherited callback, always with null data. onCreateView inflates the
 * layout and then wires it. secondPageMode must be set before the view is created, because it
 * decides which move entries appear.
 */
package app.moneytype.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yzd.habit.valsavan.R;

import app.base.BaseDialog;

public class EditMenuFragment extends BaseDialog {

    // true: hide the "to first level" entries and show the "to second level" entry
    public boolean secondPageMode = true;

    /**
     * Visibility is decided once, when the view is built, so changing secondPageMode afterwards
     * leaves an existing view unchanged. Listeners are attached to all six buttons, including
     * hidden ones; a GONE button simply receives no taps.
     */
    private void setupViews(View view) {
        ConstraintLayout container = view.findViewById(R.id.edit_layout);
        if(secondPageMode){
            view.findViewById(R.id.toFirst).setVisibility(View.GONE);
            view.findViewById(R.id.toOtherFirst).setVisibility(View.GONE);
            view.findViewById(R.id.toSecond).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.toFirst).setVisibility(View.VISIBLE);
            view.findViewById(R.id.toOtherFirst).setVisibility(View.VISIBLE);
            view.findViewById(R.id.toSecond).setVisibility(View.GONE);
        }
        view.findViewById(R.id.edit).setOnClickListener(this::onEditClick);
        view.findViewById(R.id.delete).setOnClickListener(this::onDeleteClick);
        view.findViewById(R.id.toFirst).setOnClickListener(this::onToFirstClick);
        view.findViewById(R.id.toOtherFirst).setOnClickListener(this::onToOtherFirstClick);
        view.findViewById(R.id.toSecond).setOnClickListener(this::onToSecondClick);
        view.findViewById(R.id.toStatistic).setOnClickListener(this::onToStatisticClick);
    }

    /**
     * Takes no arguments, so callers set secondPageMode and callback on the returned instance
     * before showing it.
     */
    public static EditMenuFragment newInstance() {
        EditMenuFragment fragment = new EditMenuFragment();
        return fragment;
    }

    /**
     * Codes map to buttons as follows: edit 0, delete 1, toFirst 2, toOtherFirst 3, toSecond 4 and
     * toStatistic 5. The receiver must use the same numbering, and callback must be set before any
     * tap.
     */
    private void onEditClick(View v) {
        callback.onResultCallBack(0, null);
    }

    private void onDeleteClick(View v) {
        callback.onResultCallBack(1, null);
    }

    private void onToFirstClick(View v) {
        callback.onResultCallBack(2, null);
    }

    private void onToOtherFirstClick(View v) {
        callback.onResultCallBack(3, null);
    }

    private void onToSecondClick(View v) {
        callback.onResultCallBack(4, null);
    }

    private void onToStatisticClick(View v) {
        callback.onResultCallBack(5, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_money_type_edit_menu, container);
        // Runs after inflation because it looks up children of the inflated view.
        setupViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
