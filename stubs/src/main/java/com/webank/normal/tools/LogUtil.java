// Stand-in for the WeBank SDK's loggers (not served here): they write to android.util.Log.
package com.webank.normal.tools;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) { Log.d(tag, msg); }

    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
