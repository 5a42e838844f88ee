package app.async;

/**
 * Told when the app goes to the foreground (shown) or the background (hidden).
 */
public interface VisibilityCallback {
    void onShown();

    void onHidden();
}
