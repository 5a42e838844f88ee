package app.stories.unit;

/**
 * Told about the stories carousel: a category was clicked, the full-screen stories view closed.
 */
public interface StoriesListener {
    void clickOnStoriesView(String categoryId);

    void fullScreenDidClose();
}
