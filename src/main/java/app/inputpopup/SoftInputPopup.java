/*
 * Measures the soft keyboard's height by placing an invisible popup over the activity and watching
 * how far its visible frame shrinks. The popup window resizes with the keyboard. On each global
 * layout it compares the visible frame's bottom against the content height captured with no
 * keyboard, and reports the gap and the orientation to a KeyboardListener. The activity must have
 * set its content view before construction, and showPopup only works once the content frame is
 * attached. dismissPopup drops the listener before closing.
 */
package app.inputpopup;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.yzd.habit.valsavan.R;

public class SoftInputPopup extends PopupWindow {

    private FrameLayout contentFrame;
    private View contentChild;
    private View popupView;
    private Activity activity;
    private boolean firstLayout = true;
    /**
     * Height of the activity's first content child, captured on the first layout and captured
     * again after each orientation change; it is the reference with no keyboard shown.
     */
    private int baseHeight;
    private int baseOrientation;
    private int portraitOffset;
    private int landscapeOffset;
    private KeyboardListener listener;

    public SoftInputPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.popupView = inflater.inflate(R.layout.popupwindow, null, false);
        setContentView(popupView);
        // ADJUST_RESIZE makes this popup's window shrink when the keyboard appears, and that
        // shrink is exactly what the layout listener measures.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        //get the view to which our popup should be attached to
        contentFrame = (FrameLayout) activity.findViewById(android.R.id.content);
        // Requires the activity's content view to be set already. Otherwise the frame has no child
        // and baseHeight cannot be read later.
        contentChild = contentFrame.getChildAt(0);

        // Zero width leaves the activity's content uncovered, while full height lets the popup's
        // visible frame follow the keyboard's top edge.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        //register global layout listener which will be called when resize occurs
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (popupView == null) {
                    return;
                }
                // The base height is captured on the first layout and again whenever the
                // orientation differs from the one it was captured in.
                if (firstLayout || getOrientation() != baseOrientation) {
                    //remember the content height from the first layout
                    baseHeight = contentChild.getHeight();
                    baseOrientation = getOrientation();
                    firstLayout = false;
                }
                updateKeyboardOffset();
            }
        });
    }

    private int getOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    private int getStatusBarHeight() {
        Resources resources = activity.getResources();
        // Reads the platform's status_bar_height dimension by name from the android package. It is
        // added to baseHeight so the base lines up with rect.bottom, which is measured from the
        // top of the screen.
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    private void updateKeyboardOffset() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);

        int orientation = getOrientation();

        //calculate keyboard offset
        int gap = getStatusBarHeight() + baseHeight - rect.bottom;

        // The gap is status bar height plus base height minus the visible bottom. With a status
        // bar of 72 and a base height of 2088, a bottom of 2160 gives 0 (no keyboard), and a
        // bottom of 1260 gives 900.
        if (gap == 0) {
            dispatchOffset(0, orientation);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The latest non-zero gap is kept separately for each orientation, and the value
            // dispatched is always the one just measured.
            portraitOffset = gap;
            dispatchOffset(portraitOffset, orientation);
        } else {
            landscapeOffset = gap;
            dispatchOffset(landscapeOffset, orientation);
        }
    }

    private void dispatchOffset(int gap, int orientation) {
        if (listener != null) {
            listener.onKeyboardHeightChanged(gap, orientation);
        }
    }

    public void dismissPopup() {
        // Clearing the listener first means no offset is reported while the popup is being
        // dismissed or afterwards.
        listener = null;
        dismiss();
    }


    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public void showPopup() {
        if (isShowing()) {
            return;
        }
        // A null window token means the content frame is not yet attached to a window, so the
        // popup cannot be anchored to it and the call just returns.
        if (contentFrame.getWindowToken() == null) {
            return;
        }
        // A fully transparent background keeps the popup invisible while it sits over the
        // activity.
        setBackgroundDrawable(new ColorDrawable(0));
        showAtLocation(contentFrame, Gravity.NO_GRAVITY, 0, 0);
    }


}
