/*
 * Collects the settings for one dialog through chainable setters, each returning this, then create
 * passes type and this object to DialogFactory.create. The builders in this package read the
 * package-private fields directly, so a field only has an effect in builders whose bindView reads
 * it. Both cancel flags start false, so the dialog stays up until code dismisses it unless the
 * caller opts in.
 */
package app.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import app.dialog.info.PermissionInfo;
import drawable.ButtonBackgroundDrawable;

public class DialogParams {
    Context context;
    /**
     * Builder key; TextNoticeDialogBuilder treats 1 as its single-button mode.
     */
    int type;
    SpannableString message;
    String title;

    /**
     * Read by ThreeTextNoticeDialogBuilder; these fields are package-private, so only code in
     * app.dialog can assign them.
     */
    String confirmText;
    String cancelText;

    OnDialogButtonClickListener leftListener;
    OnDialogButtonClickListener rightListener;
    OnDialogButtonClickListener positiveListener;
    OnDialogButtonClickListener confirmListener;
    OnDialogButtonClickListener cancelListener;
    OnDialogButtonClickListener closeListener;
    String leftText;
    String rightText;
    String positiveText;
    PermissionInfo permissionInfo;
    /**
     * Defaults to left alignment; both text notice builders apply it to the message view.
     */
    int gravity=Gravity.LEFT;

    View contentView;

    boolean canceledOnTouchOutside = false;
    boolean cancelable = false;

    /**
     * Optional; when set, the two-button builders use it as the right button's background.
     */
    ButtonBackgroundDrawable buttonBackground;

    public DialogParams(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * The builder choice happens in DialogFactory, keyed by type.
     */
    public AlertDialog create() {
        AlertDialog dialog = DialogFactory.create(type,this);
        return dialog;
    }

    public DialogParams setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogParams setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public DialogParams setMessage(String message) {
        this.message = new SpannableString(message);
        return this;
    }
    public DialogParams setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogParams setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public DialogParams setLeftButton(String text, OnDialogButtonClickListener listener) {
        this.leftText = text;
        this.leftListener = listener;
        return this;
    }

    public DialogParams setRightButton(String text, OnDialogButtonClickListener listener) {
        this.rightText = text;
        this.rightListener = listener;
        return this;
    }

    public DialogParams setPositiveButton(String text, OnDialogButtonClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public DialogParams setPermissionInfo(PermissionInfo permissionInfo) {
        this.permissionInfo = permissionInfo;
        return this;
    }

    public DialogParams setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Handlers receive the clicked view and the shown dialog so they can dismiss it themselves.
     */
    public interface OnDialogButtonClickListener {
        void onClick(View v, AlertDialog dialog);
    }
}
