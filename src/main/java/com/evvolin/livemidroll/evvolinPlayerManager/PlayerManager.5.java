package com.evvolin.livemidroll.evvolinPlayerManager;
import playback.ExoPlaybackPlayer;
import playback.RegularSet;
import playback.ExoPlayerApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.util.Log;

import com.facebook.login.y_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.callbacks.VidExoPlayerCallBack;
import com.evvolin.model.ChannelModel;
import com.evvolin.networkcheck.EvvolinNetworkManager;

import events.SessionAvailabilityCallback;

import java.util.ArrayList;

import http.HttpError;

import httprequests.RequestQueueFactory;

import listeners.ConfigLoadListener;

import logging.ErrorLogger;

public class PlayerManager implements ExoPlayerApi.PlayerEventListener, SessionAvailabilityCallback {
    private static final String TAG;

    private Context context;
    private PlayerView playerView;
    private AudioManager audioManager;
    private String channelName;
    private static ExoPlaybackPlayer player;
    private static VidExoPlayerCallBack vidExoPlayerCallBack;
    public static boolean isVideoPlaying;
    private boolean isAutoPlay = true;
    private Boolean disableAds = false;
    private String clientUrl = "";
    private String clientPreRollAdd = null;
    private ArrayList<String> clientMidRollAdd = null;
    private boolean isDisableAdsFromClient = false;
    private boolean isDisablePreRollAds = false;
    private boolean isDisableMidRollAds = false;
    private boolean playerIsPaused = false;
    private boolean isInPIPMode = false;
    private boolean disablePip;

    /**
     * This audio focus manager pauses or resumes the player on audio focus changes.
     */
    private void AudioFocusManagerForPip(final Context context){
        try{
            if (context!=null){
                // The application context is used so the AudioManager lookup does not depend on
                // the activity passed in.
                audioManager = (AudioManager)context.getApplicationContext().getSystemService(context.AUDIO_SERVICE);
                if (audioManager!=null){
                    int state = audioManager.getMode();
                    // A call, VoIP session or ringing phone is already active, so playback is
                    // paused before audio focus is even requested.
                    if (AudioManager.MODE_IN_COMMUNICATION==state ||AudioManager.MODE_IN_CALL==state||AudioManager.MODE_RINGTONE==state){
                        try{
                            pausePlayer();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Focus is requested on the music stream as transient with ducking allowed.
                    // The anonymous listener below is the only place the player reacts to later
                    // focus changes.
                    audioManager.requestAudioFocus(new AudioManager.OnAudioFocusChangeListener() {
                        @Override
                        public void onAudioFocusChange(int focusChange) {
                            try{
                                switch (focusChange) {
                                    case AudioManager.AUDIOFOCUS_GAIN:
                                        if (player != null && audioManager != null) {
                                            resumePlayer();
                                        }
                                        // The field holds the listener only after its first
                                        // callback and stays null until then.
                                        audioRequestFocus = this;
                                        break;
                                    // A duck request pauses playback rather than lowering the
                                    // volume. Returning when there is no player has the same
                                    // effect as the break.
                                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                        audioRequestFocus = this;
                                        if (player == null) {
                                            return;
                                        }
                                        pausePlayer();
                                        break;
                                    // A transient loss only records the listener and leaves
                                    // playback running.
                                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                        audioRequestFocus = this;
                                        break;
                                    case AudioManager.AUDIOFOCUS_LOSS:
                                        if (audioManager != null) {
                                            // On permanent loss the focus request is abandoned
                                            // before pausing, so this listener gets no further
                                            // changes until focus is requested again.
                                            audioManager.abandonAudioFocus(this);
                                        }
                                        audioRequestFocus = this;
                                        if (player == null) {
                                            return;
                                        }
                                        pausePlayer();
                                        break;
                                    default:
                                        audioRequestFocus = this;
                                        break;
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }
    private AudioManager.OnAudioFocusChangeListener audioRequestFocus;
    private http.RequestDispatcher queue;

    /**
     * This constructor is used for preroll ad url and mid roll ad urls
     */
    public PlayerManager(Context context, final PlayerView playerView, String channelName, String clientPreRollAdd,
                         ArrayList<String> clientMidRollAdd) {
        // With a null context or view the object is left unconfigured. No fields are set, the
        // static playing flag is untouched, and no config or network work starts.
        if (context == null || playerView == null)
            return;

        try {
            new ArrayList<>();
            this.channelName = channelName;
            this.context = context;
            this.playerView = playerView;
            this.clientPreRollAdd = clientPreRollAdd;
            this.clientMidRollAdd = clientMidRollAdd;
            // These flags are static, so creating any manager marks playback as active for every
            // instance.
            isVideoPlaying = true;
            isInPIPMode = false;
            this.playerIsPaused = false;
            disablePip = false;


            // set playerRelease constant
            EvvolinConstants.isPlayerReleased = disableAds;

            // The network observer is registered before loading starts. Every construction
            // registers a new one.
            autoPlayOnInternetConnection();

            showLoading(this.playerView, this.context);

            // On the first use the config is fetched and setup continues in the listener. Once it
            // has been read, setup runs synchronously here.
            if (!EvvolinConstants.isConfigReadingCompleted) {
                EvvolinStatusInit.callingConfig(this.context,this.channelName);

                EvvolinStatusInit.setEvvolinLoadListener(new VodPlaybackStateListener(this));

            } else {
                if (isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    // Setup uses the web view only when the channel has an entry with web view
                    // enabled. A missing entry falls back to the player.
                    if (getAllStreamParameters(this.channelName)!=null&&getAllStreamParameters(this.channelName).getEnableWebView()) {
                        setupWebView(this.playerView, this.context);
                    } else {
                        initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }
            }
        }catch (Exception ex){
            // Any exception during setup is only logged, so a partly initialized manager can
            // remain.
            ErrorLogger.log("",ex,TAG);
        }
    }

    /**
     * These static forwarders take the manager explicitly and only delegate to its instance
     * handlers.
     */
    public static void onLoadListenerFired(PlayerManager manager) {
        manager.handleLoadListener();
    }

    public static ads.AdLoaderHandle handleInitResult(PlayerManager manager, RegularSet.Config result) {
        return manager.initResultBody(result);
    }

    public static void runDeferredStart(PlayerManager manager) {
        manager.handleDeferredStart();
    }

    public static void handlePollingError(HttpError error) {
        logPollingError(error);
    }

    /**
     * This constructor is the entry point for a library user that passes only the url of the player
     */
    public PlayerManager(Context context, final PlayerView playerView, String channelName, String clientUrl,
                         boolean isAutoPlay
    ) {

        if (context == null || playerView == null)
            return;
        try {
            this.channelName = channelName;
            this.clientUrl = clientUrl;
            this.context = context;
            this.playerView = playerView;
            this.isAutoPlay = isAutoPlay;
            isVideoPlaying = true;
            isInPIPMode = false;
            this.playerIsPaused = false;
            disablePip = false;

            // set playerRelease constant
            EvvolinConstants.isPlayerReleased = disableAds;

            autoPlayOnInternetConnection();

            showLoading(this.playerView, this.context);

            if (!EvvolinConstants.isConfigReadingCompleted) {
                EvvolinStatusInit.callingConfig(this.context,this.channelName);

                EvvolinStatusInit.setEvvolinLoadListener(new ConfigLoadListener(this));

            } else {
                if (isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (getAllStreamParameters(this.channelName)!=null&&getAllStreamParameters(this.channelName).getEnableWebView()) {
                        setupWebView(this.playerView, this.context);
                    } else {
                        initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }
            }
        }catch (Exception ex){
            ErrorLogger.log("",ex,TAG);
        }

    }

    public PlayerManager(Context context, final PlayerView playerView, String channelName, boolean isAutoPlay) {

        if (context == null || playerView == null)
            return;
        try {
            this.channelName = channelName;
            this.context = context;
            this.playerView = playerView;
            this.isAutoPlay = isAutoPlay;
            isVideoPlaying = true;
            isInPIPMode = false;
            this.playerIsPaused = false;
            disablePip = false;


            // set playerRelease constant
            EvvolinConstants.isPlayerReleased = disableAds;

            autoPlayOnInternetConnection();

            showLoading(this.playerView, this.context);

            if (!EvvolinConstants.isConfigReadingCompleted) {
                EvvolinStatusInit.callingConfig(this.context,this.channelName);

                EvvolinStatusInit.setEvvolinLoadListener(new y_2(this));

            } else {
                if (isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (getAllStreamParameters(this.channelName)!=null&&getAllStreamParameters(this.channelName).getEnableWebView()) {
                        setupWebView(this.playerView, this.context);
                    } else {
                        initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }
            }
        }catch (Exception ex){
            ErrorLogger.log("",ex,TAG);
        }

    }

    /**
     * This constructor takes a client url and lets the client disable ads
     */
    public PlayerManager(Context context, final PlayerView playerView, String channelName, String clientUrl,
                         boolean isDisableAdsFromClient, boolean isAutoPlay
    ) {

        if (context == null || playerView == null)
            return;
        try {

            this.channelName = channelName;
            this.clientUrl = clientUrl;
            this.context = context;
            this.playerView = playerView;
            this.isDisableAdsFromClient = isDisableAdsFromClient;
            this.isAutoPlay = isAutoPlay;
            isVideoPlaying = true;
            isInPIPMode = false;
            this.playerIsPaused = false;
            disablePip = false;

            // set playerRelease constant
            EvvolinConstants.isPlayerReleased = disableAds;

            autoPlayOnInternetConnection();

            showLoading(this.playerView, this.context);

            if (!EvvolinConstants.isConfigReadingCompleted) {
                EvvolinStatusInit.callingConfig(this.context,this.channelName);

                // The second argument selects which deferred action the task runs for this
                // constructor.
                EvvolinStatusInit.setEvvolinLoadListener(new PlayerManagerTask(this, 0));

            } else {
                if (isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (getAllStreamParameters(this.channelName)!=null&&getAllStreamParameters(this.channelName).getEnableWebView()) {
                        setupWebView(this.playerView, this.context);
                    } else {
                        initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }
            }
        }catch (Exception ex){
            ErrorLogger.log("",ex,TAG);
        }

    }

    /**
     * This constructor takes a client url and flags that enable/disable pre roll and mid roll ad requests
     */
    public PlayerManager(Context context, final PlayerView playerView, String channelName, String clientUrl,
                         boolean isAutoPlay, Boolean isDisablePreRollAds, Boolean isDisableMidRollAds
    ) {

        if (context == null || playerView == null)
            return;
        try {

            this.channelName = channelName;
            this.clientUrl = clientUrl;
            this.context = context;
            this.playerView = playerView;
            this.isAutoPlay = isAutoPlay;
            // A null Boolean throws on unboxing here. The catch below logs it and skips the
            // remaining setup, including the config request.
            this.isDisablePreRollAds = isDisablePreRollAds;
            this.isDisableMidRollAds = isDisableMidRollAds;
            isVideoPlaying = true;
            isInPIPMode = false;
            this.playerIsPaused = false;
            disablePip = false;

            // set playerRelease constant
            EvvolinConstants.isPlayerReleased = disableAds;

            autoPlayOnInternetConnection();

            showLoading(this.playerView, this.context);

            if (!EvvolinConstants.isConfigReadingCompleted) {
                EvvolinStatusInit.callingConfig(this.context,this.channelName);

                // The lambda captures this instance, so it handles the load event with the flags
                // set above.
                EvvolinStatusInit.setEvvolinLoadListener(() -> {
                    handleLoadListenerWithUrlAdFlags();
                });

            } else {
                if (isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (getAllStreamParameters(this.channelName)!=null&&getAllStreamParameters(this.channelName).getEnableWebView()) {
                        setupWebView(this.playerView, this.context);
                    } else {
                        initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }
            }
        }catch (Exception ex){
            ErrorLogger.log("",ex,TAG);
        }

    }

    /**
     * This constructor takes flags that enable/disable pre roll and mid roll ad requests
     */
    public PlayerManager(Context context, final PlayerView playerView, String channelName,
                         boolean isAutoPlay, Boolean isDisablePreRollAds, Boolean isDisableMidRollAds
    ) {

        if (context == null || playerView == null)
            return;
        try {

            this.channelName = channelName;
            this.context = context;
            this.playerView = playerView;
            this.isAutoPlay = isAutoPlay;
            this.isDisablePreRollAds = isDisablePreRollAds;
            this.isDisableMidRollAds = isDisableMidRollAds;
            isVideoPlaying = true;
            isInPIPMode = false;
            this.playerIsPaused = false;
            disablePip = false;

            // set playerRelease constant
            EvvolinConstants.isPlayerReleased = disableAds;

            autoPlayOnInternetConnection();

            showLoading(this.playerView, this.context);

            if (!EvvolinConstants.isConfigReadingCompleted) {
                EvvolinStatusInit.callingConfig(this.context,this.channelName);

                EvvolinStatusInit.setEvvolinLoadListener(() -> {
                    handleLoadListenerWithAdFlags();
                });

            } else {
                if (isVideoPlaying) {
                    Log.d(TAG + "PD", "call initPlayerManager from else.");
                    if (getAllStreamParameters(this.channelName)!=null&&getAllStreamParameters(this.channelName).getEnableWebView()) {
                        setupWebView(this.playerView, this.context);
                    } else {
                        initPlayerManager(this.playerView, this.context, this.channelName);
                    }
                }
            }
        }catch (Exception ex){
            ErrorLogger.log("",ex,TAG);
        }

    }

    public static ads.AdLoaderHandle resumeContentAfterAds(PlayerManager manager, RegularSet.Config result) {
        return manager.resumeContentBody(result);
    }

    public static ads.AdLoaderHandle resumeAfterPreRollFail2(PlayerManager manager, RegularSet.Config result) {
        return manager.resumeAfterPreRollFailBody(result);
    }

    //Get device screen height
    private int getDeviceHeight(Activity activity) {
        // This reads the full physical display height from system resources, independent of any
        // window or orientation-specific insets.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns null when the channel has no entry or when the lookup throws. Callers must
     * null-check before reading fields.
     */
    private ChannelModel getAllStreamParameters(String channelName) {
        try {
            return EvvolinConstants.newChannelMap.get(channelName);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return  null;
    }

    // Index of the #EXTINF segment holding the CUE-IN tag, or -1
    private int getCueInPos(playlist.HlsManifestData parsed){
        // Splitting on #EXTINF puts the playlist header at index 0. A tag written before a
        // segment's #EXTINF ends up in the previous piece. For "#EXTM3U / #EXTINF:6, a.ts /
        // #EXT-X-CUE-IN / #EXTINF:6, b.ts", the pieces are header, "a.ts … CUE-IN" and "b.ts", so
        // the result is 1.
        String playListStr =parsed.mediaPlaylist.toString();
        String[] indPlaylist =playListStr.split("#EXTINF");
        for (int cueInArr = 0; cueInArr < indPlaylist.length; cueInArr++) {
            // Only the first match counts, so later CUE-IN tags in the same playlist are ignored.
            if (indPlaylist[cueInArr].contains("CUE-IN")){
                return  cueInArr;
            }
        }
        return -1;
    }

    // Index of the #EXTINF segment holding the CUE-OUT tag, or -1
    private int getCueOutPos(playlist.HlsManifestData parsed){
        String playListStr =parsed.mediaPlaylist.toString();
        String[] indPlaylist =playListStr.split("#EXTINF");
        for (int cueOutArr = 0; cueOutArr < indPlaylist.length; cueOutArr++) {
            // This is a substring test, so tags such as CUE-OUT-CONT also match and can end the
            // scan early.
            if (indPlaylist[cueOutArr].contains("CUE-OUT")){
                return  cueOutArr;
            }
        }
        return -1;
    }

    private boolean isSCTEStared = false;

    /**
     * Static synchronized locks on the class object, so reads of the shared callback are
     * serialized with other class-locked methods.
     */
    private static synchronized VidExoPlayerCallBack getExoPlayerCallBack(){
        return  vidExoPlayerCallBack;
    }

    public static void onPlayerReady(PlayerManager manager) {
        manager.handlePlayerReady();
    }

    public static void onPlayerStarted(PlayerManager manager) {
        manager.handlePlayerStarted();
    }

    public static void onNetworkChanged(PlayerManager manager, int type, boolean connected, boolean wifi) {
        manager.onNetworkChangedBody(type, connected, wifi);
    }

    private void autoPlayOnInternetConnection(){
        EvvolinNetworkManager.from(context).monitor(new connectivity.NetworkStateObserver(this));
    }

    public static void onContentPrepared(PlayerManager manager) {
        manager.handleContentPrepared();
    }

    private void doHttpCallToPollingUrl(ExoPlaybackPlayer exoPlayer, String channelType, http.RequestDispatcher mQueue) {
        try {

            // "polling" is checked first, so a mode value containing both words uses polling. A
            // value containing neither leaves isSCTEStared unchanged.
            if (getAllStreamParameters(channelType).getEnableMidrollVia().contains("polling")) {
                // Cue detection from the stream is switched off while the polling URL decides
                // midroll timing.
                isSCTEStared = false;

                // The config is looked up again for the URL. A missing channel entry throws a
                // NullPointerException, and the catch below only logs it.
                httprequests.TextRequest stringRequest = new httprequests.TextRequest(getAllStreamParameters(channelType).getPollingUrl(), response -> onPollingResult(exoPlayer,channelType,response), playback.PollingErrorListener.INSTANCE);
                // mQueue must already exist. A null queue throws, and the catch only logs the
                // exception.
                mQueue.add(stringRequest);
            } else if (getAllStreamParameters(channelType).getEnableMidrollVia().contains("scte35")) {
                isSCTEStared = true;
            }
        }catch (Exception ex){
            Log.d(TAG,"doHttpCallToPollingUrl: "+ex);
        }
    }

    public static void onCastSessionAvailable2(PlayerManager manager, int state) {
        manager.onCastSessionAvailableBody(state);
    }

    public static void onAdBreakEnded(PlayerManager manager) {
        manager.handleAdBreakEnd();
    }

    private void getLiveTvUrlUsingToken(final Context context, final PlayerView playerView, final String channelType, final boolean isLiveTv, final boolean isShowLoading) {
        try {

            // The request queue is created lazily once per manager and reused for later token
            // calls.
            if (queue == null) {
                queue = RequestQueueFactory.newQueue(context);
            }
            // With no config entry for the channel, no request is sent and neither the result
            // handler nor the error handler runs.
            if (getAllStreamParameters(channelType) != null) {
                // The token endpoint comes from the channel config. Its response and failure are
                // routed to separate handlers with the same context and view.
                httprequests.TextRequest stringRequest = new httprequests.TextRequest(getAllStreamParameters(channelType).getTokenAuthApi(), (response -> onTokenResult(channelType, isShowLoading, context, playerView, isLiveTv, response)), error -> {
                    onTokenError(context, playerView, channelType, error);
                });
                queue.add(stringRequest);
            }
        }catch (Exception ex){
            Log.d(TAG,"doHttpCallToPollingUrl: "+ex);
        }

    }

}
