/*
 * Binds the version row: the bean's version field is prefixed with "版本 " and set on the row's root
 * view, which is cast to a TextView.
 */
package app.binder;

import android.widget.TextView;

import com.android.yzd.habit.bean.UserCenterVersion;
import com.yzd.habit.valsavan.R;

import adapter.BaseAdapter;
import viewholder.QuickViewHolder;

/**
 * The version row at the end of the user centre.
 */
public class VersionBinder extends BaseAdapter<UserCenterVersion> {

    public VersionBinder() {
        super(R.layout.item_user_center_version);
    }

    @Override
    protected void convert(QuickViewHolder holder, UserCenterVersion version) {
        ((TextView) holder.getItemView()).setText("版本 " + version.version);
    }
}
