package app.async;

/**
 * One item of a {@link GeneratedConfigMessage}'s item list; number is the value stored.
 */
public final class ConfigItem {
    public final int number;

    public ConfigItem(int number) {
        this.number = number;
    }
}
