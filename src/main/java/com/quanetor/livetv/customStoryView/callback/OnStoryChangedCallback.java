package com.quanetor.livetv.customStoryView.callback;

/**
 * Told the index of the story being shown.
 */
public interface OnStoryChangedCallback {
    void storyChanged(int position);
}
