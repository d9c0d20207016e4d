/*
 * Loads the first-level money types of one kind for the selected book off the main thread and lays
 * them out four per row as MoneyTypesLineBean items, which MoneyTypesLineAdapter draws with the
 * checked id marked. The checked id comes from the edited record or from setCheckId, and
 * checkIdGone hides that type and reports no check. A tap updates the check and notifies
 * OnTypeSelectedListener. setCheckId and setCheckIdGone must be called before initView and
 * initData read them.
 */
package recordtype;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.bean.moneytype.MoneyTypesLineBean;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.yzd.habit.valsavan.R;

import java.util.List;

import app.money.MoneyBookDefaults;
import app.moneytype.adapter.MoneyTypesLineAdapter;
import base.BaseFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The money types of one kind (0 expense, 1 income) of the selected book, four first-level types a
 * row; the children of the checked type show under its row. A tap checks the type.
 */
public class RecordTypeFragment extends BaseFragment {

    public interface OnTypeSelectedListener {
        void onTypeSelected(MoneyType moneyType, boolean isEdit);
    }

    private int type;
    private boolean edit;
    /**
     * Set from the edited record, from setCheckId or by a tap; stays 0 until one of these sets it.
     */
    private long checkId;
    private boolean checkIdGone;
    private final Items items = new Items();
    private final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
    private final MoneyTypesLineAdapter lineAdapter = new MoneyTypesLineAdapter();
    private OnTypeSelectedListener onTypeSelectedListener;
    private Disposable disposable;

    public static RecordTypeFragment newInstance(Activity activity, MoneyRecord record, int type, boolean edit) {
        Bundle args = new Bundle();
        args.putSerializable("money_record", record);
        args.putInt("type", type);
        args.putBoolean("isEdit", edit);
        RecordTypeFragment fragment = new RecordTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recedit_fragment_record_type;
    }

    @Override
    public void initView(View view) {
        Bundle args = getArguments();
        type = args.getInt("type");
        edit = args.getBoolean("isEdit");
        MoneyRecord record = (MoneyRecord) args.getSerializable("money_record");
        // An edited record checks its own type on the tab of its kind only.
        if (edit && record != null && record.getRecordType() == type) {
            checkId = record.getMoneyTypeId();
        }
        lineAdapter.setSelectedId(checkIdGone ? 0 : checkId);
        lineAdapter.setListener(new MoneyTypesLineAdapter.OnTypeClickListener() {
            @Override
            public void onTypeClick(int position, MoneyType moneyType) {
                checkId = moneyType.getId();
                // After a tap, the tapped type is the checked one and getMoneyTypeId returns its
                // id. The hidden type stays out of the shown rows because initData captured its
                // id.
                checkIdGone = false;
                lineAdapter.setSelectedId(checkId);
                // Redraws every row, so the old mark goes away as the new one appears.
                adapter.notifyDataSetChanged();
                if (onTypeSelectedListener != null) {
                    onTypeSelectedListener.onTypeSelected(moneyType, edit);
                }
            }
        });
        adapter.register(MoneyTypesLineBean.class, lineAdapter);
        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Captured before the query starts, so the hidden id is fixed for this load; it is 0 when
        // checkIdGone is false.
        final long hiddenId = checkIdGone ? checkId : 0;
        // The query runs on an io thread and showTypes on the main thread, where the adapter may
        // be touched.
        disposable = MoneyTypeDBUtils.getInstants()
                .getAllFirstMoneyType2(type, MoneyBookDefaults.getSelectedBook().getIdNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(moneyTypes -> showTypes(moneyTypes, hiddenId));
    }

    private void showTypes(List<MoneyType> moneyTypes, long hiddenId) {
        // Clearing first lets a repeated load replace the rows instead of adding to them.
        items.clear();
        MoneyTypesLineBean line = null;
        for (MoneyType moneyType : moneyTypes) {
            if (moneyType.getId() == hiddenId) {
                continue;
            }
            // A new row starts for the first type and whenever the current row holds four, so nine
            // types give rows of 4, 4 and 1.
            if (line == null || line.moneyTypeList.size() == 4) {
                line = new MoneyTypesLineBean();
                items.add(line);
            }
            line.moneyTypeList.add(moneyType);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Disposing keeps a query still in flight from calling showTypes after the view is gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    /** The id of the checked type, 0 when none is checked. */
    public long getMoneyTypeId() {
        return checkIdGone ? 0 : checkId;
    }

    public void setCheckId(long checkId) {
        this.checkId = checkId;
    }

    /** Leaves the type of the check id out of the list (a type cannot be picked for itself). */
    public void setCheckIdGone(boolean checkIdGone) {
        this.checkIdGone = checkIdGone;
    }

    public void setOnTypeSelectedListener(OnTypeSelectedListener listener) {
        this.onTypeSelectedListener = listener;
    }
}
