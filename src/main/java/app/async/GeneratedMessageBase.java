/*
 * Abstract message type adding a public FieldSet named metadata to MessageBase.
 */
package app.async;

public abstract class GeneratedMessageBase extends MessageBase implements MessageLiteOrBuilder {
    public FieldSet metadata;

    public GeneratedMessageBase() {
        int count = FieldSet.DEFAULT_VALUE;
        throw null;
    }
}
