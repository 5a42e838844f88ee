// Stand-in for a renamed Taboola SDK internal (home-page options; not served by any registry).
package options;

public final class HomePageOptions {
}
