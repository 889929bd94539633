// Stand-in for the WeCamera library (not served here): told of camera failures.
package com.webank.mbank.wecamera.error;

public interface ErrorListener {
    void onError(CameraException error);
}
