/*
 * Creates builders that start from SessionConfig's shared default instance.
 */
package app.async;

/**
 * Builds a {@link SessionConfig}.
 */
public final class SessionConfigEditor extends MessageBuilderBase implements MessageLiteOrBuilder {
    /**
     * The marker argument is ignored.
     */
    public SessionConfigEditor(ad.BuilderMarker marker) {
        super(SessionConfig.getDefaultInstance());
    }
}
