/*
 * Resets the carousel's data handler, then dismisses the open stories dialog if there is one.
 */
package app.stories;

public final class DismissDialogTask implements Runnable {
  public final StoriesCarouselView carousel;

  @Override
  public final void run() {
    carousel.dataHandler.reset();
    if (carousel.dialog != null) {
      carousel.dialog.dismiss();
    }
  }

  public DismissDialogTask(StoriesCarouselView carousel) {
    this.carousel = carousel;
  }
}
