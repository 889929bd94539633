// Stand-in for the WeBank face SDK's flash-liveness page (not served here, the camera being a device):
// it holds the state its failure dialog works on and restarts the flash or reports the failure.
package com.webank.facelight.ui.fragment;

import android.app.Dialog;
import com.webank.facelight.process.VerifyProcess;
import com.webank.facelight.ui.widget.ConfirmDialog;
import model.ErrorInfo;
import model.ResultParams;

public class FaceVerifyFragment extends FaceBaseFragment {
    public static final String TAG = "FaceVerifyFragment";

    /** The flash step: 1 running, 2 restarting after a failure. */
    public static class FlashController {
        private int state = 1;

        public int getState() { return state; }

        public void setState(int state) { this.state = state; }
    }

    public ConfirmDialog dialog;
    public Dialog progressDialog;
    public boolean retrying;
    public final FlashController flashController = new FlashController();
    public int flashStarts = 1;

    @Override
    public void initContentView() {
    }

    public String getStringRes(int id) {
        return getString(id);
    }

    public void restartFlash() {
        flashStarts++;
        flashController.setState(1);
    }

    /** Ends the verification with the flash's failure. */
    public void showFlashError(String code, String extra, String message, String detail) {
        VerifyProcess process = VerifyProcess.getInstance();
        process.setFinished(true);
        if (process.getResultListener() != null) {
            ErrorInfo error = new ErrorInfo();
            error.setDomain("WBFaceErrorDomainNativeProcess");
            error.setCode(code);
            error.setDesc(message);
            error.setReason(detail + (extra == null ? "" : ";" + extra));
            ResultParams result = new ResultParams();
            result.setSuccess(false);
            result.setOrderNo(process.getOrderNo());
            result.setError(error);
            process.getResultListener().onFinish(result);
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
