package app.async;

/**
 * A generated message built by {@link SessionBuilder}.
 */
public final class SessionInfoMessage extends MessageBase implements MessageLiteOrBuilder {
    private static final SessionInfoMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SessionInfoMessage();
        MessageBase.registerDefaultInstance(SessionInfoMessage.class, DEFAULT_INSTANCE);
    }

    public static SessionInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the requested operation: initialization check, new instance, new builder or default instance.
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new SessionInfoMessage();
            case 4:
                return new SessionBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
