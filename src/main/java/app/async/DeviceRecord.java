/*
 * Immutable pair of a device identifier and a timestamp, read when building discovery summaries.
 */
package app.async;

public final class DeviceRecord {
    public final String deviceId;
    public final long timestamp;

    public DeviceRecord(String deviceId, long timestamp) {
        this.deviceId = deviceId;
        this.timestamp = timestamp;
    }
}
