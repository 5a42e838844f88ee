package app.async;

/**
 * A generated message built by {@link MessageBuilder2}.
 */
public final class Message2 extends MessageBase implements MessageLiteOrBuilder {
    private static final Message2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Message2();
        MessageBase.registerDefaultInstance(Message2.class, DEFAULT_INSTANCE);
    }

    public static Message2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the requested operation: initialization check, new instance, new builder or default instance.
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new Message2();
            case 4:
                return new MessageBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
