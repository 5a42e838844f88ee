package app.async;

/**
 * A generated message built by {@link ProfileBuilder}.
 */
public final class ProfileInfo extends MessageBase implements MessageLiteOrBuilder {
    private static final ProfileInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProfileInfo();
        MessageBase.registerDefaultInstance(ProfileInfo.class, DEFAULT_INSTANCE);
    }

    public static ProfileInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the requested operation: initialization check, new instance, new builder or default instance.
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProfileInfo();
            case 4:
                return new ProfileBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
