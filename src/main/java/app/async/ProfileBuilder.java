/*
 * Builder whose starting message is ProfileInfo's shared default instance.
 */
package app.async;

public final class ProfileBuilder extends MessageBuilderBase implements MessageLiteOrBuilder {
    public ProfileBuilder() {
        super(ProfileInfo.getDefaultInstance());
    }
}
