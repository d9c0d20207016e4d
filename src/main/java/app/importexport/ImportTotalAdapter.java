/*
 * Shows a summary row for the import screen: a title, and a value made of totalnum followed by
 * unit. A row gets an arrow and becomes clickable only when its total is above zero. Clicks go to
 * a listener set through setListener.
 */
package app.importexport;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yzd.habit.bean.imexport.ImportTotalItem;
import com.yzd.habit.valsavan.R;
import itemprovider.ItemProvider;
import viewholder.ProviderViewHolder;

import java.util.HashMap;

public class ImportTotalAdapter extends ItemProvider<ImportTotalItem> {

    public ImportTotalAdapter() {
        super(R.layout.provider_import_record_total);
    }

    private HashMap<Integer, Boolean> checkedStates = new HashMap<>();

    private TotalClickListener listener;

    @Override
    public void convert(ProviderViewHolder holder, final ImportTotalItem item) {
        Context context = holder.getItemView().getContext();

        TextView title = (TextView) holder.findView(R.id.titleTv);
        TextView valueTv = (TextView) holder.findView(R.id.valueTv);
        ImageView arrow = (ImageView) holder.findView(R.id.arrow);
        title.setText(item.title);
        valueTv.setText(item.totalnum + item.unit);
        // A total of 5 shows the arrow and reports taps. A total of 0 or below hides the arrow and
        // clears the click handler, so a recycled view never keeps a handler that belonged to
        // another item.
        if (item.totalnum > 0) {
            arrow.setVisibility(View.VISIBLE);
            holder.findView(R.id.root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onTotalClick(view, item);
                    }
                }
            });

        } else {
            arrow.setVisibility(View.GONE);
            holder.findView(R.id.root).setOnClickListener(null);
        }
    }

    /**
     * The listener may be set before or after rows are bound, because the click handler reads the
     * field only when a tap happens.
     */
    public void setListener(TotalClickListener listener) {
        this.listener = listener;
    }

    public interface TotalClickListener {
        void onTotalClick(View view, ImportTotalItem item);
    }

}
