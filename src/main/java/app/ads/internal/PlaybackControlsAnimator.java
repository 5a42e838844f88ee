/*
 * Drives the show and hide animations of a player view's control overlay, and the slide between
 * the basic and the extra (overflow) controls. The constructor looks up the child views once and
 * builds five AnimatorSets plus two extra-controls animators. Their start and end listeners write
 * the integer state in visibility through setControlsState. requestVisibilityUpdate chooses a show
 * animation from the current state, and scheduleAutoHide posts delayed runnables on the player
 * view that lead back to hiding.
 */
package app.ads.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.evvolin.livemidroll.R;

import java.util.ArrayList;
import java.util.Iterator;

@Deprecated
public final class PlaybackControlsAnimator {
    public final ValueAnimator hideExtraControlsAnimator;

    /**
     * When false, requestVisibilityUpdate skips the animations, and scheduleAutoHide posts
     * hideAfterTimeoutRunnable instead of hideRunnable.
     */
    public boolean isAutoHideEnabled = true;
    /**
     * This class only reads this flag: in the scrubber and minimal-controls branches of the fade
     * listeners, and in setViewShown.
     */
    public boolean isFullyVisible;
    /**
     * Set when a show request arrives during a hide (state 3). The hide, minimal and minimal-hide
     * sets check it at their end, post scheduleHideRunnable and clear it; the show sets ignore it.
     */
    public boolean isHidePending;
    public final AnimatorSet hideAnimatorSet;
    public final AnimatorSet minimalAnimatorSet;
    public final AnimatorSet minimalHideAnimatorSet;
    public final com.google.android.exoplayer2.ui.d_2 playerView;
    public final v3.g_2 progressHideRunnable;
    public final LayoutUpdateTask scheduleHideRunnable;
    public final StartRunnable refreshRunnable;
    public final HideRunnable hideRunnable;
    public final FlagRunnable hideAfterTimeoutRunnable;
    public final LayoutChangeListener scrollRunnable;
    public final AnimatorSet showAnimatorSet;
    public final ValueAnimator showExtraControlsAnimator;
    public final AnimatorSet showMinimalAnimatorSet;

    public PlaybackControlsAnimator(com.google.android.exoplayer2.ui.d_2 player) {
        this.playerView = player;
        this.scheduleHideRunnable = new LayoutUpdateTask(this);
        this.refreshRunnable = new StartRunnable(this);
        this.progressHideRunnable = new v3.g_2(this, 1);
        this.hideRunnable = new HideRunnable(this);
        this.hideAfterTimeoutRunnable = new FlagRunnable(this);
        this.scrollRunnable = new LayoutChangeListener(this);
        this.visibleViews = new ArrayList<>();
        this.controlsBackground = player.findViewById(R.id.exo_controls_background);
        this.centerControls = (ViewGroup) player.findViewById(R.id.exo_center_controls);
        this.minimalControls = (ViewGroup) player.findViewById(R.id.exo_minimal_controls);
        this.bottomBar = (ViewGroup) player.findViewById(R.id.exo_bottom_bar);
        this.timeView = (ViewGroup) player.findViewById(R.id.exo_time);
        this.timeBar = player.findViewById(2131362192);
        this.basicControls = (ViewGroup) player.findViewById(R.id.exo_basic_controls);
        this.extraControls = (ViewGroup) player.findViewById(R.id.exo_extra_controls);
        this.extraControlsScrollView = (ViewGroup) player.findViewById(R.id.exo_extra_controls_scroll_view);
        this.overflowShowButton = player.findViewById(R.id.exo_overflow_show);
        final View overflowHideButton = player.findViewById(R.id.exo_overflow_hide);
        View view = this.overflowShowButton;
        // Click listeners are attached only when both overflow buttons exist, so a layout with
        // just one of them gets neither.
        if (view != null && overflowHideButton != null) {
            view.setOnClickListener(new OverflowShowClickListener(this, 0));
            overflowHideButton.setOnClickListener(new OverflowHideClickListener(this, 0));
        }
        // This fade-out driver is shared by hideAnimatorSet and minimalHideAnimatorSet, so its
        // listeners run for either set.
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimatorOfFloat.setInterpolator(new LinearInterpolator());
        valueAnimatorOfFloat.addUpdateListener(new HideAnimationUpdateListener(this));
        valueAnimatorOfFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                View view2 = PlaybackControlsAnimator.this.controlsBackground;
                if (view2 != null) {
                    view2.setVisibility(4);
                }
                View view3 = PlaybackControlsAnimator.this.centerControls;
                if (view3 != null) {
                    view3.setVisibility(4);
                }
                View view4 = PlaybackControlsAnimator.this.minimalControls;
                if (view4 != null) {
                    view4.setVisibility(4);
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                // The scrubber is shrunk only when isFullyVisible is false.
                if ((PlaybackControlsAnimator.this.timeBar instanceof DefaultTimeBar) && !PlaybackControlsAnimator.this.isFullyVisible) {
                    DefaultTimeBar bar = (DefaultTimeBar) PlaybackControlsAnimator.this.timeBar;
                    bar.hideScrubber(250L);
                }
            }
        });
        // This fade-in driver is shared by showAnimatorSet and showMinimalAnimatorSet.
        ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat2.setInterpolator(new LinearInterpolator());
        valueAnimatorOfFloat2.addUpdateListener(new ShowAnimationUpdateListener(this));
        valueAnimatorOfFloat2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                View view2 = PlaybackControlsAnimator.this.controlsBackground;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
                View view3 = PlaybackControlsAnimator.this.centerControls;
                if (view3 != null) {
                    view3.setVisibility(0);
                }
                View view4 = PlaybackControlsAnimator.this.minimalControls;
                if (view4 != null) {
                    // The minimal controls become visible only when isFullyVisible is set;
                    // otherwise they stay invisible while the rest fades in.
                    view4.setVisibility(PlaybackControlsAnimator.this.isFullyVisible ? 0 : 4);
                }
                if ((PlaybackControlsAnimator.this.timeBar instanceof DefaultTimeBar) && !PlaybackControlsAnimator.this.isFullyVisible) {
                    DefaultTimeBar bar = (DefaultTimeBar) PlaybackControlsAnimator.this.timeBar;
                    bar.showScrubber(250L);
                }
            }
        });
        Resources resources = player.getResources();
        // dimension moves the bars down by the bottom bar's height minus the progress bar's
        // height, while dimension2 moves them by the whole bottom bar height. With a 60 px bottom
        // bar and a 10 px progress bar these are 50 and 60.
        float dimension = resources.getDimension(R.dimen.exo_styled_bottom_bar_height) - resources.getDimension(R.dimen.exo_styled_progress_bar_height);
        float dimension2 = resources.getDimension(R.dimen.exo_styled_bottom_bar_height);
        AnimatorSet animatorSet = new AnimatorSet();
        this.hideAnimatorSet = animatorSet;
        animatorSet.setDuration(250L);
        // Every hide-type set enters state 3 on start, which makes scheduleAutoHide return early
        // until the set ends. This set ends in state 1.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                PlaybackControlsAnimator.this.setControlsState(1);
                if (PlaybackControlsAnimator.this.isHidePending) {
                    player.post(PlaybackControlsAnimator.this.scheduleHideRunnable);
                    PlaybackControlsAnimator.this.isHidePending = false;
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                PlaybackControlsAnimator.this.setControlsState(3);
            }
        });
        // Fades out while moving the time bar and the bottom bar from 0 down to dimension.
        animatorSet.play(valueAnimatorOfFloat).with(createTranslationYAnimator(0.0f, dimension, this.timeBar)).with(createTranslationYAnimator(0.0f, dimension, this.bottomBar));
        AnimatorSet animatorSet2 = new AnimatorSet();
        this.minimalAnimatorSet = animatorSet2;
        animatorSet2.setDuration(250L);
        animatorSet2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                PlaybackControlsAnimator.this.setControlsState(2);
                if (PlaybackControlsAnimator.this.isHidePending) {
                    player.post(PlaybackControlsAnimator.this.scheduleHideRunnable);
                    PlaybackControlsAnimator.this.isHidePending = false;
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                PlaybackControlsAnimator.this.setControlsState(3);
            }
        });
        // Moves the bars from dimension to dimension2 with no fade. The set ends in state 2, which
        // hides the whole player view.
        animatorSet2.play(createTranslationYAnimator(dimension, dimension2, this.timeBar)).with(createTranslationYAnimator(dimension, dimension2, this.bottomBar));
        AnimatorSet animatorSet3 = new AnimatorSet();
        this.minimalHideAnimatorSet = animatorSet3;
        animatorSet3.setDuration(250L);
        animatorSet3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                PlaybackControlsAnimator.this.setControlsState(2);
                if (PlaybackControlsAnimator.this.isHidePending) {
                    player.post(PlaybackControlsAnimator.this.scheduleHideRunnable);
                    PlaybackControlsAnimator.this.isHidePending = false;
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                PlaybackControlsAnimator.this.setControlsState(3);
            }
        });
        // Goes straight from 0 to dimension2 together with the fade, and also ends in state 2.
        animatorSet3.play(valueAnimatorOfFloat).with(createTranslationYAnimator(0.0f, dimension2, this.timeBar)).with(createTranslationYAnimator(0.0f, dimension2, this.bottomBar));
        AnimatorSet animatorSet4 = new AnimatorSet();
        this.showAnimatorSet = animatorSet4;
        animatorSet4.setDuration(250L);
        // Both show sets enter state 4 on start and state 0 on end.
        animatorSet4.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                PlaybackControlsAnimator.this.setControlsState(0);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                PlaybackControlsAnimator.this.setControlsState(4);
            }
        });
        // Slides the bars back from dimension to 0 while fading in; showMinimalAnimatorSet does
        // the same starting from dimension2.
        animatorSet4.play(valueAnimatorOfFloat2).with(createTranslationYAnimator(dimension, 0.0f, this.timeBar)).with(createTranslationYAnimator(dimension, 0.0f, this.bottomBar));
        AnimatorSet animatorSet5 = new AnimatorSet();
        this.showMinimalAnimatorSet = animatorSet5;
        animatorSet5.setDuration(250L);
        animatorSet5.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                PlaybackControlsAnimator.this.setControlsState(0);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                PlaybackControlsAnimator.this.setControlsState(4);
            }
        });
        animatorSet5.play(valueAnimatorOfFloat2).with(createTranslationYAnimator(dimension2, 0.0f, this.timeBar)).with(createTranslationYAnimator(dimension2, 0.0f, this.bottomBar));
        ValueAnimator valueAnimatorOfFloat3 = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.showExtraControlsAnimator = valueAnimatorOfFloat3;
        valueAnimatorOfFloat3.setDuration(250L);
        valueAnimatorOfFloat3.addUpdateListener(new ExtraControlsShowUpdateListener(this));
        valueAnimatorOfFloat3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // The basic controls are hidden only once the slide has finished.
                View view2 = PlaybackControlsAnimator.this.basicControls;
                if (view2 != null) {
                    view2.setVisibility(4);
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                View view2 = PlaybackControlsAnimator.this.extraControlsScrollView;
                if (view2 != null) {
                    view2.setVisibility(0);
                    // The scroll view starts shifted right and scrolled by its own width, so the
                    // slide brings it in from that offset.
                    PlaybackControlsAnimator.this.extraControlsScrollView.setTranslationX(PlaybackControlsAnimator.this.extraControlsScrollView.getWidth());
                    PlaybackControlsAnimator.this.extraControlsScrollView.scrollTo(PlaybackControlsAnimator.this.extraControlsScrollView.getWidth(), 0);
                }
            }
        });
        // Reverse of the show-extra animator: the basic controls come back at its start, and the
        // scroll view is hidden at its end.
        ValueAnimator valueAnimatorOfFloat4 = ValueAnimator.ofFloat(1.0f, 0.0f);
        this.hideExtraControlsAnimator = valueAnimatorOfFloat4;
        valueAnimatorOfFloat4.setDuration(250L);
        valueAnimatorOfFloat4.addUpdateListener(new ExtraControlsHideUpdateListener(this));
        valueAnimatorOfFloat4.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                View view2 = PlaybackControlsAnimator.this.extraControlsScrollView;
                if (view2 != null) {
                    view2.setVisibility(4);
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                View view2 = PlaybackControlsAnimator.this.basicControls;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
            }
        });
    }

    public static ObjectAnimator createTranslationYAnimator(float from, float to, View view) {
        return ObjectAnimator.ofFloat(view, "translationY", from, to);
    }

    /**
     * Returns 0 for null, and margins count only with MarginLayoutParams. A 48 px view with an 8
     * px top margin and a 4 px bottom margin gives 60.
     */
    public static int getViewHeightWithMargins(@Nullable View view) {
        if (view == null) {
            return 0;
        }
        int height = view.getHeight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return layoutParams instanceof ViewGroup.MarginLayoutParams
                ? height + ((ViewGroup.MarginLayoutParams) layoutParams).topMargin + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin
                : height;
    }

    /**
     * Same rule horizontally: the left and right margins are added to the width.
     */
    public static int getViewWidthWithMargins(@Nullable View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return layoutParams instanceof ViewGroup.MarginLayoutParams
                ? width + ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin
                : width;
    }

    /**
     * Any overflow click restarts the auto-hide timer first. An id matching neither button only
     * does that.
     */
    public static void handleOverflowClick(PlaybackControlsAnimator animator, View view) {
        animator.scheduleAutoHide();
        if (view.getId() == R.id.exo_overflow_show) {
            animator.showExtraControlsAnimator.start();
        } else if (view.getId() == R.id.exo_overflow_hide) {
            animator.hideExtraControlsAnimator.start();
        }
    }

    /**
     * progress runs from 0, where the basic controls are shown, to 1, where the extra controls are
     * shown. At 0.25 with a 400 px scroll view, translationX is (1 - 0.25) * 400 = 300, and the
     * time view and basic controls get alpha 0.75.
     */
    public final void updateSlideProgress(float progress) {
        View view = this.extraControlsScrollView;
        if (view != null) {
            this.extraControlsScrollView.setTranslationX((int) ((1.0f - progress) * view.getWidth()));
        }
        View view2 = this.timeView;
        if (view2 != null) {
            view2.setAlpha(1.0f - progress);
        }
        View view3 = this.basicControls;
        if (view3 != null) {
            view3.setAlpha(1.0f - progress);
        }
    }

    /**
     * Written only through setControlsState and starts at 0. The animator listeners set 0 after a
     * show, 4 while showing, 3 while hiding, 1 after hideAnimatorSet and 2 after either minimal
     * set.
     */
    public int visibility;
    /**
     * Holds the views shown through setViewShown. It can hold duplicates, since add does not check
     * for an existing entry, so a view shown twice stays tracked until it is hidden twice.
     */
    public final ArrayList visibleViews;

    @Nullable
    public final View controlsBackground;

    @Nullable
    public final ViewGroup centerControls;

    @Nullable
    public final ViewGroup minimalControls;

    @Nullable
    public final ViewGroup bottomBar;

    @Nullable
    public final ViewGroup timeView;

    @Nullable
    public final View timeBar;

    @Nullable
    public final ViewGroup basicControls;

    @Nullable
    public final ViewGroup extraControls;

    @Nullable
    public final ViewGroup extraControlsScrollView;

    @Nullable
    public final View overflowShowButton;

    /**
     * Removes four of the posted runnables; scheduleHideRunnable and scrollRunnable are not
     * removed here.
     */
    public final void cancelPendingCallbacks() {
        this.playerView.removeCallbacks(this.hideAfterTimeoutRunnable);
        this.playerView.removeCallbacks(this.refreshRunnable);
        this.playerView.removeCallbacks(this.hideRunnable);
        this.playerView.removeCallbacks(this.progressHideRunnable);
    }

    public final boolean isTrackedView(@Nullable View view) {
        return view != null && this.visibleViews.contains(view);
    }

    /**
     * A negative delay posts nothing, while a delay of zero still posts.
     */
    public final void postDelayedIfNonNegative(Runnable runnable, long delayMs) {
        if (delayMs >= 0) {
            this.playerView.postDelayed(runnable, delayMs);
        }
    }

    /**
     * With auto-hide off, the controls jump to state 0 with no animation. Otherwise state 1 plays
     * the full show and state 2 the show from fully hidden, state 3 flags a pending hide, state 4
     * returns without touching the timers, and state 0 only restarts the timer.
     */
    public final void requestVisibilityUpdate() {
        if (!this.isAutoHideEnabled) {
            setControlsState(0);
            scheduleAutoHide();
            return;
        }
        int state = this.visibility;
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    if (state == 4) {
                        return;
                    }
                } else {
                    this.isHidePending = true;
                }
            } else {
                this.showMinimalAnimatorSet.start();
            }
        } else {
            this.showAnimatorSet.start();
        }
        scheduleAutoHide();
    }

    /**
     * Does nothing while a hide-type set runs (state 3). Otherwise it clears the pending
     * runnables, and a timeout of zero or less leaves none posted. With a 5000 ms timeout:
     * auto-hide off posts hideAfterTimeoutRunnable after 5000 ms, state 1 posts
     * progressHideRunnable after a fixed 2000 ms, and any other state posts hideRunnable after
     * 5000 ms.
     */
    public final void scheduleAutoHide() {
        int timeoutMs;
        Runnable runnable;
        if (this.visibility == 3) {
            return;
        }
        cancelPendingCallbacks();
        timeoutMs = this.playerView.getShowTimeoutMs();
        if (timeoutMs > 0) {
            if (!this.isAutoHideEnabled) {
                runnable = this.hideAfterTimeoutRunnable;
            } else {
                if (this.visibility == 1) {
                    postDelayedIfNonNegative(this.progressHideRunnable, 2000L);
                    return;
                }
                runnable = this.hideRunnable;
            }
            postDelayedIfNonNegative(runnable, timeoutMs);
        }
    }

    /**
     * The player view's visibility is changed before the listeners run, so each listener in D
     * receives the new value, where 8 is View.GONE and 0 is View.VISIBLE. Listeners are notified
     * only when the state actually changes.
     */
    public final void setControlsState(int state) {
        int previousState = this.visibility;
        this.visibility = state;
        // State 2 hides the whole player view; leaving it shows the view again.
        if (state == 2) {
            this.playerView.setVisibility(8);
        } else if (previousState == 2) {
            this.playerView.setVisibility(0);
        }
        if (previousState != state) {
            com.google.android.exoplayer2.ui.d_2 playerView = this.playerView;
            Iterator<com.google.android.exoplayer2.ui.d_2.l_2> it = playerView.D.iterator();
            while (it.hasNext()) {
                it.next().q(playerView.getVisibility());
            }
        }
    }

    /**
     * Null is ignored. Hiding uses GONE and removes one list entry. Showing uses INVISIBLE for a
     * persistent control while isFullyVisible is set, so that control keeps its layout space
     * without being drawn; otherwise it uses VISIBLE.
     */
    public final void setViewShown(@Nullable View view, boolean shown) {
        if (view == null) {
            return;
        }
        if (!shown) {
            view.setVisibility(8);
            this.visibleViews.remove(view);
            return;
        }
        view.setVisibility((this.isFullyVisible && isPersistentControl(view)) ? 4 : 0);
        this.visibleViews.add(view);
    }

    /**
     * Matches the bottom bar, the previous and next ids, the rewind and fast-forward-with-amount
     * ids, and two ids given as raw numbers.
     */
    public final boolean isPersistentControl(View view) {
        int id = view.getId();
        return id == R.id.exo_bottom_bar || id == R.id.exo_prev || id == R.id.exo_next || id == 2131362195 || id == R.id.exo_rew_with_amount || id == 2131362172 || id == R.id.exo_ffwd_with_amount;
    }
}
