/*
 * Carries one discovery session's timings, counts and device lists as a message. Its single
 * default instance is created and registered with MessageBase when the class loads. Builders come
 * from newBuilder, which goes through createBuilder and dynamicMethod. The static setters instead
 * write straight into whichever summary they are handed, built or not, with no copy-on-write.
 */
package app.async;

import java.util.ArrayList;
import java.util.List;

/**
 * Summary of one route discovery session: when it started, paused and ended, how many discoveries
 * ran, the devices seen and the device chosen.
 */
public final class DiscoverySummary extends MessageBase implements MessageLiteOrBuilder {
    private static final DiscoverySummary DEFAULT_INSTANCE;
    public String sessionId = "";
    public long startTime;
    public long pauseTime;
    public long firstRouteTime;
    public long endTime;
    public int discoveryCount;
    public List<DeviceEntry> devices = new ArrayList<>();
    public String selectedDevice = "";

    static {
        DEFAULT_INSTANCE = new DiscoverySummary();
        MessageBase.registerDefaultInstance(DiscoverySummary.class, DEFAULT_INSTANCE);
    }

    public static DiscoverySummary getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * createBuilder asks dynamicMethod for operation 5, which returns a DiscoverySummaryBuilder,
     * so the cast holds.
     */
    public static DiscoverySummaryBuilder newBuilder() {
        return (DiscoverySummaryBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setDiscoveryCount(DiscoverySummary summary, int value) {
        summary.discoveryCount = value;
    }

    public static void setPauseTime(DiscoverySummary summary, long value) {
        summary.pauseTime = value;
    }

    public static void setFirstRouteTime(DiscoverySummary summary, long value) {
        summary.firstRouteTime = value;
    }

    public static void setEndTime(DiscoverySummary summary, long value) {
        summary.endTime = value;
    }

    /**
     * Copies the current list, appends values and swaps the copy in, so the list object held
     * before the call is left as it was.
     */
    public static void addAllDevices(DiscoverySummary summary, List<DeviceEntry> values) {
        List<DeviceEntry> devices = new ArrayList<>(summary.devices);
        devices.addAll(values);
        summary.devices = devices;
    }

    public static void setSelectedDevice(DiscoverySummary summary, String value) {
        summary.selectedDevice = value;
    }

    // Dispatches on the requested operation: initialization check, new instance, new builder or default instance.
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Shifting by one maps method 1 to case 0, 4 to 3, 5 to 4 and 6 to 5; any other method,
        // such as 3, returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new DiscoverySummary();
            case 4:
                return new DiscoverySummaryBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
