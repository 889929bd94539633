// Stand-in for the WeBank face SDK's risk assessment of a verification (not served here).
package com.webank.facelight.net.model.result;

import java.io.Serializable;

public class RiskInfo implements Serializable {
    public String deviceInfoLevel;
    public String riskInfoLevel;
}
