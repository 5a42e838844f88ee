/*
 * Gives ChildScrollerView a way back to its StoriesCarouselView, whose data handler and categories
 * it reads after casting its listener to this type.
 */
package app.stories;

public final class ScrollVisibilityAdapter implements ChildScrollerView.ScrollVisibilityListener {
  public final StoriesCarouselView storiesView;

  public ScrollVisibilityAdapter(StoriesCarouselView storiesCarouselView) {
    this.storiesView = storiesCarouselView;
  }
}
