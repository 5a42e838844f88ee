package app.async;

/**
 * Builds a {@link ConfigMessage2}.
 */
public final class ConfigMessage2Builder extends MessageBuilderBase implements MessageLiteOrBuilder {
    public ConfigMessage2Builder() {
        super(ConfigMessage2.getDefaultInstance());
    }
}
