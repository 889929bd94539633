// Stand-in for the WeCamera library (not served here): passes camera failures to the registered listener.
package com.webank.mbank.wecamera.error;

public class CameraErrors {
    private static ErrorListener listener;

    public static void register(ErrorListener errorListener) { listener = errorListener; }

    public static void notifyError(CameraException error) {
        if (listener != null) listener.onError(error);
    }
}
