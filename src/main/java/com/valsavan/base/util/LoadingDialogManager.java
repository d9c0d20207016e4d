/*
 * Process-wide registry of loading dialogs keyed by a tag the caller chooses, so one place can
 * show a dialog and another can dismiss it with the same tag. showDialog creates a dialog once per
 * tag and reuses it afterwards; dismissDialog closes the dialog and forgets the tag.
 */
package com.valsavan.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class LoadingDialogManager {
    /**
     * The holder class delays creating the instance until getInstance first runs, and class
     * initialization makes sure it is created only once.
     */
    private static class SingletonHolder{
        private static LoadingDialogManager loadingDialogManager =new LoadingDialogManager();
    }

    public static LoadingDialogManager getInstance(){
        return SingletonHolder.loadingDialogManager;
    }

    private ConcurrentHashMap<String, Dialog> dialogs = new ConcurrentHashMap<>();

    private LoadingDialogManager() {
    }

    public void dismissDialog(String tag) {
        Dialog dialog = this.dialogs.get(tag);
        if (dialog != null) {
            dialog.dismiss();
            this.dialogs.remove(tag);
        }

    }

    public void showDialog(Context context, String tip, String tag) {
        // Only an Activity that is not finishing can host the dialog; other contexts are ignored.
        // An existing dialog for the tag is shown again unchanged, so a new tip is ignored until
        // that tag is dismissed.
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            Dialog dialog = this.dialogs.get(tag);
            if (dialog == null) {
                dialog = (new LoadingDialog.Builder(context)).setTip(tip).setShowTip(!TextUtils.isEmpty(tip)).setCanceledOnTouchOutside(false).setCancelable(true).build();
                this.dialogs.put(tag, dialog);
            }

            dialog.show();
        }
    }
}
