package app.async;

/**
 * One device seen during a discovery session and when it was first seen.
 */
public final class DeviceEntry extends MessageBase implements MessageLiteOrBuilder {
    private static final DeviceEntry DEFAULT_INSTANCE;
    public String deviceId = "";
    public long timestamp;

    static {
        DEFAULT_INSTANCE = new DeviceEntry();
        MessageBase.registerDefaultInstance(DeviceEntry.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilderBase newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void setDeviceId(DeviceEntry entry, String value) {
        entry.deviceId = value;
    }

    public static void setTimestamp(DeviceEntry entry, long value) {
        entry.timestamp = value;
    }

    // Dispatches on the requested operation: initialization check, new instance, new builder or default instance.
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new DeviceEntry();
            case 4:
                return new MessageBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
