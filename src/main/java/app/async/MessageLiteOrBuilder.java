package app.async;

/**
 * A generated message or its builder.
 */
public interface MessageLiteOrBuilder {
}
