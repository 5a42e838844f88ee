/*
 * Reveals the open stories dialog's content or dismisses the dialog, depending on show, and does
 * nothing when no dialog is open. Showing hides the dialog's placeholder and adds its content to
 * parentGroup at full size, skipping each step whose target is null.
 */
package app.stories;

import android.view.View;
import android.widget.FrameLayout;

public final class ToggleDialogTask implements Runnable {
  public final StoriesCarouselView carousel;
  public final boolean show;

  @Override
  public final void run() {
    if (carousel.dialog != null) {
      if (show) {
        if (carousel.dialog.placeholder != null) {
          carousel.dialog.placeholder.setVisibility(View.GONE);
        }
        if (carousel.dialog.parentGroup != null) {
          carousel.dialog.parentGroup.addView(carousel.dialog.content, new FrameLayout.LayoutParams(-1, -1));
        }
      } else {
        carousel.dialog.dismiss();
      }
    }
  }

  public ToggleDialogTask(StoriesCarouselView carousel, boolean show) {
    this.carousel = carousel;
    this.show = show;
  }
}
