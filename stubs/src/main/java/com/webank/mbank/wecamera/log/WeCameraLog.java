// Stand-in for the WeCamera library's logger (not served here): to android.util.Log, or to a given printer.
package com.webank.mbank.wecamera.log;

import android.util.Log;

public class WeCameraLog {
    public interface Printer {
        void print(int priority, String tag, String message);
    }

    private static Printer printer = Log::println;

    public static void setPrinter(Printer p) { printer = p; }

    public static void info(String tag, String msg) { printer.print(Log.INFO, tag, msg); }

    public static void debug(String tag, String msg) { printer.print(Log.DEBUG, tag, msg); }
}
