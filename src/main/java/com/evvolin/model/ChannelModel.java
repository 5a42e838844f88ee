/*
 * Holds one channel's configuration as read from JSON by Gson, which matches each annotated field
 * to its snake_case key by reflection and writes the field directly, bypassing the setters. The
 * values cover stream and page URLs, ad unit identifiers and ad tags, on/off flags for banners,
 * interstitials, picture-in-picture and casting, user-facing messages, and the settings of a token
 * request. Fields with an initializer keep that value when their key is missing from the JSON,
 * because the class's implicit no-argument constructor runs before Gson fills anything. Other
 * object fields stay null, and the primitive flag stays false. After parsing, values are read or
 * replaced through plain getter and setter pairs.
 */
package com.evvolin.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * No logic or checks live here: a field holds whatever Gson or a setter last stored, with no
 * validation of URLs, counts or identifiers. Getters hand back the stored reference itself, so a
 * list obtained from one is the very object this model holds.
 */
public class ChannelModel {

    /**
     * Boxed Boolean, Integer and String fields that have no initializer are null when the JSON
     * omits their key. A caller must therefore check for null before unboxing one in a condition
     * such as if (model.getEnablePip()).
     */
    @SerializedName("app_id")
    private String appId;
    @SerializedName("audio_interstitial_preroll")
    private Boolean audioInterstitialPreroll;
    @SerializedName("audio_on_player")
    private Boolean audioOnPlayer;
    @SerializedName("audio_preroll_interstitial_id_admob")
    private String audioPrerollInterstitialIdAdmob;
    @SerializedName("blank_url")
    private String blankUrl;
    @SerializedName("channel_name")
    private String channelName;
    @SerializedName("chromecast_title")
    private String chromecastTitle;
    @SerializedName("disable_firebase_analytics")
    private Boolean disableFirebaseAnalytics;
    @SerializedName("disable_midroll_adtags")
    private Boolean disableMidrollAdtags;
    @SerializedName("disable_playerError_analytics")
    private Boolean disableplayerErrorAnalytics;
    @SerializedName("enable_cast_player")
    private Boolean enableCastPlayer;
    @SerializedName("enable_midroll_via")
    private String enableMidrollVia;
    @SerializedName("enable_pip")
    private Boolean enablePip;
    @SerializedName("enable_pip_audio")
    private Boolean enablePipAudio;
    @SerializedName("enable_settings")
    private Boolean enableSettings;
    @SerializedName("enable_web_view")
    private Boolean enableWebView;
    @SerializedName("ga_analytics_id")
    private String gaAnalyticsId;
    @SerializedName("is_vmap")
    private Boolean isVmap;

    @SerializedName("livetv_audio_url")
    private String livetvAudioUrl;
    @SerializedName("livetv_bottom_banner_display")
    private Boolean livetvBottomBannerDisplay;
    @SerializedName("livetv_bottom_banner_id_admob")
    private String livetvBottomBannerIdAdmob;
    @SerializedName("livetv_bottom_landscape_banner_display")
    private Boolean livetvBottomLandscapeBannerDisplay;
    @SerializedName("livetv_bottom_landscape_banner_id_admob")
    private String livetvBottomLandscapeBannerIdAdmob;
    @SerializedName("livetv_interstitial_back")
    private Boolean livetvInterstitialBack;
    @SerializedName("livetv_interstitial_id_admob")
    private String livetvInterstitialIdAdmob;
    @SerializedName("livetv_interstitial_preroll")
    private Boolean livetvInterstitialPreroll;
    @SerializedName("livetv_preroll_interstitial_id_admob")
    private String livetvPrerollInterstitialIdAdmob;

    /**
     * This field has no SerializedName, so Gson looks for a key spelled exactly livetvTokenUrl.
     * When that key is missing, the field keeps the empty string, which lets callers use string
     * methods on it without a null check. An explicit JSON null still replaces the default with
     * null.
     */
    private String livetvTokenUrl = "";

    /**
     * Starts as the empty string, like livetvTokenUrl, but is filled from the livetv_url key.
     */
    @SerializedName("livetv_url")
    private String livetvUrl = "";
    @SerializedName("livetv_top_banner_display")
    private Boolean livetvTopBannerDisplay;
    @SerializedName("livetv_top_banner_id_admob")
    private String livetvTopBannerIdAdmob;
    @SerializedName("loader_gif_url")
    private String loaderGifUrl;
    /**
     * Stays null when max_midroll_ads is missing, so comparing a running count against it needs a
     * null check first.
     */
    @SerializedName("max_midroll_ads")
    private Integer maxMidrollAds;
    @SerializedName("midroll_loading_message")
    private String midrollLoadingMessage;
    @SerializedName("midroll_resuming_message")
    private String midrollResumingMessage;
    @SerializedName("network_error_message")
    private String networkErrorMessage;
    @SerializedName("player_error_message")
    private String playerErrorMessage;
    @SerializedName("polling_url")
    private String pollingUrl;
    @SerializedName("poster_image")
    private String posterImage;
    @SerializedName("preroll_adtag")
    private String prerollAdtag;

    /**
     * Unlike the boxed flags, this is a primitive boolean. A missing key leaves it false and Gson
     * skips a JSON null for it, so getTokenAuthEnabled cannot return null.
     */
    @SerializedName("token_auth_enabled")
    private boolean tokenAuthEnabled;
    /**
     * The key, including the spelling interstital, has to match the JSON letter for letter.
     * Otherwise the field stays null.
     */
    @SerializedName("videoplay_duration_for_interstital_in_secs")
    private Integer videoplayDurationForInterstitalInSecs;
    @SerializedName("vmap_adtag")
    private String vmapAdtag;
    @SerializedName("vod_bottom_banner_display")
    private Boolean vodBottomBannerDisplay;
    @SerializedName("vod_bottom_banner_id_admob")
    private String vodBottomBannerIdAdmob;
    @SerializedName("vod_bottom_landscape_banner_display")
    private Boolean vodBottomLandscapeBannerDisplay;
    /**
     * Read from vod_landscape_banner_id_admob, a key that lacks the bottom segment found in the
     * field and accessor names. Renaming the key to match the field would stop existing JSON from
     * filling it.
     */
    @SerializedName("vod_landscape_banner_id_admob")
    private String vodBottomLandscapeBannerIdAdmob;
    @SerializedName("vod_interstitial_back")
    private Boolean vodInterstitialBack;
    @SerializedName("vod_interstitial_id_admob")
    private String vodInterstitialIdAdmob;
    @SerializedName("vod_interstitial_preroll")
    private Boolean vodInterstitialPreroll;
    @SerializedName("vod_preroll_adtag")
    private String vodPrerollAdtag;
    @SerializedName("vod_preroll_interstitial_id_admob")
    private String vodPrerollInterstitialIdAdmob;
    @SerializedName("vod_top_banner_display")
    private Boolean vodTopBannerDisplay;
    @SerializedName("vod_top_banner_id_admob")
    private String vodTopBannerIdAdmob;
    @SerializedName("web_view_url")
    private String webViewUrl;

    /**
     * The token request settings from here on start as empty strings or false, so a missing key
     * gives a non-null default. Only an explicit JSON null makes one of them null.
     */
    @SerializedName("token_auth_api")
    private String tokenAuthApi = "";

    /**
     * Boxed but defaulted to false. Its accessors are named getTokenPost and setTokenPost, without
     * the is prefix the field carries.
     */
    @SerializedName("is_token_post")
    private Boolean isTokenPost = false;

    @SerializedName("token_key")
    private String tokenKey = "";

    @SerializedName("token_base_api")
    private String tokenBaseApi = "";

    @SerializedName("token_auth")
    private String tokenAuth = "";

    /**
     * Can still return null despite the false default, if the JSON held an explicit null for
     * is_token_post or setTokenPost was given null.
     */
    public Boolean getTokenPost() {
        return isTokenPost;
    }

    public void setTokenPost(Boolean tokenPost) {
        isTokenPost = tokenPost;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    public String getTokenBaseApi() {
        return tokenBaseApi;
    }

    public void setTokenBaseApi(String tokenBaseApi) {
        this.tokenBaseApi = tokenBaseApi;
    }

    public String getTokenAuth() {
        return tokenAuth;
    }

    public void setTokenAuth(String tokenAuth) {
        this.tokenAuth = tokenAuth;
    }

    public String getTokenAuthApi() {
        return tokenAuthApi;
    }

    public void setTokenAuthApi(String tokenAuthApi) {
        this.tokenAuthApi = tokenAuthApi;
    }

    /**
     * Returns the list Gson built, or null when token_headers was missing, since the field starts
     * as null. Callers must check before iterating.
     */
    public List<TokenHeader> getTokenHeaders() {
        return tokenHeaders;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through getTokenHeaders.
     */
    public void setTokenHeaders(List<TokenHeader> tokenHeaders) {
        this.tokenHeaders = tokenHeaders;
    }

    /**
     * Declared below the accessors that use it; Java resolves fields regardless of where they
     * appear in the class body.
     */
    @SerializedName("token_headers")
    private List<TokenHeader> tokenHeaders = null;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList from the JSON array. It stays null when
     * midroll_adtag is missing or null.
     */
    @SerializedName("midroll_adtag")
    private ArrayList<String> midrollAdtag = null;

    /**
     * Defaults to 60 when the key is missing. The field name already equals its key, so the
     * SerializedName here only restates it.
     */
    @SerializedName("total_live_watch_duration_in_secs")
    private Integer total_live_watch_duration_in_secs = 60;

    /**
     * Returns 60 unless the JSON or setTotal_live_watch_duration_in_secs supplied another value,
     * and that value may be null.
     */
    public Integer getTotal_live_watch_duration_in_secs() {
        return total_live_watch_duration_in_secs;
    }

    /**
     * Passing null replaces the 60 default with null, and nothing restores the default afterwards.
     */
    public void setTotal_live_watch_duration_in_secs(Integer total_live_watch_duration_in_secs) {
        this.total_live_watch_duration_in_secs = total_live_watch_duration_in_secs;
    }

    /**
     * Like livetvTokenUrl, this field has no SerializedName. It is filled only from a key spelled
     * livetvAudioTokenUrl and otherwise stays the empty string.
     */
    private String livetvAudioTokenUrl = "";

    public String getLivetvAudioTokenUrl() {
        return livetvAudioTokenUrl;
    }

    public void setLivetvAudioTokenUrl(String livetvAudioTokenUrl) {
        this.livetvAudioTokenUrl = livetvAudioTokenUrl;
    }

    public String getLivetvTokenUrl() {
        return livetvTokenUrl;
    }

    public void setLivetvTokenUrl(String livetvTokenUrl) {
        this.livetvTokenUrl = livetvTokenUrl;
    }

    /**
     * Uses the get prefix rather than is for a primitive boolean, so callers must look it up by
     * that name.
     */
    public boolean getTokenAuthEnabled() {
        return tokenAuthEnabled;
    }

    public void setTokenAuthEnabled(boolean tokenAuthEnabledonly) {
        this.tokenAuthEnabled = tokenAuthEnabledonly;
    }

    /**
     * The accessors from here to getWebViewUrl return the raw field values with no fallback or
     * conversion. Each returns null where its key was missing from the JSON.
     */
    public String getAppId() {
        return appId;
    }

    public Boolean getAudioInterstitialPreroll() {
        return audioInterstitialPreroll;
    }

    public Boolean getAudioOnPlayer() {
        return audioOnPlayer;
    }

    public String getAudioPrerollInterstitialIdAdmob() {
        return audioPrerollInterstitialIdAdmob;
    }

    public String getBlankUrl() {
        return blankUrl;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChromecastTitle() {
        return chromecastTitle;
    }

    public Boolean getDisableFirebaseAnalytics() {
        return disableFirebaseAnalytics;
    }

    public Boolean getDisableMidrollAdtags() {
        return disableMidrollAdtags;
    }

    public Boolean getDisableplayerErrorAnalytics() {
        return disableplayerErrorAnalytics;
    }

    public Boolean getEnableCastPlayer() {
        return enableCastPlayer;
    }

    public String getEnableMidrollVia() {
        return enableMidrollVia;
    }

    public Boolean getEnablePip() {
        return enablePip;
    }

    public Boolean getEnablePipAudio() {
        return enablePipAudio;
    }

    public Boolean getEnableSettings() {
        return enableSettings;
    }

    public Boolean getEnableWebView() {
        return enableWebView;
    }

    public String getGaAnalyticsId() {
        return gaAnalyticsId;
    }

    public Boolean getIsVmap() {
        return isVmap;
    }

    public String getLivetvAudioUrl() {
        return livetvAudioUrl;
    }

    public Boolean getLivetvBottomBannerDisplay() {
        return livetvBottomBannerDisplay;
    }

    public String getLivetvBottomBannerIdAdmob() {
        return livetvBottomBannerIdAdmob;
    }

    public Boolean getLivetvBottomLandscapeBannerDisplay() {
        return livetvBottomLandscapeBannerDisplay;
    }

    public String getLivetvBottomLandscapeBannerIdAdmob() {
        return livetvBottomLandscapeBannerIdAdmob;
    }

    public Boolean getLivetvInterstitialBack() {
        return livetvInterstitialBack;
    }

    public String getLivetvInterstitialIdAdmob() {
        return livetvInterstitialIdAdmob;
    }

    public Boolean getLivetvInterstitialPreroll() {
        return livetvInterstitialPreroll;
    }

    public String getLivetvPrerollInterstitialIdAdmob() {
        return livetvPrerollInterstitialIdAdmob;
    }

    public Boolean getLivetvTopBannerDisplay() {
        return livetvTopBannerDisplay;
    }

    public String getLivetvTopBannerIdAdmob() {
        return livetvTopBannerIdAdmob;
    }

    public String getLivetvUrl() {
        return livetvUrl;
    }

    public String getLoaderGifUrl() {
        return loaderGifUrl;
    }

    public Integer getMaxMidrollAds() {
        return maxMidrollAds;
    }

    /**
     * Returns the list itself, not a copy. Adding or removing tags through it changes what every
     * later call to this getter sees.
     */
    public ArrayList<String> getMidrollAdtag() {
        return midrollAdtag;
    }

    public String getMidrollLoadingMessage() {
        return midrollLoadingMessage;
    }

    public String getMidrollResumingMessage() {
        return midrollResumingMessage;
    }

    public String getNetworkErrorMessage() {
        return networkErrorMessage;
    }

    public String getPlayerErrorMessage() {
        return playerErrorMessage;
    }

    public String getPollingUrl() {
        return pollingUrl;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public String getPrerollAdtag() {
        return prerollAdtag;
    }

    /**
     * Returns null when the key was missing, so arithmetic on the result, such as comparing
     * elapsed seconds against it, needs a null check first.
     */
    public Integer getVideoplayDurationForInterstitalInSecs() {
        return videoplayDurationForInterstitalInSecs;
    }

    public String getVmapAdtag() {
        return vmapAdtag;
    }

    public Boolean getVodBottomBannerDisplay() {
        return vodBottomBannerDisplay;
    }

    public String getVodBottomBannerIdAdmob() {
        return vodBottomBannerIdAdmob;
    }

    public Boolean getVodBottomLandscapeBannerDisplay() {
        return vodBottomLandscapeBannerDisplay;
    }

    public String getVodBottomLandscapeBannerIdAdmob() {
        return vodBottomLandscapeBannerIdAdmob;
    }

    public Boolean getVodInterstitialBack() {
        return vodInterstitialBack;
    }

    public String getVodInterstitialIdAdmob() {
        return vodInterstitialIdAdmob;
    }

    public Boolean getVodInterstitialPreroll() {
        return vodInterstitialPreroll;
    }

    public String getVodPrerollAdtag() {
        return vodPrerollAdtag;
    }

    public String getVodPrerollInterstitialIdAdmob() {
        return vodPrerollInterstitialIdAdmob;
    }

    public Boolean getVodTopBannerDisplay() {
        return vodTopBannerDisplay;
    }

    public String getVodTopBannerIdAdmob() {
        return vodTopBannerIdAdmob;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }


    /**
     * The setters from here to setWebViewUrl assign the argument unchanged, null included, and do
     * nothing else. Gson does not call them while parsing, so code placed in them would not run
     * for JSON input.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAudioInterstitialPreroll(Boolean audioInterstitialPreroll) {
        this.audioInterstitialPreroll = audioInterstitialPreroll;
    }

    public void setAudioOnPlayer(Boolean audioOnPlayer) {
        this.audioOnPlayer = audioOnPlayer;
    }

    public void setAudioPrerollInterstitialIdAdmob(String audioPrerollInterstitialIdAdmob) {
        this.audioPrerollInterstitialIdAdmob = audioPrerollInterstitialIdAdmob;
    }

    public void setBlankUrl(String blankUrl) {
        this.blankUrl = blankUrl;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChromecastTitle(String chromecastTitle) {
        this.chromecastTitle = chromecastTitle;
    }

    public void setDisableFirebaseAnalytics(Boolean disableFirebaseAnalytics) {
        this.disableFirebaseAnalytics = disableFirebaseAnalytics;
    }

    public void setDisableMidrollAdtags(Boolean disableMidrollAdtags) {
        this.disableMidrollAdtags = disableMidrollAdtags;
    }

    public void setDisableplayerErrorAnalytics(Boolean disableplayerErrorAnalytics) {
        this.disableplayerErrorAnalytics = disableplayerErrorAnalytics;
    }

    public void setEnableCastPlayer(Boolean enableCastPlayer) {
        this.enableCastPlayer = enableCastPlayer;
    }

    public void setEnableMidrollVia(String enableMidrollVia) {
        this.enableMidrollVia = enableMidrollVia;
    }

    public void setEnablePip(Boolean enablePip) {
        this.enablePip = enablePip;
    }

    public void setEnablePipAudio(Boolean enablePipAudio) {
        this.enablePipAudio = enablePipAudio;
    }

    public void setEnableSettings(Boolean enableSettings) {
        this.enableSettings = enableSettings;
    }

    public void setEnableWebView(Boolean enableWebView) {
        this.enableWebView = enableWebView;
    }

    public void setGaAnalyticsId(String gaAnalyticsId) {
        this.gaAnalyticsId = gaAnalyticsId;
    }

    public void setIsVmap(Boolean isVmap) {
        this.isVmap = isVmap;
    }

    public void setLivetvAudioUrl(String livetvAudioUrl) {
        this.livetvAudioUrl = livetvAudioUrl;
    }

    public void setLivetvBottomBannerDisplay(Boolean livetvBottomBannerDisplay) {
        this.livetvBottomBannerDisplay = livetvBottomBannerDisplay;
    }

    public void setLivetvBottomBannerIdAdmob(String livetvBottomBannerIdAdmob) {
        this.livetvBottomBannerIdAdmob = livetvBottomBannerIdAdmob;
    }

    public void setLivetvBottomLandscapeBannerDisplay(Boolean livetvBottomLandscapeBannerDisplay) {
        this.livetvBottomLandscapeBannerDisplay = livetvBottomLandscapeBannerDisplay;
    }

    public void setLivetvBottomLandscapeBannerIdAdmob(String livetvBottomLandscapeBannerIdAdmob) {
        this.livetvBottomLandscapeBannerIdAdmob = livetvBottomLandscapeBannerIdAdmob;
    }

    public void setLivetvInterstitialBack(Boolean livetvInterstitialBack) {
        this.livetvInterstitialBack = livetvInterstitialBack;
    }

    public void setLivetvInterstitialIdAdmob(String livetvInterstitialIdAdmob) {
        this.livetvInterstitialIdAdmob = livetvInterstitialIdAdmob;
    }

    public void setLivetvInterstitialPreroll(Boolean livetvInterstitialPreroll) {
        this.livetvInterstitialPreroll = livetvInterstitialPreroll;
    }

    public void setLivetvPrerollInterstitialIdAdmob(String livetvPrerollInterstitialIdAdmob) {
        this.livetvPrerollInterstitialIdAdmob = livetvPrerollInterstitialIdAdmob;
    }

    public void setLivetvTopBannerDisplay(Boolean livetvTopBannerDisplay) {
        this.livetvTopBannerDisplay = livetvTopBannerDisplay;
    }

    public void setLivetvTopBannerIdAdmob(String livetvTopBannerIdAdmob) {
        this.livetvTopBannerIdAdmob = livetvTopBannerIdAdmob;
    }

    public void setLivetvUrl(String livetvUrl) {
        this.livetvUrl = livetvUrl;
    }

    public void setLoaderGifUrl(String loaderGifUrl) {
        this.loaderGifUrl = loaderGifUrl;
    }

    public void setMaxMidrollAds(Integer maxMidrollAds) {
        this.maxMidrollAds = maxMidrollAds;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to it show up
     * through getMidrollAdtag.
     */
    public void setMidrollAdtag(ArrayList<String> midrollAdtag) {
        this.midrollAdtag = midrollAdtag;
    }

    public void setMidrollLoadingMessage(String midrollLoadingMessage) {
        this.midrollLoadingMessage = midrollLoadingMessage;
    }

    public void setMidrollResumingMessage(String midrollResumingMessage) {
        this.midrollResumingMessage = midrollResumingMessage;
    }

    public void setNetworkErrorMessage(String networkErrorMessage) {
        this.networkErrorMessage = networkErrorMessage;
    }

    public void setPlayerErrorMessage(String playerErrorMessage) {
        this.playerErrorMessage = playerErrorMessage;
    }

    public void setPollingUrl(String pollingUrl) {
        this.pollingUrl = pollingUrl;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    public void setPrerollAdtag(String prerollAdtag) {
        this.prerollAdtag = prerollAdtag;
    }

    public void setVideoplayDurationForInterstitalInSecs(Integer videoplayDurationForInterstitalInSecs) {
        this.videoplayDurationForInterstitalInSecs = videoplayDurationForInterstitalInSecs;
    }

    public void setVmapAdtag(String vmapAdtag) {
        this.vmapAdtag = vmapAdtag;
    }

    public void setVodBottomBannerDisplay(Boolean vodBottomBannerDisplay) {
        this.vodBottomBannerDisplay = vodBottomBannerDisplay;
    }

    public void setVodBottomBannerIdAdmob(String vodBottomBannerIdAdmob) {
        this.vodBottomBannerIdAdmob = vodBottomBannerIdAdmob;
    }

    public void setVodBottomLandscapeBannerDisplay(Boolean vodBottomLandscapeBannerDisplay) {
        this.vodBottomLandscapeBannerDisplay = vodBottomLandscapeBannerDisplay;
    }

    /**
     * Sets the field that Gson fills from the vod_landscape_banner_id_admob key.
     */
    public void setVodBottomLandscapeBannerIdAdmob(String vodBottomLandscapeBannerIdAdmob) {
        this.vodBottomLandscapeBannerIdAdmob = vodBottomLandscapeBannerIdAdmob;
    }

    public void setVodInterstitialBack(Boolean vodInterstitialBack) {
        this.vodInterstitialBack = vodInterstitialBack;
    }

    public void setVodInterstitialIdAdmob(String vodInterstitialIdAdmob) {
        this.vodInterstitialIdAdmob = vodInterstitialIdAdmob;
    }

    public void setVodInterstitialPreroll(Boolean vodInterstitialPreroll) {
        this.vodInterstitialPreroll = vodInterstitialPreroll;
    }

    public void setVodPrerollAdtag(String vodPrerollAdtag) {
        this.vodPrerollAdtag = vodPrerollAdtag;
    }

    public void setVodPrerollInterstitialIdAdmob(String vodPrerollInterstitialIdAdmob) {
        this.vodPrerollInterstitialIdAdmob = vodPrerollInterstitialIdAdmob;
    }

    public void setVodTopBannerDisplay(Boolean vodTopBannerDisplay) {
        this.vodTopBannerDisplay = vodTopBannerDisplay;
    }

    public void setVodTopBannerIdAdmob(String vodTopBannerIdAdmob) {
        this.vodTopBannerIdAdmob = vodTopBannerIdAdmob;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }
}
