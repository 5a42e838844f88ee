/*
 * Builder for ConfigMessage, started from that message's shared default instance.
 */
package app.async;

public final class ConfigBuilder extends MessageBuilderBase implements MessageLiteOrBuilder {
    public ConfigBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }
}
