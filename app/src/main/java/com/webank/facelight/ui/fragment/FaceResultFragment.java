/*
 * Shows the outcome of a face verification and reports it once to the result listener held by the
 * VerifyProcess from getInstance. onCreate reads the outcome from the fragment arguments, and
 * initContentView inflates the layout and picks one of three screens: local failure, success or
 * remote failure. The complete, exit and back actions and onStop each build a ResultParams, call
 * onFinish, mark the process finished and close the activity. A success result carries userImage,
 * and a failure result carries an ErrorInfo whose domain depends on localError and faceCode. Retry
 * instead raises the shared retry count and moves the activity back to the live-detection step,
 * and resultHandled lets only the first of these paths act.
 */
package com.webank.facelight.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.webank.facelight.R;
import com.webank.facelight.net.model.result.RiskInfo;
import com.webank.facelight.process.VerifyProcess;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.normal.tools.LogUtil;
import analytics.EventReporter;
import model.ErrorInfo;
import model.ResultParams;

/**
 * 人脸识别结果页面
 */
public class FaceResultFragment extends FaceBaseFragment {

    private static final String TAG = "FaceResultFragment";

    // 界面控件
    private ImageView successIcon;
    private ImageView failIcon;
    private TextView tipTypeView;

    /**
     * The reason container is hidden only on success; its three text views hold up to three
     * semicolon-separated parts of the failure message.
     */
    private LinearLayout reasonLayout;
    private TextView reasonView;
    private TextView reason2View;
    private TextView reason3View;
    /**
     * Complete is shown only on success, and retry and exit only on the two failure screens;
     * onClick tells them apart by view id.
     */
    private TextView completeButton;
    private TextView retryButton;
    private TextView exitButton;
    /**
     * Attached to the result only on success paths, never to failure results.
     */
    private String userImage;
    // 是否上传验证成功
    private boolean uploadVerifySuccess;

    // 是否点击了重试
    private boolean retryClicked;

    // 判断是否为本地错误
    private boolean localError;

    /**
     * Compared with "51100" and "51200" to choose the network or server error domain, and stored
     * as the error code of every failure result.
     */
    private String faceCode;
    /**
     * Shown on the remote failure screen, and set as the error reason of every failure result,
     * local or remote.
     */
    private String faceMsg;
    private int errorNo;

    /**
     * Text of the local failure screen, and the error description of native-process failures.
     */
    private String showMsg;

    /**
     * sign, riskInfo, liveRate and similarity are copied unchanged into every ResultParams,
     * success or failure.
     */
    private String sign;

    private RiskInfo riskInfo;

    private String liveRate;

    private String similarity;

    // 人脸活体流程控制
    private VerifyProcess verifyProcess;

    // 是否允许重试，"0"表示不允许
    private String isRetry;

    // 是否已经处理回调
    private boolean resultHandled = false;

    /**
     * Needs the layout already set by initContentView, because every view is looked up here.
     */
    private void initViews() {
        successIcon = (ImageView) findView(R.id.verify_result_sucess);
        failIcon = (ImageView) findView(R.id.verify_result_fail);
        tipTypeView = (TextView) findView(R.id.tip_type);

        reasonLayout = (LinearLayout) findView(R.id.reasonLl);
        reasonView = (TextView) findView(R.id.reason);
        reason2View = (TextView) findView(R.id.reason2);
        reason3View = (TextView) findView(R.id.reason3);
        completeButton = (TextView) findClickableView(R.id.complete_button);
        retryButton = (TextView) findClickableView(R.id.retry_button);
        exitButton = (TextView) findClickableView(R.id.exit_button);

        // localError is checked first, so a local error shows the local failure screen even if
        // uploadVerifySuccess is also true.
        if (localError) {
            showLocalFailView();
        } else if (uploadVerifySuccess) {
            showSuccessView();
        } else {
            showRemoteFailView();
        }
    }

    /**
     * The success screen keeps the reason text hidden and offers only the complete button.
     */
    private void showSuccessView() {
        tipTypeView.setText(R.string.wbcf_verify_success);
        successIcon.setVisibility(View.VISIBLE);
        reasonLayout.setVisibility(View.GONE);
        completeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Local failures take their text from showMsg, not from faceCode or faceMsg.
     */
    private void showLocalFailView() {
        tipTypeView.setText(R.string.wbcf_verify_failed);
        failIcon.setVisibility(View.VISIBLE);

        // With retry disabled, the exit button gets white text and the button background, so it
        // serves as the only action.
        if (isRetry.equals("0")) {
            retryButton.setVisibility(View.GONE);
            exitButton.setText(R.string.wbcf_quit_verify);
            exitButton.setTextColor(getColorById(R.color.wbcf_white));
            exitButton.setBackgroundResource(R.drawable.wbcf_button_bg);
        } else {
            // Retry count comes from the shared process, so counts 0, 1 and 2 show retry and 3 or
            // more hide it; each retry click adds one.
            if (verifyProcess.getRetryCount() < 3) {
                retryButton.setVisibility(View.VISIBLE);
            } else {
                retryButton.setVisibility(View.GONE);
            }
        }
        exitButton.setVisibility(View.VISIBLE);

        LogUtil.d(TAG, "本地错误！" + "errorCode=" + faceCode + "; errorMsg=" + faceMsg + "; showMsg=" + showMsg);
        // Splits the message on its semicolons into up to three lines, e.g. "a;b;c" gives "a",
        // "b", "c", and a message with no semicolon fills only the first line.
        if (showMsg.contains(";")) {
            String reason1;
            String temp;
            String reason2;
            String reason3;
            // 取第一个";"序号
            int i = showMsg.indexOf(";");
            // 第一个";"之前的字符串给reason1
            reason1 = showMsg.substring(0, i);
            // 取第一个";"后面的字符串
            temp = showMsg.substring(i + 1);
            LogUtil.d(TAG, "i=" + i + " ;reason1=" + reason1 + " ;temp=" + temp);
            if (temp.contains(";")) {
                // 取第二个";"序号
                i = temp.indexOf(";");
                reason2 = temp.substring(0, i);
                temp = temp.substring(i + 1);
                LogUtil.d(TAG, "i=" + i + " ;reason2=" + reason2 + " ;temp=" + temp);
                // Any further semicolons are dropped, not split, so "a;b;c;d" gives a third line
                // of "cd".
                reason3 = temp.replaceAll(";", "");
                LogUtil.d(TAG, "i=" + i + " ;reason3=" + reason3);

                reasonView.setText(reason1);
                reason2View.setText(reason2);
                reason3View.setText(reason3);
                // Returning here keeps the third line visible, since the code that hides it is
                // skipped.
                return;
            } else {
                LogUtil.d(TAG, "no more msg! reason2=" + temp);
                reasonView.setText(reason1);
                // With one semicolon, "a;b" gives "a" and "b", and a trailing "a;" leaves the
                // second line empty; the third line is hidden below.
                reason2View.setText(temp);
            }
        } else {
            // No semicolon: only the first line is used and the second is hidden here.
            reasonView.setText(showMsg);
            reason2View.setVisibility(View.GONE);
        }
        reason3View.setVisibility(View.GONE);
    }

    /**
     * Same retry and exit button rules as the local screen, but the text comes from faceCode and
     * faceMsg.
     */
    private void showRemoteFailView() {
        tipTypeView.setText(R.string.wbcf_verify_failed);
        failIcon.setVisibility(View.VISIBLE);

        if (isRetry.equals("0")) {
            retryButton.setVisibility(View.GONE);
            exitButton.setText(R.string.wbcf_quit_verify);
            exitButton.setTextColor(getColorById(R.color.wbcf_white));
            exitButton.setBackgroundResource(R.drawable.wbcf_button_bg);
        } else {
            if (verifyProcess.getRetryCount() < 3) {

                retryButton.setVisibility(View.VISIBLE);
            } else {
                retryButton
                        .setVisibility(View.GONE);
            }
        }
        exitButton.setVisibility(View.VISIBLE);

        // A missing faceCode falls back to the generic error string whatever faceMsg holds.
        if (faceCode != null) {
            // 51100、51200 表示请求失败
            if (faceCode.equals("51100") || faceCode.equals("51200")) {
                LogUtil.d(TAG, "faceCode=" + faceCode + ";faceMsg=" + faceMsg);
                // The fixed wbcf_request_fail string replaces faceMsg for these two codes.
                reasonView.setText(getResString(R.string.wbcf_request_fail));
                reason2View.setVisibility(View.GONE);
            } else {
                if (faceMsg != null) {
                    LogUtil.d(TAG, "faceMsg=" + faceMsg);
                    String reason1;
                    String temp;
                    String reason2;
                    String reason3;
                    // Same three-way split as the local screen, e.g. "x;y" gives "x" and "y" with
                    // the third line hidden.
                    if (faceMsg.contains(";")) {
                        // 取第一个";"序号
                        int i = faceMsg.indexOf(";");
                        // 第一个";"之前的字符串给reason1
                        reason1 = faceMsg.substring(0, i);
                        // 取第一个";"后面的字符串
                        temp = faceMsg.substring(i + 1);
                        LogUtil.d(TAG, "i=" + i + " ;reason1=" + reason1 + " ;temp=" + temp);
                        if (temp.contains(";")) {
                            // 取第二个";"序号
                            i = temp.indexOf(";");
                            reason2 = temp.substring(0, i);
                            temp = temp.substring(i + 1);
                            LogUtil.d(TAG, "i=" + i + " ;reason2=" + reason2 + " ;temp=" + temp);
                            reason3 = temp.replaceAll(";", "");
                            LogUtil.d(TAG, "i=" + i + " ;reason3=" + reason3);

                            reasonView.setText(reason1);
                            reason2View.setText(reason2);
                            reason3View.setText(reason3);
                            // Returning keeps the third line visible for a three-part message.
                            return;
                        } else {
                            LogUtil.d(TAG, "no more msg! reason2=" + temp);
                            reasonView.setText(reason1);
                            reason2View.setText(temp);
                        }
                    } else {
                        reasonView.setText(faceMsg);
                        reason2View.setVisibility(View.GONE);
                    }
                } else {
                    // faceCode present but faceMsg null: the generic error string is shown.
                    LogUtil.e(TAG, "faseMsg is null！");
                    reasonView.setText(getResString(R.string.wbcf_error_msg));
                    reason2View.setVisibility(View.GONE);
                }
            }
        } else {
            LogUtil.e(TAG, "FaceResultView showFailView,faceCode is null！");
            reasonView.setText(getResString(R.string.wbcf_error_msg));
            reason2View.setVisibility(View.GONE);
        }
        reason3View.setVisibility(View.GONE);
    }

    /**
     * Called from onResume each time; the root view is made focusable in touch mode and given
     * focus so its key listener receives the back key.
     */
    private void registerKeyListener() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is handled, so one back press acts once even though both
                // down and up events arrive.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            // After any path has handled the result, control reaches the break and
                            // false is returned, so the system handles back as usual.
                            if (!resultHandled) {
                                resultHandled = true;
                                // Success reports the same fields as the complete button,
                                // userImage included.
                                if (uploadVerifySuccess) {
                                    verifyProcess.setFinished(true);
                                    if (verifyProcess.getResultListener() != null) {
                                        ResultParams resultParams = new ResultParams();
                                        resultParams.setSuccess(true);
                                        resultParams.setOrderNo(verifyProcess.getOrderNo());
                                        resultParams.setSign(sign);
                                        resultParams.setRiskInfo(riskInfo);
                                        resultParams.setLiveRate(liveRate);
                                        resultParams.setSimilarity(similarity);
                                        resultParams.setUserImage(userImage);
                                        resultParams.setError(null);
                                        verifyProcess.getResultListener().onFinish(resultParams);
                                    }
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                } else {
                                    // The failure report and finish happen only while the fragment
                                    // is attached to an activity.
                                    if (getActivity() != null) {
                                        verifyProcess.setFinished(true);
                                        if (verifyProcess.getResultListener() != null) {
                                            ResultParams resultParams = new ResultParams();
                                            resultParams.setSuccess(false);
                                            resultParams.setOrderNo(verifyProcess.getOrderNo());
                                            resultParams.setSign(sign);
                                            resultParams.setRiskInfo(riskInfo);
                                            resultParams.setLiveRate(liveRate);
                                            resultParams.setSimilarity(similarity);
                                            ErrorInfo errorInfo = new ErrorInfo();
                                            String errorDesc;
                                            // Codes "51100" and "51200" map to the network domain
                                            // with the localized request-failed text; any other
                                            // code, null included, maps to the server domain with
                                            // faceMsg as description.
                                            if ("51100".equals(faceCode) || "51200".equals(faceCode)) {
                                                errorInfo.setDomain("WBFaceErrorDomainCompareNetwork");
                                                errorInfo.setCode(faceCode);
                                                errorDesc = getResString(R.string.wbcf_request_fail);
                                            } else {
                                                errorInfo.setDomain("WBFaceErrorDomainCompareServer");
                                                errorInfo.setCode(faceCode);
                                                errorDesc = faceMsg;
                                            }
                                            errorInfo.setDesc(errorDesc);
                                            // The reason keeps the raw faceMsg even when the
                                            // description is replaced by the localized string.
                                            errorInfo.setReason(faceMsg);

                                            resultParams.setError(errorInfo);
                                            verifyProcess.getResultListener().onFinish(resultParams);
                                        }
                                        getActivity().finish();
                                    }
                                }
                                // Returning true consumes the back event, so the activity is
                                // closed only through the finish call above.
                                return true;
                            }
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * The layout is set before initViews runs, so its view lookups find the inflated widgets.
     */
    @Override
    public void initContentView() {
        setContentView(R.layout.wbcf_verify_result_layout);
        initCommonViews();
        initViews();
    }

    /**
     * Each button acts only if resultHandled is still false, so a second tap or a later back press
     * or onStop cannot report again.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The bundle is filled only on the retry path, where it goes to the next step.
        Bundle data = new Bundle();
        int id = v.getId();
        if (id == R.id.complete_button) {
            LogUtil.d(TAG, "complete_button click:" + resultHandled);
            if (!resultHandled) {
                resultHandled = true;
                verifyProcess.setFinished(true);
                if (verifyProcess.getResultListener() != null) {
                    ResultParams resultParams = new ResultParams();
                    resultParams.setSuccess(true);
                    resultParams.setOrderNo(verifyProcess.getOrderNo());
                    resultParams.setSign(sign);
                    resultParams.setRiskInfo(riskInfo);
                    resultParams.setLiveRate(liveRate);
                    resultParams.setSimilarity(similarity);
                    resultParams.setUserImage(userImage);
                    resultParams.setError(null);
                    verifyProcess.getResultListener().onFinish(resultParams);
                }

                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        } else if (id == R.id.retry_button) {
            LogUtil.d(TAG, "retry_button click:" + resultHandled);
            if (!resultHandled) {
                resultHandled = true;
                retryClicked = true;
                // Raises the shared retry count by one, e.g. 2 becomes 3, so the next result page
                // hides its retry button.
                int retryCount = verifyProcess.getRetryCount();
                LogUtil.d(TAG, "origin retryCount=" + retryCount);
                retryCount = retryCount + 1;
                LogUtil.d(TAG, "after click retryCount=" + retryCount);
                verifyProcess.setRetryCount(retryCount);

                EventReporter.getInstance().trackEvent(getActivity(), "resultpage_retry_clicked", "retryCount=" + retryCount, null);

                // Leaving for the live step stops this fragment; onStop then sees retryClicked and
                // resultHandled and reports nothing.
                data.putBoolean("isTryAgain", true);
                ((FaceVerifyActivity) getActivity()).transitTo(FaceVerifyActivity.Step.FaceLiveFragment, data);
            }
        } else if (id == R.id.exit_button) {
            LogUtil.d(TAG, "exit_button click:" + resultHandled);
            if (!resultHandled) {
                resultHandled = true;
                if (getActivity() != null) {
                    verifyProcess.setFinished(true);
                    // Local errors are reported in the native-process domain with showMsg as
                    // description, matching onStop.
                    if (localError) {
                        // Without a listener the activity just closes; the click is tracked before
                        // returning because the return skips the tracking call at the end.
                        if (verifyProcess.getResultListener() == null) {
                            getActivity().finish();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        ResultParams resultParams = new ResultParams();
                        resultParams.setSuccess(false);
                        resultParams.setOrderNo(verifyProcess.getOrderNo());
                        resultParams.setSign(sign);
                        resultParams.setRiskInfo(riskInfo);
                        resultParams.setLiveRate(liveRate);
                        resultParams.setSimilarity(similarity);
                        ErrorInfo errorInfo = new ErrorInfo();
                        errorInfo.setDomain("WBFaceErrorDomainNativeProcess");
                        errorInfo.setCode(faceCode);
                        errorInfo.setDesc(showMsg);
                        errorInfo.setReason(faceMsg);

                        resultParams.setError(errorInfo);
                        verifyProcess.getResultListener().onFinish(resultParams);
                    } else {
                        // Same early exit when no listener is set for a remote failure.
                        if (verifyProcess.getResultListener() == null) {
                            getActivity().finish();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        ResultParams resultParams = new ResultParams();
                        resultParams.setSuccess(false);
                        resultParams.setOrderNo(verifyProcess.getOrderNo());
                        resultParams.setSign(sign);
                        resultParams.setRiskInfo(riskInfo);
                        resultParams.setLiveRate(liveRate);
                        resultParams.setSimilarity(similarity);
                        ErrorInfo errorInfo = new ErrorInfo();
                        String errorDesc;
                        // Same domain choice as the back key: the two network codes get the
                        // localized request-failed text, other codes use faceMsg.
                        if ("51100".equals(faceCode) || "51200".equals(faceCode)) {
                            errorInfo.setDomain("WBFaceErrorDomainCompareNetwork");
                            errorInfo.setCode(faceCode);
                            errorDesc = getResString(R.string.wbcf_request_fail);
                        } else {
                            errorInfo.setDomain("WBFaceErrorDomainCompareServer");
                            errorInfo.setCode(faceCode);
                            errorDesc = faceMsg;
                        }
                        errorInfo.setDesc(errorDesc);
                        errorInfo.setReason(faceMsg);

                        resultParams.setError(errorInfo);
                        verifyProcess.getResultListener().onFinish(resultParams);
                    }

                    // Reached after either failure report; the activity is closed once the
                    // listener has been called.
                    getActivity().finish();
                }
            }
        }
        // Every click that gets this far is passed to the analytics helper, whichever button it
        // was.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Without arguments every outcome field keeps its default of false or null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            uploadVerifySuccess = args.getBoolean("FACE_UPLOAD_VERIFY_SUCCESS");
            localError = args.getBoolean("faceLocalError");

            showMsg = args.getString("faceShowMsg");

            errorNo = args.getInt("errorCode");
            faceCode = args.getString("faceCode");
            faceMsg = args.getString("faceMsg");

            sign = args.getString("sign");
            riskInfo = (RiskInfo) args.getSerializable("riskInfo");
            liveRate = args.getString("liveRate");
            similarity = args.getString("similiraty");
            isRetry = args.getString("isRetry");
            userImage = args.getString("userImage");
        }

        // This process object holds the listener, order number, retry count and finished flag that
        // this page reads and updates.
        verifyProcess = VerifyProcess.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "onPause");
    }

    /**
     * Focus and the back-key listener are set up again each time the page comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume");
        registerKeyListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d(TAG, "onStop");
        // Leaving this page by any route except retry ends the verification. This includes the app
        // going to the background. The process is marked finished, a result is reported, and the
        // activity is closed, unless a button or back press has already reported.
        if (retryClicked || resultHandled) {
            LogUtil.d(TAG, "click retry or result handled,no onStop");
        } else {
            // Set before reporting so that no button or back press can report a second time after
            // the page returns.
            resultHandled = true;
            verifyProcess.setFinished(true);
            // Local errors without a listener report nothing, but the activity is still closed
            // below.
            if (localError) {
                if (verifyProcess.getResultListener() != null) {
                    ResultParams resultParams = new ResultParams();
                    resultParams.setSuccess(false);
                    resultParams.setOrderNo(verifyProcess.getOrderNo());
                    resultParams.setSign(sign);
                    resultParams.setRiskInfo(riskInfo);
                    resultParams.setLiveRate(liveRate);
                    resultParams.setSimilarity(similarity);
                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.setDomain("WBFaceErrorDomainNativeProcess");
                    errorInfo.setCode(faceCode);
                    errorInfo.setDesc(showMsg);
                    errorInfo.setReason(faceMsg);
                    resultParams.setError(errorInfo);
                    verifyProcess.getResultListener().onFinish(resultParams);
                }
            } else {
                // Success from onStop reports the same fields as the complete button.
                if (uploadVerifySuccess) {

                    if (verifyProcess.getResultListener() != null) {
                        ResultParams resultParams = new ResultParams();
                        resultParams.setSuccess(true);
                        resultParams.setOrderNo(verifyProcess.getOrderNo());
                        resultParams.setSign(sign);
                        resultParams.setRiskInfo(riskInfo);
                        resultParams.setLiveRate(liveRate);
                        resultParams.setSimilarity(similarity);
                        // The complete button, the back key and this path all attach userImage.
                        resultParams.setUserImage(userImage);
                        resultParams.setError(null);
                        verifyProcess.getResultListener().onFinish(resultParams);
                    }
                } else {
                    // Remote failure uses the same domain and description mapping as the exit
                    // button and back key.
                    if (verifyProcess.getResultListener() != null) {
                        ResultParams resultParams = new ResultParams();
                        resultParams.setSuccess(false);
                        resultParams.setOrderNo(verifyProcess.getOrderNo());
                        resultParams.setSign(sign);
                        resultParams.setRiskInfo(riskInfo);
                        resultParams.setLiveRate(liveRate);
                        resultParams.setSimilarity(similarity);
                        ErrorInfo errorInfo = new ErrorInfo();
                        String errorDesc;
                        if ("51100".equals(faceCode) || "51200".equals(faceCode)) {
                            errorInfo.setDomain("WBFaceErrorDomainCompareNetwork");
                            errorInfo.setCode(faceCode);
                            errorDesc = getResString(R.string.wbcf_request_fail);
                        } else {
                            errorInfo.setDomain("WBFaceErrorDomainCompareServer");
                            errorInfo.setCode(faceCode);
                            errorDesc = faceMsg;
                        }
                        errorInfo.setDesc(errorDesc);
                        errorInfo.setReason(faceMsg);

                        resultParams.setError(errorInfo);
                        verifyProcess.getResultListener().onFinish(resultParams);
                    }
                }
            }
            // Closing happens on every first-time onStop, whether or not a listener was set.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

}
