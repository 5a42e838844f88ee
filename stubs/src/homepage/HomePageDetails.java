// Stand-in for a renamed Taboola SDK internal (home-page settings; not served by any registry): the config
// manager and the app's package info the home-page feature reads.
package homepage;

import android.content.pm.PackageInfo;

import config.ConfigManager;

public final class HomePageDetails {
    public final ConfigManager configManager;
    public final PackageInfo packageInfo;

    public HomePageDetails(ConfigManager configManager, PackageInfo packageInfo) {
        this.configManager = configManager;
        this.packageInfo = packageInfo;
    }
}
