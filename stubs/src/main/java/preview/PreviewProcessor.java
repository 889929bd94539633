// Stand-in for the WeCamera library (not served here): passes the camera's preview frames to its
// listeners while started.
package preview;

import com.webank.mbank.wecamera.config.feature.Size;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PreviewProcessor {
    private final List<PreviewFrameListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean started;

    public void addListener(PreviewFrameListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PreviewFrameListener listener) { listeners.remove(listener); }

    public void start() { started = true; }

    public void stop() { started = false; }

    public boolean isStarted() { return started; }

    public void onFrame(byte[] data, Size size) {
        if (!started) return;
        for (PreviewFrameListener listener : listeners) listener.onPreviewFrame(data, size);
    }
}
