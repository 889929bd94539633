// Stand-in for the WeBank face SDK's verification process (not served here): the order being verified,
// how often it was retried, whether it finished, and who hears the result.
package com.webank.facelight.process;

import model.ResultParams;

public class VerifyProcess {
    public interface ResultListener {
        void onFinish(ResultParams result);
    }

    private static final VerifyProcess INSTANCE = new VerifyProcess();
    private ResultListener resultListener;
    private String orderNo;
    private int retryCount;
    private boolean finished;

    public static VerifyProcess getInstance() { return INSTANCE; }

    /** Starts a verification of the order, reporting to the listener. */
    public void start(String orderNo, ResultListener listener) {
        this.orderNo = orderNo;
        this.resultListener = listener;
        this.retryCount = 0;
        this.finished = false;
    }

    public ResultListener getResultListener() { return resultListener; }
    public String getOrderNo() { return orderNo; }
    public int getRetryCount() { return retryCount; }
    public void setRetryCount(int retryCount) { this.retryCount = retryCount; }
    public boolean isFinished() { return finished; }
    public void setFinished(boolean finished) { this.finished = finished; }
}
