/*
 * Modal waiting dialog built from the dialog_loading layout. Callers configure a Builder and then
 * call build. build inflates the layout, applies MyDialogStyle, fills in or hides the tip text and
 * copies the cancel flags onto a new dialog. Builder changes made after build do not reach dialogs
 * already built, because every build call makes a fresh dialog.
 */
package com.valsavan.base.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yzd.habit.valsavan.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Defaults: the back button and outside taps do not cancel the dialog, and the tip is shown
     * but stays null until setTip is called.
     */
    public static class Builder {

        private Context context;
        private boolean cancelable = false;
        private boolean canceledOnTouchOutside = false;
        private String tip;
        private boolean showTip = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 创建自定义等待对话框
         */
        public LoadingDialog build() {

            // 将自定义的布局文件设置给dialog
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
            final LoadingDialog loadingDialog = new LoadingDialog(context, R.style.MyDialogStyle);
            TextView textView = (TextView) layout.findViewById(R.id.tipTextView);
            // When showTip is false the text view is GONE and takes no space; when it is true, a
            // null tip shows as empty text.
            if (this.showTip) {
                textView.setText(this.tip);
            } else {
                textView.setVisibility(View.GONE);
            }

            loadingDialog.setContentView(layout);
            loadingDialog.setCancelable(this.cancelable);
            loadingDialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
            return loadingDialog;
        }

        /**
         * Each setter returns the builder, so calls can be chained before build.
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTip(String tip) {
            this.tip = tip;
            return this;
        }

        public Builder setShowTip(boolean showTip) {
            this.showTip = showTip;
            return this;
        }
    }
}
