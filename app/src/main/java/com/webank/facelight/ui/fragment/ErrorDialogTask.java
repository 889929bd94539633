/*
 * On its first run, builds an error dialog with the given title and message and retry/quit
 * buttons, and stores it on the fragment. The dialog is shown while the activity is alive. The
 * code, extra and detail strings are kept for the button listener.
 */
package com.webank.facelight.ui.fragment;

import com.webank.facelight.ui.widget.ConfirmDialog;
import com.webank.facelight.R;

class ErrorDialogTask implements Runnable {

    final FaceVerifyFragment fragment;
    final String message;
    final String title;

    final String code;
    final String extra;
    final String detail;

    ErrorDialogTask(FaceVerifyFragment fragment, String title, String message, String code, String extra, String detail) {
        this.fragment = fragment;
        this.title = title;
        this.message = message;
        this.code = code;
        this.extra = extra;
        this.detail = detail;
    }

    @Override
    public void run() {
        // The dialog is built only once; later runs reuse and re-show the stored one.
        if (fragment.dialog == null) {
            if (fragment.getActivity() == null) {
                return;
            }
            // Any progress dialog is dismissed and cleared before the error dialog replaces it.
            if (fragment.progressDialog != null) {
                fragment.progressDialog.dismiss();
                fragment.progressDialog = null;
            }
            fragment.dialog = new ConfirmDialog(fragment.getActivity()).setTitle(title).setMessage(message)
                    .setPositiveButton(fragment.getStringRes(R.string.wbcf_try_again)).setNegativeButton(fragment.getStringRes(R.string.wbcf_no_try));
            fragment.dialog.getWindow().setBackgroundDrawableResource(R.color.wbcf_translucent_background);
            fragment.dialog.setListener(new FlashRetryListener(this));
        }
        // The show is skipped for a finishing or absent activity.
        if(fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.dialog.show();
        }
    }
}
