/*
 * Handles the buttons of the error dialog built by ErrorDialogTask. Retry dismisses it, reports an
 * event, marks the fragment as retrying, sets the flash state and restarts the flash step. Quit
 * reports an event and passes the task's stored strings to showFlashError.
 */
package com.webank.facelight.ui.fragment;

import com.webank.facelight.ui.widget.ConfirmDialog;
import com.webank.normal.tools.Logger;
import analytics.EventReporter;

class FlashRetryListener implements ConfirmDialog.OnButtonClickListener {

    final ErrorDialogTask task;

    FlashRetryListener(ErrorDialogTask task) {
        this.task = task;
    }

    @Override
    public void onRetry() {
        Logger.i(FaceVerifyFragment.TAG, "click try again");
        if (task.fragment.dialog != null) {
            task.fragment.dialog.dismiss();
        }
        EventReporter.getInstance().report(task.fragment.getActivity(), "facepage_get_flash_res_retry", null, null);

        task.fragment.retrying = true;
        task.fragment.flashController.setState(2);
        task.fragment.restartFlash();
    }

    @Override
    public void onQuit() {
        EventReporter.getInstance().report(task.fragment.getActivity(), "facepage_get_flash_res_quit", null, null);
        // Unlike onRetry, the dialog is not dismissed here.
        task.fragment.showFlashError(task.code, task.extra, task.message, task.detail);
    }
}
