/*
 * Parses a JSON object's "topics" array into StoryCategory entries. If any were found, it enables
 * the carousel and schedules rendering, plus the tooltip while it has been shown fewer than three
 * times. Each topic needs string id, title and imageUrl fields; a bad topic is logged and skipped,
 * and a bad top-level document leaves the list empty. The carousel's categories field is replaced
 * by the parsed list even when that list is empty.
 */
package app.stories;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.stories.data.StoryCategory;
import app.util.AppLog;
import app.util.SharedPrefsUtil;

public final class ParseTopicsTask implements Runnable {
  public final StoriesCarouselView carousel;
  public final String json;

  @Override
  public final void run() {
    ArrayList<StoryCategory> parsed = new ArrayList<>();
    try {
      JSONArray topics = new JSONObject(json).getJSONArray("topics");
      for (int index = 0; index < topics.length(); index++) {
        try {
          JSONObject topic = topics.getJSONObject(index);
          parsed.add(new StoryCategory(topic.getString("id"), topic.getString("title"), topic.getString("imageUrl")));
        } catch (Throwable t) {
          AppLog.error("b", "Failed to get category | " + t.getMessage());
        }
      }
    } catch (Throwable t) {
      AppLog.error("b", "getDataFromJson | " + t.getMessage());
    }
    carousel.categories = parsed;

    if (carousel.categories != null && carousel.categories.size() > 0) {
      // pendingFlag starts true in StoriesCarouselView and is cleared here, once a non-empty list
      // has been parsed.
      carousel.pendingFlag.set(false);

      carousel.dataHandler.analytics.trackEvent("carouselRendered");

      // ChildScrollerView has blocked scrolling until this point.
      carousel.scrollView.touchEnabled = true;

      int i;
      for (i = 0; i < carousel.container.getChildCount(); i++) {
        if (carousel.container.getChildAt(i) instanceof CategoryItemView) {
          CategoryItemView child = (CategoryItemView) carousel.container.getChildAt(i);
        }
      }

      // Old tiles and spacers are removed before RenderCarouselTask adds new ones, so a second
      // parse does not duplicate tiles.
      carousel.container.removeAllViews();

      // Render all categories
      ArrayList<StoryCategory> categories = carousel.categories;
      // Posted to the carousel's main-looper handler, so the views are built on the UI thread.
      carousel.handler.post(new RenderCarouselTask(carousel, categories));

      // Show tooltip if needed -> max 3 times.
      if (SharedPrefsUtil.getInt(carousel.getContext(), "com.taboola.android.STORIES_TOOL_TIP_NUMBER_OF_APPEARANCE") < 3) {
        carousel.handler.post(new ShowTooltipTask(carousel));
      } else {
        AppLog.debug(StoriesCarouselView.TAG, "Tooltip shown enough times.");
      }
    }
  }

  public ParseTopicsTask(StoriesCarouselView carousel, String json) {
    this.carousel = carousel;
    this.json = json;
  }
}
