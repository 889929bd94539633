// Stand-in for the WeCamera library (not served here): the device providers.
package device;

public class CameraProviders {
    public static DeviceProvider defaultProvider() {
        return V1Device::new;
    }
}
