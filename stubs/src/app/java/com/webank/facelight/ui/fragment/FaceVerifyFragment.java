// Stand-in for the WeBank face SDK's flash-liveness page (not served here, the camera being a device):
// it opens the front camera through WeCamera on the camera stand-in. If none opens it posts the failure
// dialog (ErrorDialogTask), whose retry restarts the flash and whose quit reports the failure. The first
// frame is compared: WbCloudFaceVerifySdk.verified (set only by a test's own call) leads to the success
// page, else to the remote failure (WBFaceErrorDomainCompareServer, 66660004).
package com.webank.facelight.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.webank.facelight.R;
import com.webank.facelight.api.WbCloudFaceVerifySdk;
import com.webank.facelight.process.VerifyProcess;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.facelight.ui.widget.ConfirmDialog;
import com.webank.mbank.wecamera.WeCamera;
import com.webank.mbank.wecamera.WeCameraBuilder;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.view.CameraView;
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
    private final Handler main = new Handler(Looper.getMainLooper());
    private WeCamera camera;

    @Override
    public void initContentView() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        CameraView preview = new CameraView(requireContext());
        ((ViewGroup) view).addView(preview);
        String title = getString(R.string.wbcf_open_camera_fail);
        String message = getString(R.string.wbcf_open_camera_fail_msg);
        camera = new WeCameraBuilder(requireContext()).setFacing(CameraFacing.FRONT).setPreviewView(preview)
                .setErrorListener(error -> main.post(new ErrorDialogTask(this, title, message, String.valueOf(error.code), null, error.getMessage())))
                .setPreviewCallback((data, size) -> main.post(this::compare))
                .build();
        camera.startCamera();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        camera.stop();
    }

    /**
     * The face of the first frame against the order's: the result page says how it went. Showing it
     * removes this page, which stops the camera, so the frames after the first find it detached.
     */
    private void compare() {
        if (!isAdded()) return;
        boolean verified = WbCloudFaceVerifySdk.Companion.getVerified();
        WbCloudFaceVerifySdk.InputData input = WbCloudFaceVerifySdk.Companion.getInstance().getInput();
        Bundle result = new Bundle();
        result.putBoolean("FACE_UPLOAD_VERIFY_SUCCESS", verified);
        result.putString("isRetry", "1");
        if (verified) {
            result.putString("sign", input == null ? null : input.getOpenApiSign());
        } else {
            result.putString("faceCode", "66660004");
            result.putString("faceMsg", getString(R.string.wbcf_compare_fail));
        }
        ((FaceVerifyActivity) requireActivity()).transitTo(FaceVerifyActivity.Step.FaceResultFragment, result);
    }

    public String getStringRes(int id) {
        return getString(id);
    }

    public void restartFlash() {
        flashController.setState(1);
        camera.startCamera();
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
