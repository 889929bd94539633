// Stand-in for the WeCamera library (not served here): a camera failure with its code.
package com.webank.mbank.wecamera.error;

public class CameraException extends RuntimeException {
    public final int code;

    private CameraException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public static CameraException create(int code, String message, Throwable cause) {
        return new CameraException(code, message, cause);
    }
}
