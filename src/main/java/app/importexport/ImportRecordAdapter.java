/*
 * Renders money records that are about to be imported as checkable rows, and keeps track of which
 * rows are checked. For each record it resolves the money type, then picks the amount sign,
 * colour, title and dot icon by record type. It also builds a remark line and binds a checkbox
 * whose state lives in checkedStates, keyed by adapter position. Callers read checkedStates to
 * learn the selection and may fill moneyTypes with types to search before the database.
 */
package app.importexport;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.util2.FormatUtils;
import com.android.yzd.habit.bean.MoneyRecord;
import com.android.yzd.habit.bean.MoneyType;
import com.android.yzd.habit.greendao.utils.MoneyTypeDBUtils;
import com.yzd.habit.valsavan.R;
import itemprovider.ItemProvider;
import viewholder.ProviderViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImportRecordAdapter extends ItemProvider<MoneyRecord> {
    public ImportRecordAdapter() {
        super(R.layout.provider_import_record);
    }

    /**
     * Holds only checked positions, each mapped to true. Unchecking removes the key, so
     * containsKey is the whole test for "checked".
     */
    public HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    public List<MoneyType> moneyTypes = new ArrayList<>();


    /**
     * Searches moneyTypes first and asks MoneyTypeDBUtils by id only when no entry matches or the
     * list is null. A null id returns null without consulting either source.
     */
    private MoneyType findMoneyType(Long typeId) {
        if (typeId != null) {
            if (moneyTypes != null) {
                for (MoneyType moneyType:moneyTypes){
                    if (typeId.equals(moneyType.getId())){
                        return moneyType;
                    }
                }
            }
            return MoneyTypeDBUtils.getInstants().getMoneyTypeById(typeId);
        }
        return null;
    }

    @Override
    public void convert(final ProviderViewHolder holder, MoneyRecord item) {
        Context context = holder.getItemView().getContext();
        String title;
        TextView moneyTv = (TextView) holder.findView(R.id.moneyTv);
        // The first time a view is bound, its original text colours are saved in a tag keyed by
        // the same id. This lets a recycled view that was coloured for expense or income be reset
        // to its default colours on transfer rows.
        if (moneyTv.getTag(R.id.moneyTv) == null) {
            moneyTv.setTag(R.id.moneyTv, moneyTv.getTextColors());
        }
        MoneyType moneyType = findMoneyType(item.getMoneyTypeId());
        // Type 0 shows the expense label with a minus sign, type 1 the income label, and type 8
        // the transfer label. For expense and income, the title appends the money type's title if
        // one is found, otherwise the counterparty, otherwise the label stands alone.
        if (item.getRecordType() == 0) {//支出
            moneyTv.setText("-" +
                    FormatUtils.formatYuan(item.getMoney(), true));
            moneyTv.setTextColor(context.getResources().getColor(R.color.color_eb748b));
            if (moneyType != null) {
                title = "支出-" + moneyType.getTitle();
                holder.setText(R.id.titleTv, title);
            } else {
                if (item.getCounterParty() != null) {
                    title = "支出-" + item.getCounterParty();
                    holder.setText(R.id.titleTv, title);
                } else {
                    holder.setText(R.id.titleTv, "支出");
                }
            }
            holder.setImageResource(R.id.dotIv, R.drawable.shape_little_dot);
        } else if (item.getRecordType() == 1) {
            moneyTv.setTextColor(context.getResources().getColor(R.color.color_ff67bf74));
            moneyTv.setText(FormatUtils.formatYuan(item.getMoney(), true));
            if (moneyType != null) {
                title = "收入-" + moneyType.getTitle();
                holder.setText(R.id.titleTv, title);
            } else {
                if (item.getCounterParty() != null) {
                    title = "收入-" + item.getCounterParty();
                    holder.setText(R.id.titleTv, title);
                } else {
                    holder.setText(R.id.titleTv, "收入");
                }
            }

            holder.setImageResource(R.id.dotIv, R.drawable.shape_little_dot_green);
        } else if (item.getRecordType() == 8) {
            moneyTv.setText(FormatUtils.formatYuan(item.getMoney(), true));
            holder.setText(R.id.titleTv, "转账");
            Object defaultColors = moneyTv.getTag(R.id.moneyTv);
            if (defaultColors instanceof ColorStateList) {
                moneyTv.setTextColor((ColorStateList) defaultColors);
            }
            holder.setImageResource(R.id.dotIv, 0);
        }

        // A non-empty remark wins. Otherwise the trade type and the goods are joined with no
        // separator, so "A" and "B" give "AB". A record with neither hides the remark view.
        String remark = "";
        if (TextUtils.isEmpty(item.getRemark())) {
            if (item.getTradeType() != null) {
                remark += item.getTradeType();
            }
            if (item.getGood() != null) {
                remark += item.getGood();
            }
        } else {
            remark = item.getRemark();
        }

        if (!TextUtils.isEmpty(remark)) {
            holder.setText(R.id.remarkTv, remark);
            holder.findView(R.id.remarkTv).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.remarkTv).setVisibility(View.GONE);
        }

        CheckBox checkBox = (CheckBox) holder.findView(R.id.checkbox);

        // The listener is attached before the setChecked calls below, so those calls run it too.
        // It writes back exactly the state it is handed, leaving the map unchanged.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedStates.put(holder.getAdapterPosition(), true);
                } else {
                    checkedStates.remove(holder.getAdapterPosition());
                }
            }
        });

        if (checkedStates.containsKey(holder.getAdapterPosition())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

    }
}
