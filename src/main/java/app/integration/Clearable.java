package app.integration;

/**
 * Implemented by widgets that BasePage.clearAllWidgets can clear.
 */
public interface Clearable {
    /**
     * clearing widget from memory
     */
    void clear();
}
