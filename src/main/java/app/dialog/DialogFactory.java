package app.dialog;

import androidx.appcompat.app.AlertDialog;

/**
 * Picks the builder for a DialogParams type and shows the dialog: 1 and 2 one or two buttons under
 * a text, 3 a text with three actions, 4 the caller's content view with two buttons, 5 a
 * permission note; any other type shows the caller's content view alone.
 */
public class DialogFactory {

    public static AlertDialog create(int type, DialogParams params) {
        BaseDialogBuilder builder;
        switch (type) {
            case 1:
            case 2:
                builder = new TextNoticeDialogBuilder(params);
                break;
            case 3:
                builder = new ThreeTextNoticeDialogBuilder(params);
                break;
            case 4:
                builder = new DoubleNoticeDialogBuilder(params);
                break;
            case 5:
                builder = new PermissionDialogBuilder(params);
                break;
            default:
                builder = new CustomDialogBuilder(params);
                break;
        }
        return builder.show();
    }
}
