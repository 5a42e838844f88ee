package com.miretix;

import app.miretix.push.PreferenceUtil;

/**
 * Ad-mediation reporting: once the mediation tasks are done, the stored click data is posted.
 */
public final class c_2 {
    public static void c() {
        if (AppContextHolder.appContext == null) {
            return;
        }
        String clickData = PreferenceUtil.getInstance(AppContextHolder.appContext).getString("MEDIATIONCLICKDATA");
        new MediationClickTask(clickData).run();
    }
}
