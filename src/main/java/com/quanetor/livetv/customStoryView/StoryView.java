/*
 * Full-screen portrait story viewer that fetches a news item from the web service using the
 * intent's "baseurl" and "id", then shows the first result's images as pages in a ViewPager timed
 * by a StoriesProgressView. Views and stories are wired only after a successful response with at
 * least one result and one image; an error response finishes the activity. Touch callbacks from
 * the PullDismissLayout drive navigation: a short tap moves back or forward by screen half, while
 * a press held 500 ms pauses progress through a background thread (run via StoryRunnable) that
 * polls volatile flags shared with the UI thread. Running past the last story or dismissing either
 * finishes the activity or, when launched with IS_HOME_LUNCH, starts MainActivity and calls
 * finishAffinity.
 */
package com.quanetor.livetv.customStoryView;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.details.Data;
import com.quanetor.livetv.bean.details.ImagesItem;
import com.quanetor.livetv.bean.details.ResultItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.customStoryView.callback.OnStoryChangedCallback;
import com.quanetor.livetv.customStoryView.callback.StoryCallbacks;
import com.quanetor.livetv.customStoryView.callback.StoryClickListeners;
import com.quanetor.livetv.customStoryView.callback.TouchCallbacks;
import com.quanetor.livetv.customStoryView.progress.StoriesProgressView;
import com.quanetor.livetv.customStoryView.utils.PullDismissLayout;
import com.quanetor.livetv.customStoryView.utils.ViewPagerAdapter;
import com.quanetor.livetv.screens.MainActivity;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.quanetor.livetv.webservices.ResponseDO;
import com.quanetor.livetv.webservices.ResponseListner;
import com.quanetor.livetv.webservices.ServiceMethods;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

public class StoryView extends AppCompatActivity implements StoriesProgressView.StoriesListener,
        StoryCallbacks, PullDismissLayout.Listener, TouchCallbacks, ResponseListner {

    public static final String IMAGES_KEY = "IMAGES";
    public static final String HEADER_INFO_KEY = "HEADER_INFO";
    /**
     * When true, every exit path starts MainActivity and calls finishAffinity instead of a plain
     * finish.
     */
    public static final String IS_HOME_LUNCH = "IS_HOME_LUNCH";
    private static final String TAG = "StoryView";
    private ViewPager mViewPager;
    private ArrayList<ImagesItem> storiesList = new ArrayList<>();
    private StoriesProgressView storiesProgressView;
    private ImageView closeImageButton;
    /**
     * Replaced in readArguments by the DURATION extra, which defaults to 5000 ms.
     */
    private long duration = 2000;
    /**
     * Index of the page on screen; onPrev, onNext, nextStory and previousStory keep it in step
     * with the ViewPager.
     */
    private int counter = 0;
    private int startingIndex = 0;
    private static final String DURATION_KEY = "DURATION";
    private static final String STARTING_INDEX_TAG = "STARTING_INDEX";
    private static final String IS_RTL_TAG = "IS_RTL";
    private boolean isRtl;
    private OnStoryChangedCallback onStoryChangedCallback;
    private StoryClickListeners storyClickListeners;
    private boolean isHeadlessLogoMode = false;
    private int width;
    private int height;
    /**
     * Thread of the current press; a timer loop whose own thread no longer matches exits, and
     * onDestroy sets this to null to stop any running loop.
     */
    private volatile Thread timerThread;
    /**
     * True from touchDown until touchUp or touchPull; clearing it ends the timer loop within one
     * 100 ms sleep.
     */
    private volatile boolean isDownClick = false;
    private boolean isShowHome = false;
    private Data detailsResponse;
    private ImageView shareIv;
    /**
     * Milliseconds counted by the timer thread in 100 ms steps; 500 separates a tap from a hold.
     */
    private volatile long elapsedTime = 0;
    private volatile boolean isPaused = false;
    /**
     * Coordinates of the latest touch-down, used by touchUp to pick the tap zone.
     */
    private float xValue = 0;
    private float yValue = 0;
    private String Shared_URL = "";
    private void createTimer() {
        // Only created here; runTimer starts it after resetting the shared flags.
        timerThread = new Thread(new StoryRunnable(this ,0));
    }
    
    // Runs while the finger is down; after 500 ms the press counts as a hold and pauses the stories
    public static void runTimerLoop(StoryView thiz) {
        Thread self = Thread.currentThread();
        // The identity check lets a newer press replace this loop without both running.
        while (thiz.isDownClick && thiz.timerThread == self) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A newer press has its own thread, so this one stops without touching shared state.
            if (thiz.timerThread != self)
                return;

            // For example, after five sleeps the count reaches 500 and progress pauses; isPaused
            // stops the pause from being posted again on later steps.
            thiz.elapsedTime += 100;
            if (thiz.elapsedTime >= 500 && !thiz.isPaused) {
                thiz.isPaused = true;
                // View calls are posted to the UI thread because this loop runs on a background
                // thread.
                thiz.runOnUiThread(() -> {
                    thiz.storiesProgressView.pause();
                });
            }
        }
        if (thiz.timerThread != self)
            return;
        thiz.isPaused = false;
        // A tap under 500 ms returns without resuming, leaving touchUp to navigate; only a real
        // hold resumes here.
        if (thiz.elapsedTime < 500)
            return;

        thiz.runOnUiThread(() -> {
            thiz.storiesProgressView.resume();
        });
        
    }
    
    private void stopTimer() {
        isDownClick = false;
    }

    private void runTimer() {
        isDownClick = true;
        isPaused = false;
        // Reset before the thread starts so the new loop counts from zero.
        elapsedTime = 0;
        createTimer();
        timerThread.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        Common.setMode(this);
        setContentView(R.layout.dialog_stories);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        // The layout is in place, but views and stories are set up only when the response arrives
        // in onResponseReceived.
        getImageDetails(getIntent().getStringExtra("baseurl"), getIntent().getStringExtra("id"));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Still null until a successful response has run setupViews.
        if (storiesProgressView != null)
            storiesProgressView.resume();

        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseStories();
    }

    private void readArguments() {
        // The first result's images become the pages; onResponseReceived has already checked that
        // this list is not empty.
        storiesList = (ArrayList<ImagesItem>) detailsResponse.getResult().get(0).getImages();
        duration = getIntent().getLongExtra(DURATION_KEY, 5000);
        startingIndex = getIntent().getIntExtra(STARTING_INDEX_TAG, 0);
        isRtl = getIntent().getBooleanExtra(IS_RTL_TAG, false);
        isShowHome = getIntent().getBooleanExtra(IS_HOME_LUNCH, false);

    }

    private void setupViews() {
        ((PullDismissLayout) findViewById(R.id.pull_dismiss_layout)).setListener(this);
        ((PullDismissLayout) findViewById(R.id.pull_dismiss_layout)).setmTouchCallbacks(this);
        storiesProgressView = findViewById(R.id.storiesProgressView);
        mViewPager = findViewById(R.id.storiesViewPager);
        shareIv = findViewById(R.id.share_iv);
        closeImageButton = findViewById(R.id.back_iv);
        storiesProgressView.setStoriesListener(this);
        // The pager consumes every touch, so swiping is disabled and pages change only through
        // setCurrentItem.
        mViewPager.setOnTouchListener((v, event) -> true);
        closeImageButton.setOnClickListener(view -> onBackPressed());

        shareIv.setOnClickListener(view -> {
            Common.shortedLink(this, detailsResponse.getResult().get(0).getTitle(), detailsResponse.getResult().get(0).getWeb_url(), false);
        });

        // The listener reports the position on each scroll callback, so one page change can report
        // it several times.
        if (onStoryChangedCallback != null)
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    // NOOP
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    onStoryChangedCallback.storyChanged(position);
                }

                @Override
                public void onPageSelected(int position) {
                    // NOOP
                }
            });

        if (isRtl) {
            storiesProgressView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            // Rotating the bar 180 degrees makes it fill right to left for RTL content.
            storiesProgressView.setRotation(180);
        }

    }

    private void setupStories() {
        // The segment count matches the page count so each image gets one segment.
        storiesProgressView.setStoriesCount(storiesList.size());
        storiesProgressView.setStoryDuration(duration);

        mViewPager.setAdapter(new ViewPagerAdapter(storiesList, this, this));
    }

    @Override
    public void onBackPressed() {
        if (isShowHome) {
            startActivity(new Intent(this, MainActivity.class));
            finishAffinity();
        } else
            finish();
    }

    @Override
    public void onComplete() {
        if (isShowHome) {
            startActivity(new Intent(this, MainActivity.class));
            finishAffinity();
        } else
            finish();
    }

    @Override
    public void onDestroy() {
        // Nulling the thread makes a running loop exit at its next check, and a null list makes
        // nextStory return at once.
        timerThread = null;
        storiesList = null;
        if (storiesProgressView != null) {
            storiesProgressView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDismissed() {
        dismissAllowingStateLoss();
    }

    @Override
    public boolean onShouldInterceptTouchEvent() {
        return false;
    }

    @Override
    public void onDescriptionClickListener(int position) {
        if (storyClickListeners == null)
            return;

        storyClickListeners.onDescriptionClickListener(position);
    }

    @Override
    public void onPrev() {
        // On the first page there is nothing earlier to show.
        if ((counter - 1) < 0) return;

        mViewPager.setCurrentItem(--counter, false);
    }

    @Override
    public void onNext() {

        mViewPager
                .setCurrentItem(++counter, false);

    }

    @Override
    public void pauseStories() {
        if (storiesProgressView != null)
            storiesProgressView.pause();
    }

    @Override
    public void nextStory() {
        if (storiesList == null)
            return;

        // For example, with 3 stories and counter 2, 3 >= 3, so the viewer closes instead of
        // advancing.
        if ((counter + 1) >= storiesList.size()) {
            dismissAllowingStateLoss();
            return;
        }

        mViewPager
                .setCurrentItem(++counter, false);

        // The progress bar restarts at the new index so it matches the page.
        storiesProgressView.startStories(counter);

    }

    @Override
    public void startStories() {

        // Counter, progress bar and pager all start from the same index.
        counter = startingIndex;
        storiesProgressView.startStories(startingIndex);

        mViewPager
                .setCurrentItem(startingIndex, false);
    }

    private void dismissAllowingStateLoss() {
        storiesProgressView.destroy();
        if (isShowHome) {
            startActivity(new Intent(this, MainActivity.class));
            finishAffinity();
        } else
            finish();
    }

    @Override
    public void touchDown(float x, float y) {
        xValue = x;
        yValue = y;
        // A second touch-down during an active press does not start another timer.
        if (!isDownClick) {
            runTimer();
        }
    }

    @Override
    public void touchUp() {

        // Only a short press navigates; a hold or a press with no running timer falls to the else
        // branch.
        if (isDownClick && elapsedTime < 500) {
            stopTimer();
            // Ignores taps in the top 20% of the screen: with height 2000, y = 300 gives 1700 >
            // 1600, so nothing happens.
            if ((int) (height - yValue) <= (height * .8)) {
                if (storiesList.size() > counter) {
                    if (TextUtils.isEmpty(storiesList.get(counter).getImageCaption())
                            || (int) (height - yValue) >= (height * .2)) {
                        // In LTR the left half goes back and the right half forward; RTL swaps
                        // them. With width 1080, x = 300 goes back in LTR.
                        if (((int) xValue <= width / 2) ? !isRtl : isRtl) {
                            previousStory();
                        } else {
                            nextStory();

                        }
                    }
                }
            }
        } else {
            // Resumes progress after a hold, undoing the pause made by the timer thread.
            stopTimer();
            storiesProgressView.resume();

        }
        // Cleared so the next press starts counting from zero.
        elapsedTime = 0;
    }

    @Override
    public void touchPull() {
        // A pull cancels the hold timer and keeps progress paused while the layout is dragged.
        elapsedTime = 0;
        stopTimer();
        storiesProgressView.pause();
    }

    private void previousStory() {
        if ((counter - 1) < 0) return;
        mViewPager.setCurrentItem(--counter, false);
        // Count and duration are set again before restarting progress at the earlier index.
        storiesProgressView.setStoriesCount(storiesList.size());
        storiesProgressView.setStoryDuration(duration);
        storiesProgressView.startStories(counter);
    }

    private void getImageDetails(String baseUrl, String id) {

        HashMap<String, Object> param = new HashMap<>();
        param.put("base_url", baseUrl);
        param.put("Id", id);

        NetworkRequest networkRequest = new NetworkRequest(StoryView.this, this);
        // The reply arrives in onResponseReceived, because this activity is passed in as the
        // listener.
        networkRequest.callWebServices(ServiceMethods.WS_NEWS_DETAILS, param, false);
    }

    @Override
    public void onResponseReceived(ResponseDO responseDO) {
        if (!responseDO.isError()) {

            Gson gson = new Gson();
            detailsResponse = gson.fromJson(responseDO.getResponse(), Data.class);
            // With no result or no images the activity stays open, showing the layout with no
            // stories.
            if (detailsResponse.getResult().size() == 0)
                return;
            if (detailsResponse.getResult().get(0).getImages().size() == 0)
                return;
            readArguments();
            setupViews();
            setupStories();

        } else {
            // Any error response closes the viewer without showing stories.
            finish();
        }
    }
}
