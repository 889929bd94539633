// Stand-in for the WeCamera library (not served here): a change of a started camera's features.
package facesdk.camera;

public class CameraSelectorSpec {
    private final CameraSelectorConfig config = new CameraSelectorConfig();

    public CameraSelectorSpec flashMode(FeatureSelector<String> selector) { config.setFlashModes(selector); return this; }
    public CameraSelectorSpec focusMode(FeatureSelector<String> selector) { config.setFocusModes(selector); return this; }
    public CameraSelectorSpec zoom(float zoom) { config.setZoom(zoom); return this; }

    public CameraSelectorConfig toConfig() { return config; }
}
