/*
 * Fills a message obtained from the default instance. build marks it immutable and hands out that
 * same object, so the next write goes through copyOnWrite, which first swaps in a fresh instance
 * with the built one's fields merged in.
 */
package app.async;

/**
 * Builds one message: instance is the message being filled in, copied on the first write after
 * build().
 */
public class MessageBuilderBase implements MessageLiteOrBuilder {
    public final MessageBase defaultInstance;
    public MessageBase instance;
    public boolean isBuilt;

    public MessageBuilderBase(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.newMutableInstance();
    }

    public final void copyOnWrite() {
        if (isBuilt) {
            MessageBase copy = defaultInstance.newMutableInstance();
            copy.mergeFieldsFrom(instance);
            instance = copy;
            isBuilt = false;
        }
    }

    public final MessageBuilderBase mergeFrom(MessageBase message) {
        copyOnWrite();
        instance.mergeFieldsFrom(message);
        return this;
    }

    public final MessageBase build() {
        // Repeated build calls with no writes in between return the same instance.
        if (!isBuilt) {
            instance.markImmutable();
            isBuilt = true;
        }
        return instance;
    }
}
