package com.quanetor.livetv;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start command's launcher (not part of the test run): starts the activity the manifest marks MAIN/LAUNCHER, or
 * hands a link to the app as a browser would, follows each activity the app starts, lets the main looper run
 * while the network answers, prints each screen's activity and visible texts and writes a PNG of it under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppLauncher {

    private final long wait = Long.getLong("launch.wait", 8000);
    private final File dir = new File(System.getProperty("launch.screens", "target/screens"));
    private int screen;

    /**
     * Steps, in order, after the launcher's intent (or instead of it, when the first step is a link): a link is handed
     * to the app as a browser would; "restart" taps the app's icon again (a later run: data kept); "offline" and
     * "online" take the network down and up (the news API stand-in stops or starts); "push:" and a link: FCM delivers a
     * push for the link, and the user taps the notification shown; any other word is the id name of a view the user
     * taps on the screen shown, or "text:" and the text it shows ("_" for a space), and "id=text" types the text into
     * that field.
     */
    @Test
    public void launch() throws Exception {
        List<String> steps = new ArrayList<>(Arrays.asList(System.getProperty("launch.steps", "").trim().split("\\s+")));
        steps.removeIf(String::isEmpty);
        Activity shown = steps.isEmpty() || !steps.get(0).startsWith("http") ? follow(Host.launcherIntent()) : null;
        for (String step : steps) {
            System.out.println("--- " + step);
            if (step.startsWith("http")) {
                shown = follow(Host.linkIntent(step));
            } else if (step.equals("restart")) {
                shown = follow(Host.launcherIntent());
            } else if (step.startsWith("push:")) {
                String link = step.substring(5);
                android.app.Notification push = Host.push("title", "Breaking news", "message", link, "landingUrl", link,
                        "bigPictureUrl", "https://www.news-en.example/images/news.png");
                System.out.println("notification: " + push.extras.get(android.app.Notification.EXTRA_TITLE) + " | "
                        + push.extras.get(android.app.Notification.EXTRA_TEXT) + (push.extras.get(android.app.Notification.EXTRA_PICTURE) != null ? " | picture" : ""));
                push.contentIntent.send();
                shown = follow(Host.nextStarted());
            } else if (step.equals("offline") || step.equals("online")) {
                Process p = new ProcessBuilder("stubs/newsapi/" + (step.equals("offline") ? "stop.sh" : "start.sh")).inheritIO().start();
                p.waitFor();
            } else {
                String name = step.split("=")[0];
                int id = shown.getResources().getIdentifier(name, "id", shown.getPackageName());
                View view = shown.findViewById(id);
                if (step.startsWith("text:")) {
                    String text = step.substring(5).replace('_', ' ');
                    ArrayList<View> found = new ArrayList<>();
                    shown.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                    found.removeIf(v -> !((TextView) v).getText().toString().equals(text));
                    view = found.isEmpty() ? null : found.get(0);
                }
                if (view == null && ShadowDialog.getLatestDialog() != null) view = ShadowDialog.getLatestDialog().findViewById(id);
                if (view == null) throw new IllegalStateException("no view " + step + " on " + shown.getClass().getSimpleName());
                if (step.contains("=")) {
                    ((TextView) view).setText(step.substring(name.length() + 1));
                    continue;
                }
                view.performClick();
                Host.runUntil(() -> false, wait);
                print(shown);
                Intent next = Host.nextStarted();
                if (next != null) shown = follow(next);
            }
        }
    }

    /** Starts the activity, then each one it starts in turn; returns the last one shown. */
    private Activity follow(Intent intent) throws Exception {
        Activity activity = null;
        while (intent != null && screen < Integer.getInteger("launch.screens.max", 12)) {
            System.out.println("started: " + intent);
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                System.out.println("(handed outside the app)");
                break;
            }
            activity = Host.start(intent);
            Host.runUntil(() -> false, wait);
            print(activity);
            intent = Host.nextStarted();
        }
        return activity;
    }

    private void print(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        screen++;
        System.out.println("=== screen " + screen + ": " + name + (activity.isFinishing() ? " (finished)" : ""));
        System.out.println("texts: " + Host.texts(activity.getWindow().getDecorView()));
        if (!Host.dialogTexts().isEmpty()) System.out.println("dialog: " + Host.dialogTexts());
        File png = new File(dir, String.format("%02d-%s.png", screen, name));
        Host.screenshot(activity.getWindow().getDecorView(), png);
        System.out.println("screenshot: " + png);
    }
}
