package com.quanetor.livetv;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command's launcher (not part of the test run): starts the activity the manifest marks MAIN/LAUNCHER, or
 * hands -Dlaunch.url to the app as a browser would, follows each activity the app starts, lets the main looper run
 * while the network answers, prints each screen's activity and visible texts and writes a PNG of it under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        String url = System.getProperty("launch.url", "");
        long wait = Long.getLong("launch.wait", 8000);
        Intent intent = url.isEmpty() ? Host.launcherIntent() : Host.linkIntent(url);
        File dir = new File(System.getProperty("launch.screens", "target/screens"));
        for (int screen = 1; intent != null && screen <= Integer.getInteger("launch.screens.max", 6); screen++) {
            Activity activity = Host.start(intent);
            Host.runUntil(() -> false, wait);
            String name = activity.getClass().getSimpleName();
            System.out.println("=== screen " + screen + ": " + name + (activity.isFinishing() ? " (finished)" : ""));
            System.out.println("texts: " + Host.texts(activity.getWindow().getDecorView()));
            if (!Host.dialogTexts().isEmpty()) System.out.println("dialog: " + Host.dialogTexts());
            File png = new File(dir, String.format("%02d-%s.png", screen, name));
            Host.screenshot(activity.getWindow().getDecorView(), png);
            System.out.println("screenshot: " + png);
            intent = Host.nextStarted();
            if (intent != null) System.out.println("started: " + intent);
        }
    }
}
