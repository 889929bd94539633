// Stand-in for the WeBank SDK's warning logger (not served here), under the name the code calls.
package com.webank.normal.tools;

import android.util.Log;

public class OooO_2 {
    public static void OooO0OO(String tag, String msg) { Log.w(tag, msg); }
}
