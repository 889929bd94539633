// Stand-in for the WeCamera library (not served here): how the preview fills its view.
package com.webank.mbank.wecamera.config.feature;

public enum ScaleType { CROP_CENTER, FIT_CENTER }
