/*
 * Small rounded label that counts its own appearances and fades itself out. Each attach to a
 * window raises the shared-preferences counter that ParseTopicsTask reads to stop posting tooltips
 * after three. It also schedules a Timer that, after five seconds, posts a 400 ms fade to the main
 * thread, and detaching cancels the timer. The view only fades to transparent and stays in the
 * layout, except when scheduling or starting the animation fails, in which case it is set to GONE.
 */
package app.stories;

import android.content.Context;

import com.quanetor.livetv.R;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.Timer;
import java.util.TimerTask;

import app.util.AppLog;
import app.util.SharedPrefsUtil;

public final class StoryTooltipView extends FrameLayout {
  public static final String TAG = StoryTooltipView.class.getSimpleName();
  public TextView titleView;
  public Timer timer;
  public Handler handler = new Handler(Looper.getMainLooper());

  public StoryTooltipView(@NonNull Context context) {
    super(context);
    // Set background
    float cornerRadius = 40.0F;
    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(GradientDrawable.RECTANGLE);
    // Radii come in x/y pairs clockwise from top-left, so only the top-left and bottom-left
    // corners are rounded.
    float[] radii = new float[]{cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius};
    drawable.setCornerRadii(radii);
    drawable.setColor(ContextCompat.getColor(getContext(), R.color.toolTipBackground));
    setBackgroundDrawable(drawable);
    // Wrap content layout
    setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
    // Add title
    titleView = new TextView(context);
    titleView.setSingleLine();
    // -1 is Color.WHITE.
    titleView.setTextColor(-1);
    titleView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
    // Padding values are raw pixels and are not scaled for density.
    titleView.setPadding(30, 10, 30, 10);
    this.addView(this.titleView);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Increase tooltip appearance count.
    Context context = getContext();
    // Example: a stored 2 becomes 3, after which ParseTopicsTask stops posting the tooltip.
    int currentCount = SharedPrefsUtil.getInt(context, "com.taboola.android.STORIES_TOOL_TIP_NUMBER_OF_APPEARANCE") + 1;

    if (context != null) {
      SharedPrefsUtil.getPreferences(context).edit().putInt("com.taboola.android.STORIES_TOOL_TIP_NUMBER_OF_APPEARANCE", currentCount).apply();
    }

    // Fade out tooltip after 5 seconds.
    if (timer == null) {
      // Detaching sets the timer to null, so a re-attach builds a new one; a cancelled Timer
      // cannot schedule again.
      timer = new Timer();
    }

    try {
      timer.schedule(new TimerTask() {
        @Override
        public final void run() {
          // The TimerTask runs on the Timer's own thread, so the fade is posted to the main-looper
          // handler to change the view on the UI thread.
          handler.post(new Runnable() {
            @Override
            public final void run() {
              try {
                animate().alpha(0.0F).setDuration(400L).start();
              } catch (Throwable t) {
                AppLog.error(TAG, String.format("Failed to create timer schedule, message - %s. setting toolbar to visibility gone", t.getLocalizedMessage()));
                setVisibility(GONE);
              }

            }
          });
        }
      }, 5000L);
    } catch (Throwable t) {
      AppLog.error(TAG, String.format("Failed to create timer schedule, message - %s. setting toolbar to visibility gone", t.getLocalizedMessage()));
      setVisibility(GONE);
    }
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    // Cancel timer if still active.
    if (timer != null) {
      // Cancelling drops the pending fade. The Timer cannot be reused afterwards, so it is set to
      // null.
      timer.cancel();
      timer = null;
    }
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }
}
