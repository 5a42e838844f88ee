/*
 * Builds the carousel's tiles and connects each tile's click to opening a StoriesDialog. For every
 * category it creates a CategoryItemView, gives it the carousel's image loader and data, and adds
 * it to the container between spacers. A click opens a dialog only when none is open and more than
 * a second has passed since the last accepted click. It then notifies the classic units manager,
 * sends a carouselClick event, may lock the activity to portrait, and shows the dialog. Dismissing
 * undoes the lock, detaches the classic unit, notifies the manager, resets the data handler and
 * clears carousel.dialog.
 */
package app.stories;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.taboola.android.TBLClassicUnit;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.stories.data.StoryCategory;
import app.stories.dialog.StoriesDialog;
import app.stories.event.AnalyticsEvent;
import app.stories.event.AnalyticsEventData;
import app.stories.unit.AnalyticsTracker;
import app.stories.unit.ClassicUnitsWebViewManager;
import app.util.AppLog;

public final class RenderCarouselTask implements Runnable {
  public final StoriesCarouselView carousel;
  /**
   * Raw list; each element is cast to StoryCategory when it is read.
   */
  public final ArrayList categories;

  @Override
  public final void run() {
    // With a null context nothing is rendered and position 0 is not tracked.
    if (carousel.context != null) {
      // A single classic unit is fetched per render and handed to every tile's dialog.
      TBLClassicUnit classicUnit = carousel.webViewManager.getClassicUnit();
      for (int i = 0; i < categories.size(); i++) {
        StoryCategory category = (StoryCategory)categories.get(i);
        CategoryItemView itemView = new CategoryItemView(carousel.context);
        // Must come before setData, which posts the icon fetch that reads the loader.
        itemView.setBlicasso(carousel.imageLoader);
        itemView.setData(category);
        itemView.setOnClickListener(new View.OnClickListener() {

          @Override
          public final void onClick(View view) {

            // A non-null dialog means one is already open. Only the dismiss listener below clears
            // it, so this check and the time check together block stacked dialogs.
            if (carousel.dialog == null) {
              boolean clickAllowed;

              long currentClickMatcher = System.currentTimeMillis();

              // Prevent from clicking same category multiple times if dialog still opened
              if (currentClickMatcher - carousel.lastClickTime > TimeUnit.SECONDS.toMillis((long)1)) {
                carousel.lastClickTime = currentClickMatcher;
                clickAllowed = true;
              } else {
                AppLog.debug(StoriesCarouselView.TAG, "Opening story's vertical UI screen is not allowed, not enough time passed from the last time it was opened");
                clickAllowed = false;
              }

              if (clickAllowed) {
                // Create stories dialog
                carousel.dialog = new StoriesDialog(carousel.context, classicUnit);

                String categoryId = category.id;

                // Notify TBLClassicUnit || Stories listener object
                ClassicUnitsWebViewManager storiesUnit = carousel.webViewManager;
                // A missing manager is only logged; the dialog still opens.
                if (storiesUnit.classicUnitsManager == null) {
                  AppLog.error(ClassicUnitsWebViewManager.TAG, "Issue with click | ClassicUnitsWebViewManager is null.");
                } else {
                  AppLog.debug(ClassicUnitsWebViewManager.TAG, "TBLStoriesUnit | storiesViewItemClicked. categoryId = " + categoryId);
                  storiesUnit.classicUnitsManager.clickOnStoriesView(categoryId);
                }

                // Create data event
                AnalyticsTracker analytics = carousel.dataHandler.analytics;
                try {
                  // The payload is {"id": categoryId}, and the same string goes into both event
                  // objects. Any failure while building or sending is logged, and the dialog still
                  // opens.
                  JSONObject eventData = new JSONObject();
                  eventData.put("id", categoryId);
                  String data = eventData.toString();
                  analytics.sendEvent(new AnalyticsEvent("carouselClick", data), new AnalyticsEventData("carouselClick", data));
                  AppLog.debug("b", String.format("sendCarouselClickEvent was sent with id %s (Story steps and A/B tests)", categoryId));
                } catch (Throwable t) {
                  AppLog.error("b", String.format("sendClickEvent, Failed to create event data or sending data, message - %s", t.getLocalizedMessage()));
                }

                carousel.dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                  @Override
                  public final void onShow(DialogInterface dialogInterface) {
                  }
                });
                StoriesDialog viewDialog = carousel.dialog;
                boolean lockOrientation = carousel.orientationLocked;

                try {
                  // The cast sits inside the try, so a context that is not an Activity is logged
                  // and the dialog is shown without the lock.
                  Activity activity = (Activity) viewDialog.ownerContext;
                  if (lockOrientation && activity != null) {
                    // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
                    activity.setRequestedOrientation(1);
                  }
                } catch (Exception e) {
                  AppLog.error(StoriesDialog.TAG, e.getMessage());
                }

                viewDialog.show();

                carousel.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                  @Override
                  public final void onDismiss(DialogInterface dialogInterface) {
                    // Open device rotation on dismiss
                    if (carousel.orientationLocked) {
                      // Inside, 4 is ActivityInfo.SCREEN_ORIENTATION_SENSOR, which hands rotation
                      // back to the device sensor.
                      if (carousel.context != null && carousel.context instanceof Activity) {
                        ((Activity) carousel.context).setRequestedOrientation(4);
                      }
                    }

                    // Make sure to release previous views
                    View unitView = classicUnit;
                    if (unitView != null) {
                      // A View with a parent cannot be added to another parent, and the same
                      // classicUnit is given to every later dialog opened from these tiles.
                      ViewGroup viewGroup = (ViewGroup) unitView.getParent();

                      if (viewGroup != null) {
                        // This removes every child of that parent, not only the unit.
                        viewGroup.removeAllViews();
                      }

                      // Notify TBLClassicUnit || Stories listener object
                      ClassicUnitsWebViewManager closedUnit = carousel.webViewManager;
                      if (closedUnit.classicUnitsManager == null) {
                        AppLog.error(ClassicUnitsWebViewManager.TAG, "Issue with click | ClassicUnitsWebViewManager is null.");
                      } else {
                        AppLog.debug(ClassicUnitsWebViewManager.TAG, "TBLStoriesUnit | fullScreenDidClosed.");
                        closedUnit.classicUnitsManager.fullScreenDidClose();
                      }
                    }

                    // Reset data for next dialog
                    carousel.dataHandler.reset();

                    // Nullify dialog to avoid multi clicks prevention
                    carousel.dialog = null;
                  }
                });
                carousel.dialog.listener = new StoriesDialog.Listener() {};
                // Returning here skips the multi-click log below. That log runs for both refused
                // cases: a dialog is already open, or the click came within a second.
                return;
              } // End of click allowed logic.
            }

            // Stop clicks when more than one dialog open in same time
            AppLog.debug(StoriesCarouselView.TAG, "Multi click accrued, we preventing from another dialog to show on top of other dialog");
          }
        });

        // Init new spacer view and add it to container which will help filling gaps
        if (i == 0) {
          // Only the first tile gets a leading spacer. With one spacer after each tile and one
          // more after the loop, N categories give 2N+2 children, and ChildScrollerView's
          // last-item check relies on that layout.
          carousel.container.addView(StoriesCarouselView.createSpacer(carousel));
        }

        // Add new category to container
        carousel.container.addView(itemView);
        // Init new spacer view and add it to container which will help filling gaps
        carousel.container.addView(StoriesCarouselView.createSpacer(carousel));
      }
      // Init new spacer view and add it to container which will help filling gaps
      carousel.container.addView(StoriesCarouselView.createSpacer(carousel));

      // Track first position if needed
      if (!carousel.dataHandler.positionTracked) {
        // While this flag stays set, later renders do not track position 0 again.
        carousel.dataHandler.positionTracked = true;
        carousel.dataHandler.analytics.trackPosition(0);
      }

    }
  }

  public RenderCarouselTask(StoriesCarouselView carousel, ArrayList categories) {
    this.carousel = carousel;
    this.categories = categories;
  }
}
