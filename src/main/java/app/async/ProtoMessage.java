package app.async;

/**
 * A message value that a field set can hold.
 */
public interface ProtoMessage extends MessageLiteOrBuilder {
}
