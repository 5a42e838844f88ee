/*
 * Builds one carousel tile: a vertical LinearLayout with a square image frame (placeholder icon
 * inset by equal margins) above a single-line, centered title. setData fills the title, lays a
 * StoryRingView over the image frame and posts a CategoryImageLoader to the tile's own background
 * HandlerThread, which the inner ImageFetcher owns. That thread starts when the tile is
 * constructed and is quit when the tile leaves the window. setBlicasso has to be called before
 * setData, or the icon fetch only logs an error.
 */
package app.stories;

import android.content.Context;

import com.quanetor.livetv.R;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.imageloader.ImageLoader;
import app.stories.data.StoryCategory;

public final class CategoryItemView extends LinearLayout {
  public static final String TAG = CategoryItemView.class.getSimpleName();

  public TextView titleView;
  public FrameLayout imageContainer;
  public ImageView iconView;

  public ImageLoader imageLoader;

  public ImageFetcher imageFetcher = new ImageFetcher();

  /**
   * Holds the back-reference to its tile plus the background thread and handler that
   * CategoryImageLoader tasks run on. The tile's field initializer creates it, so each tile starts
   * exactly one thread.
   */
  public final class ImageFetcher {
    public final CategoryItemView categoryItemView;

    /**
     * Bound to fetchThread's looper, and replaced together with the thread by restartFetchThread.
     */
    public Handler fetchHandler;
    public HandlerThread fetchThread;

    public ImageFetcher() {
      this.categoryItemView = CategoryItemView.this; // capture the outer class instance
      new Handler(Looper.getMainLooper());
      fetchThread = new HandlerThread("imageFetchThread");
      // HandlerThread.getLooper returns null for a thread that is not alive, so start has to come
      // before the handler is built.
      fetchThread.start();
      fetchHandler = new Handler(fetchThread.getLooper());
    }
  }

  public CategoryItemView(Context context) {
    super(context);
    setLayoutParams(new ViewGroup.LayoutParams(com.bumptech.glide.f_2.f(context, 64.0F), com.bumptech.glide.f_2.f(context, 120.0F)));

    setOrientation(VERTICAL);
    // Init and add image ImageView container
    imageContainer = new FrameLayout(context);
    LinearLayout.LayoutParams imageContainerParams = new LinearLayout.LayoutParams(com.bumptech.glide.f_2.f(context, 64.0F), com.bumptech.glide.f_2.f(context, 64.0F));
    imageContainerParams.setMargins(0, com.bumptech.glide.f_2.f(context, 10.0F), 0, 0);

    // Init and add image image
    iconView = new ImageView(context);
    // The placeholder stays until CategoryImageLoader's success callback replaces it, and stays
    // for good if loading fails.
    iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
    // -1 is MATCH_PARENT, so the icon fills the frame except for a band of spaceWidth on every
    // side.
    FrameLayout.LayoutParams iconViewParams = new FrameLayout.LayoutParams(-1, -1);
    int spaceWidth = com.bumptech.glide.f_2.f(context, 4.0F);
    iconViewParams.setMargins(spaceWidth, spaceWidth, spaceWidth, spaceWidth);
    imageContainer.addView(iconView, iconViewParams);
    addView(imageContainer, imageContainerParams);
    // Init and add title text
    titleView = new TextView(context);
    LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(-1, -1);
    titleViewParams.setMargins(0, com.bumptech.glide.f_2.f(context, 8.0F), 0, com.bumptech.glide.f_2.f(context, 4.0F));
    titleView.setMaxLines(1);
    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the 12 follows the user's font scale.
    titleView.setTextSize(2, 12.0F);
    titleView.setEllipsize(TextUtils.TruncateAt.END);
    // Gravity 1 is Gravity.CENTER_HORIZONTAL.
    titleView.setGravity(1);
    addView(titleView, titleViewParams);

  }

  public void setData(StoryCategory category) {
    ImageFetcher fetcher = imageFetcher;
    String categoryName = category.title;
    // Set title and make sure first character is upper case
    fetcher.categoryItemView.titleView.setText(TextUtils.isEmpty(categoryName) ? "" : categoryName.substring(0, 1).toUpperCase() + categoryName.substring(1).toLowerCase());
    // Init and add StoryRingView
    StoryRingView ringView = new StoryRingView(fetcher.categoryItemView.titleView.getContext());
    ringView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    fetcher.categoryItemView.imageContainer.addView(ringView);

    CategoryImageLoader loader = new CategoryImageLoader(fetcher, category);
    // Handler.post returns false once the looper has quit, for example after onDetachedFromWindow.
    // A fresh thread is then started and the task is posted once more.
    if (!fetcher.fetchHandler.post(loader)) {
      restartFetchThread();
      fetcher.fetchHandler.post(loader);
    }
  }

  private void restartFetchThread() {
    imageFetcher.fetchThread = new HandlerThread("imageFetchThread");
    imageFetcher.fetchThread.start();
    imageFetcher.fetchHandler = new Handler(imageFetcher.fetchThread.getLooper());
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // quitSafely lets messages that are already due finish first. Posts made after this fail, and
    // setData handles that case.
    imageFetcher.fetchThread.quitSafely();
  }

  public void setBlicasso(ImageLoader blicasso) {
    imageLoader = blicasso;
  }
}
