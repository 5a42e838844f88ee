package com.quanetor.livetv.customStoryView.callback;

/**
 * Touches seen by the pull-to-dismiss layout: a finger down at (x, y), the finger lifted, or the
 * start of a pull.
 */
public interface TouchCallbacks {
    void touchDown(float x, float y);

    void touchUp();

    void touchPull();
}
