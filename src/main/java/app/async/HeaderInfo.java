package app.async;

/**
 * The header sub-message of a {@link SessionConfig}.
 */
public final class HeaderInfo extends MessageBase implements MessageLiteOrBuilder {
    private static final HeaderInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new HeaderInfo();
        MessageBase.registerDefaultInstance(HeaderInfo.class, DEFAULT_INSTANCE);
    }

    public static HeaderInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the requested operation: initialization check, new instance, new builder or default instance.
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new HeaderInfo();
            case 4:
                return new MessageBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
