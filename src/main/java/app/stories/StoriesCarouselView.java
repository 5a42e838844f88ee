/*
 * Root view of the stories carousel: a FrameLayout holding a horizontal ChildScrollerView whose
 * single child is a LinearLayout container for tiles and spacers. The constructor takes the data
 * handler from the web view manager and the shared ImageLoader instance. The task classes in this
 * package read and write its public fields directly. ParseTopicsTask fills categories and turns on
 * scrolling, RenderCarouselTask fills the container and manages dialog and lastClickTime, and the
 * dismiss and toggle tasks act on the current dialog.
 */
package app.stories;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.imageloader.ImageLoader;
import app.stories.data.StoriesDataHandler;
import app.stories.data.StoryCategory;
import app.stories.dialog.StoriesDialog;
import app.stories.unit.ClassicUnitsWebViewManager;

public final class StoriesCarouselView extends FrameLayout {
  public static final String TAG = StoriesCarouselView.class.getSimpleName();

  /**
   * Main-looper handler that rendering and tooltip tasks are posted to, so views are changed on
   * the UI thread.
   */
  public Handler handler;

  public StoriesDataHandler dataHandler;
  public ClassicUnitsWebViewManager webViewManager;
  public ChildScrollerView scrollView;
  public LinearLayout container;

  /**
   * Starts true; ParseTopicsTask clears it once a non-empty topic list has been parsed.
   */
  public AtomicBoolean pendingFlag = new AtomicBoolean(true);

  public Context context;
  /**
   * Non-null only while a stories dialog is open; the dismiss listener set in RenderCarouselTask
   * sets it back to null.
   */
  public StoriesDialog dialog;

  public ImageLoader imageLoader;
  public ArrayList<StoryCategory> categories;

  public boolean orientationLocked = true;
  /**
   * Milliseconds of the last accepted tile click. Starting at 0 means the first click always
   * passes the one-second check.
   */
  public long lastClickTime = 0L;

  public StoriesCarouselView(Context context, ClassicUnitsWebViewManager webViewManager) {
    super(context);
    this.context = context;
    handler = new Handler(Looper.getMainLooper());
    imageLoader = ImageLoader.getInstance();
    this.webViewManager = webViewManager;
    this.webViewManager.getTBLStoriesListener();
    dataHandler = this.webViewManager.getStoriesDataHandler();
    // Add ChildScrollerView
    scrollView = new ChildScrollerView(context);
    scrollView.setOnScrollVisibilityListener(new ScrollVisibilityAdapter(this));
    scrollView.setHorizontalScrollBarEnabled(false);
    scrollView.setFillViewport(true);
    scrollView.setLayoutParams(new FrameLayout.LayoutParams(-1, com.bumptech.glide.f_2.f(context, 120.0F)));
    addView(scrollView);

    // Add container
    container = new LinearLayout(context);
    // A width of -2 (WRAP_CONTENT) lets the row grow wider than the scroller so there is something
    // to scroll, and the height of -1 fills it.
    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-2, -1);
    containerParams.setMargins(0, com.bumptech.glide.f_2.f(context, 6.0F), 0, 0);
    container.setLayoutParams(containerParams);
    container.setOrientation(LinearLayout.HORIZONTAL);
    scrollView.addView(container);
  }

  /**
   * Blank, full-height view that RenderCarouselTask places around tiles. Each position needs its
   * own instance, since a view can have only one parent.
   */
  public static View createSpacer(StoriesCarouselView carousel) {
    View spacerView = new Space(carousel.context);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(com.bumptech.glide.f_2.f(carousel.context, 16), -1);
    spacerView.setLayoutParams(layoutParams);
    return spacerView;
  }

  public void setOrientationLock(boolean isLocked) {
    orientationLocked = isLocked;
  }
}
