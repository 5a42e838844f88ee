package com.quanetor.livetv.customStoryView.callback;

/**
 * Told when the description of a story is tapped.
 */
public interface StoryClickListeners {
    void onDescriptionClickListener(int position);
}
