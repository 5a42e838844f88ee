package app.async;

/**
 * A generated message built by {@link MessageBuilder4}.
 */
public final class Message4 extends MessageBase implements MessageLiteOrBuilder {
    private static final Message4 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Message4();
        MessageBase.registerDefaultInstance(Message4.class, DEFAULT_INSTANCE);
    }

    public static Message4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the requested operation: initialization check, new instance, new builder or default instance.
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new Message4();
            case 4:
                return new MessageBuilder4();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
