// Stand-in for the WeCamera library (not served here): makes the camera device a session uses.
package device;

public interface DeviceProvider {
    CameraDevice get();
}
