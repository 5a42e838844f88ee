/*
 * Converts view geometry to JSON in density-independent units and measures how much of a view is
 * visible on screen, using the system display density.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewRectUtils {
    public static final ViewRectUtils INSTANCE = new ViewRectUtils();
    public static final int DEFAULT = 0;

    public static JSONObject rectToJson(Rect rect) {
        try {
            final JSONObject json = new JSONObject();
            json.put("bottom", rect.bottom);
            json.put("height", rect.height());
            json.put("left", rect.left);
            json.put("right", rect.right);
            json.put("top", rect.top);
            json.put("width", rect.width());
            // x and y repeat left and top.
            json.put("x", rect.left);
            json.put("y", rect.top);
            return json;
        } catch (final JSONException exception) {
            AppLog.error("i", "createRectJSON :: " + exception.toString());
            return new JSONObject();
        }
    }

    public static int pxToDp(int px) {
        // Integer division truncates, so 301 px at 480 dpi gives 48160 / 480 = 100 dp; the density
        // comes from the system resources, not from the view's context.
        return (px * 160) / Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    public static JSONObject viewToJson(View view) {
        final Rect rect = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Each edge is converted on its own from on-screen pixel positions, so the JSON width and
        // height come from the truncated edges rather than from the converted view size.
        rect.right = pxToDp(location[0] + view.getWidth());
        rect.left = pxToDp(location[0]);
        rect.top = pxToDp(location[1]);
        rect.bottom = pxToDp(location[1] + view.getHeight());
        return rectToJson(rect);
    }

    public static int getVisiblePercent(View view) {
        if (view.isShown()) {
            final Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect)) {
                // The result is the visible area over the full area, as a whole percent, so a
                // 100x200 view with 100x50 visible gives 25; -1 means the view isn't shown or has
                // no visible part.
                final double visibleHeight = rect.width() * rect.height();
                final double area = view.getWidth() * view.getHeight();
                final int visiblePercent = (int) (visibleHeight * 100.0d / area);
                AppLog.debug("i", "getVisiblePercent :: " + visiblePercent);
                return visiblePercent;
            }
        }
        return -1;
    }
}
