/*
 * Searches money records in one of four modes, fixed by the index the fragment was created with,
 * and lists the hits with a month header before each run of records. newInstance stores the index
 * under "position", and initView reads it back as searchType and registers one binder for each
 * item class. search queries MoneyRecordDBUtils on the calling thread, inserts DayHeader items,
 * and swaps the list for the empty tip when nothing is found. The last keyword is kept so that the
 * record-edit handler can run the same query again.
 */
package app.statistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.money.adapter.DayHeaderProvider;
import app.money.adapter.MoneyRecordAdapter;
import app.money.adapter.RankingTitleAdapter;

import com.android.yzd.habit.bean.DayHeader;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.event.EventMoneyRecordEdit;
import com.android.yzd.habit.greendao.utils.MoneyRecordDBUtils;
import com.android.yzd.habit.ui.main.RecorderDetailActivity;
import com.valsavan.base.util.LoadingDialogManager;
import com.yzd.habit.valsavan.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.BaseFragment;
import app.util2.FormatUtils;

public class MoneySearchFragment extends BaseFragment {

    private TextView emptyTipView;

    private RecyclerView recyclerView;

    /**
     * Mode read from the "position" argument: 0 calls likeNumber, 1 calls getMoneyRecordByMoney, 2
     * calls likeContent and any other value calls likeRemark; modes 0 and 1 query only for a
     * numeric keyword.
     */
    private int searchType;

    /**
     * Last keyword accepted by search; it stays null until the first search.
     */
    private String keyword;

    /**
     * Backing list shared with adapter, holding MoneyRecord and DayHeader objects; it is cleared
     * and refilled each time search gets past its guards.
     */
    private me.drakeet.multitype.Items items;

    private me.drakeet.multitype.MultiTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    //true 显示结果列表，false 显示空提示
    private void setEmptyTipVisible(boolean visible) {
        emptyTipView.setVisibility(visible ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static MoneySearchFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("position", index);
        MoneySearchFragment fragment = new MoneySearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Returns early until the view has been created, or when keyword is null or empty; otherwise
     * it queries on the calling thread between showing and dismissing the loading dialog tagged
     * "SearchRecord".
     */
    public void search(String keyword) {
        if (!viewCreated) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        this.keyword = keyword;
        LoadingDialogManager.getInstance().showDialog(activity, null, "SearchRecord");
        // At least one digit and nothing else, so "12a" or " 12" fail. A digit string above
        // Integer.MAX_VALUE is treated as non-numeric. A non-numeric keyword in modes 0 and 1 leaves
        // records null and shows the empty tip.
        Pattern pattern = Pattern.compile("[0-9]{1,}");
        Matcher isNum = pattern.matcher(keyword);
        boolean flag = isNum.matches();
        if (flag) {
            try {
                Integer.parseInt(keyword);
            } catch (NumberFormatException e) {
                flag = false;
            }
        }
        ArrayList records = null;
        if (searchType == 0) {
            if (flag) {
                // Passes both the parsed value and the digit count, so "0012" sends 12 and 4 and
                // the leading zeros survive only in the length.
                records = MoneyRecordDBUtils.getInstants().likeNumber(Integer.parseInt(keyword), keyword.trim().length());
            }
        } else if (searchType == 1) {
            //按金额查询
            if (flag) {
                records = MoneyRecordDBUtils.getInstants().getMoneyRecordByMoney(Integer.parseInt(keyword));
            }
        } else if (searchType == 2) {
            records = MoneyRecordDBUtils.getInstants().likeContent(keyword);

        } else {
            records = MoneyRecordDBUtils.getInstants().likeRemark(keyword);

        }
        //日期变化处插入日期头
        if (null != records) {
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i) instanceof MoneyRecord) {
                    if (i == 0 || !(records.get(i - 1) instanceof MoneyRecord) || !((MoneyRecord) records.get(i - 1) instanceof MoneyRecord && FormatUtils.isSameMonth(((MoneyRecord) records.get(i - 1)).getDate(), ((MoneyRecord) records.get(i)).getDate()))) {
                        DayHeader dayHeader = new DayHeader();
                        dayHeader.date = ((MoneyRecord) records.get(i)).getDate();
                        records.add(i, dayHeader);
                        i++;
                    }
                }
            }
        }
        // Cleared in both branches, so a search without hits also drops the old results while the
        // tip is shown.
        items.clear();
        if (null != records && records.size() > 0) {
            items.addAll(records);
            adapter.notifyDataSetChanged();
            setEmptyTipVisible(true);
        } else {
            setEmptyTipVisible(false);
        }
        LoadingDialogManager.getInstance().dismissDialog("SearchRecord");

    }

    /**
     * Repeats the last search on the main thread after a record edit; before any search the null
     * keyword makes search return at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMoneyRecordEdit(EventMoneyRecordEdit event) {
        Log.d("devtag", "searchfragment EventMoneyRecordEdit");
        search(keyword);
    }

    @Override
    public void initView(View contentView) {
        searchType = getArguments().getInt("position");
        emptyTipView = findView(R.id.tv_empty_tip);
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        items = new me.drakeet.multitype.Items();
        adapter = new me.drakeet.multitype.MultiTypeAdapter(items);

        MoneyRecordAdapter binder = new MoneyRecordAdapter();
        binder.setListener(new MoneyRecordAdapter.RecordActionListener() {
            @Override
            public void onItemClick(int position) {


                // The cast throws for a DayHeader row and the catch swallows it, so only
                // MoneyRecord rows open RecorderDetailActivity.
                try {
                    MoneyRecord record = (MoneyRecord) items.get(position);
                    RecorderDetailActivity.start(getActivity(), record);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onEdit(int position) {

            }

            @Override
            public void onDelete(int position) {

            }

            @Override
            public void onSelect(int position, boolean collect) {

            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        // MultiTypeAdapter picks a binder by each item's class, so every class placed in items
        // needs a registration here.
        adapter.register(MoneyRecord.class, binder);
        adapter.register(String.class, new RankingTitleAdapter());
        DayHeaderProvider provider2 = new DayHeaderProvider();
        provider2.showIncome = false;
        provider2.showExpend = false;
        provider2.useLongDate = true;
        adapter.register(DayHeader.class, provider2);
        recyclerView.setAdapter(adapter);
    }


}
