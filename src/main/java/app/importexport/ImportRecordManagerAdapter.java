/*
 * Lists past import batches, each with a label for its source, its creation time and its record
 * count, plus a delete button reported to a listener. The source label is chosen from
 * getComeFrom(), and the second line is built with String.format.
 */
package app.importexport;

import android.text.TextUtils;
import android.view.View;

import com.android.yzd.habit.bean.ImportRecord;
import com.yzd.habit.valsavan.R;
import itemprovider.ItemProvider;
import viewholder.ProviderViewHolder;

public class ImportRecordManagerAdapter extends ItemProvider<ImportRecord> {

    public ImportRecordManagerAdapter() {
        super(R.layout.provider_import_record_manager);
    }

    private RecordDeleteListener listener;

    public interface RecordDeleteListener {
        void onDeleteClick(View view, ImportRecord record);
    }

    @Override
    public void convert(ProviderViewHolder holder, final ImportRecord item) {

        String title;
        // Four source codes each map to their own Chinese label. Any other value, null included,
        // falls back to the label used for "WECHAT", because TextUtils.equals returns false for
        // null instead of throwing.
        if (TextUtils.equals(item.getComeFrom(), "WECHAT")) {
            title = "微信导入";
        } else {
            if (TextUtils.equals(item.getComeFrom(), "ALIPAY")) {
                title = "支付宝导入";
            } else {
                if (TextUtils.equals(item.getComeFrom(), "QUANZI")) {
                    title = "圈子账本导入";
                } else {
                    if (TextUtils.equals(item.getComeFrom(), "VALSAVAN")) {
                        title = "萌猪导入";
                    } else {
                        title = "微信导入";
                    }
                }
            }

        }

        holder.setText(R.id.title, title);
        // For an import count of 3, the line reads the creation time, two spaces, then "共3条记录".
        holder.setText(R.id.createTime, String.format("%s  %s", item.getCreateTime(), "共" + item.getImportCount() + "条记录"));
        // Only the delete button is clickable; it passes the clicked view and the batch to the
        // listener, and does nothing until setListener has been called.
        holder.findView(R.id.deleteTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteClick(view, item);
                }
            }
        });
    }


    public void setListener(RecordDeleteListener listener) {
        this.listener = listener;
    }
}
