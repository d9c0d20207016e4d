/*
 * Shows a permission explanation with an icon, title and description taken from
 * params.permissionInfo. show is overridden to wrap the view in CustomAlertDialog instead of
 * AlertDialog.Builder, so dialogStyle is not applied here, while the two cancel flags are still
 * copied from params.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.yzd.habit.valsavan.R;

public class PermissionDialogBuilder extends BaseDialogBuilder {
    public PermissionDialogBuilder(DialogParams params) {
        super(params);
    }

    @Override
    protected View createView() {

        return LayoutInflater.from(params.context).inflate(R.layout.appbase_dialog_common_permission,null);
    }

    @Override
    protected void bindView(View view) {
        FrameLayout root = (FrameLayout) view.findViewById(R.id.root);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView desc = (TextView) view.findViewById(R.id.tv_desc);

        // Without a PermissionInfo the layout's default icon and texts stay in place.
        if (params.permissionInfo != null) {
            icon.setImageResource(params.permissionInfo.iconRes);
            desc.setText(params.permissionInfo.description);
            title.setText(params.permissionInfo.title);
        }
        // A clickable, focusable root consumes taps that land on it instead of letting them pass
        // through.
        root.setClickable(true);
        root.setFocusable(true);
    }

    @Override
    public AlertDialog show() {
        View view = createView();
        // bindView runs before dialog is assigned; nothing in it reads dialog during binding.
        bindView(view);

        dialog = new CustomAlertDialog(params.context,view);
        dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
        dialog.setCancelable(params.cancelable);
        dialog.show();

        return dialog;
    }
}
