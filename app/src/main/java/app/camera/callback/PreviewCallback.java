package app.camera.callback;

import com.webank.mbank.wecamera.OooO_2;

public abstract class PreviewCallback {
    public void onStart() {

    }

    public abstract void onFrame(OooO_2 camera);

}
