package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.yzd.habit.valsavan.R;

/**
 * Holds the given view at the top of the screen without dimming what lies below, so a note can
 * stand beside the system permission prompt.
 */
public class CustomAlertDialog extends AlertDialog {

    public CustomAlertDialog(Context context, View view) {
        super(context, R.style.AlertDialogCustom);
        setView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.TOP);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
