// Stand-in for the WeBank SDK's logger (not served here): it writes to android.util.Log.
package com.webank.normal.tools;

import android.util.Log;

public class Logger {
    public static void i(String tag, String msg) { Log.i(tag, msg); }

    public static void w(String tag, String msg) { Log.w(tag, msg); }
}
