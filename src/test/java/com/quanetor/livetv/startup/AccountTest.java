/*
 * Walks the account flows from the app's start: email login, sign-up and mobile OTP. It also
 * covers a profile edit with a gallery image, logout, account deletion, password change, and
 * Google and Facebook sign-in. Each flow reaches its screen as a user does, with Host starting
 * each launched intent in turn. It checks the home drawer's greeting, saved preferences and the
 * news API server's own state, read from files under target/newsapi-state. Emails and phone
 * numbers take a System.nanoTime part so each run adds users the server has not seen. A
 * Robolectric shadow decodes a picked image from a stream, and a URL handler wraps Graph API
 * connections, so both flows run on the host JVM as they would on Android.
 */
package com.quanetor.livetv.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.quanetor.livetv.AppProcessTest;
import com.quanetor.livetv.Host;
import com.quanetor.livetv.R;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.screens.MainActivity;
import com.quanetor.livetv.screens.MyProfileActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.cert.Certificate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

/** F1-F7: the account screens, reached as the user reaches them from the app's start, against the news API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppProcessTest {

    private static String screen(Intent intent) {
        // Returns null for a missing intent, so assertEquals reports no screen instead of throwing
        // NullPointerException.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The app started (language chosen before), then the drawer's login_tv tapped: the login screen. */
    private static Activity loginScreen() throws Exception {
        // The language is saved before the launcher starts, so the first screen launched is used
        // directly as home.
        new PreferenceUtils(RuntimeEnvironment.getApplication()).saveString(PreferenceUtils.LANGUAGE_SELECTED, "en");
        Host.start(Host.launcherIntent());
        Activity home = Host.start(Host.awaitStarted(20000));
        // For a logged-out user this view leads to LoginActivity; profile() taps the same view for
        // a logged-in user and expects MyProfileActivity.
        home.findViewById(R.id.login_tv).performClick();
        Intent login = Host.awaitStarted(5000);
        assertEquals(LoginActivity.class.getName(), screen(login));
        return Host.start(login);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap; the looper then runs what it posted (ButterKnife takes no second tap before that). */
    private static void tap(Activity activity, int id) {
        // Every click in this class goes through here, so each click's posted work has run before
        // the next assertion or tap.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // Null before any toast. The message is read from the custom layout's custom_toast_message
        // view, so only toasts built on that layout can be read.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_message)).getText().toString();
    }

    /** Runs until the app opens MainActivity after a login, and opens it. */
    private static Activity home() throws Exception {
        // Fails unless the next launched screen is MainActivity, arriving within 20 s.
        Intent main = Host.awaitStarted(20000);
        assertEquals(MainActivity.class.getName(), screen(main));
        return Host.start(main);
    }

    /** The greeting the drawer of the home screen shows. */
    private static String greeting(Activity home) {
        // Reads "Hi" followed by the user's name; a user who signed up without a name gets just
        // "Hi" and possibly trailing space, hence the trim in the sign-up test.
        return ((TextView) home.findViewById(R.id.name_tv)).getText().toString();
    }

    private static PreferenceUtils prefs() {
        return new PreferenceUtils(RuntimeEnvironment.getApplication());
    }

    /** The stand-in's snapshot of its users. */
    private static String users() throws Exception {
        // Rereads the whole file on each call, so assertions see the server's state at that
        // moment; the path is relative to the working directory.
        return new String(Files.readAllBytes(Paths.get("target/newsapi-state/users.json")));
    }

    /** From the login screen, "New here? Sign up", then an email and a password. */
    private static void signUp(String email) throws Exception {
        // already_login_txt on the login screen opens sign-up, where every new user gets the
        // password "secret-1".
        tap(loginScreen(), R.id.already_login_txt);
        Activity signUp = Host.start(Host.awaitStarted(5000));
        type(signUp, R.id.email_edt, email);
        type(signUp, R.id.password_edt, "secret-1");
        tap(signUp, R.id.login_txt);
    }

    /** The drawer's login_tv of a logged-in user: the profile screen. */
    private static Activity profile(Activity home) throws Exception {
        tap(home, R.id.login_tv);
        Intent profile = Host.awaitStarted(5000);
        assertEquals(MyProfileActivity.class.getName(), screen(profile));
        return Host.start(profile);
    }

    /** An item of the profile's settings menu. */
    private static void menu(Activity profile, int item) {
        // The settings icon opens a popup menu; the item is looked up in the latest popup's
        // content view.
        tap(profile, R.id.setting_iv);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    /** OK in the dialog shown. */
    private static void ok() {
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_txt).performClick();
    }

    @Test
    public void loginWithEmailAndPasswordGreetsTheUserAndRefusesAWrongPassword() throws Exception {
        Activity login = loginScreen();
        type(login, R.id.email_edt, "asha@example.com");
        tap(login, R.id.login_txt);
        // Email without a password is refused on the device, so the toast is read at once without
        // waiting.
        assertEquals(login.getString(R.string.invalid_email), toast());
        type(login, R.id.password_edt, "wrong");
        tap(login, R.id.login_txt);
        // A wrong password is refused by the server, so its message comes later and is polled for.
        assertTrue(Host.runUntil(() -> "Invalid email or password".equals(toast()), 20000));
        type(login, R.id.password_edt, "asha1234");
        tap(login, R.id.login_txt);
        assertEquals("Hi Asha Verma", greeting(home()));
    }

    @Test
    public void signUpAddsTheUserAndLogsIn() throws Exception {
        String email = "f2-" + System.nanoTime() + "@example.com";
        signUp(email);
        // A new account has no name yet, so the greeting is "Hi" alone once trimmed.
        assertEquals("Hi", greeting(home()).trim());
        assertEquals(email, prefs().getStringFromPreference(PreferenceUtils.EMAIL, ""));
        assertTrue(users().contains(email));
    }

    @Test
    public void mobileOtpIsSentTimedAndVerified() throws Exception {
        // Gives ten digits between 9000000000 and 9999999999; for example a nanoTime of
        // 123456789012 leaves 456789012, giving 9456789012.
        String number = String.valueOf(9000000000L + System.nanoTime() % 1000000000L);
        Activity login = loginScreen();
        tap(login, R.id.mobile_rb);
        type(login, R.id.mobile_edt, number);
        // otp_ll first sends the OTP; later taps on the same view verify what is typed.
        tap(login, R.id.otp_ll);
        TextView timer = login.findViewById(R.id.time_txt);
        // The timer shows 00:5x during the first seconds of the countdown, which shows the send
        // succeeded.
        assertTrue(Host.runUntil(() -> timer.getText().toString().startsWith("00:5"), 20000));
        assertEquals(login.getString(R.string.verify_otp), ((TextView) login.findViewById(R.id.send_otp_txt)).getText().toString());
        type(login, R.id.otp_edt, "0000");
        tap(login, R.id.otp_ll);
        assertTrue(Host.runUntil(() -> "Invalid or expired OTP".equals(toast()), 20000));
        // The sent code is read from the server's log line for this number; find() takes the first
        // match, and the random number keeps it this test's line.
        Matcher sms = Pattern.compile("OTP for " + number + ": (\\d+)").matcher(new String(Files.readAllBytes(Paths.get("target/newsapi-state/server.log"))));
        assertTrue(sms.find());
        type(login, R.id.otp_edt, sms.group(1));
        tap(login, R.id.otp_ll);
        home();
        assertTrue(prefs().getStringFromPreference(PreferenceUtils.LOGINDATA, "").contains(number));
    }

    /** The host's native decoder reads no JVM file descriptor: a picked file is decoded from its stream instead. */
    @Implements(className = "android.graphics.ImageDecoder$ContentResolverSource")
    public static class StreamSource {
        @RealObject
        private ImageDecoder.Source source;

        /**
         * Robolectric calls this instead of the real method for every ContentResolverSource while
         * the shadow is active.
         */
        @Implementation
        protected ImageDecoder createImageDecoder(boolean animated) throws IOException {
            // Reads the source's private mUri and opens it through the content resolver, which
            // also accepts the file: URI used in the profile test.
            InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(ReflectionHelpers.getField(source, "mUri"));
            // Calls ImageDecoder's private static createFromStream by reflection, passing the
            // original source along with the stream.
            return ReflectionHelpers.callStaticMethod(ImageDecoder.class, "createFromStream", ClassParameter.from(InputStream.class, in),
                    ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, animated), ClassParameter.from(ImageDecoder.Source.class, source));
        }
    }

    @Test
    @Config(shadows = StreamSource.class)
    public void profileIsEditedWithAPickedImageAndSavedThenTheUserLogsOut() throws Exception {
        signUp("f6-" + System.nanoTime() + "@example.com");
        Activity home = home();
        Activity profile = profile(home);
        type(profile, R.id.firstname_edt, "Neha Rao");
        tap(profile, R.id.camera_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.lytGalleryPick).performClick();
        Intent pick = Host.nextStarted();
        // The gallery option starts another activity. That activity's own next launched intent
        // receives a 40x40 PNG written to its files dir, and its result is then handed back to the
        // profile screen as the answer to the pick.
        Activity picker = Host.start(pick);
        File png = new File(picker.getFilesDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(Host.nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(profile).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        tap(profile, R.id.update_txt);
        // Update finishes the profile screen only once the save is done, so finishing is polled
        // for.
        assertTrue(Host.runUntil(profile::isFinishing, 20000));
        assertEquals("Neha Rao", prefs().getStringFromPreference(PreferenceUtils.NAME, ""));
        assertTrue(users().contains("\"Neha Rao\""));
        String image = prefs().getStringFromPreference(PreferenceUtils.PROFILEIMG, "");
        // The stored image string must begin with the prefix shown, and its first 40 characters
        // must appear in the server's profile_image field.
        assertTrue(image.startsWith("/9j/") && users().contains("\"profile_image\":\"" + image.substring(0, 40)));
        // The profile is opened again from home, since the first profile screen has finished;
        // logout relaunches MainActivity and clears the user id.
        menu(profile(home), R.id.logout_txt);
        ok();
        assertEquals(MainActivity.class.getName(), screen(Host.awaitStarted(5000)));
        assertEquals("", prefs().getStringFromPreference(PreferenceUtils.USERID, ""));
    }

    @Test
    public void deletingTheAccountRemovesTheUserFromTheStandIn() throws Exception {
        String email = "f6d-" + System.nanoTime() + "@example.com";
        signUp(email);
        menu(profile(home()), R.id.deleteaccount_txt);
        ok();
        // Deleting ends at WelcomeActivity, removes the user's email from the server's file and
        // clears the saved user id.
        assertEquals(WelcomeActivity.class.getName(), screen(Host.awaitStarted(20000)));
        assertFalse(users().contains(email));
        assertEquals("", prefs().getStringFromPreference(PreferenceUtils.USERID, ""));
    }

    @Test
    public void changePasswordRefusesAMismatchAndSavesTheNewOne() throws Exception {
        String email = "f7-" + System.nanoTime() + "@example.com";
        signUp(email);
        menu(profile(home()), R.id.changepassword_txt);
        Activity change = Host.start(Host.awaitStarted(5000));
        type(change, R.id.password_edt, "new-pass-1");
        type(change, R.id.cpassword_edt, "new-pass-2");
        tap(change, R.id.changepass_txt);
        // A mismatch is refused on the device, so the toast is read at once.
        assertEquals(change.getString(R.string.invalid_password), toast());
        type(change, R.id.cpassword_edt, "new-pass-1");
        tap(change, R.id.changepass_txt);
        assertTrue(Host.runUntil(change::isFinishing, 20000));
        assertEquals("Password changed successfully", toast());
        // The server's file must hold this email followed directly by the new password field.
        assertTrue(users().contains("\"email\":\"" + email + "\",\"password\":\"new-pass-1\""));
    }

    @Test
    public void googleSignInLogsTheChosenAccountIn() throws Exception {
        Activity login = loginScreen();
        tap(login, R.id.signin_google_txt);
        Intent signIn = Host.nextStarted();
        // The device's sign-in answer for the account the user chose (Google Play services is not in this host).
        JSONObject chosen = new JSONObject().put("id", "google-1001").put("email", "ravi@example.com").put("displayName", "Ravi Kumar")
                .put("expirationTime", "0").put("obfuscatedIdentifier", "ravi").put("grantedScopes", new JSONArray().put("email"));
        // The sign-in screen's answer is built by hand: a success status and an account object
        // made from the JSON above.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
                .putExtra("googleSignInAccount", GoogleSignInAccount.zab(chosen.toString())));
        assertEquals("Hi Ravi Kumar", greeting(home()));
    }

    /**
     * The host's Graph API connections as Android makes them: the Facebook SDK puts every request in chunked streaming
     * mode, which Android's HttpURLConnection ignores for a request without a body and the JDK's refuses.
     */
    private static void androidGraphConnections() throws Exception {
        // The JDK's https handler is read from a URL made before the factory is set. Connections
        // are then opened through it explicitly, so they never pass back into the factory.
        URLStreamHandler jdk = ReflectionHelpers.getField(new URL("https://graph.facebook.com/"), "handler");
        try {
            // Returning null for any other protocol lets URL use its default handler; a JVM
            // accepts only one factory, hence the catch below.
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    HttpsURLConnection connection = (HttpsURLConnection) new URL(null, url.toString(), jdk).openConnection();
                    // Only Graph API hosts get the wrapper; every other https connection is the
                    // plain JDK one.
                    return url.getHost().equals("graph.facebook.com") ? new GraphConnection(connection) : connection;
                }

                @Override
                protected int getDefaultPort() {
                    return 443;
                }
            });
        } catch (Error setBefore) {
            // an earlier test in this JVM set it
        }
    }

    /** A JDK connection that takes the streaming mode only once a request body is written. */
    private static final class GraphConnection extends HttpsURLConnection {
        private final HttpsURLConnection jdk;
        /**
         * -1 means no streaming mode was asked for; otherwise the requested chunk length is held
         * here until a body is written.
         */
        private int chunk = -1;

        GraphConnection(HttpsURLConnection jdk) {
            super(jdk.getURL());
            this.jdk = jdk;
        }

        /**
         * Records the length only; the JDK connection is left untouched at this point.
         */
        @Override public void setChunkedStreamingMode(int length) { chunk = length; }
        @Override public OutputStream getOutputStream() throws IOException {
            // The mode is applied just before the body stream is opened, so a request that never
            // asks for an output stream, such as a GET, is never in chunked mode.
            if (chunk >= 0) jdk.setChunkedStreamingMode(chunk);
            return jdk.getOutputStream();
        }
        /**
         * Only the methods overridden here reach the real connection; any other call, such as
         * reading response headers, uses this wrapper's own unconnected state.
         */
        @Override public void setRequestMethod(String method) throws ProtocolException { jdk.setRequestMethod(method); }
        @Override public String getRequestMethod() { return jdk.getRequestMethod(); }
        @Override public void setRequestProperty(String key, String value) { jdk.setRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return jdk.getRequestProperty(key); }
        @Override public void setConnectTimeout(int millis) { jdk.setConnectTimeout(millis); }
        @Override public void setReadTimeout(int millis) { jdk.setReadTimeout(millis); }
        @Override public void setDoOutput(boolean output) { jdk.setDoOutput(output); }
        @Override public int getResponseCode() throws IOException { return jdk.getResponseCode(); }
        @Override public InputStream getInputStream() throws IOException { return jdk.getInputStream(); }
        @Override public InputStream getErrorStream() { return jdk.getErrorStream(); }
        @Override public void connect() throws IOException { jdk.connect(); }
        @Override public void disconnect() { jdk.disconnect(); }
        @Override public boolean usingProxy() { return jdk.usingProxy(); }
        @Override public String getCipherSuite() { return jdk.getCipherSuite(); }
        @Override public Certificate[] getLocalCertificates() { return jdk.getLocalCertificates(); }
        @Override public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException { return jdk.getServerCertificates(); }
    }

    @Test
    public void facebookSignUpAsksTheGraphForTheProfileAndLogsIn() throws Exception {
        // Installed before the flow starts; within one JVM the first call wins and later calls
        // fall into the catch.
        androidGraphConnections();
        tap(loginScreen(), R.id.already_login_txt);
        Activity signUp = Host.start(Host.awaitStarted(5000));
        tap(signUp, R.id.signin_fb_txt);
        Intent facebook = Host.nextStarted();
        // The login dialog's answer: the token Facebook gives for the account the user chose.
        LoginClient.Request request = facebook.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("EAAGstandin0meera", request.getApplicationId(), "104857600", request.getPermissions(),
                null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        // Delivered as the LoginFragment's result, the form the SDK reads when its login screen
        // returns.
        shadowOf(signUp).receiveResult(facebook, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)));
        try {
            assertEquals("Hi Meera Iyer", greeting(home()));
            assertTrue(users().contains("\"email\":\"meera@example.com\""));
        } finally {
            // Clears the SDK's current access token even if an assertion fails, so later tests
            // start logged out of Facebook.
            LoginManager.getInstance().logOut();
        }
    }
}
