/*
 * Builder that starts from ClientInfo's shared default instance, matching what
 * ClientInfo.dynamicMethod returns for case 4.
 */
package app.async;

public final class SessionConfigBuilder extends MessageBuilderBase implements MessageLiteOrBuilder {
    public SessionConfigBuilder() {
        super(ClientInfo.getDefaultInstance());
    }
}
