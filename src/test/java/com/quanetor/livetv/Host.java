package com.quanetor.livetv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part, as a device would do it: starts activities the way the launcher or a browser hands them intents,
 * lets the main looper run while the network answers, and reads back what a screen shows.
 */
public final class Host {

    private Host() {
    }

    /** The intent the launcher sends: MAIN/LAUNCHER for this package, resolved through the manifest. */
    public static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return resolved(intent.setPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** The intent a browser sends for a link the app's filters accept. */
    public static Intent linkIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        return resolved(intent.setPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    private static Intent resolved(Intent intent) {
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) throw new IllegalStateException("no activity takes " + intent);
        return intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
    }

    /** The activities started here, in order: each as it is now, a recreated one included. */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    /** The activities started in this test's application (an earlier test's are gone with it). */
    private static List<ActivityController<? extends Activity>> started() {
        if (!STARTED.isEmpty() && STARTED.get(0).get().getApplication() != RuntimeEnvironment.getApplication()) STARTED.clear();
        return STARTED;
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started().add(controller);
        return controller.get();
    }

    /** The activity on top: the last one started that has not finished, or null. */
    public static Activity shown() {
        for (int i = started().size() - 1; i >= 0; i--) {
            if (!STARTED.get(i).get().isFinishing()) return STARTED.get(i).get();
        }
        return null;
    }

    /** Destroys each started activity that has finished, as the system does. */
    private static void destroyFinished() {
        for (Iterator<ActivityController<? extends Activity>> it = started().iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                it.remove();
                if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
            }
        }
    }

    /**
     * Runs the main looper, its clock going with the wall clock, and destroys the activities that finish, until the
     * condition holds or the time is up; true when it held.
     */
    public static boolean runUntil(BooleanSupplier done, long millis) {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            destroyFinished();
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return done.getAsBoolean();
    }

    /** The next activity intent the app has started, or null. */
    public static Intent nextStarted() {
        return shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The device's Wi-Fi goes down or comes back, and the app is told as the system tells it. */
    public static void wifi(boolean up) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, up));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Lets the page open the link in a new window, as a target="_blank" link does; the intent the app starts for it. */
    public static Intent openInNewWindow(WebView page, String link) {
        WebView.WebViewTransport transport = page.new WebViewTransport();
        shadowOf(page).getWebChromeClient().onCreateWindow(page, false, true, Message.obtain(new Handler(Looper.getMainLooper()), 0, transport));
        WebView window = transport.getWebView();
        shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, link);
        return nextStarted();
    }

    /** Runs the main looper until the app starts one of its activities; that activity's intent, or null when none came in time. */
    public static Intent awaitStarted(long millis) {
        Intent[] started = new Intent[1];
        String app = RuntimeEnvironment.getApplication().getPackageName();
        runUntil(() -> (started[0] = nextStarted()) != null && started[0].getComponent() != null
                && started[0].getComponent().getPackageName().equals(app), millis);
        return started[0];
    }

    /**
     * What a new process gives the app and the test JVM keeps from an earlier test: the Facebook SDK, started once per
     * JVM, holds the first test's application as its context; point it at this test's application. The media router
     * and the connectivity monitor start afresh, not bound to an earlier test's framework.
     */
    public static void newProcess() {
        org.robolectric.util.ReflectionHelpers.setStaticField(com.facebook.FacebookSdk.class, "applicationContext", RuntimeEnvironment.getApplication());
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.mediarouter.media.MediaRouter.class, "sGlobal", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.evvolin.networkcheck.EvvolinNetworkManager.class, "evvolinNetworkManager", null);
    }

    /**
     * FCM delivering a push: hands a data message (keys and values in turn) to the service the manifest declares for
     * MESSAGING_EVENT, as a RemoteMessage built from a Bundle; the notification the app then shows, or null when none
     * came in time.
     */
    @SuppressWarnings("unchecked")
    public static android.app.Notification push(String... keysAndValues) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        Class<? extends FirebaseMessagingService> type = (Class<? extends FirebaseMessagingService>) Class.forName(found.get(0).serviceInfo.name);
        android.os.Bundle data = new android.os.Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) data.putString(keysAndValues[i], keysAndValues[i + 1]);
        NotificationManager shade = app.getSystemService(NotificationManager.class);
        shade.cancelAll();
        Robolectric.buildService(type).create().get().onMessageReceived(new RemoteMessage(data));
        return runUntil(() -> shadowOf(shade).size() > 0, 20000) ? shadowOf(shade).getAllNotifications().get(0) : null;
    }

    /**
     * What the end of the process ends on a device, and would otherwise outlive the test in this JVM: the live players
     * (the live row's, and the shared one an answer arriving late may have built since) and the media router bound to
     * this test's framework. A player left to the next test never finishes releasing there (Robolectric stops its
     * playback thread's looper between tests), and the router would call into a framework router reset since. Answers
     * still on their way are let in first, until none has come for a while: one arriving after the test would otherwise
     * lay out its screens during the next test's set-up.
     */
    public static void endProcess() {
        org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
        long quietSince = System.currentTimeMillis(), end = quietSince + 2000;
        while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < end) {
            if (main.isIdle()) java.util.concurrent.locks.LockSupport.parkNanos(10_000_000);
            else { main.idle(); quietSince = System.currentTimeMillis(); }
        }
        main.idle();
        com.quanetor.livetv.common.Common.releasePlayer();
        com.google.android.exoplayer2.ExoPlayer left = org.robolectric.util.ReflectionHelpers.getStaticField(
                com.evvolin.livemidroll.evvolinPlayerManager.PlayerManager.class, "player");
        if (left != null) left.release();
        org.robolectric.util.ReflectionHelpers.setStaticField(com.evvolin.livemidroll.evvolinPlayerManager.PlayerManager.class, "player", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.mediarouter.media.MediaRouter.class, "sGlobal", null);
    }

    /** Takes the network up or down: the news API stand-in starts or stops. */
    public static void network(boolean up) throws Exception {
        new ProcessBuilder("stubs/newsapi/" + (up ? "start.sh" : "stop.sh")).inheritIO().start().waitFor();
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The texts of the dialog on top, or an empty list. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) return new ArrayList<>();
        return texts(dialog.getWindow().getDecorView());
    }

    /** Draws the view into a PNG file. */
    public static void screenshot(View view, File file) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
