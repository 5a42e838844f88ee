package com.quanetor.livetv;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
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
    /** The permission prompts and system pages the app has opened and the user has not answered, the last one on top. */
    private final Deque<Asked> asked = new ArrayDeque<>();

    /** A permission prompt or system page: its intent, the activity that opened it, and whether for a result. */
    private record Asked(Intent page, Activity by, boolean forResult) {
    }

    /**
     * Steps, in order, after the launcher's intent (or instead of it, when the first step is a link): a link is handed
     * to the app as a browser would; "restart" taps the app's icon again (a later run: data kept); "offline" and
     * "online" take the network down and up (the news API stand-in stops or starts); "push:" and a link: FCM delivers a
     * push for the link, and the user taps the notification shown; "allow" answers the permission prompt or system
     * page the app opened last as a user who allows it; any other word is the id name of a view the user taps on the
     * screen shown, or "text:" and the text it shows ("_" for a space), and "id=text" types the text into that field.
     * A dialog or popup window on top is looked in first.
     */
    @Test
    public void launch() throws Exception {
        List<String> steps = new ArrayList<>(Arrays.asList(System.getProperty("launch.steps", "").trim().split("\\s+")));
        steps.removeIf(String::isEmpty);
        if (steps.isEmpty() || !steps.get(0).startsWith("http")) follow(Host.launcherIntent());
        for (String step : steps) {
            System.out.println("--- " + step);
            if (step.startsWith("http")) {
                follow(Host.linkIntent(step));
            } else if (step.equals("restart")) {
                follow(Host.launcherIntent());
            } else if (step.startsWith("push:")) {
                String link = step.substring(5);
                android.app.Notification push = Host.push("title", "Breaking news", "message", link, "landingUrl", link,
                        "bigPictureUrl", "https://www.news-en.example/images/news.png");
                System.out.println("notification: " + push.extras.get(android.app.Notification.EXTRA_TITLE) + " | "
                        + push.extras.get(android.app.Notification.EXTRA_TEXT) + (push.extras.get(android.app.Notification.EXTRA_PICTURE) != null ? " | picture" : ""));
                push.contentIntent.send();
                follow(Host.nextStarted());
            } else if (step.equals("offline") || step.equals("online")) {
                Host.network(step.equals("online"));
            } else if (step.equals("allow")) {
                if (asked.isEmpty()) throw new IllegalStateException("nothing asked to allow");
                Asked prompt = asked.pop();
                allow(prompt);
                settle(prompt.by());
            } else {
                Activity shown = Host.shown();
                boolean byText = step.startsWith("text:");
                String name = step.split("=")[0];
                View view = byText ? find(shown, 0, step.substring(5).replace('_', ' ')) : find(shown, shown.getResources().getIdentifier(name, "id", shown.getPackageName()), null);
                if (view == null) throw new IllegalStateException("no view " + step + " on " + shown.getClass().getSimpleName());
                if (!byText && step.contains("=")) {
                    ((TextView) view).setText(step.substring(name.length() + 1).replace('_', ' '));
                    continue;
                }
                view.performClick();
                settle(shown);
            }
        }
    }

    /**
     * Lets the main looper run while the network answers, prints the screen shown (the one acted on when it finished
     * and the next is not started yet), and follows what the app starts.
     */
    private void settle(Activity actedOn) throws Exception {
        Host.runUntil(() -> false, wait);
        print(Host.shown() != null ? Host.shown() : actedOn);
        follow(Host.nextStarted());
    }

    /**
     * The view with the id, or (text given) the nearest clickable view up from the text view showing exactly the text
     * (where a finger's tap lands), in the windows on top of the activity first (its dialogs and popups), then in its own.
     */
    private static View find(Activity shown, int id, String text) {
        for (View window : windows(shown)) {
            View view = null;
            if (text == null) {
                view = window.findViewById(id);
            } else {
                ArrayList<View> found = new ArrayList<>();
                window.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                found.removeIf(v -> !((TextView) v).getText().toString().equals(text));
                view = found.isEmpty() ? null : found.get(0);
                while (view != null && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            }
            if (view != null) return view;
        }
        return null;
    }

    /** The activity's windows, the top one first: its dialogs and popups, then its own. */
    private static List<View> windows(Activity shown) {
        List<View> out = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context context = window.getContext();
            while (context instanceof ContextWrapper && context != shown) context = ((ContextWrapper) context).getBaseContext();
            if (context == shown) out.add(0, window);
        }
        out.add(shown.getWindow().getDecorView());
        return out;
    }

    /**
     * Answers the permission prompt or the system page the app opened last as a user who allows it: the permission is
     * granted, and the app gets the result it asked for.
     */
    private void allow(Asked prompt) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent page = prompt.page(), result = null;
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(page.getAction())) {
            String[] names = page.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(app).grantPermissions(names);
            result = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]);
        } else if (Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM.equals(page.getAction())) {
            ShadowAlarmManager.setCanScheduleExactAlarms(true);
        } else if (Settings.ACTION_APP_NOTIFICATION_SETTINGS.equals(page.getAction())) {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        if (prompt.forResult()) shadowOf(prompt.by()).receiveResult(page, Activity.RESULT_OK, result);
    }

    /** Starts the activity, then each one it starts in turn, until the app hands an intent outside itself. */
    private void follow(Intent intent) throws Exception {
        for (int started = 0; intent != null && started < Integer.getInteger("launch.screens.max", 12); started++) {
            System.out.println("started: " + intent);
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                System.out.println("(handed outside the app)");
                Activity by = Host.shown();
                boolean forResult = false;
                for (ShadowActivity.IntentForResult r; by != null && (r = shadowOf(by).getNextStartedActivityForResult()) != null; )
                    forResult |= r.requestCode >= 0 && r.intent.filterEquals(intent);
                if (by != null) asked.push(new Asked(intent, by, forResult));
                break;
            }
            Activity activity = Host.start(intent);
            Host.runUntil(() -> false, wait);
            print(activity);
            intent = Host.nextStarted();
        }
    }

    private void print(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        screen++;
        System.out.println("=== screen " + screen + ": " + name + (activity.isFinishing() ? " (finished)" : ""));
        System.out.println("texts: " + Host.texts(activity.getWindow().getDecorView()));
        List<View> windows = activity.isFinishing() ? List.of() : windows(activity);
        for (View window : windows.subList(0, Math.max(0, windows.size() - 1))) System.out.println("dialog: " + Host.texts(window));
        File png = new File(dir, String.format("%02d-%s.png", screen, name));
        Host.screenshot(activity.getWindow().getDecorView(), png);
        System.out.println("screenshot: " + png);
    }
}
