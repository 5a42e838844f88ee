/*
 * Builder whose starting message is DurationInfo's shared default instance.
 */
package app.async;

public final class DurationInfoBuilder extends MessageBuilderBase implements MessageLiteOrBuilder {
    public DurationInfoBuilder() {
        super(DurationInfo.getDefaultInstance());
    }
}
