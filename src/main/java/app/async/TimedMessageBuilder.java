/*
 * Creates builders seeded with TimedMessage's default instance through the shared
 * MessageBuilderBase constructor.
 */
package app.async;

/**
 * Builds a {@link TimedMessage}.
 */
public final class TimedMessageBuilder extends MessageBuilderBase implements ProtoMessageOrBuilder {
    public TimedMessageBuilder() {
        super(TimedMessage.getDefaultInstance());
    }
}
