package app.async;

/**
 * Schema info of a generated message: its default instance, the encoded field info and the
 * objects the info refers to.
 */
public class RawMessageInfo implements MessageInfoHolder {
    public final MessageSchemaLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(MessageSchemaLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }

    @Override
    public int getFlags() {
        return info.isEmpty() ? 0 : info.charAt(0);
    }

    @Override
    public MessageSchemaLite getSchemaInfo() {
        return defaultInstance;
    }

    @Override
    public boolean isProto2() {
        return (getFlags() & 1) == 1;
    }
}
