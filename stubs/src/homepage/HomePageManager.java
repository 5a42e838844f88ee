// Stand-in for a renamed Taboola SDK internal (home-page manager; not served by any registry): keeps the
// home pages made with its details.
package homepage;

import java.util.ArrayList;
import java.util.List;

public final class HomePageManager {
    public final HomePageDetails details;
    public final List<HomePage> pages = new ArrayList<>();

    public HomePageManager(HomePageDetails details) {
        this.details = details;
    }
}
