// Stand-in for a camera of the device (not available here): it reports the facing, orientation, sizes
// and modes it is given, whether it manages to focus, and the device that opened it (to which its frames go).
package com.webank.mbank.wecamera.hardware.v1;

import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.Size;
import device.CameraHandle;
import facesdk.camera.CameraFeatureConfig;
import java.util.List;

public class V1Camera implements CameraHandle {
    public static final int NV21 = 17;
    private final CameraFacing facing;
    private final int orientation;
    private final CameraFeatureConfig features;
    public boolean focuses = true;
    public device.V1Device device;

    public V1Camera(CameraFacing facing, int orientation, CameraFeatureConfig features) {
        this.facing = facing;
        this.orientation = orientation;
        this.features = features;
    }

    @Override public int getOrientation() { return orientation; }

    @Override public CameraFacing getFacing() { return facing; }

    @Override public Parameters getParameters() { return new Parameters(features.previewSizes, NV21); }

    @Override public CameraFeatureConfig getFeatureConfig() { return features; }
}
