/*
 * Draws one story bar from the pausable_progress layout: a front view scaled from its left edge by
 * a ValueAnimator, and a max view shown over it when the bar is full. startProgress runs the
 * animator and reports its start and its natural end to the Callback, while setMax, setMin and
 * clear stop it. Each start or finish cancels any earlier animator first, so at most one animator
 * runs.
 */
package com.quanetor.livetv.customStoryView.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.quanetor.livetv.R;

/**
 * One bar of the story progress: the front part grows from left to right over the story's
 * duration and can be paused, completed at once or cleared.
 */
public class PausableProgressBar extends FrameLayout {

    /**
     * Lets the owning row learn which bar is running and chain on to the next bar.
     */
    interface Callback {
        void onStartProgress();

        void onFinishProgress();
    }

    private final View frontProgressView;
    private final View maxProgressView;
    private ValueAnimator animator;
    private long duration = 2000;
    private Callback callback;

    public PausableProgressBar(Context context) {
        this(context, null);
    }

    public PausableProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.pausable_progress, this);
        frontProgressView = findViewById(R.id.front_progress);
        maxProgressView = findViewById(R.id.max_progress);
        // The pivot sits at the left edge, so scaleX grows the bar rightward; a scale of 0 shows
        // it empty until it starts.
        frontProgressView.setPivotX(0);
        frontProgressView.setScaleX(0);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Shows the bar as full, for stories already seen. */
    void setMax() {
        finishProgress(true);
    }

    /** Shows the bar as empty, for stories not reached yet. */
    void setMin() {
        finishProgress(false);
    }

    /**
     * The full state shows the max view and the empty state hides it. In both cases the animator
     * is stopped and the front view is reset to 0, so a full bar shows only through the max view.
     */
    private void finishProgress(boolean isMax) {
        if (isMax) {
            maxProgressView.setBackgroundResource(R.color.progress_max_active);
        }
        maxProgressView.setVisibility(isMax ? VISIBLE : GONE);
        cancel();
        frontProgressView.setScaleX(0);
    }

    void startProgress() {
        maxProgressView.setVisibility(GONE);
        cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> frontProgressView.setScaleX((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                frontProgressView.setVisibility(VISIBLE);
                if (callback != null) callback.onStartProgress();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            // Cancelling an animator also ends it, so the flag set in onAnimationCancel is what
            // stops a cleared or restarted bar from moving the row on.
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && callback != null) callback.onFinishProgress();
            }
        });
        animator.start();
    }

    void pauseProgress() {
        if (animator != null) animator.pause();
    }

    void resumeProgress() {
        if (animator != null) animator.resume();
    }

    void clear() {
        cancel();
    }

    private void cancel() {
        if (animator != null) {
            // The field is cleared before cancelling and the update listener is removed, so the
            // old animator can no longer move the front view.
            ValueAnimator running = animator;
            animator = null;
            running.removeAllUpdateListeners();
            running.cancel();
        }
    }
}
