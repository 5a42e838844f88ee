package app.async;

/**
 * A generated message or its builder, as the second set of generated messages names it.
 */
public interface ProtoMessageOrBuilder extends MessageLiteOrBuilder {
}
