package app.async;

/**
 * The message a schema describes.
 */
public interface MessageSchemaLite extends ProtoMessage {
}
