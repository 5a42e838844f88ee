package app.stories.data;

/**
 * One stories topic: its id, its title and the URL of its image.
 */
public final class StoryCategory {
    public final String id;
    public final String title;
    public final String imageUrl;

    public StoryCategory(String id, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
