/*
 * Preview listener base: optional no-op start hook, required per-frame handler.
 */
package app.camera.callback;

import com.webank.mbank.wecamera.WeCamera;

public abstract class PreviewCallback {
    public void onStart() {

    }

    public abstract void onFrame(WeCamera camera);

}
