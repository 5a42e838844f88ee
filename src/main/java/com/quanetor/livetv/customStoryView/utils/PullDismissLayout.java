/*
 * Splits touch handling in two. onInterceptTouchEvent watches each gesture while the children
 * receive it, and takes over only once the finger has moved down past the touch slop and more down
 * than sideways, unless the listener vetoes. onTouchEvent then moves the first child with the
 * finger and decides what to do on release. downX, downY and pulling are shared by both methods
 * and are reset on each finger down.
 */
package com.quanetor.livetv.customStoryView.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.quanetor.livetv.customStoryView.callback.TouchCallbacks;

/**
 * Holds the story content and lets the user pull it down to close the screen. Every touch is
 * reported to the touch callbacks (down, up, start of a pull); a pull past a quarter of the height
 * tells the listener to dismiss, a shorter one springs back.
 */
public class PullDismissLayout extends FrameLayout {

    public interface Listener {
        void onDismissed();

        /** True when the content wants the touches itself and no pull may start. */
        boolean onShouldInterceptTouchEvent();
    }

    /**
     * With a height of 1600 px, the pull must go past 400 px to dismiss.
     */
    private static final float DISMISS_FRACTION = 0.25f;

    private final int touchSlop;
    private Listener listener;
    private TouchCallbacks mTouchCallbacks;
    private float downX;
    private float downY;
    private boolean pulling;

    public PullDismissLayout(Context context) {
        this(context, null);
    }

    public PullDismissLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setmTouchCallbacks(TouchCallbacks mTouchCallbacks) {
        this.mTouchCallbacks = mTouchCallbacks;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                pulling = false;
                if (mTouchCallbacks != null) mTouchCallbacks.touchDown(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                // With a slop of 24 px, a move of 30 down and 10 across starts a pull, while 30
                // down and 40 across does not.
                if (dy > touchSlop && dy > Math.abs(event.getX() - downX)
                        && (listener == null || !listener.onShouldInterceptTouchEvent())) {
                    pulling = true;
                    if (mTouchCallbacks != null) mTouchCallbacks.touchPull();
                    // Returning true takes the rest of the gesture from the child, which gets a
                    // cancel event, and routes later events to onTouchEvent.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A gesture that became a pull reports its end from onTouchEvent instead.
                if (!pulling && mTouchCallbacks != null) mTouchCallbacks.touchUp();
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims a down that no child took, so this layout keeps getting the rest of that
                // gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling && content != null) {
                    // The offset is clamped at 0, so dragging above the start point never moves
                    // the content up.
                    content.setTranslationY(Math.max(0, event.getY() - downY));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = event.getY() - downY;
                // Only a real lift can dismiss; a cancelled gesture springs back however far it
                // was pulled.
                if (pulling && pulled > getHeight() * DISMISS_FRACTION && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (listener != null) listener.onDismissed();
                } else {
                    // Animates the content back to 0 from wherever the pull left it.
                    if (content != null) content.animate().translationY(0).start();
                    if (mTouchCallbacks != null) mTouchCallbacks.touchUp();
                }
                pulling = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
