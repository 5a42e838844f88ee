package app.async;

/**
 * Parses one message type from bytes.
 */
public interface MessageParser {
}
