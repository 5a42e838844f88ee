/*
 * Creates builders that start from GeneratedSessionMessage's shared default instance.
 */
package app.async;

/**
 * Builds a {@link GeneratedSessionMessage}.
 */
public final class SessionMessageBuilder extends MessageBuilderBase implements MessageLiteOrBuilder {
    public SessionMessageBuilder() {
        super(GeneratedSessionMessage.getDefaultInstance());
    }
}
