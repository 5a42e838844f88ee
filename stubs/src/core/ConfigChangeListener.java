// Stand-in for a renamed Taboola SDK internal (not served by any registry): told when the remote
// configuration was loaded or could not be.
package core;

public interface ConfigChangeListener {
    void onConfigLoaded();

    void onConfigError(String error);
}
