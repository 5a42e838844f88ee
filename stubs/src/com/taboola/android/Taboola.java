// Stand-in for the Taboola SDK's public facade (not served by any registry). It hands out the in-tree
// app.integration.TaboolaImpl. The app calls init(Context, TBLPublisherInfo) once at start-up: that sets the
// SDK's application context, builds the implementation's components (internalGlobalInit), stores the
// publisher and registers it with the config manager; getClassicPage needs init to have run.
package com.taboola.android;

import android.content.Context;

import app.integration.TaboolaImpl;
import core.AppContextHolder;

public final class Taboola {
    private static final TaboolaImpl taboolaImpl = new TaboolaImpl();

    private Taboola() {
    }

    public static void init(Context context, TBLPublisherInfo publisherInfo) {
        AppContextHolder.getInstance().context = context.getApplicationContext();
        taboolaImpl.internalGlobalInit(context.getApplicationContext());
        taboolaImpl.init(publisherInfo);
        taboolaImpl.configManager.setPublisherId(publisherInfo.getPublisherName());
    }

    public static ITBLImpl getTaboolaImpl() {
        return taboolaImpl;
    }

    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return taboolaImpl.getClassicPage(pageUrl, pageType);
    }
}
