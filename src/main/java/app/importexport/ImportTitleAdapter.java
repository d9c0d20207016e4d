/*
 * Shows a section header for the import summary: item.title always, plus a subtitle and a divider
 * only when subInfo is non-empty.
 */
package app.importexport;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.yzd.habit.bean.imexport.ImportTitle;
import com.yzd.habit.valsavan.R;
import itemprovider.ItemProvider;
import viewholder.ProviderViewHolder;

import java.util.HashMap;

public class ImportTitleAdapter extends ItemProvider<ImportTitle> {
    public ImportTitleAdapter() {
        super(R.layout.provider_import_record_total_title);
    }

    private HashMap<Integer, Boolean> checkedStates = new HashMap<>();

    @Override
    public void convert(ProviderViewHolder holder, ImportTitle item) {
        Context context = holder.getItemView().getContext();

        TextView title = (TextView) holder.findView(R.id.titleTv);
        TextView subTv = (TextView) holder.findView(R.id.subTv);
        View divide = holder.findView(R.id.divide);
        title.setText(item.title);
        // The subtitle and divider are shown or hidden together. Both visibilities are set on
        // every bind because recycled views keep whatever visibility the previous item left them
        // with.
        if (TextUtils.isEmpty(item.subInfo)) {
            subTv.setVisibility(View.GONE);
            divide.setVisibility(View.GONE);
        } else {
            subTv.setText(item.subInfo);
            subTv.setVisibility(View.VISIBLE);
            divide.setVisibility(View.VISIBLE);
        }
    }
}
