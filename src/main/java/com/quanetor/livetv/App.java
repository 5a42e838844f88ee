/*
 * onCreate runs once per process, before any activity or service of the app is created, and starts
 * the libraries in a fixed order. Everything else is plain getters and setters over state kept
 * only in memory, so that state resets with the process. Night mode is the exception: it is read
 * from the app preferences at start and written back by its setter.
 */
package com.quanetor.livetv;

import android.app.Activity;
import android.app.Application;

import com.comscore.Analytics;
import com.evvolin.livemidroll.evvolinPlayerManager.PlayerManager;
import com.evvolin.livemidroll.evvolinPlayerManager.VODPlayerManager;
import com.facebook.FacebookSdk;
import com.miretix.i_2;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.taboola.android.TBLPublisherInfo;
import com.taboola.android.Taboola;
import com.quanetor.livetv.ads.GoogleMobileAdsConsentManager;
import com.quanetor.livetv.bean.leftmenu.Data;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.database.DBManager;
import com.quanetor.livetv.notificationHandler.NotificationHandler;
import com.quanetor.livetv.notificationHandler.NotificationWebViewHandler;

/**
 * The application: holds what the screens share while the process lives (secret key, API base
 * URL, left menu and top header, the players, the night-mode and font flags) and starts the
 * libraries the screens assume are ready: image loader, Firebase, Facebook, comScore, Taboola,
 * the push SDK and the ads consent manager.
 */
public class App extends Application {

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static App instance;

    private FirebaseAnalytics mFirebaseAnalytics;
    private DBManager dbManager;
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    // Never null: RetrofitClient compares the key with "" before every request.
    private String SECRETKEY = "";
    /**
     * Like SECRETKEY, never null: its setter maps null to an empty string.
     */
    private String BASEURL = "";

    /**
     * Null until a setter fills them; this class never loads them itself.
     */
    private Data configsResponse;
    private Data topHeaderData;

    /**
     * Player and activity references set by the screens; this class never clears them, so a stored
     * activity stays referenced until it is replaced or set to null.
     */
    private VODPlayerManager player;
    private PlayerManager playerManager;
    private YouTubePlayer mYouTubePlayer;
    private Activity detailsActivity;

    private boolean isNightModeEnabled = false;
    private boolean fontChange = false;
    private boolean change = false;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so code reached from the rest of onCreate can already use getInstance.
        instance = this;

        // Night mode is kept across launches in the app preferences.
        isNightModeEnabled = new PreferenceUtils(this).getbooleanFromPreference(PreferenceUtils.NIGHT_MODE, false);

        // The shared database manager returned by getDbManager; the push handlers below get
        // instances of their own.
        dbManager = new DBManager(this);

        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(Common.getDisplayImageOptions())
                .build();
        // The image loader must be initialised with this configuration before any screen displays
        // an image through it.
        ImageLoader.getInstance().init(configuration);

        // Firebase is initialised before its analytics instance is fetched and before the push SDK
        // starts, which reads the Firebase options and fetches a token.
        FirebaseApp.initializeApp(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        FacebookSdk.sdkInitialize(this);

        Analytics.start(this);

        Taboola.init(this, new TBLPublisherInfo(getString(R.string.taboola_publiser_id)));

        // The push SDK hands shown notifications to the history store and opened ones to the
        // deep-link routing.
        i_2.init(this, new NotificationHandler(new DBManager(this)), new NotificationWebViewHandler(new DBManager(this)));

        // Fetched last; getGoogleMobileAdsConsentManager returns null until this line has run.
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this);
    }

    public FirebaseAnalytics getmFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    public DBManager getDbManager() {
        return dbManager;
    }

    public GoogleMobileAdsConsentManager getGoogleMobileAdsConsentManager() {
        return googleMobileAdsConsentManager;
    }

    public String getSECRETKEY() {
        return SECRETKEY;
    }

    public void setSECRETKEY(String SECRETKEY) {
        // Mapping null to an empty string keeps the key comparable with "" without a null check.
        this.SECRETKEY = SECRETKEY == null ? "" : SECRETKEY;
    }

    public String getBASEURL() {
        return BASEURL;
    }

    public void setBASEURL(String BASEURL) {
        this.BASEURL = BASEURL == null ? "" : BASEURL;
    }

    public Data getConfigsResponse() {
        return configsResponse;
    }

    public void setConfigsResponse(Data configsResponse) {
        this.configsResponse = configsResponse;
    }

    public Data getTopHeaderData() {
        return topHeaderData;
    }

    public void setTopHeaderData(Data topHeaderData) {
        this.topHeaderData = topHeaderData;
    }

    public VODPlayerManager getPlayer() {
        return player;
    }

    public void setPlayer(VODPlayerManager player) {
        this.player = player;
    }

    public PlayerManager getPlayerManager() {
        return playerManager;
    }

    public void setPlayerManager(PlayerManager playerManager) {
        this.playerManager = playerManager;
    }

    public YouTubePlayer getmYouTubePlayer() {
        return mYouTubePlayer;
    }

    public void setmYouTubePlayer(YouTubePlayer mYouTubePlayer) {
        this.mYouTubePlayer = mYouTubePlayer;
    }

    public Activity getDetailsActivity() {
        return detailsActivity;
    }

    public void setDetailsActivity(Activity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }

    public boolean isNightModeEnabled() {
        return isNightModeEnabled;
    }

    public void setIsNightModeEnabled(boolean isNightModeEnabled) {
        this.isNightModeEnabled = isNightModeEnabled;
        // Written through to the preferences so that onCreate reads the choice back on the next
        // launch.
        new PreferenceUtils(this).saveBoolean(PreferenceUtils.NIGHT_MODE, isNightModeEnabled);
    }

    public boolean isFontChange() {
        return fontChange;
    }

    public void setFontChange(boolean fontChange) {
        this.fontChange = fontChange;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
