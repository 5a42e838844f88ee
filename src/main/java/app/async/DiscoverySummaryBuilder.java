/*
 * Starts from a fresh summary made through the default instance; each setter calls copyOnWrite
 * first, so a summary already built is never changed.
 */
package app.async;

/**
 * Builds a {@link DiscoverySummary}.
 */
public final class DiscoverySummaryBuilder extends MessageBuilderBase implements MessageLiteOrBuilder {
    public DiscoverySummaryBuilder() {
        super(DiscoverySummary.getDefaultInstance());
    }

    public final DiscoverySummaryBuilder setSessionId(String value) {
        copyOnWrite();
        ((DiscoverySummary) instance).sessionId = value;
        return this;
    }

    public final DiscoverySummaryBuilder setStartTime(long value) {
        copyOnWrite();
        ((DiscoverySummary) instance).startTime = value;
        return this;
    }
}
