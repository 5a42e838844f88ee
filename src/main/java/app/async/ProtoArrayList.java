package app.async;

/**
 * The empty repeated field list, as the messages built directly on {@link MessageBase} name it.
 */
public final class ProtoArrayList {
    public static final ArrayProtoList EMPTY = ArrayProtoList.EMPTY;

    private ProtoArrayList() {
    }
}
