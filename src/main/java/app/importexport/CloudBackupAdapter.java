/*
 * Binds each cloud backup to a numbered row of the listitem_recovery_from_cloud layout and reports
 * taps on a row to the listener given to the constructor. Each row shows its 1-based list
 * position, a Chinese backup-time label and the backup's createAtStr. Tapping the row hands that
 * same UserBackUp back.
 */
package app.importexport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util2.ItemViewHolder;
import com.android.yzd.habit.bean.UserBackUp;
import com.yzd.habit.valsavan.R;
import listbinder.ItemBinder;

public class CloudBackupAdapter extends ItemBinder<UserBackUp, ItemViewHolder> {

    /**
     * May be null, in which case taps on rows are simply ignored.
     */
    private BackupClickListener listener;

    public CloudBackupAdapter(BackupClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(final ItemViewHolder holder, final UserBackUp item) {
        Context context = holder.getItemView().getContext();
        // Layout position 0 gives the prefix "1、" and position 4 gives "5、", so numbering follows
        // the row's place in the list, not any field of the backup.
        holder.setText2(R.id.item_tv, (holder.getLayoutPosition() + 1) + "、备份时间："
                + item.createAtStr);
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onBackupClick(item);
                }
            }
        });
    }

    @Override
    protected ItemViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ItemViewHolder.create(viewGroup, R.layout.listitem_recovery_from_cloud);
    }

    public interface BackupClickListener {
        void onBackupClick(UserBackUp backup);
    }
}
