/*
 * Shows a selectable list of money types in a dialog and reports the tapped one, with its list
 * position, through the inherited callback. onCreateView first builds the RecyclerView and
 * adapter. loadData then fills the shared dataList from MoneyTypeDBUtils. firstLevelOnly and
 * moneyType must be set before the view is created, since both steer that query.
 */
package app.moneytype.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ItemClickSupport;

import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.android.yzd.habit.ui.moneytype.provider.FirstMoneyTypeProvider;
import com.yzd.habit.valsavan.R;

import app.base.BaseDialog;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class FirstMoneyTypeFragment extends BaseDialog {

    /**
     * Backs the adapter directly: loadData appends to it and the click handler reads from it by
     * position, so both see the same list.
     */
    private Items dataList;
    private TextView titleView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MultiTypeAdapter adapter;
    //true:仅仅选择一级分类,false:任意的分类(二级,三级)
    public boolean firstLevelOnly = true;

    /**
     * Passed as the argument to whichever query loadData runs, so it must be set before
     * onCreateView.
     */
    public MoneyType moneyType;

    private void initViews(View view) {
        ConstraintLayout container = view.findViewById(R.id.edit_layout);
        // The id comes from another library's R class, so the layout's title must carry that id or
        // titleView is null when loadData sets the text.
        titleView = view.findViewById(com.yalantis.ucrop.R.id.title);
        recyclerView = view.findViewById(R.id.list);
        layoutManager = new LinearLayoutManager(getActivity().getBaseContext());
        recyclerView.setLayoutManager(layoutManager);
        dataList = new Items();
        adapter = new MultiTypeAdapter();
        FirstMoneyTypeProvider provider = new FirstMoneyTypeProvider(getActivity().getBaseContext());
        // Each MoneyType item is rendered by FirstMoneyTypeProvider.
        adapter.register(MoneyType.class, provider);
        adapter.setItems(dataList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ItemClickSupport.get(recyclerView).setListener(new ItemClickSupport.ItemClickCallback() {
            @Override
            public void onItemClick(MultiTypeAdapter parentAdapter, View v, int position) {
                // Position is checked against the list bounds and the item's type before casting,
                // so taps outside dataList or on non-MoneyType items are ignored.
                if (position >= 0 && position < dataList.size() && dataList.get(position) instanceof MoneyType) {
                    MoneyType moneyType = (MoneyType) dataList.get(position);
                    // The position doubles as the result code. For example, tapping the third row
                    // sends 2 together with that MoneyType.
                    callback.onResultCallBack(position, moneyType);
                }
            }
        });
    }

    public static FirstMoneyTypeFragment newInstance() {
        FirstMoneyTypeFragment fragment = new FirstMoneyTypeFragment();
        return fragment;
    }

    /**
     * Appends rather than replaces, so calling it again would add the query results a second time.
     */
    private void loadData() {
        if (firstLevelOnly) {
            dataList.addAll(MoneyTypeDBUtils.getInstants().getAllFirstMoneyTypeWithoutPersonal(moneyType));
        } else {
            // Only the any-level mode changes the title; the first-level mode keeps the layout's
            // own text.
            titleView.setText("选择分类");
            dataList.addAll(MoneyTypeDBUtils.getInstants().getAllMoneyTypeWithoutPersonal(moneyType));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_money_type_first_select, container);
        initViews(view);
        // Adds rows after the adapter is attached. The adapter holds this same Items object and no
        // layout pass has happened yet, so the rows appear without another notify.
        loadData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
