// Stand-in for the WeCamera library (not served here): the display's rotation in degrees.
package com.webank.mbank.wecamera.utils;

import android.content.Context;
import android.view.WindowManager;

public class ScreenUtils {
    public static int getDisplayRotation(Context context) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        return rotation * 90;
    }
}
