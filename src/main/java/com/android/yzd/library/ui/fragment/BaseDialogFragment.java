/*
 * Defers showing a dialog while this fragment is paused, and adds fragments through a transaction
 * that tolerates state loss. onPause sets paused, and onResume clears it through resumeShow, which
 * runs any deferred showDialog before super.onResume.
 */
package com.android.yzd.library.ui.fragment;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

/**
 * Dialog管理类
 */
public class BaseDialogFragment extends DialogFragment {

    boolean paused = false;
    boolean pendingShow = false;

    //暂停时推迟到恢复后再显示
    private void showDialog() {
        // While paused, only the flag is set; resumeShow later turns it into a real show.
        if (paused) pendingShow = true;
        else {
            FragmentManager manager = getFragmentManager();
            BaseDialogFragment deviceDialog = new BaseDialogFragment();
            deviceDialog.show(manager, "BaseDialogFragment");
        }
    }

    public void resumeShow() {
        paused = false;
        if (pendingShow) {
            pendingShow = false;
            showDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {

        resumeShow();
        super.onResume();

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag).addToBackStack(null);
            // Committing with state loss lets the add go through after the host saved its state;
            // an IllegalStateException is swallowed, so show then returns without adding anything.
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            //无法提交事务时忽略
        }

    }
}
