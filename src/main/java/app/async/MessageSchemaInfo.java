package app.async;

/**
 * {@link RawMessageInfo} as the second set of generated messages names it.
 */
public final class MessageSchemaInfo extends RawMessageInfo {
    public MessageSchemaInfo(MessageSchemaLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
