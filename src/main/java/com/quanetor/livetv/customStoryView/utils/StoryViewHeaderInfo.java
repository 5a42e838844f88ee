package com.quanetor.livetv.customStoryView.utils;

import java.io.Serializable;

/**
 * Header of a story screen: its title, the link it shares and whether closing it opens the home
 * screen.
 */
public class StoryViewHeaderInfo implements Serializable {

    private String title;
    private String sharedUrl;
    private boolean showHome;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSharedUrl(String sharedUrl) {
        this.sharedUrl = sharedUrl;
    }

    public void setShowHome(boolean showHome) {
        this.showHome = showHome;
    }
}
