/*
 * Fetches a per-publisher JSON configuration over HTTP, caches the raw response in shared
 * preferences, and serves string, boolean and long lookups from the parsed "taboolaConfig" object.
 * The constructor starts a fetch whose callback, on success, parses the cache into configJson and
 * applies flags to the exception handler and events manager. Listeners hear about loads and errors
 * after that callback. Lookups check a unit's own object, then "placementDefault", then the
 * caller's default. loadCachedConfig fills configJson only while it is still null and no value has
 * yet been read.
 */
package config;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.taboola.android.global_components.diag.gueh.exception.TBLGlobalUncaughtExceptionHandler;
import com.taboola.android.global_components.network.TBLNetworkManager;
import com.taboola.android.utils.TBLSdkDetailsHelper;
import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpManager;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

import app.util.AppLog;
import app.util.CrashStore;

import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import core.AppContextHolder;
import core.ConfigChangeListener;

import errors.ConfigError;

import org.json.JSONException;
import org.json.JSONObject;

import events.EventsManager;
import events.EventsQueue;

public final class ConfigManager {

    private static final String LOG_TAG = "ConfigManager";
    private static final String CONFIGURATION_PUBLISHER_SHARED_PREFS_KEY = "com.taboola.android.CONFIGURATION_PUBLISHER_SHARED_PREFS_KEY";
    /**
     * Preference key for the generated install ID, which fetchRemoteConfig creates once and reuses
     * on every later request.
     */
    private static final String CONFIGURATION_UNIQUE_ID = "com.taboola.android.CONFIGURATION_UNIQUE_ID";
    /**
     * Preference key for the raw fetched response; an invalid response stores an empty string
     * here, which loadCachedConfig treats as no config.
     */
    private static final String CONFIGURATION_SHARED_PREFS_KEY = "com.taboola.android.CONFIGURATION_SHARED_PREFS_KEY";
    private static final String TABOOLA_CONFIG_KEY = "taboolaConfig";
    private static final String CONFIG_SYNC_UNITS_TIMEOUT = "syncUnitsTimeout";
    private static final String ERROR_UNABLE_TO_CREATE_CONFIGURATION_URL = "Unable to create configuration URL";
    /**
     * Filled in order by buildConfigUrl with the publisher, the transformed unique ID, the app
     * version, the SDK version and the OS release.
     */
    private static final String CONFIGURATION_URL_STRING_TEMPLATE =
            "https://cdn.taboola.com/mobile-config/%s/confV1_0/taboolaConfig.json?ui=%s&appv=%s&sdkv=%s&osv=%s";

    public Context context;
    public TBLNetworkManager networkManager;
    /**
     * Notified after the fetch callback; a concurrent queue lets listeners be removed during
     * notification without a ConcurrentModificationException.
     */
    public ConcurrentLinkedQueue<ConfigChangeListener> listeners;
    /**
     * Parsed "taboolaConfig" object, null until loadCachedConfig or setConfigValue fills it;
     * neither replaces it once it is set.
     */
    public JSONObject configJson;
    /**
     * Set by getConfigValue when it reads from a unit object or from "placementDefault" and never
     * reset, so from then on loadCachedConfig returns false without loading.
     */
    public boolean configUsed;

    public ConfigManager(TBLNetworkManager networkManager,
                         TBLGlobalUncaughtExceptionHandler handler, EventsManager eventsManager) {
        // Must be set before fetchRemoteConfig below, which reads preferences through it.
        this.context = AppContextHolder.getInstance().context;
        this.networkManager = networkManager;
        // Created before the fetch so the response handlers have a queue to iterate.
        this.listeners = new ConcurrentLinkedQueue<>();
        // With no stored publisher this returns at once and nothing is applied; a later
        // setPublisherId fetches again but passes no callback.
        fetchRemoteConfig(new ConfigManagerCallback(ConfigManager.this, handler, eventsManager));
    }

    /**
     * Applies the loaded configuration to the exception handler and the events manager.
     */
    private static final class ConfigManagerCallback implements ConfigCallback {
        private final ConfigManager configManager;
        private final TBLGlobalUncaughtExceptionHandler handler;
        private final EventsManager eventsManager;

        ConfigManagerCallback(ConfigManager configManager,
                              TBLGlobalUncaughtExceptionHandler handler, EventsManager eventsManager) {
            this.configManager = configManager;
            this.handler = handler;
            this.eventsManager = eventsManager;
        }

        @Override
        public void onConfigError(ConfigError configError) {
            // Errors are only logged; the handler and the events manager keep their current
            // settings.
            AppLog.error(LOG_TAG, "TaboolaImpl | internalGlobalInit | TaboolaConfigResponse error: " + configError);
        }

        @Override
        public void onSuccess() {
            // Parses the freshly cached response into configJson only if it is still null and
            // nothing has been read yet; otherwise the lookups below use the existing object.
            configManager.loadCachedConfig();
            if (handler != null) {
                // Receives the "setGUEH" value, which is true when the key or the whole config is
                // absent.
                handler.b(configManager.getConfigBoolean(null, "setGUEH", true));
            } else {
                AppLog.error(LOG_TAG, "Trying to setup GUEH but it's null.");
            }
            if (eventsManager != null) {
                boolean eventsEnabled = configManager.getConfigBoolean(null, "eventsManagerEnable", true);
                synchronized (eventsManager) {
                    eventsManager.enabled = eventsEnabled;
                }
                // The current static size is read first and passed as the default, so a missing
                // key writes back the same value.
                int currentMaxQueue;
                synchronized (eventsManager) {
                    currentMaxQueue = EventsQueue.maxQueueSize;
                }
                // E.g. with a current size of 500 and no "eventsManagerMaxQueue" key,
                // getConfigValue returns "500" and the size stays 500.
                int newMaxQueue = Integer.valueOf(
                        configManager.getConfigValue(null, "eventsManagerMaxQueue", String.valueOf(currentMaxQueue)));
                synchronized (eventsManager) {
                    // The max queue size is changed only while eventsManager.eventsQueue is non-null.
                    if (eventsManager.eventsQueue != null) {
                        EventsQueue.maxQueueSize = newMaxQueue;
                    }
                }
            } else {
                AppLog.error(LOG_TAG, "Trying to setup EventsManager, but it's null.");
            }
        }
    }

    /**
     * Used to remove a configuration listener.
     */
    public final void removeListener(ConfigChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Fetches remote config from Taboola servers.
     */
    public final void fetchRemoteConfig(final ConfigCallback configCallback) {
        // Without a stored publisher no request is made, and neither the callback nor any listener
        // is told.
        final String publisher = CrashStore.getPrefString(context, CONFIGURATION_PUBLISHER_SHARED_PREFS_KEY, null);
        if (TextUtils.isEmpty(publisher)) {
            AppLog.debug(LOG_TAG, "getConfigFromRemote | publisher is N/A. Will not fetch configuration.");
            return;
        }
        AppLog.debug(LOG_TAG, "getConfigFromRemote | publisher = " + publisher);
        HttpManager httpManager = networkManager.getHttpManager();
        // The ID is generated once and persisted, so every later request sends the same value.
        String uniqueId = CrashStore.getPrefString(context, CONFIGURATION_UNIQUE_ID, null);
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = UUID.randomUUID().toString();
            CrashStore.putPrefString(context, CONFIGURATION_UNIQUE_ID, uniqueId);
        }
        String requestUrl;
        try {
            // If the URL cannot be built, error code 1 goes to the callback and the message goes
            // to the listeners, and no request is sent.
            requestUrl = buildConfigUrl(publisher, uniqueId);
        } catch (Exception ex) {
            if (configCallback != null) {
                ConfigError configError = new ConfigError(ex.getMessage(), 1);
                configCallback.onConfigError(configError);
            }
            notifyError(ex.getMessage());
            return;
        }
        AppLog.debug(LOG_TAG, "getConfigFromRemote: " + requestUrl);
        httpManager.get(requestUrl, new HttpManager.NetworkResponse() {
            @Override
            public void onResponse(HttpResponse response) {
                try {
                    // Parsed only to validate it; the raw text is what gets cached, and configJson
                    // is filled later by loadCachedConfig.
                    new JSONObject(response.mMessage);
                    cacheConfigInPreferences(response.mMessage);
                    if (configCallback != null) {
                        // The callback runs before any listener's onConfigLoaded.
                        configCallback.onSuccess();
                    }
                    for (ConfigChangeListener listener : listeners) {
                        listener.onConfigLoaded();
                    }
                } catch (JSONException ex) {
                    // Invalid JSON overwrites any earlier cached response with an empty string, so
                    // a later loadCachedConfig finds nothing.
                    cacheConfigInPreferences("");
                    if (configCallback != null) {
                        ConfigError configError = new ConfigError(ex.getMessage(), 1);
                        configCallback.onConfigError(configError);
                    }
                    notifyError(ex.getMessage());
                }
            }

            @Override
            public void onError(HttpError error) {
                // HTTP errors leave the previously cached response untouched.
                if (configCallback != null) {
                    ConfigError configError = new ConfigError(error.mMessage, 1);
                    configCallback.onConfigError(configError);
                }
                notifyError(error.mMessage);
            }
        });
    }

    /**
     * @param publisher publisher name
     * @param uniqueId  unique id to append to url
     * @return fully built url based on provided params
     */
    public final String buildConfigUrl(String publisher, String uniqueId) throws Exception {
        try {
            if (TextUtils.isEmpty(publisher)) {
                throw new Exception(ERROR_UNABLE_TO_CREATE_CONFIGURATION_URL);
            }
            // An empty ID becomes ""; an ID of three or more characters has its first three
            // replaced by "tci", e.g. "abcdef" becomes "tcidef"; an ID of one or two characters
            // passes through unchanged.
            if (TextUtils.isEmpty(uniqueId)) {
                uniqueId = "";
            } else if (uniqueId.length() >= 3) {
                uniqueId = "tci" + uniqueId.substring(3);
            }
            // Only these three values are URI-encoded before formatting.
            String appVersion = Uri.encode(TBLSdkDetailsHelper.getAppVersion(context));
            String sdkVersion = Uri.encode("3.8.4");
            String osv = Uri.encode(Build.VERSION.RELEASE);
            return String.format(CONFIGURATION_URL_STRING_TEMPLATE, publisher, uniqueId, appVersion, sdkVersion, osv);
        } catch (Exception ex) {
            // Any failure, including in the version lookups, is rethrown with the same fixed
            // message and without the original cause.
            throw new Exception(ERROR_UNABLE_TO_CREATE_CONFIGURATION_URL);
        }
    }

    private void cacheConfigInPreferences(String message) {
        AppLog.debug(LOG_TAG, message);
        // Overwrites the previous cached response; an empty string acts as a cleared cache.
        CrashStore.putPrefString(context, CONFIGURATION_SHARED_PREFS_KEY, message);
    }

    /**
     * Loads cached configuration from SharedPreferences
     *
     * @return true if a configuration is available, false if a value was already used or none is cached
     */
    public final boolean loadCachedConfig() {
        // Returns false without loading once any value has been read, even if a newer response is
        // cached.
        if (configUsed) {
            AppLog.debug(LOG_TAG, "Someone already used a value from ConfigManager, not loading new configuration.");
            return false;
        } else if (configJson == null) {
            String configMessage = CrashStore.getPrefString(context, CONFIGURATION_SHARED_PREFS_KEY, null);
            if (TextUtils.isEmpty(configMessage)) {
                AppLog.error(LOG_TAG, "Cached configuration is empty");
                return false;
            }
            // May still be null if the text is not JSON or has no "taboolaConfig" object.
            configJson = parseJson(configMessage);
        }
        return configJson != null;
    }

    /**
     * Parse provided json into JSONObject.
     * Handles json exceptions
     */
    private JSONObject parseJson(String configMessage) {
        try {
            JSONObject response = new JSONObject(configMessage);
            // Returns null when the top-level object has no "taboolaConfig" object.
            return response.optJSONObject(TABOOLA_CONFIG_KEY);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "parseJson | JSONException: " + e.getMessage());
        } catch (NullPointerException ne) {
            Log.e(LOG_TAG, "parseJson | NullPointerException: " + ne.getMessage());
        } catch (Exception ex) {
            Log.e(LOG_TAG, "parseJson | error: " + ex.getMessage());
        }
        return null;
    }

    /**
     * Get config value as string. Can search for data uses parameters
     *
     * @param key normal case, the key we search for in the config object
     * @param defaultValue String default value to return
     * @param unitId         Optional, The unitId we'd like to find value for.
     * @return String - the config value for the given configuration fields
     */
    public final String getConfigValue(String unitId, String key, String defaultValue) {
        // E.g. with config {"u1":{"k":"a"},"placementDefault":{"k":"b"}}, ("u1","k") gives "a" and
        // ("u2","k") gives "b"; a key missing from a present "placementDefault" gives defaultValue
        // but still sets configUsed.
        String value = defaultValue;
        try {
            if (configJson != null) {
                if (unitId != null) {
                    JSONObject snippetDetailsJson = configJson.optJSONObject(unitId);
                    if (snippetDetailsJson != null) {
                        String unitValue = snippetDetailsJson.optString(key, null);
                        // An empty unit value is treated as absent and falls through to
                        // "placementDefault".
                        if (!TextUtils.isEmpty(unitValue)) {
                            configUsed = true;
                            return unitValue;
                        }
                    }
                }
                JSONObject defaultJson = configJson.optJSONObject("placementDefault");
                if (defaultJson != null) {
                    value = defaultJson.optString(key, defaultValue);
                    // Set even when the key is missing from "placementDefault", because only the
                    // presence of that object is checked.
                    configUsed = true;
                }
            }
        } catch (Exception e) {
            LogUtils.logError(e, new StringBuilder("getConfigValue | error: "), LOG_TAG);
        }
        return value;
    }

    /**
     * Set config value. Can search for data uses parameters
     *
     * @param key normal case, the key we search for in the config object
     * @param value      (String) config to set
     * @param unitId     Optional, The unitId we'd like to set value for.
     */
    public final void setConfigValue(String unitId, String key, String value) {
        try {
            if (configJson == null) {
                configJson = new JSONObject();
            }
            String mapKey;
            // A null or empty unit ID stores under "placementUnknown"; getConfigValue reads that
            // entry only when asked for that unit ID.
            if (TextUtils.isEmpty(unitId)) {
                mapKey = "placementUnknown";
            } else {
                mapKey = unitId;
            }
            // Existing entries for the unit are kept, and only the given key is added or replaced.
            JSONObject snippetDetailsJson = configJson.optJSONObject(mapKey);
            if (snippetDetailsJson == null) {
                snippetDetailsJson = new JSONObject();
            }
            snippetDetailsJson.put(key, value);
            // Written back so that a newly created unit object becomes part of configJson; the
            // value is not written to preferences.
            configJson.put(mapKey, snippetDetailsJson);
        } catch (Exception e) {
            LogUtils.logError(e, new StringBuilder("set | Error: "), LOG_TAG);
        }
    }

    /**
     * Get boolean config value. Can search for data uses parameters
     *
     * @param key normal case, the key we search for in the config object
     * @param defaultValue boolean default value
     * @param unitId         Optional, The unitId we'd like to find value for.
     * @return boolean - the config value for the given configuration params
     */
    public final boolean getConfigBoolean(String unitId, String key, boolean defaultValue) {
        // parseBoolean yields true only for "true" in any letter case, so a stored "yes" or "1"
        // reads as false.
        return Boolean.parseBoolean(getConfigValue(unitId, key, String.valueOf(defaultValue)));
    }

    /**
     * Get Sync Units timeout. Returns set or default value
     *
     * @param defaultValue timeout value to return
     * @return long - timeout
     */
    public final long getSyncUnitsTimeout(long defaultValue) {
        // The default is turned into a string so it goes through the same lookup, and the value
        // found is parsed as a long.
        return Long.parseLong(getConfigValue(null, CONFIG_SYNC_UNITS_TIMEOUT, String.valueOf(defaultValue)));
    }

    /**
     * Set boolean config value
     */
    public final void setConfigBoolean(String unitId, String key, boolean value) {
        setConfigValue(unitId, key, String.valueOf(value));
    }

    public final void setPublisherId(String newPublisher) {
        // A missing stored publisher is compared as an empty string, so the first non-empty
        // publisher triggers a fetch.
        final String oldPublisher = CrashStore.getPrefString(context, CONFIGURATION_PUBLISHER_SHARED_PREFS_KEY, null);
        final String nonNullOldPublisher = TextUtils.isEmpty(oldPublisher) ? "" : oldPublisher;
        if (!TextUtils.isEmpty(newPublisher) && !newPublisher.equals(nonNullOldPublisher)) {
            CrashStore.putPrefString(context, CONFIGURATION_PUBLISHER_SHARED_PREFS_KEY, newPublisher);
            // Fetches without a callback, so the new response is cached and listeners are
            // notified, but configJson is not reloaded here.
            fetchRemoteConfig(null);
        }
    }

    /**
     * Notify all listeners of error
     */
    public final void notifyError(String error) {
        // Each listener gets the raw message; no error code is passed.
        for (ConfigChangeListener listener : listeners) {
            listener.onConfigError(error);
        }
    }

    /**
     * @return config object as String
     */
    @Nullable
    public final String getConfigAsJsonString() {
        // Null means nothing was loaded or set; an empty string means the conversion failed.
        if (configJson == null) {
            return null;
        }
        try {
            return configJson.toString();
        } catch (Exception e) {
            AppLog.error(LOG_TAG, "getConfigurationAsJsonString | " + e.getMessage());
            return "";
        }
    }
}
