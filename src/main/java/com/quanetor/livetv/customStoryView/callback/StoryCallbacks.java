package com.quanetor.livetv.customStoryView.callback;

/**
 * What a story page asks of the story screen: start the bars once its image is ready, pause them,
 * move on, or report a tap on the description.
 */
public interface StoryCallbacks {
    void startStories();

    void pauseStories();

    void nextStory();

    void onDescriptionClickListener(int position);
}
