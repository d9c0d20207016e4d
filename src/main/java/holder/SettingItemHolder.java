/*
 * Looks up five views by id once. Several are stored in more than one field, so the paired fields
 * point to the same view; for example valueView, value and hintView all hold the setting_value
 * view.
 */
package holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yzd.habit.valsavan.R;

/**
 * Views of one settings row (layout accounts_setting_item), under the names its callers use.
 */
public class SettingItemHolder {
    public View itemView;
    public TextView titleView, title;
    public TextView summaryView;
    public TextView valueView, value, hintView;
    public EditText inputView;
    public ImageView arrowView, arrow;

    public SettingItemHolder(View itemView, View.OnClickListener listener) {
        this.itemView = itemView;
        titleView = title = itemView.findViewById(R.id.setting_title);
        summaryView = itemView.findViewById(R.id.setting_summary);
        valueView = value = hintView = itemView.findViewById(R.id.setting_value);
        inputView = itemView.findViewById(R.id.setting_input);
        arrowView = arrow = itemView.findViewById(R.id.setting_arrow);
        // A null listener leaves the row with no click handler. Fields whose id is absent from the
        // inflated layout stay null.
        if (listener != null) {
            itemView.setOnClickListener(listener);
        }
    }
}
