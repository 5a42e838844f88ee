package app.stories.event;

/**
 * The data part of a stories analytics event, as it is handed to the stories unit.
 */
public final class AnalyticsEventData {
    public final String type;
    public final String data;

    public AnalyticsEventData(String type, String data) {
        this.type = type;
        this.data = data;
    }
}
