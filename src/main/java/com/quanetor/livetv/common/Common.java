/*
 * Static helpers shared across the app's screens: clock strings for media positions, dp and
 * screen-size math, HTML pages for article WebViews with one ad slot, confirmation and input
 * dialogs, sharing through short dynamic links, routing of incoming links to native detail
 * screens, cache clearing, image loading and notification scheduling. Language and text-size
 * settings are read from PreferenceUtils and applied to a context by setTheam and loadLanguage,
 * which must run before views are inflated; night mode comes from the App singleton. Most dialog,
 * toast and launch helpers cast the context to Activity, so they need an Activity.
 * BreakingTickerDialog feeds LoadDeepLink, which strips tracking parameters and either hands an id
 * to lunchDeeplinkScreen or opens the URL in a web view. A player view and a player manager are
 * kept in static fields for stopPlayer and releasePlayer.
 */
package com.quanetor.livetv.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.comscore.Analytics;
import com.facebook.FacebookSdk;
import com.google.android.material.tabs.TabLayout;
import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.alarmReceiver.NotifyMe;
import com.quanetor.livetv.bean.details.ImagesItem;
import com.quanetor.livetv.bean.details.ResultItem;
import com.quanetor.livetv.customStoryView.StoryView;
import com.quanetor.livetv.customStoryView.utils.PaletteExtraction;
import com.quanetor.livetv.customStoryView.utils.StoryViewHeaderInfo;
import com.quanetor.livetv.interfaces.DialogStatusMessageListner;
import com.quanetor.livetv.screens.AuthorDetailActivity;
import com.quanetor.livetv.screens.ConstructionActivity;
import com.quanetor.livetv.screens.LivetvActivity;
import com.quanetor.livetv.screens.MainActivity;
import com.quanetor.livetv.screens.NewsDetailsActivity;
import com.quanetor.livetv.screens.SearchActivity;
import com.quanetor.livetv.screens.VideoDetailsActivity;
import com.quanetor.livetv.screens.WebViewActivity;
import com.quanetor.livetv.screens.WebViewNativeActivity;
import com.quanetor.livetv.startup.LoginActivity;
import com.quanetor.livetv.startup.WelcomeActivity;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.evvolin.livemidroll.evvolinPlayerManager.PlayerManagerAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.jsoup.Jsoup;

public class Common {
    public static final boolean DEVELOPER_MODE = false;

    public static final int STORY_HEIGHT = 0;
    public static final int VIDEO_HEIGHT = 0;

    public static final int REELS_HEIGHT = 0;
    /**
     * Request codes are kept distinct (1000 and 1001) so a result handler can tell which launch a
     * returned result belongs to.
     */
    public static final int DETAILREQUESTCODE = 1000;
    public static final int LIVETVREQUESTCODE = 1001;
    public static final String LANGUAGE = "Language";
    /**
     * Public, writable by any caller, and starting empty; they hold whatever the last writer left.
     */
    public static String mId = "";
    public static String mTitle = "";
    /**
     * Gates showLog; it is private and nothing here changes it, so showLog writes every message at
     * error level under TAG.
     */
    private static boolean showlog = true;
    public static String SMALL_STORY_LIST_SIZE = "200_180/";
    private static String TAG = "PORTALAPP";

    /**
     * Player view and manager registered by callers through the setters below; stopPlayer and
     * releasePlayer act only on this manager, not on the one held by App.
     */
    private static ConstraintLayout parentPlayerView;
    private static PlayerManagerAdapter playerManager;

    /**
     * Turns a position in milliseconds into a clock string with two digits per field. Hours are
     * shown when the position itself has an hour or the total duration reaches a whole hour, which
     * keeps the format fixed for long media. Example: position 65000 with duration 600000 gives
     * second 5, minute 1, hour 0 and durationHours 0, so "01:05"; the same position with duration
     * 4000000 has durationHours 1 and gives "00:01:05".
     */
    public static String audioFormatTime(long position, long duration) {
        long second = (position / 1000) % 60;
        long minute = (position / (1000 * 60)) % 60;
        // Example: 3725000 ms gives hour 1, minute 62 % 60 = 2 and second 3725 % 60 = 5, so the
        // result is "01:02:05".
        long hour = (position / (1000 * 60 * 60)) % 60;

        long durationHours = duration / (1000 * 60 * 60);

        String secondsString = String.valueOf(second);
        String minutesString = String.valueOf(minute);
        String hoursString = String.valueOf(hour);

        // Values under 10 get a leading zero; larger values are used as they are.
        if (second < 10) {
            secondsString = "0" + second;
        }
        if (minute < 10) {
            minutesString = "0" + minute;
        }
        if (hour < 10) {
            hoursString = "0" + hour;
        }
        String time = "";
        // durationHours is a whole-hour count, so a 59-minute track keeps the short mm:ss form for
        // its whole length.
        if (hour > 0 || durationHours > 0) {
            time = hoursString + ":" + minutesString + ":" + secondsString;
        } else {
            time = minutesString + ":" + secondsString;
        }

        return time;
    }

    /**
     * Computes the same string as audioFormatTime for the same inputs; for example position
     * 3725000 gives "01:02:05" whatever the duration, because hour is already above zero.
     */
    public static String formatTime(long position, long duration) {
        long second = (position / 1000) % 60;
        long minute = (position / (1000 * 60)) % 60;
        long hour = (position / (1000 * 60 * 60)) % 60;

        long durationHours = duration / (1000 * 60 * 60);

        String secondsString = String.valueOf(second);
        String minutesString = String.valueOf(minute);
        String hoursString = String.valueOf(hour);

        if (second < 10) {
            secondsString = "0" + second;
        }
        if (minute < 10) {
            minutesString = "0" + minute;
        }
        if (hour < 10) {
            hoursString = "0" + hour;
        }
        String time = "";
        if (hour > 0 || durationHours > 0) {
            time = hoursString + ":" + minutesString + ":" + secondsString;
        } else {
            time = minutesString + ":" + secondsString;
        }

        return time;
    }

    public static DisplayImageOptions getDisplayImageOptions() {
        // Builds a new options object on every call. Both memory and disk caches are on, EXIF
        // orientation is applied, and RGB_565 stores two bytes per pixel with no alpha channel, so
        // transparent parts of an image are not kept.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        // placeholder while loading, for an empty uri and on failure
        builder.showImageOnLoading(R.drawable.ic_placeholder);
        builder.showImageForEmptyUri(R.drawable.ic_placeholder);
        builder.showImageOnFail(R.drawable.ic_placeholder);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        return builder.build();
    }

    /**
     * Converts density-independent pixels to physical pixels with the display density: 16 dp at a
     * density of 2.75 gives 44.0 px. The result is a float; callers round or cast it themselves.
     */
    public static float ConvertdptpPx(Context context, float dp) {

        Resources r = context.getResources();

        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());

        return px;

    }

    /**
     * Returns the screen width in dp minus a 40 dp margin, not in pixels. The context must be an
     * Activity or the cast throws. Example: widthPixels 1080 at density 2.75 gives (int) 392.7 =
     * 392, then 352.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        float density = displayMetrics.density;

        return (int) (displayMetrics.widthPixels / density) - 40;
    }

    /**
     * Same computation as getScreenWidth with a 30 dp margin: 1080 px at density 2.75 gives 392 -
     * 30 = 362.
     */
    public static int getScreenWidthDetailsWebview(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        float density = displayMetrics.density;

        return (int) (displayMetrics.widthPixels / density) - 30;
    }

    /**
     * Unlike the two width helpers, this returns raw pixels with no density division and no
     * margin. The context must be an Activity.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return (int) (displayMetrics.heightPixels);
    }

    /**
     * Maps the stored language to an upper-case code: only "en", in any case, gives "EN"; "hi", an
     * unset value (read as "hi") or any other string gives "HI". The preference is read twice,
     * once for the log line.
     */
    public static String getLanguage(Context context) {
        showLog("LANGUAGE==" + new PreferenceUtils(context).getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "hi"));
        String lang = "";

        if (new PreferenceUtils(context).getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "hi").equalsIgnoreCase("en")) {
            lang = "EN";
        } else {
            lang = "HI";
        }

        return lang;
    }

    /**
     * Applies the text-size theme chosen in preferences: "L", "M" or "S", matched ignoring case,
     * with "M" when unset; any other stored value leaves the current theme alone. A theme set on a
     * context affects only views inflated afterwards, so this must run before the layout is set.
     * Language and night mode are applied next through loadLanguage.
     */
    public static void setTheam(Context context) {

        String font = new PreferenceUtils(context).getStringFromPreference(PreferenceUtils.FONT_NAME, "M");
        if ("L".equalsIgnoreCase(font)) {
            context.setTheme(R.style.Theme_Large);
        } else if ("M".equalsIgnoreCase(font)) {
            context.setTheme(R.style.Theme_Medium);
        } else if ("S".equalsIgnoreCase(font)) {
            context.setTheme(R.style.Theme_Small);
        }
        loadLanguage(context);
    }

    /**
     * Sets the JVM default locale and the resources' configuration to English when the stored
     * language is "en" and to Hindi otherwise, so getString on this context resolves in that
     * language from then on. Then sets the AppCompat night mode from App's flag. The confirmation
     * dialogs below call this first so their text matches the chosen language.
     */
    public static void loadLanguage(Context context) {

        if (new PreferenceUtils(context).getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "hi").equalsIgnoreCase("en")) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        } else {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }


        // AppCompatDelegate.setDefaultNightMode applies to the whole process and may recreate
        // started AppCompat activities when the mode actually changes.
        if (App.getInstance().isNightModeEnabled()) {
            context = new ContextThemeWrapper(context, R.style.DarkTheme);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            context = new ContextThemeWrapper(context, R.style.LightTheme);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        if (App.getInstance().isNightModeEnabled()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }


    public static final boolean isValidEmail(CharSequence target) {

        // Null and empty input fail the isEmpty check first, so the platform email pattern only
        // runs on non-empty text.
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Accepts anything Double.parseDouble accepts, which includes surrounding whitespace,
     * exponents such as "1e5", a trailing "d" or "f", "NaN" and "Infinity"; only null and
     * unparsable text give false. LoadDeepLink uses it to test the last dash-separated piece of a
     * URL, such as "12345".
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        try {
            double d = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Returns the width from the layout params, not the measured size, so it can be MATCH_PARENT
     * (-1) or WRAP_CONTENT (-2); a view with no layout params yet throws a NullPointerException.
     */
    public static int getWidth(View view) {
        return view.getLayoutParams().width;
    }

    /**
     * Same as getWidth for the height; here too -1 and -2 mean MATCH_PARENT and WRAP_CONTENT.
     */
    public static int getHeight(View view) {
        return view.getLayoutParams().height;
    }

    /**
     * Splits the article HTML on "</p>" and puts one ad block after the first (n - 1) / 2 pieces,
     * where n is the piece count, adding "</p>" after every piece. Example:
     * "<p>a</p><p>b</p><p>c</p>" splits into three pieces (split drops trailing empty strings), (3
     * - 1) / 2 = 1, so the ad follows the first paragraph; with one or two pieces the index is 0
     * and the ad comes first. The div id here must stay equal to the id passed to defineSlot in
     * getWebviewDataWithFont.
     */
    @NonNull
    private static String addAdsInBody(String body) {
        String[] words = body.split("</p>");
        Log.e("tagLength===", Arrays.toString(words));
        Log.e("tag===", String.valueOf(words.length));

        if (words.length >= 1) {
            String newBody = "";
            for (int i = 0; i < ((words.length - 1) / 2); i++) {
                newBody = newBody + words[i] + "</p>";
            }
            // The ad markup holds a script that queues a display call for the slot; the slot
            // itself is defined by the head script built in getWebviewDataWithFont, so this block
            // depends on that head being on the same page.
            newBody = newBody + "<!-- " + "--><div style=\"display: flex;justify-content: center;align-items:center; flex-direction: column; gap:0\">\n" +
                    "<p style=\"font-size:14px;color: #666;\">Advertisement</p>" +
                    "<div  id='div-gpt-ad-1700219687742-0' style=\"height: 'auto'; width: '300px'; position:relative; bottom:25px\">  <script>    googletag.cmd.push(function() { googletag.display('div-gpt-ad-1700219687742-0'); });  </script> " +
                    " </div> </div><br>";
            for (int i = ((words.length - 1) / 2); i < words.length; i++) {
                newBody = newBody + words[i] + "</p>";
            }

            body = newBody;
        }
        return body;
    }

    /**
     * Wraps article HTML in a full page for a WebView: optional ad insertion, CSS sized by the
     * text-size code, and a head script that defines one 300x250 ad slot under the unit path
     * passed in device. fontSize must not be null; values other than S, M or L, in any case, add
     * no size rules, so the page falls back to the base styles.
     */
    public static String getWebviewDataWithFont(Context context, String content, String fontSize, String device, boolean isAdsEnable) {
        String box = "";

        if (isAdsEnable) {
            content = addAdsInBody(content);
        }

        // S, M and L are the same codes selectFontSizeDialog stores, so page text can follow the
        // same setting as the app theme; each step raises heading, paragraph and line-height
        // sizes.
        if (fontSize.equalsIgnoreCase("S")) {
            box = "h2{ font-size: 20px;}" + "h3{ font-size: 18px;}" + "h4{ font-size: 16px;} " + "p{margin-bottom: 10px; font-size: 14px; line-height:20px;}  ";
        } else if (fontSize.equalsIgnoreCase("M")) {
            box = "h2{ font-size: 24px;}" + "h3{ font-size: 20px;}" + "h4{ font-size: 18px;} " + "p{margin-bottom: 20px; font-size: 18px; line-height:26px;} ";
        } else if (fontSize.equalsIgnoreCase("L")) {
            box = "h2{ font-size: 26px;}" + "h3{ font-size: 22px;}" + "h4{ font-size: 20px;} " + "p{margin-bottom: 30px; font-size: 22px; line-height:30px;} ";
        } else {
            box = "";
        }

        // Default head: declares the bundled font face, link color and an h4 rule, then box, then
        // the ad scripts. The async loader plus the cmd queue let defineSlot run once the ad
        // library has loaded, whether that happens before or after this inline script runs.
        String headWeb = "<head>" +
                "<style>" +
                "@font-face {font-family: 'roboto';src: " + "url('file:///android_res/font/icomoon.ttf');}" +
                "body {font-family: 'verdana';}*{margin: 0; padding: 0;}" +
                "a{color:#0A4990;}" +
                "/*CSS for OL and LI*/h4{border-bottom:3px solid #de1f26;width:100%;text-align:center;padding:0 0 10px;font-size:24px}" + box +
                "</style>" +
                "<script async src=\"https://securepubads.g.doubleclick.net/tag/js/gpt.js\"></script>" +
                "<script>" +
                "  window.googletag = window.googletag || {cmd: []};" +
                "  googletag.cmd.push(function() {" +
                "    googletag.defineSlot('" + device + "', [300, 250], 'div-gpt-ad-1700219687742-0').addService(googletag.pubads()).setCollapseEmptyDiv(true);" +
                "    googletag.pubads().enableSingleRequest();" +
                "    googletag.enableServices();" +
                "  });" +
                "</script>" +
                "</head>";

        // The body asks for the "roboto" face that the head declares from a font file in the app's
        // resources.
        String body = "<body style=\"font-family: roboto\">" + content + "</body>";

        String headBody = "<html>" + headWeb;

        // Any ordered list or list item in the content switches to a second head that adds a
        // charset, a web font link, an article width rule and numbered-list styling, and still
        // carries box and the same ad slot script; the body is used unchanged.
        if (content
                .contains("<ol>")
                ||
                content
                        .contains("<li>")) {
            headBody = "<html>" +
                    "<head>" +
                    "<meta charset=\"utf-8\">" +
                    "<link href=\"https://fonts.googleapis.com/css2?family=Noto+Sans:ital,wght@0,400;0,700;1,400&display=swap\" rel=\"stylesheet\">" +
                    "<style>" +
                    "*{margin: 0; padding: 0;}" +
                    "a{color:#0A4990;}" +
                    "@font-face {font-family: 'roboto';src: url('file:///android_res/font/icomoon.ttf');}" +
                    "body {font-family: 'verdana';}" +
                    "article{ width: 100%; max-width: 700px; margin: 0 auto; padding: 0 10px;font-size: 20px; line-height: 32px;}" +
                    "/*CSS for OL and LI*/" +
                    "h4{border-bottom:3px solid #de1f26;width:100%;text-align:center;padding:0 0 10px;font-size:24px}" +
                    "ol{counter-reset:item;margin-left:0;padding-left:0;width:100%;float:left;margin-bottom:20px}" +
                    "ol li{padding-left:70px;position:relative;display:block;padding-top:15px;margin-top:15px;border-top:1px solid #f2f2f2;line-height:24px;font-size:18px}" +
                    "ol li:before{font-family:Georgia,\"Lucida Bright\",\"DejaVu Serif\",\"serif\";font-weight:500;width:50px;left:0;position:absolute;top:50%;color:#de1f26;font-size:28px;content:counter(item);counter-increment:item;text-align:center;padding-right:0;margin-top:-7px}" +
                    "ol li:first-child{border-top:0;margin-top:0}" +
                    "ol li:after{content:'';width:0;left:55px;position:absolute;top:16px;border-left:3px solid #0a4990;height:calc(100% - 21px)}" +
                    box +
                    "</style>" +
                    "<script async src=\"https://securepubads.g.doubleclick.net/tag/js/gpt.js\"></script>" +
                    "<script>" +
                    "  window.googletag = window.googletag || {cmd: []};" +
                    "  googletag.cmd.push(function() {" +
                    "  googletag.defineSlot('" + device + "', [300, 250], 'div-gpt-ad-1700219687742-0').addService(googletag.pubads()).setCollapseEmptyDiv(true);" +
                    "  googletag.pubads().enableSingleRequest();" +
                    "  googletag.enableServices();" +
                    "  });" +
                    "</script>" +
                    "</head>";
        }

        return headBody + body + "</html>";

    }

    // Parses the markup and returns its plain text.
    public static String html2text(String html) {
        return Jsoup.parse(html).text();
    }

    /**
     * Stores the item as JSON through Gson under the given preference key, replacing any earlier
     * value for that key; getHistory reads it back.
     */
    public static void saveHistory(Context context, String key, ResultItem resultItem) {
        String history = new Gson().toJson(resultItem);
        new PreferenceUtils(context).saveString(key, history);
    }

    public static ResultItem getHistory(Context context, String key) {
        String data = new PreferenceUtils(context).getStringFromPreference(key, "");
        // The read's default comes back when the key was never saved, and that case returns null;
        // a stored value is turned back into a ResultItem with the same Gson mapping used by
        // saveHistory.
        if (data.equalsIgnoreCase("")) {
            return null;
        } else {
            ResultItem model = new Gson().fromJson(data, ResultItem.class);
            return model;
        }
    }

    /**
     * Shows a long toast at the bottom of the screen using the custom layout. The context must be
     * an Activity, since the inflater comes from it.
     */
    public static void showToast(Context context, String msg) {
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View layout = inflater.inflate(R.layout.customtoast, null);
        TextView tv = (TextView) layout.findViewById(R.id.custom_toast_message);
        tv.setText(msg);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Logs one Firebase Analytics "view_item" event with the action as item_category and the
     * screen as item_name, then sends comScore a view event whose single label uses the action as
     * key and the screen as value.
     */
    public static void trackEvent(String scrName, String actionNmme) {
        Bundle params = new Bundle();
        params.putString("item_category", actionNmme);
        params.putString("item_name", scrName);
        App.getInstance().getmFirebaseAnalytics().logEvent("view_item", params);

        HashMap<String, String> labels = new HashMap<String, String>();
        labels.put(actionNmme, scrName);
        Analytics.notifyViewEvent(labels);
    }

    /**
     * Returns the stored text-size code, "M" when unset; setTheam and selectFontSizeDialog read
     * the same key.
     */
    public static String getTheam(Context context) {
        return new PreferenceUtils(context).getStringFromPreference(PreferenceUtils.FONT_NAME, "M");
    }


    /**
     * Opens the store listing through a market: URI; with no app to handle it, startActivity
     * throws ActivityNotFoundException.
     */
    public static void shareApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.example.portal")));
    }

    public static void shareContent(Context context, String title, String url) {
        Intent sendIntent;

        // A null or empty title, or the literal text "null", becomes empty, so the shared text
        // then starts with the separator. The message is the title, a newline between spaces, and
        // the URL; the chooser is titled with the same title.
        if (title == null || TextUtils.isEmpty(title) || title.equalsIgnoreCase("null")) {
            title = "";
        }
        sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, title + " \n " + url);
        sendIntent.putExtra(Intent.EXTRA_TITLE, title);
        sendIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sendIntent, title));
    }

    /**
     * Targets one fixed messaging app package; when it is not installed, ActivityNotFoundException
     * is caught and a toast says so. Unlike shareContent, a title that is the literal text "null"
     * is kept.
     */
    public static void shareContentonWhatsapp(Context context, String title, String url) {
        Intent sendIntent;
        if (title == null || TextUtils.isEmpty(title)) {
            title = "";
        }
        sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, title + " \n " + url);
        sendIntent.setType("text/plain");
        try {
            context.startActivity(sendIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            showToast(context, "Whatsapp have not been installed.");
        }
    }

    /**
     * Starts the welcome screen and then finishes every activity in the current task with the same
     * affinity, so back does not return to them. Requires an Activity context.
     */
    public static void lunchActivity(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
        ((Activity) context).finishAffinity();
    }

    /**
     * Picks the day or night theme from App's flag, then setTheam applies the text-size theme and
     * the language after it; all of this must happen before the activity inflates its views.
     */
    public static void setMode(Activity context) {
        if (App.getInstance().isNightModeEnabled()) {
            context.setTheme(R.style.DarkTheme);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            context.setTheme(R.style.LightTheme);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setTheam(context);
    }

    /**
     * Returns a wrapper themed for day or night for a fragment to inflate with; setTheam applies
     * the text-size theme and language to the passed context, not to the returned wrapper.
     */
    public static ContextThemeWrapper setModeFragment(Context context) {
        ContextThemeWrapper wrapper;
        if (App.getInstance().isNightModeEnabled()) {
            wrapper = new ContextThemeWrapper(context, R.style.DarkTheme);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            wrapper = new ContextThemeWrapper(context, R.style.LightTheme);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        setTheam(context);
        return wrapper;
    }

    /**
     * Confirms logout. OK clears every stored preference, which includes language and text size,
     * then restarts the main screen as a new task; cancel only closes the dialog.
     */
    public static void logoutAppDialog(Context context) {
        loadLanguage(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        View alterDialogview = ((Activity) context).getLayoutInflater().inflate(R.layout.simple_msg_dialog, null);
        builder.setView(alterDialogview);
        final AlertDialog dialog = builder.create();

        TextView header_title_tv = (TextView) alterDialogview.findViewById(R.id.header_title_tv);
        header_title_tv.setVisibility(View.GONE);

        TextView msg_txt = (TextView) alterDialogview.findViewById(R.id.msg_txt);
        TextView ok_txt = (TextView) alterDialogview.findViewById(R.id.ok_txt);
        TextView cancel_txt = (TextView) alterDialogview.findViewById(R.id.cancel_txt);
        cancel_txt.setVisibility(View.VISIBLE);

        ok_txt.setText(context.getString(R.string.ok));
        cancel_txt.setText(context.getString(R.string.cancel));

        msg_txt.setText(context.getString(R.string.logout_msg));

        ok_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // Preferences are cleared before loadMainScreen so the new main screen starts from
                // default settings.
                new PreferenceUtils(context).clearAll();
                Common.loadMainScreen(context);
            }
        });

        cancel_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Confirms exit; OK kills the app's own process at once without finishing activities, and
     * cancel only closes the dialog.
     */
    public static void exitAppDialog(Context context) {
        loadLanguage(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        View alterDialogview = ((Activity) context).getLayoutInflater().inflate(R.layout.simple_msg_dialog, null);
        builder.setView(alterDialogview);
        final AlertDialog dialog = builder.create();

        TextView header_title_tv = (TextView) alterDialogview.findViewById(R.id.header_title_tv);
        header_title_tv.setVisibility(View.GONE);

        TextView msg_txt = (TextView) alterDialogview.findViewById(R.id.msg_txt);
        TextView ok_txt = (TextView) alterDialogview.findViewById(R.id.ok_txt);
        TextView cancel_txt = (TextView) alterDialogview.findViewById(R.id.cancel_txt);
        cancel_txt.setVisibility(View.VISIBLE);

        ok_txt.setText(context.getString(R.string.ok));
        cancel_txt.setText(context.getString(R.string.cancel));

        msg_txt.setText(context.getString(R.string.exitapp_msg));

        ok_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                Process.killProcess(Process.myPid());
            }
        });

        cancel_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Asks to confirm a delete with the given message. OK passes the message to the listener,
     * which does the deleting; cancel only closes the dialog.
     */
    public static void deleteAppDialog(Context context, String msg, DialogStatusMessageListner dialogStatusMessageListner) {
        loadLanguage(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        View alterDialogview = ((Activity) context).getLayoutInflater().inflate(R.layout.simple_msg_dialog, null);
        builder.setView(alterDialogview);
        final AlertDialog dialog = builder.create();

        TextView header_title_tv = (TextView) alterDialogview.findViewById(R.id.header_title_tv);
        header_title_tv.setVisibility(View.GONE);

        TextView msg_txt = (TextView) alterDialogview.findViewById(R.id.msg_txt);
        TextView ok_txt = (TextView) alterDialogview.findViewById(R.id.ok_txt);
        TextView cancel_txt = (TextView) alterDialogview.findViewById(R.id.cancel_txt);
        cancel_txt.setVisibility(View.VISIBLE);

        ok_txt.setText(context.getString(R.string.ok));
        cancel_txt.setText(context.getString(R.string.cancel));

        msg_txt.setText(msg);

        ok_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // With a null listener, OK only closes the dialog.
                if (dialogStatusMessageListner != null) {
                    dialogStatusMessageListner.dialogStatusMessage(msg);
                }
            }
        });

        cancel_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows a message with one button labelled from ok_internet; the cancel view is not made
     * visible here. It does not call loadLanguage first, so the text follows the context's current
     * configuration.
     */
    public static void errorDialog(Context context, final String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        View alterDialogview = ((Activity) context).getLayoutInflater().inflate(R.layout.simple_msg_dialog, null);
        builder.setView(alterDialogview);
        final AlertDialog dialog = builder.create();

        TextView header_title_tv = (TextView) alterDialogview.findViewById(R.id.header_title_tv);
        header_title_tv.setVisibility(View.GONE);

        TextView msg_txt = (TextView) alterDialogview.findViewById(R.id.msg_txt);
        TextView ok_txt = (TextView) alterDialogview.findViewById(R.id.ok_txt);

        ok_txt.setText(context.getString(R.string.ok_internet));

        msg_txt.setText(msg);

        ok_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        // Any exception from show, such as one raised when the activity's window is already gone,
        // is printed and swallowed, so the caller goes on without a dialog.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shares url through a Firebase short dynamic link, with a progress dialog shown while the
     * link is built. The link uses the domain prefix from deeplink_Url and carries Android and iOS
     * app parameters. On success the short link is shared; on failure the original url is shared
     * instead. isWhatsapp picks which of the two share helpers is used. The context must be an
     * Activity.
     */
    public static void shortedLink(Context context, String title, String url, boolean isWhatsapp) {

        NetworkRequest.DProgressbar dialog = new NetworkRequest.DProgressbar(context);
        dialog.show();

        Uri sharingLink = Uri.parse(url);

        String getDeepLinkUrl = context.getString(R.string.deeplink_Url);

        // android deep link and ios deep link
        DynamicLink.Builder dialogLink1 = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(sharingLink)
                .setDomainUriPrefix(getDeepLinkUrl)
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(context.getPackageName()).build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.portal.ios").build());

        // The listener is tied to the Activity, so the Tasks library removes it when that activity
        // stops and no share happens after that point.
        dialogLink1.buildShortDynamicLink().addOnCompleteListener((Activity) context, new OnCompleteListener<ShortDynamicLink>() {
            @Override
            public void onComplete(@NonNull Task<ShortDynamicLink> task) {

                // The progress dialog is dismissed first in both outcomes; dismiss failures are
                // printed and ignored.
                try {
                    if (dialog != null)
                        dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (task.isSuccessful()) {
                    // The share intent is started through runOnUiThread; Tasks completion
                    // listeners already run on the main thread by default.
                    Uri dynamicshortLink = task.getResult().getShortLink();
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isWhatsapp) {
                                shareContentonWhatsapp(context, title, dynamicshortLink.toString());
                            } else {
                                shareContent(context, title, dynamicshortLink.toString());
                            }
                        }
                    });

                } else {
                    try {
                        if (dialog != null)
                            dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("====", "ERROR");
                    if (isWhatsapp) {
                        shareContentonWhatsapp(context, title, url);
                    } else {
                        shareContent(context, title, url);
                    }
                }
            }

        });
    }

    /**
     * Shows breaking-news text as HTML. With a non-empty landingUrl, an orange "read more" label
     * is appended and tapping the text closes the dialog and routes the URL through LoadDeepLink;
     * an empty landingUrl gives plain text with no tap action. landingUrl must not be null.
     */
    public static void BreakingTickerDialog(Context context, final String msg, String landingUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        View alterDialogview = ((Activity) context).getLayoutInflater().inflate(R.layout.breaking_news_dialog, null);
        builder.setView(alterDialogview);
        final AlertDialog dialog = builder.create();


        TextView msg_txt = (TextView) alterDialogview.findViewById(R.id.msg_txt);
        TextView ok_txt = (TextView) alterDialogview.findViewById(R.id.ok_txt);

        if (!landingUrl.equalsIgnoreCase("")) {
            msg_txt.setText(Html.fromHtml(msg + ".. " + "<font color=#FF8431>" + context.getString(R.string.read_more) + "</font>"));
            msg_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    LoadDeepLink(context, landingUrl);
                }
            });
        } else {
            msg_txt.setText(Html.fromHtml(msg));
        }

        ok_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Collects a comment. The dialog cannot be closed with back or an outside tap, only with
     * cancel or a valid submit. Blank or whitespace-only input shows a toast and leaves the dialog
     * open; otherwise the trimmed text goes to the listener, if one was given.
     */
    public static void feedbackAlertDialog(Context context, DialogStatusMessageListner dialogStatusMessageListner) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        View alterDialogview = ((Activity) context).getLayoutInflater().inflate(R.layout.feedback_dialog, null);
        Objects.requireNonNull(builder).setCancelable(false);
        builder.setView(alterDialogview);
        final AlertDialog dialog = builder.create();
        // Replaces the default dialog window background with a transparent one so only the
        // inflated layout is drawn.
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(colorDrawable);
        TextView submitButton = (TextView) alterDialogview.findViewById(R.id.submit);
        TextView cancelIcon = (TextView) alterDialogview.findViewById(R.id.cancel);
        EditText inputVall = (EditText) alterDialogview.findViewById(R.id.inputVal_edt);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (inputVall.getText().toString().trim().equalsIgnoreCase("")) {
                    showToast(context, context.getString(R.string.invalid_comment));
                } else {
                    dialog.dismiss();
                    if (dialogStatusMessageListner != null) {
                        dialogStatusMessageListner.dialogStatusMessage(inputVall.getText().toString().trim());
                    }
                }
            }
        });
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Routes an incoming link to a screen: "/livetv" opens the live screen, an article URL with a
     * numeric id on the site of the selected language opens a native screen through
     * lunchDeeplinkScreen, and everything else opens in the in-app web view. lurl must not be
     * null.
     */
    public static void LoadDeepLink(Context context, String lurl) {
        Log.i("ticker landing url", "url = " + lurl + "\n" + context.getPackageName() + "\n" + context);

        // Tracking parameters are cut first: everything from "?utm_source" on, or else everything
        // from "&utm_source" on; a URL with neither stays whole, since split then returns it as
        // its only piece.
        if (lurl.contains("?utm_source")) {
            lurl = lurl.split("\\?utm_source")[0];
        } else {
            lurl = lurl.split("&utm_source")[0];
        }

        // Only the part before any '?' is checked, ignoring case, so a path ending in "/LiveTV"
        // opens the live screen, while one ending in "/livetv/" with a trailing slash does not.
        if (lurl.split("\\?")[0].toLowerCase().endsWith("/livetv")) {
            loadLiveScreen(context);
        } else {
            // the article id is the last dash-separated part of the path
            String[] id = lurl.split("\\?")[0].split("-");
            // count includes the two slashes of the scheme, so count > 3 needs at least two more,
            // as in host, section and slug. Example: a URL whose path is "/india/some-title-12345"
            // has 4 slashes and last piece "12345", which passes isNumeric.
            int count = (int) lurl.chars().filter(ch -> ch == '/').count();
            // The native screen is used only if the URL has a hyphen, its last piece is non-empty
            // and numeric, the path is deep enough, and the URL starts with the site host for the
            // selected language (getCurrentLanguage 0 for English, 1 otherwise). Any failed check
            // falls through to loadScreen.
            if (!(id.length == 1)) {
                if (!id[id.length - 1].equalsIgnoreCase("")) {
                    if (isNumeric(id[id.length - 1])) {
                        if (count > 3) {
                            if (getCurrentLanguage(FacebookSdk.getApplicationContext()) == 0) {
                                if (lurl.startsWith("https://www.portal-en.example")) {
                                    lunchDeeplinkScreen(context, lurl, "https://api-en.portal.example/v1/en/YOUR_SECRET_KEY/", id[id.length - 1]);
                                    return;
                                }
                            } else if (getCurrentLanguage(FacebookSdk.getApplicationContext()) == 1) {
                                if (lurl.startsWith("https://www.portal-hi.example")) {
                                    lunchDeeplinkScreen(context, lurl, "https://api-hi.portal.example/v1/hi/YOUR_SECRET_KEY/", id[id.length - 1]);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            loadScreen(context, lurl, false);
        }
    }

    /**
     * Picks the screen from path markers in the order shown, so the first match wins: a URL with
     * both "/gallery/" and "/video/" opens the photo story. Gallery and photo URLs give
     * "photo/<id>", web stories "web-story/<id>" with the web-story flag, movie reviews
     * "movie-review/<id>", "/video/" gives "video/<id>", and anything else "news/<id>". The story
     * helper takes (url, id) while the detail helpers take (id, url).
     */
    public static void lunchDeeplinkScreen(Context context, String lurl, String baseUrl, String id) {
        if (lurl.contains("/gallery/")) {
            lunchStoryViewActivity(context, baseUrl, "photo/" + id, false, false);
        } else if (lurl.contains("/photos/")) {
            lunchStoryViewActivity(context, baseUrl, "photo/" + id, false, false);
        } else if (lurl.contains("/web-stories/")) {
            lunchStoryViewActivity(context, baseUrl, "web-story/" + id, false, true);
        } else if (lurl.contains("/movie-review/")) {
            lunchNewsDetailsActivity(context, "movie-review/" + id, baseUrl, false);
        } else if (lurl.contains("/video/")) {
            lunchVideoDetailsActivity(context, "video/" + id, baseUrl, false);
        } else {
            lunchNewsDetailsActivity(context, "news/" + id, baseUrl, false);
        }
    }

    /**
     * Starts MainActivity with FLAG_ACTIVITY_NEW_TASK and then finishes the caller's task through
     * finishAffinity, leaving the main screen as the root. Needs an Activity context.
     */
    public static void loadMainScreen(Context context) {
        Intent i = new Intent(context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
        ((Activity) context).finishAffinity();
    }

    /**
     * Opens the URL in the in-app web view with an empty title; islunchHome is passed on as the
     * "isLunchHome" extra.
     */
    private static void loadScreen(Context context, String url, boolean islunchHome) {
        Intent i = new Intent(context, WebViewActivity.class);
        i.putExtra("title", "");
        i.putExtra("url", url);
        i.putExtra("isLunchHome", islunchHome);
        context.startActivity(i);
    }

    /**
     * Uses the same "Notification" screen name that setUpAlarmSchedule puts on its intent.
     */
    private static void loadLiveScreen(Context context) {
        Intent i = new Intent(context, LivetvActivity.class);
        i.putExtra("screenName", "Notification");
        i.putExtra("isLunchHome", false);
        context.startActivity(i);
    }

    /**
     * Runs on a new background thread and returns at once: clears the image loader's memory cache,
     * then deletes the whole cache directory, itself included, found through FacebookSdk's
     * application context. Any exception is printed and the remaining work is skipped.
     */
    public static void deleteCache(Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ImageLoader.getInstance().clearMemoryCache();
                    deleteDir(FacebookSdk.getApplicationContext().getCacheDir());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Deletes depth first: each child, recursively, then the directory itself. It stops at the
     * first child that cannot be deleted and returns false, leaving the remaining entries. A plain
     * file is deleted directly; null or a path that does not exist gives false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Loads the URL into iv with the shared placeholder options. bgColor may be null; when given,
     * a failed load makes its background transparent and a loaded bitmap is handed to
     * PaletteExtraction together with that view.
     */
    public static void LoadImage(String logoUrl, ImageView iv, View bgColor) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(logoUrl, iv, getDisplayImageOptions(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String url, View view) {

            }

            @Override
            public void onLoadingFailed(String url, View view, FailReason reason) {
                // On failure, the background is made fully transparent.
                if (bgColor != null) {
                    bgColor.setBackgroundColor(Color.TRANSPARENT);
                }

            }

            @Override
            public void onLoadingComplete(String url, View view, Bitmap bitmap) {
                if (bitmap != null && bgColor != null) {
                    new PaletteExtraction(bgColor, bitmap).execute();
                }
            }

        });
    }

    private static void showStory(Context context, ArrayList<ImagesItem> mSlideImageList, String title, String subjectName) {

        // Opens StoryView with a prepared image list and header: home button on, subjectName
        // stored as the shared URL, and the given title.
        StoryViewHeaderInfo headerInfo = new StoryViewHeaderInfo();
        headerInfo.setShowHome(true);
        headerInfo.setSharedUrl(subjectName);
        headerInfo.setTitle(title);
        Intent in = new Intent(context, StoryView.class);
        in.putExtra("IMAGES", mSlideImageList);
        in.putExtra("HEADER_INFO", headerInfo);
        context.startActivity(in);
    }

    public static void showLog(String msg) {
        if (showlog) {
            Log.e(TAG, msg);
        }
    }

    /**
     * Starts any activity class and finishes the caller's task, so back cannot return to those
     * screens. Needs an Activity context.
     */
    public static void lunchDynamicActivity(Context context, Class aClass) {
        context.startActivity(new Intent(context, aClass));
        ((Activity) context).finishAffinity();
    }

    /**
     * Before the video screen starts, caches are cleared in the background, App's current details
     * activity is finished, and both players held by App are released, so no earlier playback
     * keeps running. From lunchDeeplinkScreen, id already carries its "video/" prefix.
     */
    public static void lunchVideoDetailsActivity(Context context, String id, String url, boolean isLunchHome) {
        deleteCache(context);
        Intent i = new Intent(context, VideoDetailsActivity.class);
        i.putExtra("id", id);
        i.putExtra("isLunchHome", isLunchHome);
        i.putExtra("baseurl", url);
        if (App.getInstance().getDetailsActivity() != null) {
            App.getInstance().getDetailsActivity().finish();
        }
        if (App.getInstance().getPlayer() != null) {
            App.getInstance().getPlayer().release();
        }
        if(App.getInstance().getPlayerManager() != null) {
            App.getInstance().getPlayerManager().release();
        }
        ((Activity) context).startActivity(i);
    }

    /**
     * Passes the search base URL, title, query text and the view-all flag as extras; needs an
     * Activity context.
     */
    public static void lunchSearchActivity(Context context, String url, String searchTitle, String searchTxt, boolean isViewAll) {
        Intent i = new Intent(context, SearchActivity.class);
        i.putExtra("baseurl", url);
        i.putExtra("title", searchTitle);
        i.putExtra("searchtxt", searchTxt);
        i.putExtra("isviewall", isViewAll);
        ((Activity) context).startActivity(i);
    }

    /**
     * Starts the news screen, then finishes the caller when it is itself a NewsDetailsActivity, so
     * opening an article from an article replaces it instead of stacking. id includes the type
     * prefix, such as "news/12345".
     */
    public static void lunchNewsDetailsActivity(Context context, String id, String url, boolean isLunchHome) {
        deleteCache(context);
        Intent i = new Intent(context, NewsDetailsActivity.class);

        i.putExtra("id", id);
        i.putExtra("isLunchHome", isLunchHome);
        i.putExtra("baseurl", url);
        ((Activity) context).startActivity(i);

        if (context instanceof NewsDetailsActivity) {
            ((NewsDetailsActivity) context).finish();
        }
    }

    public static void lunchWebviewNativeActivity(Context context, String url, String id, String title) {

        Intent i = new Intent(context, WebViewNativeActivity.class);
        i.putExtra("id", id);
        i.putExtra("url", url);
        i.putExtra("title", title);
        context.startActivity(i);
    }

    /**
     * Unlike loadScreen, this takes a title; isLunchHome is fixed to false.
     */
    public static void lunchWebviewActivity(Context context, String url, String title) {
        Intent i = new Intent(context, WebViewActivity.class);
        i.putExtra("title", title);
        i.putExtra("url", url);
        i.putExtra("isLunchHome", false);
        context.startActivity(i);
    }

    /**
     * The home flag goes under "IS_HOME_LUNCH" here, not the "isLunchHome" key the other launchers
     * use; lunchDeeplinkScreen sets webStory only for web-story URLs.
     */
    public static void lunchStoryViewActivity(Context context, String url, String id, boolean isLunchHome, boolean webStory) {
        Intent i = new Intent(context, StoryView.class);

        i.putExtra("id", id);
        i.putExtra("is_webstory", webStory);
        i.putExtra("IS_HOME_LUNCH", isLunchHome);
        i.putExtra("baseurl", url);
        context.startActivity(i);
    }

    /**
     * Finishes the caller when it is already a LoginActivity, so switching between login modes
     * leaves a single login screen on the stack.
     */
    public static void lunchLoginScreen(Context context, boolean isLogin) {
        Intent i = new Intent(context, LoginActivity.class);
        i.putExtra("isLogin", isLogin);
        context.startActivity(i);
        if (context instanceof LoginActivity) {
            ((LoginActivity) context).finish();
        }
    }

    public static void lunchUnderConstructionActivity(Context context) {
        context.startActivity(new Intent(context, ConstructionActivity.class));
    }

    /**
     * Needs API 23 because Context.getColor was added there. Marks the current size in purple;
     * tapping the same size only closes the dialog. Tapping another saves it and restarts the UI:
     * the main screen restarts itself, any other screen goes to the welcome screen, and a news
     * details screen is recreated first and then also sent to the welcome screen.
     */
    @RequiresApi(api = 23)
    public static void selectFontSizeDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        View alterDialogview = ((Activity) context).getLayoutInflater().inflate(R.layout.select_fontsize_dialog, null);
        builder.setView(alterDialogview);
        final AlertDialog dialog = builder.create();
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);

        CardView font_small = (CardView) alterDialogview.findViewById(R.id.font_small);
        CardView font_medium = (CardView) alterDialogview.findViewById(R.id.font_medium);
        CardView font_large = (CardView) alterDialogview.findViewById(R.id.font_large);

        TextView font_small_tv = (TextView) alterDialogview.findViewById(R.id.font_small_tv);
        TextView font_medium_tv = (TextView) alterDialogview.findViewById(R.id.font_medium_tv);
        TextView font_large_tv = (TextView) alterDialogview.findViewById(R.id.font_large_tv);

        // fontname is read once when the dialog is built; each click handler compares against this
        // snapshot, not against the value stored at click time.
        String fontname = new PreferenceUtils(context).getStringFromPreference(PreferenceUtils.FONT_NAME, "M");

        if (fontname.equalsIgnoreCase("S")) {
            font_small_tv.setTextColor(context.getColor(R.color.purple_500));
        } else if (fontname.equalsIgnoreCase("M")) {
            font_medium_tv.setTextColor(context.getColor(R.color.purple_500));
        } else if (fontname.equalsIgnoreCase("L")) {
            font_large_tv.setTextColor(context.getColor(R.color.purple_500));
        }

        font_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Only a change triggers the save and the restart; the M and L handlers below
                // follow the same steps with their own code.
                if (!fontname.equalsIgnoreCase("S")) {
                    font_small_tv.setTextColor(context.getColor(R.color.purple_500));
                    new PreferenceUtils(context).saveString(PreferenceUtils.FONT_NAME, "S");
                    if (context instanceof NewsDetailsActivity) {
                        ((NewsDetailsActivity) context).recreate();
                    }
                    if (context instanceof MainActivity) {
                        loadMainScreen(context);
                    } else {
                        lunchActivity(context);
                    }
                }


            }
        });

        font_medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!fontname.equalsIgnoreCase("M")) {
                    font_medium_tv.setTextColor(context.getColor(R.color.purple_500));
                    new PreferenceUtils(context).saveString(PreferenceUtils.FONT_NAME, "M");
                    if (context instanceof NewsDetailsActivity) {
                        ((NewsDetailsActivity) context).recreate();
                    }
                    if (context instanceof MainActivity) {
                        loadMainScreen(context);
                    } else {
                        lunchActivity(context);
                    }
                }
            }
        });

        font_large.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!fontname.equalsIgnoreCase("L")) {
                    font_large_tv.setTextColor(context.getColor(R.color.purple_500));
                    new PreferenceUtils(context).saveString(PreferenceUtils.FONT_NAME, "L");
                    if (context instanceof NewsDetailsActivity) {
                        ((NewsDetailsActivity) context).recreate();
                    }
                    if (context instanceof MainActivity) {
                        loadMainScreen(context);
                    } else {
                        lunchActivity(context);
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * With no app that handles the URI, startActivity throws ActivityNotFoundException; nothing
     * here catches it.
     */
    public static void openBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Checks one launcher badge permission by its string name; true only when the platform reports
     * it as granted.
     */
    public static boolean isBadgePermissionGranted(Context context) {
        int permissionCheck = ContextCompat.checkSelfPermission(context,
                "com.sonyericsson.home.permission.BROADCAST_BADGE");
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Holds the view in a static field until it is replaced or set to null; getParentPlayerView
     * and getConstraint both return this field.
     */
    public static void setParentPlayerView(ConstraintLayout parentPlayerView) {
        Common.parentPlayerView = parentPlayerView;
    }

    public static ConstraintLayout getParentPlayerView() {
        return parentPlayerView;
    }

    public static ConstraintLayout getConstraint() {
        if (parentPlayerView != null) {
            return parentPlayerView;
        }
        return null;
    }

    /**
     * Registers the manager that stopPlayer and releasePlayer act on; passing null makes both do
     * nothing.
     */
    public static void setPlayerManager(PlayerManagerAdapter playerManager) {
        Common.playerManager = playerManager;
    }

    public static PlayerManagerAdapter getPlayerManager() {
        if (playerManager != null) {
            return playerManager;
        }
        return null;
    }

    /**
     * Wraps the single key and value in a map and passes it to com.miretix.i_2.e; the boolean
     * overload below does the same.
     */
    public static void setUpCategoryOnFirebase(String key, String value) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(key, value);
        com.miretix.i_2.e(hashMap);
    }

    public static void setUpCategoryOnFirebase(String key, boolean value) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(key, value);
        com.miretix.i_2.e(hashMap);
    }

    /**
     * Schedules or cancels one notification with an action intent for LivetvActivity, carrying
     * CLEAR_TOP and the "Notification" screen name. It is keyed by String.valueOf(i), so
     * cancelling needs the same i used to schedule. A negative minute is raised to 0, and the time
     * is set on today's date. The content text is not zero-padded: hour 9 and min 5 give "9:5".
     */
    public static void setUpAlarmSchedule(Context context, String title, int i, int hour, int min, boolean status) {
        Intent notificationIntent = new Intent(FacebookSdk.getApplicationContext(), LivetvActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("screenName", "Notification");
        if (min < 0) {
            min = 0;
        }

        Calendar setTime = Calendar.getInstance();
        setTime.set(Calendar.HOUR_OF_DAY, hour);
        setTime.set(Calendar.MINUTE, min);
        setTime.set(Calendar.SECOND, 00);

        NotifyMe.Builder builder = new NotifyMe.Builder(FacebookSdk.getApplicationContext());
        builder.title(title);
        builder.content(hour + ":" + min);
        builder.dstart(setTime);
        builder.key(String.valueOf(i));
        builder.time(setTime);
        builder.small_icon(R.mipmap.ic_launcher);
        builder.large_icon(R.mipmap.ic_launcher);
        builder.addAction(notificationIntent, title);
        // With status false the builder is still filled in, but only the cancel call runs, using
        // the same key.
        if (status) {
            builder.build();
        } else {
            NotifyMe.cancel(FacebookSdk.getApplicationContext(), String.valueOf(i));
        }
    }

    public static void lunchAuthorDetailsActivity(Context context, String baseurl,String id) {
        Intent intent = new Intent(context, AuthorDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("baseurl",baseurl);
        context.startActivity(intent);
    }

    /**
     * Walks every tab's view children and sets the typeface on each direct TextView child; call it
     * after the tabs exist, since tabs added later keep their own typeface.
     */
    public static void setTabTypeface(TabLayout tabLayout, Typeface tf) {
        for (int j = 0; j < tabLayout.getTabCount(); j++) {
            for (int i = 0; i < tabLayout.getTabAt(j).view.getChildCount(); i++) {
                View tabViewChild = tabLayout.getTabAt(j).view.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(tf);
                }
            }
        }
    }

    /**
     * Formats epoch milliseconds with the given pattern in the default locale and time zone; an
     * invalid pattern makes SimpleDateFormat throw IllegalArgumentException.
     */
    public static String timestampToDate(long timestamp, String pattern) {
        Timestamp stamp = new Timestamp(timestamp);
        Date date = new Date(stamp.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * Pauses both video and audio on the registered manager; does nothing when none is registered.
     */
    public static void stopPlayer() {
        if (playerManager != null) {
            playerManager.pausePlayer();
            playerManager.audioPlayerPause();
        }
    }

    /**
     * Releases the registered manager if there is one; App's own player manager is released
     * separately in lunchVideoDetailsActivity.
     */
    public static void releasePlayer() {
        if (playerManager != null) {
            playerManager.release();
        }
    }

    /**
     * Returns 0 when the stored language is "en" in any case and 1 for anything else, including
     * unset (read as "hi"). The preference is read through FacebookSdk's application context.
     */
    public static int getCurrentLanguage(Context context) {
        if (new PreferenceUtils(FacebookSdk.getApplicationContext()).getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "hi").equalsIgnoreCase("en")) {
            return 0;
        } else {
            return 1;
        }
    }

    public static void initJWPlayer(Context currentActivity) {
    }
}
