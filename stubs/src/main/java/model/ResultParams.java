// Stand-in for the WeBank face SDK's verification result (not served here).
package model;

import com.webank.facelight.net.model.result.RiskInfo;

public class ResultParams {
    private boolean success;
    private String orderNo, sign, liveRate, similarity, userImage;
    private RiskInfo riskInfo;
    private ErrorInfo error;

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getOrderNo() { return orderNo; }
    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
    public void setRiskInfo(RiskInfo riskInfo) { this.riskInfo = riskInfo; }
    public String getLiveRate() { return liveRate; }
    public void setLiveRate(String liveRate) { this.liveRate = liveRate; }
    public String getSimilarity() { return similarity; }
    public void setSimilarity(String similarity) { this.similarity = similarity; }
    public String getUserImage() { return userImage; }
    public void setUserImage(String userImage) { this.userImage = userImage; }
    public ErrorInfo getError() { return error; }
    public void setError(ErrorInfo error) { this.error = error; }
}
