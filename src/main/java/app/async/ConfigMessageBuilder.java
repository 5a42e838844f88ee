package app.async;

/**
 * Builds a {@link ConfigMessage}.
 */
public final class ConfigMessageBuilder extends MessageBuilderBase implements ProtoMessageOrBuilder {
    public ConfigMessageBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }
}
