/*
 * Draws a gradient ring over a category icon. Each onDraw fills with transparent paint, clips away
 * a centered circle whose radius is half the width minus an offset, then paints a full-size circle
 * with a horizontal two-color gradient, so only the outer band shows. The gradient is created on
 * the first draw and reused after that, and any drawing error is logged at debug level instead of
 * thrown.
 */
package app.stories;

import android.content.Context;

import com.quanetor.livetv.R;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.AppLog;

public final class StoryRingView extends AppCompatImageView {
  public static final String TAG = StoryRingView.class.getSimpleName();

  public Paint paint;

  public Path path;

  public Paint ringPaint;
  public LinearGradient gradient;

  public StoryRingView(Context context) {
    super(context);
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(Color.TRANSPARENT);
    paint.setStyle(Paint.Style.FILL);
    path = new Path();
    ringPaint = new Paint();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    try {
      canvas.drawPaint(paint);

      int width = getWidth();
      int height = getHeight();

      // Cut out the inner circle so only the gradient ring stays visible
      path.reset();
      // Width gives both the center x and the radius. CategoryItemView's image frame gets both its
      // sides from the same call, so it is square.
      path.addCircle((float)width / 2.0F, (float)height / 2.0F, (float)width / 2.0F - (float) com.bumptech.glide.f_2.f(getContext(), 2.0F), Path.Direction.CCW);
      // DIFFERENCE keeps only the area outside the circle drawable, so the circle drawn below
      // colors just its outer band.
      canvas.clipPath(path, Region.Op.DIFFERENCE);
      ringPaint.setColor(-1);
      // Built once from the width and height of the first draw and reused on every later draw.
      if (gradient == null) {
        int startColor = getResources().getColor(R.color.ringStartColor);
        int endColor = getResources().getColor(R.color.ringEndColor);
        // The gradient runs left to right along the vertical center, from ringStartColor to
        // ringEndColor.
        gradient = new LinearGradient(0.0F, (float)height / 2.0F, (float)width, (float)height / 2.0F, new int[]{startColor, endColor}, null, Shader.TileMode.REPEAT);
      }

      ringPaint.setShader(gradient);
      canvas.drawCircle((float)width / 2.0F, (float)height / 2.0F, (float)width / 2.0F, ringPaint);
    } catch (Throwable t) {
      AppLog.debug(TAG, String.format("Unable to draw stories circle overlay exception message - %s", t.getLocalizedMessage()));
    }
  }
}
