package app.async;

/**
 * {@link RawMessageInfo} as the messages built directly on {@link MessageBase} name it.
 */
public final class RawSchemaInfo extends RawMessageInfo {
    public RawSchemaInfo(MessageSchemaLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
