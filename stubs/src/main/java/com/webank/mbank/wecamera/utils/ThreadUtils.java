// Stand-in for the WeCamera library (not served here): runs work on the main thread.
package com.webank.mbank.wecamera.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) { MAIN.post(runnable); }
}
