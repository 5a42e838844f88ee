// Stand-in for TutoShowcase (com.github.florent37:tutoshowcase, served only by jitpack): only the
// members this app calls.
package com.github.florent37.tutoshowcase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A tutorial overlay laid over the whole window: a dimmed sheet with see-through circles around the
 * highlighted views, and a content layout on top. A tap on the sheet dismisses it.
 */
public final class TutoShowcase {

    public interface Listener {
        void onDismissed();
    }

    private final ViewGroup root;
    private final FrameLayout container;
    private final SheetView sheet;
    private Listener listener;
    private boolean dismissed;

    public static TutoShowcase from(Activity activity) {
        return new TutoShowcase(activity);
    }

    private TutoShowcase(Activity activity) {
        root = (ViewGroup) activity.getWindow().getDecorView();
        container = new FrameLayout(activity);
        sheet = new SheetView(activity);
        container.addView(sheet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setAlpha(0f);
        container.setVisibility(View.GONE);
        root.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public TutoShowcase setContentView(int layoutId) {
        View content = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        container.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return this;
    }

    public TutoShowcase setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public TutoShowcase onClickContentView(int viewId, View.OnClickListener onClickListener) {
        View view = container.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
        return this;
    }

    public ViewActions on(View view) {
        return new ViewActions(this, view);
    }

    public TutoShowcase show() {
        container.setVisibility(View.VISIBLE);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        container.animate().alpha(1f)
                .setDuration(container.getResources().getInteger(android.R.integer.config_longAnimTime))
                .start();
        return this;
    }

    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        container.animate().alpha(0f)
                .setDuration(container.getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        root.removeView(container);
                        if (listener != null) {
                            listener.onDismissed();
                        }
                    }
                })
                .start();
    }

    /**
     * What to draw around one view of the window.
     */
    public static class ViewActions {
        private final TutoShowcase showcase;
        private final View view;

        ViewActions(TutoShowcase showcase, View view) {
            this.showcase = showcase;
            this.view = view;
        }

        /** Cuts a circle around the view out of the dimmed sheet, once the view is laid out. */
        public ViewActions addCircle() {
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    int[] target = new int[2];
                    int[] origin = new int[2];
                    view.getLocationInWindow(target);
                    showcase.sheet.getLocationInWindow(origin);
                    float cx = target[0] - origin[0] + view.getWidth() / 2f;
                    float cy = target[1] - origin[1] + view.getHeight() / 2f;
                    float radius = Math.max(view.getWidth(), view.getHeight()) / 2f * 1.2f;
                    showcase.sheet.addCircle(cx, cy, radius);
                    return true;
                }
            });
            return this;
        }
    }

    /** The dimmed sheet with its transparent circles. */
    private static final class SheetView extends View {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<float[]> circles = new ArrayList<>();

        SheetView(Context context) {
            super(context);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        void addCircle(float cx, float cy, float radius) {
            circles.add(new float[]{cx, cy, radius});
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.parseColor("#CC000000"));
            for (float[] c : circles) {
                canvas.drawCircle(c[0], c[1], c[2], clearPaint);
            }
        }
    }
}
