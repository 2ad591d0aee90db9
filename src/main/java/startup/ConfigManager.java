/*
 * Eager singleton that remembers a device id; hasDeviceId stays false until setDeviceId receives a
 * non-null value.
 */
package startup;

/**
 * Holds the device id once it has been read.
 */
public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();
    private String deviceId;

    public static ConfigManager getInstance() {
        return instance;
    }

    public boolean hasDeviceId() {
        return deviceId != null;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
