package app.taboola;

/**
 * Fetch settings shared by the native fetch code.
 */
public final class FetchOptions {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }
}
