package app.async;

/**
 * A generated message built by {@link OptionsBuilder}.
 */
public final class OptionsMessage extends MessageBase implements MessageLiteOrBuilder {
    private static final OptionsMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new OptionsMessage();
        MessageBase.registerDefaultInstance(OptionsMessage.class, DEFAULT_INSTANCE);
    }

    public static OptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the requested operation: initialization check, new instance, new builder or default instance.
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new OptionsMessage();
            case 4:
                return new OptionsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
