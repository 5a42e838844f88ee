/*
 * Plays a list of VOD items on one ExoPlayer bound to a caller's PlayerView, adding IMA preroll
 * ads, a back-press Mobile Ads interstitial, Cast handoff, fullscreen switching, audio focus
 * handling, and loading, error and replay overlays drawn into the view. A constructor reads the
 * channel config if needed, then initializeExoPlayer builds the player, ads loader, media session
 * and controls for listOfVOD[videoPosition]. StyledPlayerEventListener then advances through the
 * list with playNextVideo, or shows a replay icon when the last item ends. The local player and
 * the cast player are static fields, so a build in one instance releases the player another
 * instance left behind. isAlreadyInitialized gates each build, and the network monitor and the
 * cast session handlers tear the player down and rebuild it, carrying the position in currPos.
 */
package com.evvolin.livemidroll.evvolinPlayerManager;


import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import androidx.mediarouter.media.RemotePlaybackClient;

import com.bumptech.glide.Glide;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.evvolin.constants.EvvolinConstants;
import com.evvolin.livemidroll.R;
import com.evvolin.livemidroll.Util;
import com.evvolin.livemidroll.analytics.EvvolinAnalytics;
import com.evvolin.livemidroll.callbacks.VodExoPlayerCallBack;
import com.evvolin.livemidroll.qualitySwitch.TrackSelectionDialog;
import com.evvolin.livemidroll.qualitySwitch.TrackSelectionDialogNew;
import com.evvolin.livemidroll.evvolinExoCast.CastMediaItem;
import com.evvolin.livemidroll.evvolinExoCast.DefaultMediaItemConverter;
import com.evvolin.model.ChannelModel;
import com.evvolin.model.VODModel;
import com.evvolin.networkcheck.EvvolinNetworkManager;
import com.evvolin.screen_handler.UpdateServices;








import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;



/**
 * Registered as a Player.Listener on both the local player and vodCastPlayer, and as the cast
 * player's session listener, so onCastSessionAvailable and onCastSessionUnavailable move playback
 * between the phone and a cast device. Where a method catches and prints an exception, the work
 * done before the failure stays applied and the later steps are skipped.
 */
public class VODStyledPlayerManager implements Player.Listener, SessionAvailabilityListener {

    static final String TAG = "VODStyledPlayerManagerPD--";
    /**
     * MIME types given to cast media items. AllMediaItems chooses between them by the URL's
     * inferred content type, and onCastSessionAvailable sets the HLS one on its item.
     */
    private static final String MIME_TYPE_HLS = "application/x-mpegURL";
    private static final String MIME_TYPE_MP4 = "video/mp4";
    /**
     * Shared by all instances and set to null by release, releaseInternally and resetOnCasting.
     * The three-second audio loop in initializeExoPlayer stops rescheduling once this is null or
     * holds a different player.
     */
    static ExoPlayer exoPlayer;
    /**
     * release sets this to null, and the methods that check it then return without doing anything.
     */
    private Context context;
    private PlayerView playerView;
    private DataSource.Factory dataSourceFactory;
    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private MediaSessionCompat mediaSession;
    private ImageView mStreamQualityIcon;
    private boolean isShowingTrackSelectionDialog;
    boolean isPlaying;
    private MediaItem mediaItem;
    private LinearLayout mPlayPauseLayout;
    private ImageView mFullScreenIcon;
    private FrameLayout mFullScreenButton;
    private ImageView exoPlayCast;
    private ImageView exoPauseCast;
    private TextView exo_duration;
    private DefaultTimeBar exo_progress;
    private TextView exo_position;
    /**
     * videoPosition is the index in listOfVOD of the item being played, starting at 0. sizeOfList
     * caches that list's size and must be refreshed whenever the list is replaced, because the
     * advance checks compare against it rather than the list. Example: with three items at index
     * 1, 3 - 1 > 1 holds, so one more item follows.
     */
    int videoPosition = 0, sizeOfList = 0;
    /**
     * Resume offset in milliseconds, applied by initializeExoPlayer after prepare when it is above
     * zero. It is stored on network loss and at the end of casting, and only changeWithNewVOD
     * clears it, so every rebuild before then seeks to the same offset.
     */
    private long currPos = 0;
    /**
     * Set through PlayerInPipMode. While true, pausePlayer keeps audio focus and release skips the
     * interstitial.
     */
    private boolean isInPIPMode;
    private ArrayList<VODModel> listOfVOD;
    String channelName;
    private TextView errorTextView;
    ProgressBar progressBar;
    /**
     * Guards initializeExoPlayer against building twice. It becomes true at the start of a build,
     * even one that later fails. resetOnCasting, changeWithNewVOD, onCastSessionUnavailable and
     * the error-view tap set it false to allow the next build.
     */
    private boolean isAlreadyInitialized;
    ImageView replayImageView;
    /**
     * Starts true and is updated by the network monitor callback. showError reads it to pick the
     * offline or the player error text, and the error-view tap retries only while it is true.
     */
    private boolean isInternetAvailable = true;
    private ImageView thumbnailImageView;
    private TextView dynamicCastingTextView;
    private VodExoPlayerCallBack vodExoPlayerCallBack;
    private RelativeLayout mAdViewTop = null, mAdViewBottom = null, mAdViewLandscape = null;
    private long playerDuration;
    /**
     * Fullscreen state read by the fullscreen button to choose between opening and closing.
     * openFullscreenDialog and closeFullScreenMode set it.
     */
    private Boolean mExoPlayerFullscreen = false;
    /**
     * Interstitial loaded during initializeExoPlayer when the channel enables it. It stays null
     * until the load succeeds and returns to null when a load fails. release shows it before
     * tearing the player down.
     */
    private InterstitialAd mInterstitialAdBackPress;
    /**
     * Set by pausePlayer, and cleared by resumePlayer and by a READY state that is playing
     * content. initializeExoPlayer reads it to start a rebuilt player paused, and
     * onCastSessionUnavailable pauses again when it is set.
     */
    boolean playerIsPaused = false;
    /**
     * audioManager is fetched again on each focus request, and pausePlayer sets it to null outside
     * PiP. audioRequestFocus is created once and reused, so abandonAudioFocus receives the same
     * listener object that requestAudioFocus registered.
     */
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioRequestFocus;

    /**
     * Static and public. The first initializeExoPlayer creates it and later builds keep it;
     * release releases it and sets it to null.
     */
    public static CastPlayer vodCastPlayer;
    /**
     * Passes only routes that support remote playback. It feeds both the router discovery callback
     * and the cast button.
     */
    private MediaRouteSelector mSelector;
    private MediaRouter mediaRouter;
    CastContext mCastContext;
    MediaRouteButton mExoCastIcon;
    private CastSession mCastSession;
    private boolean playInterstitial;
    /**
     * When true, initializeExoPlayer clears the channel's preroll tag in the shared channel model,
     * so any later tag check that reads that model finds it empty.
     */
    private boolean isDisableAdsFromClient = false;
    private DefaultMediaItemConverter mediaItemConverter;
    /**
     * Each cast handler runs its body once per transition. The available handler sets its own flag
     * and clears the other, and the unavailable handler does the reverse, so repeated reports of
     * the same state are ignored.
     */
    private boolean onCastSessionAvailableCalled = false, onCastSessionUnAvailableCalled = false;

    /**
     * Replaced by prerollAdsListener on each build and on each playNextVideo. The media source
     * factory's provider returns this field when asked, so it hands out whichever loader is
     * current at that moment.
     */
    private ImaAdsLoader adsLoader;

    private MediaSourceFactory mediaSourceFactory;

    /**
     * Last remote-playback route reported by mediaRouterCallback. It is static, so all instances
     * share it.
     */
    private static MediaRouter.RouteInfo mRoute = null;
    private RemotePlaybackClient remotePlaybackClient;
    /**
     * Analytics flag. A buffering state sets it, which makes the next READY report "resume"
     * instead of a play event; STATE_ENDED clears it.
     */
    boolean isPause = false;


    /**
     * Takes over a PlayerView and plays arrVOD from its first item. Setup shows the loading
     * overlay, releases PlayerManager.castPlayer if one is set, and starts UpdateServices. It then
     * builds the player at once if the config has been read, or from the config loader's listener
     * otherwise. In both cases the channel must be found by name, or no player is built and the
     * spinner stays. Finally the network monitor is registered. Ads stay enabled here; the other
     * constructor can turn them off.
     */
    public VODStyledPlayerManager(Context appContext, String channelName, PlayerView playerView,
                                  ArrayList<VODModel> arrVOD) {
        // With a null context or view nothing is assigned, so every later check on context fails
        // and the manager stays idle.
        if (appContext != null && playerView != null) {
            try {
                if (listOfVOD != null && !listOfVOD.isEmpty()) {
                    listOfVOD.clear();
                }
                context = appContext;
                this.playerView = playerView;
                this.listOfVOD = arrVOD;
                this.channelName = channelName;
                isAlreadyInitialized = false;

                EvvolinConstants.isPlayerReleased = false;
                playerDuration = 0;
                playInterstitial = false;
                showLoading();

                // Releases the cast player held in PlayerManager's static field before this
                // manager sets up its own in initializeExoPlayer.
                if (PlayerManager.castPlayer != null) {
                    PlayerManager.castPlayer.release();
                }

                isInPIPMode = false;
                // A null arrVOD throws here. The catch then leaves the loading overlay shown and
                // no player built.
                sizeOfList = listOfVOD.size();

                // A failure to start the service is printed, and setup continues.
                try {
                    context.startService(new Intent(context, UpdateServices.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!EvvolinConstants.isConfigReadingCompleted) {
                    EvvolinStatusInit.readConfig(context, this.channelName);
                    // The listener passed to the config loader repeats the channel lookup before
                    // building, because the loaded config may not contain this channel.
                    EvvolinStatusInit.setEvvolinLoadListener(() -> {
                        Log.d(TAG, "call initializeExoPlayer");
                        if (getStreamParameters(this.channelName) != null) {
                            initializeExoPlayer(true);
                        }
                    });
                } else {

                    Log.d(TAG, "call initPlayerManager from else.");
                    if (getStreamParameters(this.channelName) != null) {
                        initializeExoPlayer(true);
                    }

                }

                // On loss, the monitor saves the position and tears the player down. On recovery
                // it rebuilds the player without a preroll.
                autoPlayOnInternetConnection();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same setup as the other constructor, plus the ads switch. When isDisableAdsFromClient is
     * true, initializeExoPlayer blanks the channel's preroll tag before building. A null flag
     * throws on unboxing at its assignment, after the context, view, list and name are set, and
     * the catch skips the rest.
     */
    public VODStyledPlayerManager(Context appContext, String channelName, PlayerView playerView,
                                  ArrayList<VODModel> arrVOD, Boolean isDisableAdsFromClient) {
        if (appContext != null && playerView != null) {
            try {
                if (listOfVOD != null && !listOfVOD.isEmpty()) {
                    listOfVOD.clear();
                }
                context = appContext;
                this.playerView = playerView;
                this.listOfVOD = arrVOD;
                this.channelName = channelName;
                this.isDisableAdsFromClient = isDisableAdsFromClient;

                isAlreadyInitialized = false;

                EvvolinConstants.isPlayerReleased = false;
                playerDuration = 0;
                playInterstitial = false;
                showLoading();

                if (PlayerManager.castPlayer != null) {
                    PlayerManager.castPlayer.release();
                }

                isInPIPMode = false;
                sizeOfList = listOfVOD.size();

                try {
                    context.startService(new Intent(context, UpdateServices.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!EvvolinConstants.isConfigReadingCompleted) {
                    EvvolinStatusInit.readConfig(context, this.channelName);
                    EvvolinStatusInit.setEvvolinLoadListener(() -> {
                        Log.d(TAG, "call initializeExoPlayer");
                        if (getStreamParameters(this.channelName) != null) {
                            initializeExoPlayer(true);
                        }
                    });
                } else {

                    Log.d(TAG, "call initPlayerManager from else.");
                    if (getStreamParameters(this.channelName) != null) {
                        initializeExoPlayer(true);
                    }

                }

                autoPlayOnInternetConnection();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Ends the current item on request. The callback hears onCurrentVideoEnds, then the next item
     * plays with its preroll, or the replay icon appears after the last item. Example: with three
     * items, index 1 moves to 2 because 2 > 1 holds. At index 2, 2 > 2 fails and the replay icon
     * appears.
     */
    public void playNextFromOutside() {
        try {
            if (getExoPlayerCallBack() != null) {
                getExoPlayerCallBack().onCurrentVideoEnds();
            }
            if (context != null && playerView != null) {

                if (sizeOfList - 1 > videoPosition) {
                    playNextVideo(true);
                } else {
                    removeExtraView();
                    showReplayIcon();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Resume the player from the state in which it was paused earlier.
     * */
    public void resumePlayer() {
        // pausePlayer stops the player and so returns it to idle, which is why prepare runs before
        // playback continues. pausePlayer also called stop on the network manager, and this method
        // registers the monitor again. Audio focus is requested again too. playerIsPaused is
        // cleared even without a player, so the next build starts playing.
        try {

            playerIsPaused = false;
            if (context != null && playerView != null && exoPlayer != null) {
                exoPlayer.prepare();
                playerView.onResume();
                autoPlayOnInternetConnection();
                exoPlayer.setPlayWhenReady(true);
                AudioFocusManagerForPip();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses while the phone is in a call, in communication mode or ringing, and then requests
     * transient exclusive focus anyway. Every call reuses the same listener.
     */
    private void AudioFocusManagerForPip() {
        try {
            if (context != null) {
                audioManager =
                        (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    // The mode check runs before the focus request. Outside PiP, pausePlayer sets
                    // audioManager to null, so the second null check below skips the request
                    // during a call, communication or ringing. In PiP the request still goes out.
                    int currentMode = audioManager.getMode();
                    if (AudioManager.MODE_IN_CALL == currentMode) {
                        if (exoPlayer != null)
                            pausePlayer();
                    } else if (AudioManager.MODE_IN_COMMUNICATION == currentMode) {
                        if (exoPlayer != null)
                            pausePlayer();
                    } else if (AudioManager.MODE_RINGTONE == currentMode) {
                        if (exoPlayer != null)
                            pausePlayer();
                    }

                    if (audioManager != null) {
                        // Created only on the first request and reused after that, so the listener
                        // later passed to abandonAudioFocus matches the one registered.
                        if (audioRequestFocus == null) audioRequestFocus = new AudioManager.OnAudioFocusChangeListener() {
                            @Override
                            public void onAudioFocusChange(int audioFocusChange) {
                                try {
                                    switch (audioFocusChange) {
                                        // On a permanent loss, focus is given up and playback is
                                        // stopped through pausePlayer.
                                        case AudioManager.AUDIOFOCUS_LOSS:
                                            Log.d(TAG, "AUDIOFOCUS_LOSS");
                                            if (audioManager != null) {
                                                audioManager.abandonAudioFocus(this);
                                            }
                                            // audioRequestFocus already holds this listener,
                                            // which pausePlayer and release pass to
                                            // abandonAudioFocus.
                                            audioRequestFocus = this;
                                            if (exoPlayer == null) {
                                            } else {
                                                pausePlayer();
                                            }
                                            break;
                                        case AudioManager.AUDIOFOCUS_GAIN:
                                            Log.d(TAG, "AUDIOFOCUS_GAIN");
                                            if (exoPlayer != null) {
                                                // resumePlayer calls AudioFocusManagerForPip again,
                                                // which requests focus again with this listener.
                                                resumePlayer();
                                            }
                                            audioRequestFocus = this;
                                            break;
                                        // A transient loss is only logged, and playback carries
                                        // on.
                                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                            Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
                                            audioRequestFocus = this;
                                            break;
                                        // A duckable loss pauses playback instead of lowering the
                                        // volume.
                                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                            Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                                            audioRequestFocus = this;
                                            if (exoPlayer == null) {
                                            } else {
                                                pausePlayer();
                                            }
                                            break;
                                        default:
                                            Log.d(TAG, "default");
                                            audioRequestFocus = this;
                                            break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        // Requested on every call with the music stream and transient exclusive
                        // focus. The three-second loop and resumePlayer repeat this request.
                        audioManager.requestAudioFocus(audioRequestFocus, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Get all the media items
     * */
    private ArrayList<CastMediaItem> AllMediaItems(ArrayList<VODModel> arrayList) {
        // Builds one cast item per VOD entry, with the HLS MIME type when the URL is inferred as
        // HLS and MP4 for every other type. An exception from any entry, such as a null URL, ends
        // the loop and returns the items built so far. A null list returns an empty list.
        ArrayList<CastMediaItem> items = new ArrayList<>();
        items.clear();
        Log.d(TAG, "AllMediaItems sizeOfList " + sizeOfList);
        try {
            for (int i = 0; i < arrayList.size(); i++) {
                int type = com.google.android.exoplayer2.util.Util.inferContentType(Uri.parse(arrayList.get(i).getVideoUrl()));
                String mimeType = MIME_TYPE_MP4;
                if (type == C.CONTENT_TYPE_HLS) {
                    mimeType = MIME_TYPE_HLS;
                }
                items.add(new CastMediaItem.Builder()
                        .setUri(Uri.parse(arrayList.get(i).getVideoUrl()))
                        .setTitle(arrayList.get(i).getTitle())
                        .setMimeType(mimeType)
                        .build());
                Log.d(TAG, "AllMediaItems inside " + arrayList.get(i).getVideoUrl());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return items;
    }

    /*
     * Builds a media source for the given uri: HLS or progressive media
     * */
    private MediaSource buildMediaSource(Uri uri) {
        // Any type other than HLS or OTHER throws IllegalStateException,
        // which is not caught here.
        int type = com.google.android.exoplayer2.util.Util.inferContentType(uri);
        // HLS URLs get an HLS source. Only the OTHER type, such as a plain MP4 URL, reaches the
        // progressive source below.
        if (type == C.CONTENT_TYPE_HLS) {
            return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        }
        if (type != C.CONTENT_TYPE_OTHER) {
            throw new IllegalStateException("Unsupported type: " + type);
        }
        // The progressive source uses the default extractors and the default load error policy.
        // Both factories depend on dataSourceFactory, which initializeExoPlayer must have set
        // first.
        return new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory()).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy()).createMediaSource(MediaItem.fromUri(uri));
    }

    /*
     * Initialize the exoplayer
     * */
    private void initializeExoPlayer(boolean isRequiredAdTag) {
        // Builds the whole local playback stack for listOfVOD[videoPosition] once per
        // isAlreadyInitialized cycle; isRequiredAdTag decides whether the channel's preroll tag is
        // attached. Callers that want a rebuild set the flag false first, or rely on
        // resetOnCasting having done so, as the network recovery path does. When the channel is
        // missing from the config, nothing happens.
        try {
            if (getStreamParameters(channelName) != null && context != null && playerView != null) {
                if (isAlreadyInitialized) {
                    return;
                }
                // Set before any work, so a failure later in the build still blocks the next call
                // until some path resets it.
                isAlreadyInitialized = true;
                //if from client
                if(isDisableAdsFromClient)
                    getStreamParameters(channelName).setVodPrerollAdtag("");

                try {
                    // Pulls an index beyond the list back to the last item. With three items,
                    // index 5 becomes 2.
                    if (videoPosition > listOfVOD.size()) {
                        videoPosition = listOfVOD.size() - 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mCastContext = CastContext.getSharedInstance(context);
                // One vodCastPlayer is kept across rebuilds; release() frees it.
                if (vodCastPlayer == null)
                    vodCastPlayer = new CastPlayer(mCastContext);
                // Removing the listener first keeps rebuilds from registering it twice on the
                // reused cast player.
                vodCastPlayer.removeListener(this);
                vodCastPlayer.addListener(this);
                vodCastPlayer.setSessionAvailabilityListener(this);
                // Reads the current cast session, which is null when nothing is casting.
                mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
                // Set up the media router and its selector.
                mediaRouter = MediaRouter.getInstance(context);
                // The discovery callback below and the cast button both use this selector.
                mSelector = new MediaRouteSelector.Builder().addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build();
                /*
                 * Analytics initialization
                 * */
                EvvolinAnalytics.getEvvolinAnalytics().initAnalytics(context, channelName);
                // Sent on every build, so rebuilds after network recovery, casting or an error tap
                // also count as content starts.
                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "contentStart", "", 1);
                mediaItemConverter = new DefaultMediaItemConverter();
                Log.d(TAG, "initializeExoPlayer");
                MobileAds.initialize(context);

                // The interstitial is requested only when the channel enables it and gives a
                // non-empty unit id. Loading is asynchronous, and release shows it only if the
                // load has finished by then.
                if (getStreamParameters(channelName) != null
                        && getStreamParameters(channelName).getVodInterstitialBack()
                        && getStreamParameters(channelName).getVodInterstitialIdAdmob() != null
                        && !getStreamParameters(channelName).getVodInterstitialIdAdmob().isEmpty()) {
                    AdRequest.Builder adBuilder = new AdRequest.Builder();
                    AdRequest adRequest = adBuilder.build();

                    InterstitialAd.load(context,
                            getStreamParameters(channelName).getVodInterstitialIdAdmob(),
                            adRequest,
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    // Handle the error
                                    Log.i(TAG, loadAdError.getMessage());
                                    // Clearing it on failure makes release skip the interstitial.
                                    mInterstitialAdBackPress = null;
                                }

                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                    mInterstitialAdBackPress = interstitialAd;
                                    Log.i(TAG, "onAdLoaded");
                                }
                            });
                }

                // Shows the current item's thumbnail with a spinner; a null or empty URL shows
                // nothing. An empty list throws here, and the catch ends the build with
                // isAlreadyInitialized still true.
                showThumbnail(listOfVOD.get(videoPosition).getThumnailUrl());

                // The user agent names the library and the app's package.
                dataSourceFactory = new DefaultDataSourceFactory(context,
                        com.google.android.exoplayer2.util.Util.getUserAgent(context, "Evvolin VOD Library " + context.getPackageName()));


                trackSelectorParameters = new DefaultTrackSelector.Parameters.Builder(context).build();
                //Track selector for changing resolutions from code
                trackSelector = new DefaultTrackSelector(context);
                trackSelector.setParameters(trackSelectorParameters);

                // The context is cast to Activity to read the launch intent. A non-Activity
                // context throws here, and the build stops.
                boolean preferExtensionDecoders =
                        ((Activity) context).getIntent().getBooleanExtra("prefer_extension_decoders", false);
                RenderersFactory renderersFactory = Util.buildRenderersFactory(context, preferExtensionDecoders);

                // The provider reads adsLoader only when the factory asks for it. It therefore
                // returns the loader built by prerollAdsListener below, or its replacement after
                // playNextVideo. The player view supplies the ad overlay.
                DefaultMediaSourceFactory playerMediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
                playerMediaSourceFactory.setAdsLoaderProvider(adsConfiguration -> adsLoader);
                playerMediaSourceFactory.setAdViewProvider(playerView);

                // The static player may be left by another instance or by an earlier build.
                // releaseInternally also releases this instance's media session and ads loader and
                // removes the router callback; all of these are rebuilt below.
                if (exoPlayer != null) {
                    releaseInternally();
                }

                // Build the player with ads support, 10 second seek back and forward increments.
                ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context, renderersFactory);
                playerBuilder.setMediaSourceFactory(playerMediaSourceFactory);
                playerBuilder.setTrackSelector(trackSelector);
                playerBuilder.setSeekBackIncrementMs(10000L);
                playerBuilder.setSeekForwardIncrementMs(10000L);
                exoPlayer = playerBuilder.build();
                // Bind the player to the view.
                playerView.setPlayer(exoPlayer);

                //Preroll AD Listener
                prerollAdsListener(exoPlayer, context, channelName);
                // prerollAdsListener has just assigned a fresh loader. It is attached to the
                // player here, before prepare, so IMA can insert the preroll.
                adsLoader.setPlayer(exoPlayer);

                MediaItem.Builder mediaItemBuilder;
                // The tag is attached only when requested and non-empty. The cast-end path,
                // network recovery and the error tap pass false and resume without a preroll.
                if (isRequiredAdTag && getStreamParameters(channelName).getVodPrerollAdtag() != null
                        && !getStreamParameters(channelName).getVodPrerollAdtag().isEmpty()) {
                    mediaItemBuilder = new MediaItem.Builder();
                    mediaItemBuilder.setUri(Uri.parse(listOfVOD.get(videoPosition).getVideoUrl()));
                    mediaItemBuilder.setAdTagUri(Uri.parse(getStreamParameters(channelName).getVodPrerollAdtag()));
                } else {
                    mediaItemBuilder = new MediaItem.Builder();
                    mediaItemBuilder.setUri(Uri.parse(listOfVOD.get(videoPosition).getVideoUrl()));
                }
                mediaItem = mediaItemBuilder.build();
                exoPlayer.setMediaItem(mediaItem);
                // Prepared and set to play here. The seek and the pause check below adjust this
                // state.
                exoPlayer.prepare();
                exoPlayer.setPlayWhenReady(true);

                exoPlayer.addListener(this);
                playerView.requestLayout();
                playerView.setUseController(true);
                playerView.showController();

                try {
                    // Resumes at the saved offset. For example, 95000 ms saved on a network drop
                    // makes the rebuilt player start at 1:35.
                    if (currPos > 0) {
                        exoPlayer.seekTo(currPos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //Exo player paused case handle
                if (playerIsPaused) {
                    // A pause from before the rebuild overrides the play request above.
                    exoPlayer.setPlayWhenReady(false);
                } else {
                    exoPlayer.setPlayWhenReady(true);
                }

                AudioFocusManagerForPip();
                // release and releaseInternally remove the discovery callback registered here.
                mediaRouter.addCallback(mSelector, mediaRouterCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);


                /*
                 * Media Session
                 * */
                if (mediaSession != null)
                    mediaSession.release();
                // Any earlier session was released just above before this one is made. The
                // connector routes media buttons and system transport controls to this player.
                mediaSession = new MediaSessionCompat(context, "com.evvolin.livemidroll",
                        /* receiver= */ null,
                        /* mediaButtonReceiverPendingIntent= */ null);
                MediaSessionConnector mediaSessionConnector = new MediaSessionConnector(mediaSession);

                mediaSessionConnector.setPlayer(exoPlayer);

                mediaSession.setActive(true);

                // True only if playback has already started at this point. The state listener sets
                // it false on pause.
                if (exoPlayer.isPlaying()) {
                    isPlaying = true;
                }

                // Each new player gets a new event listener, which holds this manager, this view
                // and this context.
                handlePlayerEventListener(context, playerView);
                // Control views are looked up after the player is bound, and the cast handlers use
                // the fields set there. A cast session reported before this step throws at the
                // first such null field, and its catch leaves the cast flags unchanged, so the
                // next report tries again.
                initFullScreenButton(context, playerView, playerView.getOverlayFrameLayout(), exoPlayer, channelName);
                initFullScreenDialog(context);

                // Re-request audio focus every 3 seconds while the player is playing
                final ExoPlayer loopPlayer = exoPlayer;
                // new Handler() binds to the calling thread's looper, so this method must run on a
                // thread that has one. Each build starts its own loop, and the identity check ends
                // an older loop once the player is replaced. Example: a build at 0 s ticks at 3 s
                // and 6 s. A rebuild at 7 s starts a new loop, and at 9 s the old one sees a
                // different player and stops. A release that nulls the player stops every loop.
                Handler audioPostHandler = new Handler();
                audioPostHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (exoPlayer != null && exoPlayer.isPlaying() && audioManager != null) {
                            AudioFocusManagerForPip();
                            Log.d(TAG, "audioPostHandler");
                        }
                        if (exoPlayer != null && exoPlayer == loopPlayer) {
                            audioPostHandler.postDelayed(this, 3000);
                        }
                    }
                }, 3000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




//PIP mode
    public void PlayerInPipMode(boolean isInPipMode) {
        try {
            isInPIPMode = isInPipMode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Pause the player
     * */
    public void pausePlayer() {
        // The flag is set even without a player, so a later build starts paused. stop() returns
        // the player to idle, which is why resumePlayer prepares again. The network monitor is
        // stopped as well, and resumePlayer registers it again. Outside PiP, audio focus is given
        // up and audioManager cleared, so the three-second loop skips its requests until the next
        // focus request fetches it again.
        try {
            playerIsPaused = true;
            if (context != null && playerView != null && exoPlayer != null) {
                playerView.hideController();
                exoPlayer.setPlayWhenReady(false);
                exoPlayer.stop();
                EvvolinNetworkManager.from(context).stop();
                if (audioManager != null) {

                    if (isInPIPMode) {

                    } else if (audioManager != null) {
                        audioManager.abandonAudioFocus(audioRequestFocus);
                        audioManager = null;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These setters store the layouts the fullscreen switches hide or show. Top and bottom show in
     * portrait. Landscape shows in fullscreen and also limits the player to 86 percent of the
     * display height.
     */
    public void getTopAdView(RelativeLayout layout) {
        mAdViewTop = layout;
    }

    public void getBottomAdView(RelativeLayout layout) {
        mAdViewBottom = layout;
    }

    public void getLandscapeAdView(RelativeLayout layout) {
        mAdViewLandscape = layout;
    }

    /*
     * Switches the player into or out of fullscreen mode
     * */
    public void isInLandscape(boolean isInLandscape, boolean isTabletDevice) {
        // Tablet and phone take the same path: landscape opens fullscreen and portrait closes it.
        // The view's overlay frame is the second layout resized.
        try {
            if (playerView != null && context != null) {
                if (isTabletDevice) {
                    if (isInLandscape) {
                        openFullscreenDialog(context, playerView.getOverlayFrameLayout());
                    } else {
                        closeFullScreenMode(context, playerView, playerView.getOverlayFrameLayout());
                    }
                } else {
                    if (isInLandscape) {
                        openFullscreenDialog(context, playerView.getOverlayFrameLayout());
                    } else {
                        closeFullScreenMode(context, playerView, playerView.getOverlayFrameLayout());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole body runs only while onCastSessionAvailableCalled is false. It switches the
     * controls to cast play and pause, and loads the channel's live TV URL as HLS onto
     * vodCastPlayer.
     */
    @Override
    public void onCastSessionAvailable() {
        try {
                if(!onCastSessionAvailableCalled)
                {
                    playerView.setUseController(true);
                    playerView.showController();
                    if (mExoCastIcon != null) {
                        // The button is wired to the cast framework and shown unless no devices
                        // are available. A state listener is added on each available session and
                        // shows the button once devices appear.
                        CastButtonFactory.setUpMediaRouteButton(context, mExoCastIcon);
                        if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE)
                            mExoCastIcon.setVisibility(View.VISIBLE);
                        mCastContext.addCastStateListener(state -> {
                            if (state != CastState.NO_DEVICES_AVAILABLE && mExoCastIcon != null) {
                                mExoCastIcon.setVisibility(View.VISIBLE);
                            }
                        });

                        mExoCastIcon.setOnClickListener(view -> EvvolinAnalytics.getEvvolinAnalytics()
                                .sendGAEvent(channelName + " - VOD", "castClicked", "", 1));
                    }

                    // The item uses the channel's live TV URL with the HLS MIME type, and
                    // setMediaItem hands it to the cast player.
                    MediaItem.Builder castItemBuilder = new MediaItem.Builder();
                    castItemBuilder.setUri(Uri.parse(getStreamParameters(channelName).getLivetvUrl()));
                    castItemBuilder.setMimeType(MIME_TYPE_HLS);
                    vodCastPlayer.setMediaItem(castItemBuilder.build());

                    if (!onCastSessionAvailableCalled)
                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "castPlay", "", 1);

                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);

                    // The "Playing on" banner is built once. removeExtraView removes it and nulls
                    // the field, so the next session builds a fresh one. The device name needs a
                    // current cast session; without one this throws, and the catch skips the rest.
                    if (dynamicCastingTextView == null) {
                        dynamicCastingTextView = new TextView(context);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, 72);
                        dynamicCastingTextView.setLayoutParams(layoutParams);

                        dynamicCastingTextView.setPadding(4, 4, 4, 4);
                        dynamicCastingTextView.setBackgroundColor(Color.BLACK);
                        dynamicCastingTextView.setTextColor(Color.WHITE);
                        dynamicCastingTextView.setGravity(Gravity.CENTER);
                        mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
                        dynamicCastingTextView.setText("Playing on " + mCastSession.getCastDevice().getFriendlyName());
                        playerView.addView(dynamicCastingTextView);
                    }

                    if(playerView.isControllerVisible()) {
                        playerView.showController();
                    }

                    // Local play and pause are hidden, and the cast pair is shown in its playing
                    // state. The pair toggles playWhenReady on the cast player.
                    mPlayPauseLayout.setVisibility(View.GONE);
                    exoPauseCast.setVisibility(View.VISIBLE);
                    exoPlayCast.setVisibility(View.GONE);

                    exoPlayCast.setOnClickListener(view -> {
                        exoPauseCast.setVisibility(View.VISIBLE);
                        exoPlayCast.setVisibility(View.GONE);
                        vodCastPlayer.setPlayWhenReady(true);
                    });

                    exoPauseCast.setOnClickListener(view -> {
                        exoPauseCast.setVisibility(View.GONE);
                        exoPlayCast.setVisibility(View.VISIBLE);
                        vodCastPlayer.setPlayWhenReady(false);
                    });

                    dynamicCastingTextView.setOnClickListener(view -> playerView.showController());

                    // Fullscreen, quality and timeline controls are hidden while casting.
                    // resetOnCasting then stops and releases the local player and clears
                    // isAlreadyInitialized, so onCastSessionUnavailable can rebuild it.
                    mFullScreenButton.setVisibility(View.GONE);
                    mStreamQualityIcon.setVisibility(View.GONE);
                    exo_duration.setVisibility(View.INVISIBLE);
                    exo_progress.setVisibility(View.INVISIBLE);
                    exo_position.setVisibility(View.INVISIBLE);
                    resetOnCasting();
                    onCastSessionAvailableCalled = true;
                    onCastSessionUnAvailableCalled = false;
                    if (getExoPlayerCallBack() != null) {
                        getExoPlayerCallBack().onCastingStarted();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public void onCastSessionUnavailable() {
        // Reverses onCastSessionAvailable once per transition. It restores the local controls,
        // removes the casting banner, and rebuilds the local player without a preroll from
        // videoPosition and currPos. If the user had paused, it pauses the player again. It needs
        // the controls found by initFullScreenButton.
        try {
            if (context != null)
            {
                if(!onCastSessionUnAvailableCalled){
                    mPlayPauseLayout.setVisibility(View.VISIBLE);
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "castPlayEnd", "", 1);
                    mFullScreenButton.setVisibility(View.VISIBLE);
                    // The quality icon returns only when the channel enables settings.
                    if (getStreamParameters(channelName) != null && getStreamParameters(channelName).getEnableSettings())
                        mStreamQualityIcon.setVisibility(View.VISIBLE);
                    else
                        mStreamQualityIcon.setVisibility(View.GONE);
                    exo_duration.setVisibility(View.VISIBLE);
                    exo_progress.setVisibility(View.VISIBLE);
                    exo_position.setVisibility(View.VISIBLE);

                    // Continue locally from the position reached on the cast device
                    if (vodCastPlayer.getCurrentPosition() != 0 && vodCastPlayer.getCurrentWindowIndex() != 0) {
                        // Copied only when both the position and the window index are non-zero. At
                        // window 0 the previous videoPosition and currPos stay.
                        videoPosition = vodCastPlayer.getCurrentWindowIndex();
                        currPos = vodCastPlayer.getCurrentPosition();
                    }

                    removeExtraView();

                    // Reset so that initializeExoPlayer builds again.
                    isAlreadyInitialized = false;
                    initializeExoPlayer(false);

                    // The rebuild just set playWhenReady from the same flag, and pausePlayer then
                    // stops the player and gives up focus as well.
                    if (playerIsPaused) {
                        pausePlayer();
                    } else {

                    }
                    onCastSessionUnAvailableCalled = true;
                    onCastSessionAvailableCalled = false;
                    if (getExoPlayerCallBack() != null) {
                        getExoPlayerCallBack().onCastingEnded();
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * release player from the playerActivity
     * */
    public void release() {
        // Final teardown. Afterwards context is null and the manager cannot build again. Outside
        // PiP, the interstitial is shown first if playback reached the channel's threshold; a
        // threshold of 30 seconds needs a position of at least 30000 ms. Then the player, audio
        // focus, router callback, media session, ads loader and static cast player are released in
        // turn.
        try {
            if (context != null) {
                if (exoPlayer != null) {
                    try {
                        if (mInterstitialAdBackPress != null && !isInPIPMode) {
                            if (getStreamParameters(channelName) != null) {
                                if (exoPlayer.getCurrentPosition() >= getStreamParameters(channelName).getVideoplayDurationForInterstitalInSecs() * 1000)
                                    mInterstitialAdBackPress.show((Activity) context);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    exoPlayer.release();
                    exoPlayer = null;
                    isPlaying = false;
                }
                if (audioManager != null) {
                    audioManager.abandonAudioFocus(audioRequestFocus);
                }

                if (mediaRouter != null) {
                    mediaRouter.removeCallback(mediaRouterCallback);
                }
                if(mediaSession != null){
                    mediaSession.release();
                }
                if(adsLoader != null) {
                    adsLoader.setPlayer(null);
                    adsLoader.release();
                }
                if (vodCastPlayer != null) {
                    vodCastPlayer.release();
                    vodCastPlayer = null;
                }

                // With context cleared, later calls that check it return without doing anything.
                if (context != null) {

                    context = null;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same teardown as release, but context and vodCastPlayer are kept so the manager can build a
     * new player. Track selector parameters are read before the release.
     */
    public void releaseInternally() {
        try {
            if (context != null) {
                if (exoPlayer != null) {
                    updateTrackSelectorParameters();
                    exoPlayer.release();
                    exoPlayer = null;
                    isPlaying = false;
                }
                if (audioManager != null) {
                    audioManager.abandonAudioFocus(audioRequestFocus);
                }

                // The next initializeExoPlayer adds the router callback back.
                if (mediaRouter != null) {
                    mediaRouter.removeCallback(mediaRouterCallback);
                }
                if(mediaSession != null){
                    mediaSession.release();
                }
                if(adsLoader != null)
                {
                    adsLoader.setPlayer(null);
                    adsLoader.release();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void changeWithNewVOD(String channelName, ArrayList<VODModel> listOfVOD, boolean playInterstitial) {
        // Switches to a new playlist. The current player is stopped and released first, and the
        // index and resume offset go to zero. The replay icon and extra overlays are removed, the
        // error view is hidden, and the list plays from its first item with a preroll. A null list
        // throws after the old player is already gone.
        try {
            if (context != null && playerView != null) {
                resetOnCasting();

                this.playInterstitial = playInterstitial;
                this.channelName = channelName;
                // When a different list is passed, the old list is cleared in place, which also
                // empties the caller's copy of that list.
                if (this.listOfVOD != null && this.listOfVOD != listOfVOD && !this.listOfVOD.isEmpty()) {
                    this.listOfVOD.clear();
                }
                this.listOfVOD = listOfVOD;
                sizeOfList = this.listOfVOD.size();
                videoPosition = 0;
                currPos = 0;
                Log.d(TAG, "startWithNewChannel " + playerView);

                try {
                    if (replayImageView != null) {
                        playerView.removeView(replayImageView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (errorTextView != null) {
                    errorTextView.setVisibility(View.GONE);
                }
                removeExtraView();

                // An empty list shows the default error text instead of building a player.
                if (sizeOfList != 0) {
                    isAlreadyInitialized = false;
                    initializeExoPlayer(true);
                } else {
                    // Handle no VOD case
                    showError(context, playerView, "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getPlayerDuration() {
    }

    /**
     * Returns true below Android O. From API 26 it asks AppOpsManager whether picture-in-picture
     * is allowed for this app's uid, passing permission as the package name argument. Any
     * exception returns false.
     */
    public Boolean hasPIPModePermission(Context context, String permission) {
        Boolean valid = false;
        try {
            int sdkVersion = Build.VERSION.SDK_INT;
            AppOpsManager appOps =
                    (AppOpsManager) context
                            .getSystemService(Context.APP_OPS_SERVICE);
            if (sdkVersion >= Build.VERSION_CODES.O) {
                int status = appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        android.os.Process.myUid(),
                        permission);
                if (status == AppOpsManager.MODE_ALLOWED) {
                    valid = true;
                }
            } else {
                valid = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;
    }

    /**
     * Stops the static player without releasing it, and clears the replay icon and extra overlays.
     * Returns false when no player exists or a step throws, and true otherwise. The player is not
     * prepared again here.
     */
    public boolean resetPlayer() {
        try {

            if (exoPlayer == null) {
                return false;
            }
            exoPlayer.stop();
            if (replayImageView != null) {
                playerView.removeView(replayImageView);
            }
            removeExtraView();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //listener which handles the player events
    private void handlePlayerEventListener(Context currentActivity,
                                           PlayerView exoPlayerView) {

        // Each call adds a new listener object, so it must run once per built player, as
        // initializeExoPlayer does.
        exoPlayer.addListener(new StyledPlayerEventListener(this, exoPlayerView
                , currentActivity));
    }

    /**
     * Height of the whole display in pixels, taken from the system resources; window decorations
     * are not subtracted.
     */
    private int getDeviceHeight(Activity mainStage) {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private void initFullScreenDialog(Context context) {
        try {
            Log.d(TAG, "inside initFullScreenDialog");


            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.TOP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enters fullscreen. Only a portrait activity is turned to landscape and reports onLandScape,
     * and the ad views switch only when a callback is registered. The player and frame then fill
     * the width. Their height is the display height, or 86 percent of it when a landscape ad view
     * exists; on a 1080-pixel display that is (int) 928.8 = 928. Failures are reported through
     * setErrorCallBack.
     */
    private void openFullscreenDialog(Context context, FrameLayout frameLayout) {
        try {
            Log.d(TAG, "inside openFullscreenDialog");
            if (((Activity) context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                /*
                 * Change the screen orientation to landscape since the device is not yet in landscape
                 * */
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (getExoPlayerCallBack() != null) {
                    getExoPlayerCallBack().onLandScape();

                    if (mAdViewLandscape != null)
                        mAdViewLandscape.setVisibility(View.VISIBLE);
                    if (mAdViewBottom != null)
                        mAdViewBottom.setVisibility(View.GONE);
                    if (mAdViewTop != null)
                        mAdViewTop.setVisibility(View.GONE);


                }
            }
            if (playerView != null) {
                // The cast assumes the view sits in a FrameLayout. Other layout params throw into
                // the catch, which reports the error.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playerView.getLayoutParams();
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                if (mAdViewLandscape != null)
                    params.height = (int) (getDeviceHeight(((Activity) context)) * 0.86);
                else
                    params.height = getDeviceHeight(((Activity) context));
                playerView.setLayoutParams(params);
            }

            if (frameLayout != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                if (mAdViewLandscape != null)
                    params.height = (int) (getDeviceHeight(((Activity) context)) * 0.86);
                else
                    params.height = getDeviceHeight(((Activity) context));
                frameLayout.setLayoutParams(params);
                frameLayout.setVisibility(View.VISIBLE);

            }

            //Hide the mainstage(parent) view and action bar
            ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            // Hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            // Hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
            // getActionBar returns null for activities without a framework action bar, so nothing
            // is hidden for them.
            if (((Activity) context).getActionBar() != null)
                ((Activity) context).getActionBar().hide();

            Log.d(TAG, "mFullScreenIcon: " + mFullScreenIcon);
            if (mFullScreenIcon != null) {
                mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable((Activity) context,
                        R.drawable.ic_evvolin_fullscreen_exit));
            }
            // The state is recorded before the window flag changes, so the button's next click
            // closes fullscreen.
            mExoPlayerFullscreen = true;
            setFullscreen(true, (Activity) context);
        } catch (Exception e) {
            Log.e(TAG, "Exception in openFullscreenDialog with message: " + e.getMessage());
            setErrorCallBack(e);
            e.printStackTrace();
        }
    }

    /**
     * Leaves fullscreen, mirroring openFullscreenDialog. Only a landscape activity is turned to
     * portrait and reports onPortrait, and only then, with a callback, are the portrait ad views
     * restored and the player padding cleared. Both layouts are resized by Util's full-width
     * helper. LAYOUT_STABLE replaces the immersive flags so the system bars show again, and
     * FLAG_FULLSCREEN is cleared.
     */
    public void closeFullScreenMode(Context context, PlayerView playerView, FrameLayout frameLayout) {
        try {
            Log.d(TAG, "inside closeFullscreenDialog");
            if (((Activity) context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (getExoPlayerCallBack() != null) {
                    getExoPlayerCallBack().onPortrait();

                    // The given view is used only when this manager has none.
                    if (this.playerView == null)
                        this.playerView = playerView;
                    if (mAdViewLandscape != null) {
                        this.playerView.setPadding(0, 0, 0, 0);
                        mAdViewLandscape.setVisibility(View.GONE);
                    }
                    if (mAdViewBottom != null) {
                        mAdViewBottom.setVisibility(View.VISIBLE);
                    }
                    if (mAdViewTop != null) {
                        mAdViewTop.setVisibility(View.VISIBLE);
                    }


                }
            }

            if (this.playerView == null)
                this.playerView = playerView;


            // Set the height width of player and acitivity frame
            Util.setPlayerHeightWidth169RatioFullWidth(this.playerView);
            // The frame gets the same sizing helper as the player view above.
            Util.setPlayerHeightWidth169RatioFullWidth(frameLayout);

            //Show the mainstage(parent) view and action bar
            ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (((Activity) context).getActionBar() != null)
                ((Activity) context).getActionBar().show();

            mExoPlayerFullscreen = false;
            if (mFullScreenIcon != null) {
                mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable((Activity) context,
                        R.drawable.ic_evvolin_fullscreen));
            }

            setFullscreen(false, (Activity) context);

        } catch (Exception e) {
            Log.e(TAG, "Exception in closeFullscreenDialog with message: " + e.getMessage());
            setErrorCallBack(e);
            e.printStackTrace();
        }
    }

    /**
     * Adds or removes FLAG_FULLSCREEN on the window attributes with bit operations, leaving the
     * other flags untouched, then writes the attributes back.
     */
    private void setFullscreen(boolean fullscreen, Activity activity) {
        try {
            Log.d(TAG, "inside setFullscreen");
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            if (fullscreen) {
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            } else {
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            }
            activity.getWindow().setAttributes(attrs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
     * To update the button visibility
     * */
    final void updateButtonVisibility() {
        // Enabled only while a player exists and the track selector has tracks to offer. It runs
        // after the controls are built and on each playback state change.
        try {
            if (mStreamQualityIcon != null) {
                mStreamQualityIcon.setEnabled(
                        exoPlayer != null && TrackSelectionDialog.willHaveContent(trackSelector));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Sets exoplayer video quality
     * */
    private void setVideoQualitySelector() {
        // The flag stops a second dialog from opening while one is shown, and dismissal clears it.
        // The dialog opens through the activity's fragment manager, so the context must be a
        // FragmentActivity.
        try {
            Log.d(TAG, "inside setVideoQualitySelector");
            if (!isShowingTrackSelectionDialog
                    && TrackSelectionDialog.willHaveContent(trackSelector)) {
                isShowingTrackSelectionDialog = true;
                TrackSelectionDialogNew trackSelectionDialog =
                        TrackSelectionDialogNew.createForPlayer(
                                exoPlayer, /* onDismissListener= */ dismissedDialog -> isShowingTrackSelectionDialog = false);
                trackSelectionDialog.show(((FragmentActivity) context).getSupportFragmentManager(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Keeps a copy of the selector's current parameters; releaseInternally calls it before
     * releasing the player.
     */
    private void updateTrackSelectorParameters() {
        try {
            if (trackSelector != null) {
                trackSelectorParameters = trackSelector.getParameters();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes the fullscreen button to show, hide the icon
     */
    private void initFullScreenButton(Context context, PlayerView playerView,
                                      FrameLayout parentFrameLayout, ExoPlayer
                                              exoPlayer, String channelName) {
        // Finds the controls inside custom_controller and keeps them in fields that the cast
        // handlers toggle. A missing view throws a NullPointerException, which is reported through
        // setErrorCallBack and leaves the later fields unset. The controller stays visible during
        // ads, hides 3000 ms after interaction, and hides on tap.
        try {
            Log.d(TAG, "inside initFullScreenButton: " + playerView);
            RelativeLayout controlView = playerView.findViewById(R.id.custom_controller);
            mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
            mPlayPauseLayout = controlView.findViewById(R.id.playPause);
            exoPlayCast = controlView.findViewById(R.id.play_cast);
            exoPlayCast.setVisibility(View.GONE);
            exoPauseCast = controlView.findViewById(R.id.pause_cast);
            exoPauseCast.setVisibility(View.GONE);

            ImageButton rewindButton = controlView.findViewById(R.id.exo_rew);
            rewindButton.setVisibility(View.VISIBLE);
            ImageButton forwardButton = controlView.findViewById(R.id.exo_ffwd);
            forwardButton.setVisibility(View.VISIBLE);
            exo_duration = controlView.findViewById(R.id.exo_duration);
            exo_progress = controlView.findViewById(R.id.exo_progress);
            exo_position = controlView.findViewById(R.id.exo_position);
            mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_frameLayout);
            playerView.setControllerHideDuringAds(false);
            playerView.setControllerShowTimeoutMs(3000);
            playerView.setControllerHideOnTouch(true);
            exo_duration.setVisibility(View.VISIBLE);
            exo_progress.setVisibility(View.VISIBLE);
            exo_position.setVisibility(View.VISIBLE);

            // The click toggles on mExoPlayerFullscreen. Opening checks the player passed in,
            // which is the one this build created, not the static field at click time.
            mFullScreenButton.setOnClickListener(view -> {
                try {
                    if (!mExoPlayerFullscreen) {
                        if (exoPlayer != null) {
                            openFullscreenDialog(context, parentFrameLayout);
                        }
                    } else {
                        closeFullScreenMode(context, playerView, parentFrameLayout);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

            mStreamQualityIcon = controlView.findViewById(R.id.stream_quality_icon);
            // The quality icon is shown only when the channel enables settings.
            if (getStreamParameters(channelName) != null && getStreamParameters(channelName).getEnableSettings())
                mStreamQualityIcon.setVisibility(View.VISIBLE);
            else
                mStreamQualityIcon.setVisibility(View.GONE);
            updateButtonVisibility();
            mStreamQualityIcon.setOnClickListener(view -> setVideoQualitySelector());
            controlView.setElevation(48.0f);

            // Exoplayer cast icon

            if (getStreamParameters(channelName) != null && getStreamParameters(channelName).getEnableCastPlayer()) {
                // The cast button exists only when the channel enables casting. Otherwise
                // mExoCastIcon is null, and the cast handlers and READY handling check for that
                // before touching it.
                mExoCastIcon = controlView.findViewById(R.id.exo_cast_icon);
                mExoCastIcon.setVisibility(View.VISIBLE);
                mExoCastIcon.setRouteSelector(mSelector);
            } else {
                mExoCastIcon = null;
            }


        } catch (Exception e) {
            Log.e(TAG, "Exception in initFullScreenButton with message: " + e.getMessage());
            setErrorCallBack(e);
            e.printStackTrace();
        }

    }

    /**
     * Passes the exception to the registered callback, or prints it when none is set.
     */
    private void setErrorCallBack(Exception e) {
        if (getExoPlayerCallBack() != null) {
            getExoPlayerCallBack().onError(e);
        } else {
            e.printStackTrace();
        }
    }


    /**
     * Tracks the route selected in the media router. A selected route that supports remote
     * playback becomes mRoute. When such a route is unselected, any remote playback client is
     * released and cleared, and mRoute is set to that route.
     */
    private final MediaRouter.Callback mediaRouterCallback =
            new MediaRouter.Callback() {
                @Override
                public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
                    Log.d(TAG, "onRouteSelected: route=" + route);
                    try {
                        if (route.supportsControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)) {
                            mRoute = route;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRouteUnselected(
                        MediaRouter router, MediaRouter.RouteInfo route, int reason) {
                    Log.d(TAG, "onRouteUnselected: route=" + route);
                    try {
                        if (route.supportsControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)) {
                            if (mRoute != null && remotePlaybackClient != null) {
                                remotePlaybackClient.release();
                                remotePlaybackClient = null;
                            }
                            mRoute = route;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

    /**
     * Fetches the streaming parameters from the EvvolinConstants map.
     * Returns null if an exception occurs.
     */
    final ChannelModel getStreamParameters(String channelName) {
        // Looks the channel up by name in the shared channel map on every call, so changes to the
        // shared model, such as a cleared preroll tag, are seen at once.
        ChannelModel channel = null;
        try {
            channel = EvvolinConstants.newChannelMap.get(channelName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * Method that shows an error text view over the player
     */
    final void showError(Context context, PlayerView playerView, String errorMsg) {
        // Adds a new full-size black error view on each call and keeps the newest in
        // errorTextView. An empty message is replaced by the channel's network or player message,
        // chosen by isInternetAvailable, or by built-in text when the channel is unknown. A null
        // message throws before the view is added. Tapping the view retries a build without a
        // preroll while online, and shows a toast while offline.
        Log.d(TAG, "inside showError");
        if (context != null) {
            try {
                errorTextView = new TextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
                        .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                errorTextView.setLayoutParams(layoutParams);

                errorTextView.setPadding(4, 4, 4, 4);
                errorTextView.setBackgroundColor(Color.BLACK);
                errorTextView.setTextColor(Color.WHITE);
                errorTextView.setGravity(Gravity.CENTER);
                if (errorTextView != null) {
                    if (errorMsg.isEmpty()) {
                        if (getStreamParameters(channelName) != null) {
                            if (!isInternetAvailable)
                                errorTextView.setText(getStreamParameters(channelName).getNetworkErrorMessage());
                            else
                                errorTextView.setText(getStreamParameters(channelName).getPlayerErrorMessage());
                        } else {
                            if (!isInternetAvailable)
                                errorTextView.setText("Check Internet Connection!!");
                            else
                                errorTextView.setText("Some issue occurs!! Please try again");
                        }
                    } else {
                        errorTextView.setText(errorMsg);
                    }
                }
                playerView.addView(errorTextView);
                // The spinner is hidden so that only the error text shows.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                errorTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (isInternetAvailable) {
                                removeExtraView();
                                // Resetting the flag lets the retry rebuild the player.
                                isAlreadyInitialized = false;
                                initializeExoPlayer(false);
                                errorTextView.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(context, "Check Network Connection!!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the thumbnail and the casting banner and hides the current spinner; the error and
     * replay views are left alone. The banner field is nulled so it is built again, while the
     * thumbnail field keeps its old view.
     */
    final void removeExtraView() {
        Log.d(TAG, "removeExtraView");
        try {
            if (thumbnailImageView != null) {
                playerView.removeView(thumbnailImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        try {
            if (dynamicCastingTextView != null) {
                playerView.removeView(dynamicCastingTextView);
                dynamicCastingTextView = null;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier replay view with a new full-size one. Its icon is looked up by name at
     * runtime and loaded with Glide.
     */
    final void showReplayIcon() {
        try {
            if (context != null) {
                if (replayImageView != null) {
                    playerView.removeView(replayImageView);
                }
                replayImageView = new ImageView(context);
                LinearLayout.LayoutParams layoutParams = new
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                replayImageView.setLayoutParams(layoutParams);
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.setMargins(36, 36, 36, 36);
                replayImageView.setScaleType(ImageView.ScaleType.CENTER);
                playerView.addView(replayImageView);
                Glide
                        .with(context)
                        .load(context.getResources().getIdentifier("ic_evvolin_replay", "drawable", context.getPackageName())).into(replayImageView);

                // Step back one position so that playNextVideo replays the current video
                replayImageView.setOnClickListener(view -> {
                    try {

                        if (getExoPlayerCallBack() != null) {
                            getExoPlayerCallBack().onReplay();
                        }

                        playerView.removeView(replayImageView);
                        // Example: with three items at index 2, the step gives 1, 2 > 1 holds, and
                        // playNextVideo moves back to 2 without a preroll. A single item goes from
                        // 0 to -1, and index 0 is replayed.
                        videoPosition = videoPosition - 1;
                        if (sizeOfList - 1 > videoPosition)
                            playNextVideo(false);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a loading view over the player.
     */
    final void showLoading() {
        // Clears the extra overlays, then adds a new wrapper with a 144-pixel white indeterminate
        // spinner centred over the player. progressBar then points at this new spinner. When
        // context is null, only the clearing happens.
        Log.d(TAG, "showLoading");
        try {
            removeExtraView();
            if (context != null) {
                RelativeLayout popupLayout = new RelativeLayout(context);
                progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
                progressBar.setIndeterminate(true);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setElevation(48.0f);
                progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                progressBar.setPadding(4, 4, 4, 4);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(144, 144);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                popupLayout.addView(progressBar, layoutParams);
                playerView.addView(popupLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for a null or empty URL or a missing context. Otherwise it clears the overlays,
     * adds a full-size thumbnail loaded by Glide, and places a new spinner above it.
     */
    private void showThumbnail(String url) {
        Log.d(TAG, "showThumbnail");
        if (url != null) {
            try {
                if (!url.isEmpty() && this.context != null) {
                    try {
                        removeExtraView();
                        thumbnailImageView = new ImageView(context);
                        LinearLayout.LayoutParams layoutParams = new
                                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        thumbnailImageView.setLayoutParams(layoutParams);
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;
                        layoutParams.weight = 1.0f;
                        thumbnailImageView.setPadding(0, 0, 0, 0);
                        thumbnailImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        playerView.addView(thumbnailImageView);

                        if (context != null) {
                            Glide
                                    .with(context)
                                    .load(url).into(thumbnailImageView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The spinner is added even when the thumbnail step above throws.
                    RelativeLayout popupLayout = new RelativeLayout(context);
                    progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
                    progressBar.setIndeterminate(true);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setElevation(48.0f);
                    progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                    progressBar.setPadding(4, 4, 4, 4);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(144, 144);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    popupLayout.addView(progressBar, layoutParams);
                    playerView.addView(popupLayout);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * Returns the registered player callback
     * */
    final synchronized VodExoPlayerCallBack getExoPlayerCallBack() {
        return vodExoPlayerCallBack;
    }

    /*
     * Set exoplayer callback
     * */
    public void setExoPlayerCallBack(VodExoPlayerCallBack exoPlayerCallBack) {
        // The stored callback receives playback, ad, cast, orientation and error notifications.
        // Every call site checks for null, so passing null turns them off.
        this.vodExoPlayerCallBack = exoPlayerCallBack;
    }

    /*
     * Play the next video from VOD list
     * */
    final void playNextVideo(boolean isRequired) {
        // Moves to the next item on the same player. The index is raised before it is used, so
        // callers must first check that a next item exists; both callers test sizeOfList - 1 >
        // videoPosition. It needs a player, the channel and a non-empty list.
        try {
            if (getStreamParameters(channelName) != null && !listOfVOD.isEmpty() && context != null && exoPlayer != null) {
                videoPosition = videoPosition + 1;
                showThumbnail(listOfVOD.get(videoPosition).getThumnailUrl());


                Log.d(TAG, "Player.STATE_ENDED: 4");
                //Create AdsLoader for preroll ads
                if (adsLoader != null) {
                    // The old ads loader is released, and a new one is built and attached before
                    // the new item is set.
                    adsLoader.setPlayer(null);
                    adsLoader.release();
                }
                prerollAdsListener(exoPlayer, context, channelName);

                adsLoader.setPlayer(exoPlayer);


                MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                // true attaches the channel's preroll tag when one is set, and false plays the
                // video alone.
                if(isRequired && getStreamParameters(channelName).getVodPrerollAdtag() != null
                        && !getStreamParameters(channelName).getVodPrerollAdtag().isEmpty()) {
                    mediaItemBuilder.setUri(Uri.parse(listOfVOD.get(videoPosition).getVideoUrl()));
                    mediaItemBuilder.setAdTagUri(Uri.parse(getStreamParameters(channelName).getVodPrerollAdtag()));
                }else{
                    mediaItemBuilder.setUri(Uri.parse(listOfVOD.get(videoPosition).getVideoUrl()));
                }
                mediaItem = mediaItemBuilder.build();

                exoPlayer.setMediaItem(mediaItem);
                exoPlayer.prepare();
                // Starts the new item from the beginning.
                exoPlayer.seekTo(0L);
                exoPlayer.setPlayWhenReady(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void autoPlayOnInternetConnection() {
        // Registers a network monitor callback. When the network returns after a loss, the error
        // view is hidden and the player rebuilt without a preroll, after the config is read first
        // if needed. The rebuild succeeds because the loss path ran resetOnCasting, which cleared
        // isAlreadyInitialized. On loss, the position is saved, the player torn down and the error
        // view shown.
        EvvolinNetworkManager.from(context).monitor((networkType, isNetworkAvaliable, isInternetAvaliable) -> {

                try {
                    Log.d(TAG, "call autoPlayOnInternetConnection.");
                    if (context != null && playerView != null) {
                        if (isNetworkAvaliable) {
                            if (errorTextView != null) {
                                errorTextView.setVisibility(View.GONE);
                            }
                            // Only the change from offline to online rebuilds the player; repeated
                            // online reports just hide the error view.
                            if (!isInternetAvailable) {
                                isInternetAvailable = true;
                                // When the config has not been read yet, the rebuild waits for the
                                // config loader's listener.
                                if (!EvvolinConstants.isConfigReadingCompleted) {
                                    EvvolinStatusInit.readConfig(context, channelName);
                                    EvvolinStatusInit.setEvvolinLoadListener(() -> {

                                        Log.d(TAG, "call initPlayerManager after setEvvolinLoadListener.");
                                        removeExtraView();
                                        initializeExoPlayer(false);
                                    });
                                } else {

                                    Log.d(TAG, "call initPlayerManager from else.");
                                    try {
                                        removeExtraView();
                                        initializeExoPlayer(false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            isInternetAvailable = false;
                            // Example: a drop at 42000 ms stores 42000, and the rebuild after
                            // recovery seeks back to 42 seconds.
                            if (exoPlayer != null)
                                currPos = exoPlayer.getCurrentPosition();
                            resetOnCasting();
                            // When no error view exists yet, showError creates one. The flag was
                            // just cleared, so it shows the offline text.
                            if (errorTextView != null) {
                                errorTextView.setVisibility(View.VISIBLE);
                            } else {
                                showError(context, playerView, "");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


        });
    }

    /**
     * Stops and releases the static player and the ads loader, and clears isAlreadyInitialized so
     * the next initializeExoPlayer builds again. The media session, router callback and audio
     * focus are left as they are. Without a player nothing is done.
     */
    private void resetOnCasting() {
        try {
            Log.d(TAG, "inside reset");
            if (exoPlayer == null) {
                return;
            }
            Log.d(TAG, "inside reset not null");

            if(adsLoader != null)
            {
                adsLoader.release();
            }

            // Playback is stopped before the release, and the field is nulled afterwards so the
            // audio loop and the null checks see no player.
            exoPlayer.stop();
            exoPlayer.release();
            isAlreadyInitialized = false;
            exoPlayer = null;


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Methods of prerollAds
     * */

    private void prerollAdsListener(ExoPlayer exoPlayer, Context context, String channelName) {

        // Builds a new IMA ads loader whose listeners forward ad events to the callback and to
        // analytics, and stores it in adsLoader; the caller attaches it to the player. The
        // exoPlayer captured by the listeners is the parameter passed at build time, not the
        // static field.
        try {
            Log.d(TAG, "inside prerollAdsListener");

        /*
         * Set an ad error listener and an ad event listener and pass them to the AdsLoader.
         * */

            AdErrorEvent.AdErrorListener errorListener = event -> {
                try {
                    // Ad errors are only counted and logged here.
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "adError", "", 1);
                    Log.d(TAG, "Preroll Ad Error Event: " + event.getError().getErrorCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            };

            // Each event type is matched in turn. Types that are not listed, and those with empty
            // cases, reach only the log line above.
            AdEvent.AdEventListener eventListener = event -> {
                try {
                    String prefix = "Preroll ";

                    Log.d(TAG, prefix + "AdEvent: " + event.getType().toString());

                    switch (event.getType()) {
                        // STARTED tells the callback, then removes the thumbnail and spinner so
                        // the ad is visible.
                        case STARTED:
                            if (getExoPlayerCallBack() != null) {
                                getExoPlayerCallBack().onPreRollAdStarted(event.getAd());
                            }
                            removeExtraView();
                            Log.d(TAG, "PREROLL ADSTARTED");
                            EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "adImpression", "", 1);
                            break;
                        // A finished ad is counted and reported to the callback.
                        case COMPLETED:
                            EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "adComplete", "", 1);
                            if (getExoPlayerCallBack() != null) {
                                getExoPlayerCallBack().onPreRollAdCompleted();
                            }
                            break;
                        case ALL_ADS_COMPLETED:
                            break;
                        case SKIPPED:
                            EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "adsKIP", "", 1);
                            break;
                        case AD_BUFFERING:
                            EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "adBuffering", "", 1);
                            break;
                        case AD_PROGRESS:
                            break;
                        // A click pauses the captured player, and TAPPED below resumes it.
                        case CLICKED:
                            EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "adClick", "", 1);
                            try {
                                Log.d(TAG, "CLICKED");
                                if (exoPlayer != null) {
                                    exoPlayer.setPlayWhenReady(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case AD_BREAK_READY:
                            break;
                        case AD_PERIOD_STARTED:
                            break;
                        case AD_PERIOD_ENDED:
                            break;
                        case PAUSED:
                            try {
                                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "adPaused", "", 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case RESUMED:
                            try {
                                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "adResumed", "", 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case LOG:
                            EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(channelName + " - VOD", "adLog", "", 1);
                            Log.d(TAG, prefix + "log error msg:" + event.getAdData().toString());
                            break;
                        case TAPPED:
                            try {

                                // A tap resumes the captured player only when it is not already
                                // playing.
                                if (exoPlayer != null && !exoPlayer.isPlaying()) {
                                    exoPlayer.setPlayWhenReady(true);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            };

             // The preload timeout is 10000 ms, and both boolean options passed to the builder are
             // true.
             int playIntervalInMs = 10000;
            int widthInPx = -1;
            int heightInPx = -1;
            boolean playAdBeforeStart =true, playAdAfterEnd = true;

            int retryInMs = -1;

            // The loader is built with the application context.
            // widthInPx, heightInPx and retryInMs (-1) are the builder's defaults, so not set.
            adsLoader = new ImaAdsLoader.Builder(context.getApplicationContext())
                    .setAdPreloadTimeoutMs(playIntervalInMs)
                    .setFocusSkipButtonWhenAvailable(playAdBeforeStart).setPlayAdBeforeStartPosition(playAdAfterEnd)
                    .setAdErrorListener(errorListener).setAdEventListener(eventListener)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry points for the listener holders, which pass the manager they hold.
     */
    public static void initializeAfterConfigLoad(VODStyledPlayerManager manager) {
        Log.d(TAG, "call initializeExoPlayer");
        if (manager.getStreamParameters(manager.channelName) != null) {
            manager.initializeExoPlayer(true);
        }
    }

    /**
     * Shows the cast icon for any state other than no devices available, when the icon exists.
     */
    public static void onCastStateChanged(VODStyledPlayerManager manager, int state) {
        if (state != CastState.NO_DEVICES_AVAILABLE && manager.mExoCastIcon != null) {
            manager.mExoCastIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the manager's current loader, whatever the ads configuration holds.
     */
    public static ImaAdsLoader getAdsLoader(VODStyledPlayerManager manager, MediaItem.AdsConfiguration adsConfiguration) {
        return manager.adsLoader;
    }

    /**
     * Listens to each built local player for the manager. It shows loading on buffering, clears
     * overlays and sets up the cast button on READY, advances or shows the replay icon on ENDED,
     * and maps errors to the error view. Each change is also forwarded to the registered callback
     * and to analytics. The play and ad checks read the static player directly.
     */
    static final class StyledPlayerEventListener implements Player.Listener {
        public final VODStyledPlayerManager outer;
        public final PlayerView playerView;
        public final Context context;
        private PlayerManagerPlaybackListener castStateListener;

        public StyledPlayerEventListener(VODStyledPlayerManager outer, PlayerView playerView, Context context) {
            this.outer = outer;
            this.playerView = playerView;
            this.context = context;
        }

        // Receives the new cast state; shows the cast icon unless the state is 1
        private void updateCastIconVisibility(int castState) {
            if (castState != CastState.NO_DEVICES_AVAILABLE && outer.mExoCastIcon != null) {
                outer.mExoCastIcon.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Static entry that passes a cast state to the listener's icon update.
         */
        public static void dispatchPlaybackState(StyledPlayerEventListener listener, int castState) {
            listener.updateCastIconVisibility(castState);
        }

        @Override
        public void onEvents(Player player, Player.Events events) {

        }

        @Override
        public void onTracksChanged(Tracks tracks) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            try {
                Log.d(TAG, "onLoadingChanged: isLoading :: " + isLoading);
                if (outer.getExoPlayerCallBack() != null)
                    outer.getExoPlayerCallBack().onLoadingChanged(isLoading);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // For each state, the switch first handles overlays and advancing. The callback then
            // receives READY as a boolean, play or pause is reported, analytics events follow, and
            // the quality icon is updated last.
            Log.d(TAG, "onPlayerStateChanged: :: " + state);
            try {
                String stateString = "";
                switch (state) {
                    case Player.STATE_IDLE:
                        stateString = "STATE_IDLE";
                        break;
                    case Player.STATE_BUFFERING:
                        // Each buffering state lays a new spinner over the player through
                        // showLoading, which also removes the thumbnail.
                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(outer.channelName + " - VOD", "buffer", "", 1L);
                        stateString = "STATE_BUFFERING";
                        outer.showLoading();

                        break;
                    case Player.STATE_READY:
                        if (outer.progressBar != null)
                            outer.progressBar.setVisibility(View.GONE);

                        stateString = "STATE_READY";
                        Log.d(TAG, "playing: :: " + state);
                        break;
                    case Player.STATE_ENDED:
                        stateString = "STATE_ENDED";

                        // On ENDED the next item plays without a preroll when one exists. With
                        // three items, index 0 or 1 advances, and index 2 shows the replay icon.
                        if (outer.getExoPlayerCallBack() != null)
                            outer.getExoPlayerCallBack().onCurrentVideoEnds();

                            if (outer.sizeOfList - 1 > outer.videoPosition)
                                outer.playNextVideo(false);
                            else {
                                outer.removeExtraView();
                                outer.showReplayIcon();
                            }

                        break;
                }
                if (outer.getExoPlayerCallBack() != null)
                    outer.getExoPlayerCallBack().onPlayerStateChanged(state == Player.STATE_READY, stateString);
                if (state == Player.STATE_READY) {
                    try {
                        if (outer.replayImageView != null)
                            playerView.removeView(outer.replayImageView);
                        outer.removeExtraView();
                        if (outer.mExoCastIcon != null
                                && context != null
                                && outer.mCastContext != null) {
                            CastButtonFactory.setUpMediaRouteButton(context, outer.mExoCastIcon);
                            if (outer.mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE)
                                outer.mExoCastIcon.setVisibility(View.VISIBLE);
                            // One listener is registered on the first READY. Later cast-state changes
                            // arrive through dispatchPlaybackState.
                            if (castStateListener == null) {
                                castStateListener = new PlayerManagerPlaybackListener(this);
                                outer.mCastContext.addCastStateListener(castStateListener);
                            }
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                try {
                    // Play is reported only on READY with getPlayWhenReady() true and isPlayingAd() false. In every other
                    // state where isPlayingAd() is false, including buffering and idle, onPlayerPause fires
                    // instead.
                    if (VODStyledPlayerManager.exoPlayer != null && state == Player.STATE_READY && VODStyledPlayerManager.exoPlayer.getPlayWhenReady() && !VODStyledPlayerManager.exoPlayer.isPlayingAd()) {
                        if (state == Player.STATE_READY) {
                            outer.removeExtraView();
                            outer.playerIsPaused = false;
                            if (outer.getExoPlayerCallBack() != null)
                                outer.getExoPlayerCallBack().onPlayerPlay();
                        }
                    } else if (VODStyledPlayerManager.exoPlayer != null && !VODStyledPlayerManager.exoPlayer.isPlayingAd()) {
                        if (outer.getExoPlayerCallBack() != null)
                            outer.getExoPlayerCallBack().onPlayerPause();
                        outer.isPlaying = false;
                    }
                    // Same split when isPlayingAd() is true: ad play on READY with getPlayWhenReady() true, otherwise ad
                    // pause.
                    if (VODStyledPlayerManager.exoPlayer != null && state == Player.STATE_READY && VODStyledPlayerManager.exoPlayer.getPlayWhenReady() && VODStyledPlayerManager.exoPlayer.isPlayingAd()) {
                        if (state == Player.STATE_READY) {
                            if (outer.getExoPlayerCallBack() != null)
                                outer.getExoPlayerCallBack().onPlayerAdPlay();
                        }
                    } else if (VODStyledPlayerManager.exoPlayer != null && VODStyledPlayerManager.exoPlayer.isPlayingAd()) {
                        if (outer.getExoPlayerCallBack() != null)
                            outer.getExoPlayerCallBack().onPlayerAdPause();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (state == Player.STATE_READY) {
                    // The duration in whole seconds is sent with the watch duration event; 125000
                    // ms gives 125.
                    long timeLive=VODStyledPlayerManager.exoPlayer.getDuration();

                    long min = TimeUnit.MILLISECONDS.toMinutes(timeLive);
                    long second = TimeUnit.MILLISECONDS.toSeconds(timeLive);

                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(outer.channelName+ " - VOD", "totalLiveWatchDurationSecs_" + outer.channelName, outer.channelName, second);
                    // Every buffering state sets isPause, so a READY reached through buffering,
                    // including the first start, is reported as resume. play_ is sent only for a
                    // READY with no buffering since the last resume or end.
                    if (outer.isPause) {
                        outer.isPause = false;
                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(outer.channelName+ " - VOD", "resume", "", 1L);
                    } else {
                        EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(outer.channelName + " - VOD", "play_" + outer.channelName, outer.channelName, 1L);
                    }
                }

                if(state == Player.STATE_BUFFERING) {
                    outer.isPause = true;
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(outer.channelName+ " - VOD", "pause", "", 1L);
                }

                if(state == Player.STATE_ENDED) {
                    outer.isPause = false;
                    EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(outer.channelName+ " - VOD", "end", "", 1L);
                }

                outer.updateButtonVisibility();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * The remaining callbacks do nothing; state changes are handled in onPlaybackStateChanged.
         */
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        /**
         * Hides the spinner, tells the callback, and counts the error with its code as the value,
         * then shows the error view. Five codes get the channel's player message plus a code
         * label; for example, message M on a timeout becomes M, a newline and (TYPE_TIMEOUT).
         * Other codes, or a missing message, leave msg empty, so showError picks the network or
         * player message itself.
         */
        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            try {
                if (outer.progressBar != null)
                    outer.progressBar.setVisibility(View.GONE);
                Log.d(TAG, "error.type: " + error.getErrorCodeName() + " with message: " + error.getMessage());
                if (outer.getExoPlayerCallBack() != null) {
                    outer.getExoPlayerCallBack().onPlayerError(error);
                }

                EvvolinAnalytics.getEvvolinAnalytics().sendGAEvent(outer.channelName + " - VOD", "playerError", error.getMessage(), error.errorCode);

                String msg = "";


                switch (error.errorCode) {
                    case PlaybackException.ERROR_CODE_UNSPECIFIED:
                        Log.d(TAG, "TYPE_UNSPECIFIED: " + error.getLocalizedMessage());
                        if (outer.getStreamParameters(outer.channelName) != null
                                && outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() != null
                                && !outer.getStreamParameters(outer.channelName).getPlayerErrorMessage().isEmpty())
                            msg = outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() + "\n(TYPE_UNSPECIFIED)";
                        break;
                    case PlaybackException.ERROR_CODE_REMOTE_ERROR:
                        Log.d(TAG, "TYPE_REMOTE: " + error.getLocalizedMessage());
                        if (outer.getStreamParameters(outer.channelName) != null
                                && outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() != null
                                && !outer.getStreamParameters(outer.channelName).getPlayerErrorMessage().isEmpty())
                            msg = outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() + "\n(TYPE_REMOTE)";
                        break;
                    case PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS:
                        Log.d(TAG, "TYPE_BAD_HTTP_STATUS: " + error.getLocalizedMessage());
                        if (outer.getStreamParameters(outer.channelName) != null
                                && outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() != null
                                && !outer.getStreamParameters(outer.channelName).getPlayerErrorMessage().isEmpty())
                            msg = outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() + "\n(TYPE_BAD_HTTP_STATUS)";
                        break;
                    case PlaybackException.ERROR_CODE_TIMEOUT:
                        Log.d(TAG, "TYPE_TIMEOUT: " + error.getLocalizedMessage());
                        if (outer.getStreamParameters(outer.channelName) != null
                                && outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() != null
                                && !outer.getStreamParameters(outer.channelName).getPlayerErrorMessage().isEmpty())
                            msg = outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() + "\n(TYPE_TIMEOUT)";
                        break;
                    case PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE:
                        Log.d(TAG, "TYPE_SOURCE: " + error.getLocalizedMessage());
                        if (outer.getStreamParameters(outer.channelName) != null
                                && outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() != null
                                && !outer.getStreamParameters(outer.channelName).getPlayerErrorMessage().isEmpty())
                            msg = outer.getStreamParameters(outer.channelName).getPlayerErrorMessage() + "\n(TYPE_SOURCE)";
                        break;
                    default:
                        Log.d(TAG, "Some Error with Player " + error.getMessage());
                }
                // Each error adds a new error view over the player and replaces the one held in
                // errorTextView.
                outer.showError(context, playerView, msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onMetadata(Metadata metadata) {

        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {

        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition,  int reason) {

        }

        @Override
        public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {

        }

        @Override
        @Deprecated
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onAvailableCommandsChanged(Player.Commands availableCommands) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onPlayerErrorChanged(@Nullable PlaybackException error) {

        }

        @Override
        @Deprecated
        public void onPositionDiscontinuity(int reason) {

        }

        public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

        }

        public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

        }

        public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {

        }

        public void onAudioSessionIdChanged(int audioSessionId) {

        }

        public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

        }

        @Override
        public void onVolumeChanged(float volume) {

        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

        }

        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

        }

        public void onDeviceVolumeChanged(int volume, boolean muted) {

        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {

        }

        @Override
        public void onRenderedFirstFrame() {

        }

        @Override
        @Deprecated
        public void onCues(List cues) {

        }

        @Override
        public void onCues(CueGroup cueGroup) {

        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {

        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

        }

        public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

        }

        @Override
        public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

        }
    }
}
