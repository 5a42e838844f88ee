/*
 * Immutable holder for a PreferenceUtil, passed to ConnectionManager.start2.
 */
package app.miretix.push;

public final class PrefsHolder {

    public final PreferenceUtil preferenceUtil;

    public PrefsHolder(PreferenceUtil preferenceUtil) {
        this.preferenceUtil = preferenceUtil;
    }
}
