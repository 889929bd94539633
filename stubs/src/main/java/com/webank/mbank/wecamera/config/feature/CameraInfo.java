// Stand-in for the WeCamera library (not served here): one camera of the device, its facing and orientation.
package com.webank.mbank.wecamera.config.feature;

public class CameraInfo {
    public final int id;
    public final CameraFacing facing;
    public final int orientation;

    public CameraInfo(int id, CameraFacing facing, int orientation) {
        this.id = id;
        this.facing = facing;
        this.orientation = orientation;
    }
}
