/*
 * Builder for SessionInfoMessage, started from that message's shared default instance.
 */
package app.async;

public final class SessionBuilder extends MessageBuilderBase implements MessageLiteOrBuilder {
    public SessionBuilder() {
        super(SessionInfoMessage.getDefaultInstance());
    }
}
