/*
 * Template for the dialog builders: a subclass inflates a view in createView and fills it in
 * bindView. show wraps that view in an AlertDialog styled by dialogStyle, copies the two cancel
 * flags from params and shows it.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.yzd.habit.valsavan.R;

public abstract class BaseDialogBuilder {
    protected DialogParams params;
    protected int dialogStyle = R.style.AlertDialogCustom;
    protected AlertDialog dialog;

    public BaseDialogBuilder(DialogParams params) {
        this.params = params;
    }

    protected abstract View createView();

    protected abstract void bindView(View view);

    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context, dialogStyle);
        View view = createView();
        bindView(view);
        builder.setView(view);
        // Kept in the field because subclass click handlers read dialog when a click arrives, by
        // which time show has assigned it.
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
        dialog.setCancelable(params.cancelable);
        dialog.show();

        return dialog;
    }
}
