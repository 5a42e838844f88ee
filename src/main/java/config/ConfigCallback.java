package config;

import errors.ConfigError;

/**
 * Result of one {@link ConfigManager#fetchRemoteConfig(ConfigCallback)}: onSuccess after a valid
 * configuration was cached, onConfigError otherwise.
 */
public interface ConfigCallback {
    void onConfigError(ConfigError configError);

    void onSuccess();
}
