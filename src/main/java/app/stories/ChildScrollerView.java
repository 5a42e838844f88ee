/*
 * Horizontal scroller for the carousel that ignores touches until touchEnabled is set, and reports
 * scroll analytics through its listener. Every scroll change marks the first swipe once, through
 * the data handler's swipeTracked flag. It also checks whether the last tile has fully come into
 * view, and if so tracks the last category's index once. The listener interface is empty, and the
 * code casts it to ScrollVisibilityAdapter to reach the StoriesCarouselView's data handler and
 * categories, so the listener must be of that type.
 */
package app.stories;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;

import app.stories.data.StoriesDataHandler;
import app.util.AppLog;

public final class ChildScrollerView extends HorizontalScrollView {
  public static final String TAG = ChildScrollerView.class.getSimpleName();
  @Nullable
  public ChildScrollerView.ScrollVisibilityListener listener;

  // Disable user scrolling until actual categories visible on screen
  public boolean touchEnabled = false;

  public ChildScrollerView(Context context) {
    super(context);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // Returning true consumes the event without scrolling, so drags do nothing until
    // ParseTopicsTask turns touch on after categories are parsed.
    return touchEnabled ? super.onTouchEvent(event) : true;
  }

  @Override
  public final void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    // The single child is the LinearLayout container that StoriesCarouselView adds.
    ViewGroup container = (ViewGroup) this.getChildAt(0);

    // Check if the user has scrolled to last visible item and change position
    if (container != null) {
      int containerCount = container.getChildCount();

      if (listener != null) {
        ChildScrollerView.ScrollVisibilityListener listener = this.listener;
        StoriesDataHandler data = ((ScrollVisibilityAdapter)listener).storiesView.dataHandler;
        // The flag keeps carouselSwipe from firing on every scroll frame while it stays set.
        if (!data.swipeTracked) {
          data.swipeTracked = true;
          data.analytics.trackEvent("carouselSwipe");
        }
      }


      // Ends as the summed width of children 0 to count-3. In RenderCarouselTask's layout (leading
      // spacer, tile-and-spacer pairs, extra trailing spacer) that is the right edge of the last
      // tile. Example: two categories give 6 children; widths of children 0 to 3 are summed and
      // checked at i == 4, and the tile counts as visible once that edge is left of scrollX plus
      // the width.
      int itemRightBound = 0;
      int i = 0;
      while (i < containerCount - 1) {
        if (i == containerCount - 2) {
          int scrollX = this.getScrollX();
          if (itemRightBound < scrollX + this.getWidth()) {
            AppLog.debug(TAG, "last item visible");
            if (this.listener != null) {
              ChildScrollerView.ScrollVisibilityListener listener = this.listener;
              StoriesDataHandler data = ((ScrollVisibilityAdapter)listener).storiesView.dataHandler;
              // This is the index of the last category in the list, not of the view child.
              int index = ((ScrollVisibilityAdapter)listener).storiesView.categories.size() - 1;
              if (!data.lastItemTracked) {
                data.lastItemTracked = true;
                data.analytics.trackPosition(index);
              }
            }
          }
          break;
        }

        itemRightBound += container.getChildAt(i).getWidth();
        ++i;
      }
    } else {
      AppLog.error(TAG, "ChildScrollerContainer is null");
    }
  }

  public interface ScrollVisibilityListener {
  }

  public void setOnScrollVisibilityListener(ChildScrollerView.ScrollVisibilityListener listener) {
    this.listener = listener;
  }
}
