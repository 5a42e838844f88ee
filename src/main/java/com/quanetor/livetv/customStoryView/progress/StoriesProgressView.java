/*
 * Builds one PausableProgressBar per story, with fixed-width spacers between them, and plays the
 * bars in sequence. setStoriesCount rebuilds the row, which drops every callback, so
 * setStoryDuration must follow it to give each bar its duration and a callback bound to its index.
 * After that, startStories(from) begins playback. When a bar ends on its own, its callback starts
 * the next bar, and current follows whichever bar last started.
 */
package com.quanetor.livetv.customStoryView.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.quanetor.livetv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of progress bars above a story: one bar per story, the current one filling over the
 * story's duration. The listener is told when a story ends (onNext), when the user goes back
 * (onPrev) and when the last story ends (onComplete).
 */
public class StoriesProgressView extends LinearLayout {

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private static final int SPACE_DP = 5;

    private final List<PausableProgressBar> progressBars = new ArrayList<>();
    /**
     * The constructor always replaces this, with 0 when the layout sets no count.
     */
    private int storiesCount = -1;
    /**
     * Holds -1 until a start; pause and resume treat any out-of-range value as nothing to do.
     */
    private int current = -1;
    private StoriesListener storiesListener;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StoriesProgressView);
        storiesCount = typedArray.getInt(R.styleable.StoriesProgressView_progressCount, 0);
        typedArray.recycle();
        bindViews();
    }

    private void bindViews() {
        progressBars.clear();
        removeAllViews();
        // Converts dp to px: 5 dp at a density of 3 gives 15 px between bars.
        int space = (int) (SPACE_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < storiesCount; i++) {
            PausableProgressBar bar = new PausableProgressBar(getContext());
            // A width of 0 with weight 1 shares the row equally among the bars.
            bar.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            progressBars.add(bar);
            addView(bar);
            // Spacers go only between bars, so n bars get n-1 spacers.
            if (i + 1 < storiesCount) {
                View spacer = new View(getContext());
                spacer.setLayoutParams(new LayoutParams(space, LayoutParams.WRAP_CONTENT));
                addView(spacer);
            }
        }
    }

    public void setStoriesCount(int storiesCount) {
        this.storiesCount = storiesCount;
        bindViews();
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        this.storiesListener = storiesListener;
    }

    public void setStoryDuration(long duration) {
        for (int i = 0; i < progressBars.size(); i++) {
            progressBars.get(i).setDuration(duration);
            progressBars.get(i).setCallback(callback(i));
        }
    }

    private PausableProgressBar.Callback callback(final int index) {
        return new PausableProgressBar.Callback() {
            @Override
            public void onStartProgress() {
                current = index;
            }

            @Override
            public void onFinishProgress() {
                // This uses current and not index. With three bars, finishing bar 2 gives next =
                // 3, which is past the last index, so onComplete fires instead of onNext.
                int next = current + 1;
                if (next <= (progressBars.size() - 1)) {
                    if (storiesListener != null) storiesListener.onNext();
                    // The listener hears onNext before the next bar starts, and that start then
                    // moves current forward.
                    progressBars.get(next).startProgress();
                } else if (storiesListener != null) {
                    storiesListener.onComplete();
                }
            }
        };
    }

    /** Starts the bars at story {@code from}: earlier bars are shown full, the rest empty. */
    public void startStories(int from) {
        if (progressBars.isEmpty()) return;
        for (int i = 0; i < progressBars.size(); i++) {
            if (i < from) {
                progressBars.get(i).setMax();
            } else {
                progressBars.get(i).setMin();
            }
        }
        // from must lie between 0 and the bar count minus one, or get throws; current is set here
        // as well as in the start callback.
        current = from;
        progressBars.get(from).startProgress();
    }

    public void pause() {
        if (current < 0 || current >= progressBars.size()) return;
        progressBars.get(current).pauseProgress();
    }

    public void resume() {
        if (current < 0 || current >= progressBars.size()) return;
        progressBars.get(current).resumeProgress();
    }

    /**
     * This stops every animator but leaves current unchanged, and a later resume finds no
     * animator, so it does nothing.
     */
    public void destroy() {
        for (PausableProgressBar bar : progressBars) {
            bar.clear();
        }
    }
}
