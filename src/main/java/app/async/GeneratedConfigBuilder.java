/*
 * Builds a GeneratedConfigMessage from its default instance; the marker argument is not used.
 */
package app.async;

/**
 * Builds a {@link GeneratedConfigMessage}.
 */
public final class GeneratedConfigBuilder extends MessageBuilderBase implements MessageLiteOrBuilder {
    public GeneratedConfigBuilder(ad.BuilderMarker marker) {
        super(GeneratedConfigMessage.getDefaultInstance());
    }
}
