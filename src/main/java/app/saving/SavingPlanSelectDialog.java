package app.saving;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.List;

import app.saving.ui.DayTypeAdapter;

import app.saving.plan.PlanSelectItem;
import app.saving.plan.SaveMoneyTypeUtils;

import app.base.BaseDialog;

import app.util2.ItemClickSupport;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Lists plan types from SaveMoneyTypeUtils. Picking one hands the PlanSelectItem to resultCallBack
 * with code 0 and closes the dialog.
 */
public class SavingPlanSelectDialog extends BaseDialog {


    public static SavingPlanSelectDialog newInstance() {
        return new SavingPlanSelectDialog();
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
        adapter.register(PlanSelectItem.class, new DayTypeAdapter());

        final List items =new ArrayList<>();
        items.addAll(SaveMoneyTypeUtils.getPlanSelectItems());

        adapter.setItems(items);
        mRecyclerView.setAdapter(adapter);
        ItemClickSupport.get(mRecyclerView).setListener(new ItemClickSupport.ItemClickCallback() {

            @Override
            public void onItemClick(MultiTypeAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // The position is checked against this list before indexing, so out-of-range
                // clicks are ignored.
                if (position >= 0 && position < items.size()) {
                    // Only PlanSelectItem entries count as a choice.
                    if (items.get(position) instanceof PlanSelectItem) {
                        PlanSelectItem item= (PlanSelectItem) items.get(position);
                        resultCallBack.onResultCallBack(0,item);
                        dismiss();

                    }
                }
            }
        });
    }


}
