package app.stories.event;

/**
 * A stories analytics event: its type and its JSON data (may be null).
 */
public final class AnalyticsEvent {
    public final String type;
    public final String data;

    public AnalyticsEvent(String type, String data) {
        this.type = type;
        this.data = data;
    }
}
