// Stand-in for the WeBank face SDK's confirm dialog (not served here): a title, a message and two
// buttons, retry (positive) and quit (negative).
package com.webank.facelight.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class ConfirmDialog extends AlertDialog {
    public interface OnButtonClickListener {
        void onRetry();

        void onQuit();
    }

    private OnButtonClickListener listener;

    public ConfirmDialog(Activity activity) {
        super(activity);
        setCancelable(false);
    }

    public ConfirmDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        super.setMessage(message);
        return this;
    }

    public ConfirmDialog setPositiveButton(String text) {
        setButton(DialogInterface.BUTTON_POSITIVE, text, (d, w) -> listener.onRetry());
        return this;
    }

    public ConfirmDialog setNegativeButton(String text) {
        setButton(DialogInterface.BUTTON_NEGATIVE, text, (d, w) -> listener.onQuit());
        return this;
    }

    public void setListener(OnButtonClickListener listener) { this.listener = listener; }
}
