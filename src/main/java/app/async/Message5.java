package app.async;

/**
 * A generated message built by {@link MessageBuilder5}.
 */
public final class Message5 extends MessageBase implements MessageLiteOrBuilder {
    private static final Message5 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Message5();
        MessageBase.registerDefaultInstance(Message5.class, DEFAULT_INSTANCE);
    }

    public static Message5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the requested operation: initialization check, new instance, new builder or default instance.
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new Message5();
            case 4:
                return new MessageBuilder5();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
