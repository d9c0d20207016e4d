package app.saving;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.ui.plan.EditSavingPlanActivity;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.List;

import app.saving.plan.SavingPlan;
import app.saving.plan.SaveMoneyTypeUtils;

import app.base.BaseDialog;

import app.saving.ui.SavingPlanTypeAdapter;
import app.util2.ItemClickSupport;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Reuses the plan-select layout to list saving plans. Tapping one opens EditSavingPlanActivity for
 * that plan and closes this dialog.
 */
public class SavingPlanEditDialog extends BaseDialog {


    public static SavingPlanEditDialog newInstance() {
        return new SavingPlanEditDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflate.inflate(R.layout.dialog_saving_plan_select, container, false);
        bindRecycler(root);
        return root;
    }


    private void bindRecycler(View root) {
        RecyclerView mRecyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(SavingPlan.class, new SavingPlanTypeAdapter());

        final List items =new ArrayList<>();
        items.addAll(SaveMoneyTypeUtils.getSavingPlans());

        adapter.setItems(items);
        mRecyclerView.setAdapter(adapter);
        ItemClickSupport.get(mRecyclerView).setListener(new ItemClickSupport.ItemClickCallback() {

            @Override
            public void onItemClick(MultiTypeAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // Out-of-range positions and entries that are not a SavingPlan are ignored.
                if (position >= 0 && position < items.size()) {
                    if (items.get(position) instanceof SavingPlan) {
                        SavingPlan item= (SavingPlan) items.get(position);
                        EditSavingPlanActivity.start(getContext(),item);
                        dismiss();

                    }
                }
            }
        });
    }


}
