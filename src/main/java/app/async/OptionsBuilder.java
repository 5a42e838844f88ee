/*
 * Builder that starts from OptionsMessage's default instance. Both constructors behave the same,
 * and the marker argument is ignored.
 */
package app.async;

public final class OptionsBuilder extends MessageBuilderBase implements MessageLiteOrBuilder {
    public OptionsBuilder() {
        super(OptionsMessage.getDefaultInstance());
    }

    public OptionsBuilder(ad.BuilderMarker marker) {
        super(OptionsMessage.getDefaultInstance());
    }
}
