/*
 * Message type holding start and end times, a list of SessionEvent items and a presence bit field.
 * It is backed by one default instance made at class load.
 */
package app.async;

public final class GeneratedSessionMessage extends MessageBase implements MessageLiteOrBuilder {
    private static final GeneratedSessionMessage DEFAULT_INSTANCE;
    private int bitField0;
    private long endTime;
    private ProtoList events;
    private long startTime;

    public GeneratedSessionMessage() {
        // The events list starts as the shared ProtoArrayList.EMPTY instead of null, so a fresh
        // message always has a list to read.
        this.events = ProtoArrayList.EMPTY;
    }

    // Dispatches on the requested operation: initialization check, schema info, new instance, new builder or default instance.
    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // i == 1 gives the byte 1, and i == 3 gives schema info naming SessionEvent. i == 4 gives
        // a new message, i == 5 a SessionMessageBuilder and i == 6 the default instance. i == 2
        // and other codes give null.
        int index = i - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new SessionMessageBuilder();
            }
            return new GeneratedSessionMessage();
        }
        Object[] objArr = {"", "", "", "", SessionEvent.class};
        GeneratedSessionMessage generatedSessionMessage = DEFAULT_INSTANCE;
        return new RawSchemaInfo(generatedSessionMessage, "", objArr);
    }

    static {
        GeneratedSessionMessage generatedSessionMessage = new GeneratedSessionMessage();
        DEFAULT_INSTANCE = generatedSessionMessage;
        MessageBase.registerDefaultInstance(GeneratedSessionMessage.class, generatedSessionMessage);
    }

    public static GeneratedSessionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
