/*
 * Fetches a story category's icon and shows it as a circle. The runnable is posted to a
 * CategoryItemView's fetch thread and checks that the category has an image URL and that the view
 * has an image loader, then asks the loader to load into the icon view. On success the bitmap is
 * wrapped in a circular, center-cropped drawable; on failure nothing changes.
 */
package app.stories;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.imageloader.callback.ImageCallback;
import app.stories.data.StoryCategory;
import app.util.AppLog;

public final class CategoryImageLoader implements Runnable {
  public final CategoryItemView.ImageFetcher fetcher;
  public final StoryCategory category;

  @Override
  public final void run() {
    String imageUrl = category.imageUrl;
    // Empty or null URLs are logged and skipped, which leaves the placeholder drawable that
    // CategoryItemView set.
    if (TextUtils.isEmpty(imageUrl)) {
      AppLog.error(CategoryItemView.TAG, "something's wrong, image url is empty or null!");
      return;
    }

    // The loader is present only once setBlicasso has been called, and RenderCarouselTask calls it
    // before setData posts this task.
    if (fetcher.categoryItemView.imageLoader == null) {
      AppLog.error(CategoryItemView.TAG, "Can't download image for StoriesCategoryItem, Blicasso instance is null.");
      return;
    }
    fetcher.categoryItemView.imageLoader.load(imageUrl, fetcher.categoryItemView.iconView, false, new ImageCallback() {
      @Override
      public final void onSuccess(Bitmap bitmap) {
        // Replaces whatever the loader put into the icon view with a circular crop of the same
        // bitmap.
        RoundedBitmapDrawable roundMap = RoundedBitmapDrawableFactory.create(fetcher.categoryItemView.getResources(), bitmap);
        roundMap.setCircular(true);
        fetcher.categoryItemView.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        fetcher.categoryItemView.iconView.setImageDrawable(roundMap);
      }

      @Override
      public final void onFailure(String errorMsg) {
        // Failures are ignored, the placeholder image stays.
      }
    });
  }

  public CategoryImageLoader(CategoryItemView.ImageFetcher fetcher, StoryCategory category) {
    this.fetcher = fetcher;
    this.category = category;
  }
}
