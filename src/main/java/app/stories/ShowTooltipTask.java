/*
 * Adds a StoryTooltipView with a fixed prompt to the carousel, sized to its content and pinned to
 * the end edge. Nothing is shown when the carousel's context is null.
 */
package app.stories;

import android.widget.FrameLayout;

public final class ShowTooltipTask implements Runnable {
  public final StoriesCarouselView carousel;

  @Override
  public final void run() {
    if (carousel.context != null) {
      StoryTooltipView toolTipView = new StoryTooltipView(carousel.context);
      toolTipView.setTitle("New! click to view visual stories");
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
      // 8388613 is Gravity.END, so in left-to-right layouts the tooltip sits at the right.
      params.gravity = 8388613;
      carousel.addView(toolTipView, params);
    }
  }

  public ShowTooltipTask(StoriesCarouselView carousel) {
    this.carousel = carousel;
  }
}
