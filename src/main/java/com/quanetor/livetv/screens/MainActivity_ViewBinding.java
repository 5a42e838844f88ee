/*
 * Looks up the main screen's views by resource id in a root view, stores them in the fields of a
 * MainActivity and wires click handling for its navigation bar, drawers and account controls. The
 * constructor does all lookups at once and fails as soon as a required id is missing or has the
 * wrong type. Thirteen of the views get a debouncing click listener, and each one forwards to the
 * single target.onViewClick(v), so the activity must tell them apart by the view it receives. The
 * views that carry listeners are also kept in this object's own fields, so that unbind() can later
 * null the activity's view fields and detach every listener. unbind() may run only once per
 * instance.
 */
package com.quanetor.livetv.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.quanetor.livetv.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null afterwards marks the bindings as cleared, and unbind()
   * tests it to reject a second call.
   */
  private MainActivity target;

  /**
   * This and the twelve fields below hold the views that received a click listener, so that
   * unbind() can remove those listeners even for views the activity has no field for.
   */
  private View drawerIvView;

  private View langIvView;

  private View exploreIvView;

  private View homeLlView;

  private View discoverLlView;

  private View liveLlView;

  private View videoLlView;

  private View searchLlView;

  private View loginTvView;

  private View registerTvView;

  private View notificationIvView;

  private View rightBackIvView;

  private View rightBackTvView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present somewhere
    // in the activity's inflated content when this runs, typically after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same found instance is cast into the activity field,
    // remembered locally and given its listener.
    View view;
    // The field name differs from its layout id, app_bar_layout, and the cast expects a
    // LinearLayout; changing that element's type in the layout makes this cast fail at bind time.
    target.action_bar_rl = Utils.castView(Utils.findRequiredView(source, R.id.app_bar_layout, "field 'action_bar_rl'"), R.id.app_bar_layout, "field 'action_bar_rl'", LinearLayout.class);
    target.logo_iv = Utils.castView(Utils.findRequiredView(source, R.id.logo_iv, "field 'logo_iv'"), R.id.logo_iv, "field 'logo_iv'", ImageView.class);
    target.drawer_layout = Utils.castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'"), R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    // The description mentions both the field and onViewClick because this one lookup serves both
    // the field assignment and the listener below.
    view = Utils.findRequiredView(source, R.id.drawer_iv, "field 'drawer_iv' and method 'onViewClick'");
    target.drawer_iv = Utils.castView(view, R.id.drawer_iv, "field 'drawer_iv'", ImageView.class);
    drawerIvView = view;
    // The listener captures the final target parameter, so each view keeps a reference to the
    // activity until unbind() clears the listener; the debouncing base class drops taps that
    // follow another too closely, so a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_iv, "field 'lang_iv' and method 'onViewClick'");
    target.lang_iv = Utils.castView(view, R.id.lang_iv, "field 'lang_iv'", ImageView.class);
    langIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.explore_iv, "field 'explore_iv' and method 'onViewClick'");
    target.explore_iv = Utils.castView(view, R.id.explore_iv, "field 'explore_iv'", ImageView.class);
    exploreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The left and right navigation drawers are bound only as fields; their item lists come from
    // the two RecyclerViews bound next.
    target.headerViewLeft = Utils.castView(Utils.findRequiredView(source, R.id.nav_view_left, "field 'headerViewLeft'"), R.id.nav_view_left, "field 'headerViewLeft'", NavigationView.class);
    target.headerViewRight = Utils.castView(Utils.findRequiredView(source, R.id.nav_view_right, "field 'headerViewRight'"), R.id.nav_view_right, "field 'headerViewRight'", NavigationView.class);
    target.drawer_rv = Utils.castView(Utils.findRequiredView(source, R.id.drawer_rv, "field 'drawer_rv'"), R.id.drawer_rv, "field 'drawer_rv'", RecyclerView.class);
    target.right_drawer_rv = Utils.castView(Utils.findRequiredView(source, R.id.right_drawer_rv, "field 'right_drawer_rv'"), R.id.right_drawer_rv, "field 'right_drawer_rv'", RecyclerView.class);
    // The clickable element of each bottom tab is the LinearLayout container, so onViewClick
    // receives home_ll rather than its icon or label.
    view = Utils.findRequiredView(source, R.id.home_ll, "field 'home_ll' and method 'onViewClick'");
    target.home_ll = Utils.castView(view, R.id.home_ll, "field 'home_ll'", LinearLayout.class);
    homeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The icon and label of the tab are bound for display only and get no listener here.
    target.home_iv = Utils.castView(Utils.findRequiredView(source, R.id.home_iv, "field 'home_iv'"), R.id.home_iv, "field 'home_iv'", ImageView.class);
    target.home_tv = Utils.castView(Utils.findRequiredView(source, R.id.home_tv, "field 'home_tv'"), R.id.home_tv, "field 'home_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discover_ll, "field 'discover_ll' and method 'onViewClick'");
    target.discover_ll = Utils.castView(view, R.id.discover_ll, "field 'discover_ll'", LinearLayout.class);
    discoverLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.discover_iv = Utils.castView(Utils.findRequiredView(source, R.id.discover_iv, "field 'discover_iv'"), R.id.discover_iv, "field 'discover_iv'", ImageView.class);
    target.discover_tv = Utils.castView(Utils.findRequiredView(source, R.id.discover_tv, "field 'discover_tv'"), R.id.discover_tv, "field 'discover_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_ll, "field 'live_ll' and method 'onViewClick'");
    target.live_ll = Utils.castView(view, R.id.live_ll, "field 'live_ll'", LinearLayout.class);
    liveLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.live_iv = Utils.castView(Utils.findRequiredView(source, R.id.live_iv, "field 'live_iv'"), R.id.live_iv, "field 'live_iv'", ImageView.class);
    target.live_tv = Utils.castView(Utils.findRequiredView(source, R.id.live_tv, "field 'live_tv'"), R.id.live_tv, "field 'live_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_ll, "field 'video_ll' and method 'onViewClick'");
    target.video_ll = Utils.castView(view, R.id.video_ll, "field 'video_ll'", LinearLayout.class);
    videoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.video_iv = Utils.castView(Utils.findRequiredView(source, R.id.video_iv, "field 'video_iv'"), R.id.video_iv, "field 'video_iv'", ImageView.class);
    target.video_tv = Utils.castView(Utils.findRequiredView(source, R.id.video_tv, "field 'video_tv'"), R.id.video_tv, "field 'video_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'search_ll' and method 'onViewClick'");
    target.search_ll = Utils.castView(view, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
    searchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.search_iv = Utils.castView(Utils.findRequiredView(source, R.id.search_iv, "field 'search_iv'"), R.id.search_iv, "field 'search_iv'", ImageView.class);
    target.search_tv = Utils.castView(Utils.findRequiredView(source, R.id.search_tv, "field 'search_tv'"), R.id.search_tv, "field 'search_tv'", TextView.class);
    // The main pager uses the older ViewPager class, while the ticker below uses ViewPager2; the
    // two are separate types and cannot be swapped without changing the field types in
    // MainActivity.
    target.viewpager = Utils.castView(Utils.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Field name tabs maps to layout id tabs_layout, so a search by field name alone will not find
    // the id.
    target.tabs = Utils.castView(Utils.findRequiredView(source, R.id.tabs_layout, "field 'tabs'"), R.id.tabs_layout, "field 'tabs'", TabLayout.class);
    target.breakingticker_ll = Utils.castView(Utils.findRequiredView(source, R.id.breakingticker_ll, "field 'breakingticker_ll'"), R.id.breakingticker_ll, "field 'breakingticker_ll'", LinearLayout.class);
    target.breaking_tiker_vp = Utils.castView(Utils.findRequiredView(source, R.id.breaking_tiker_vp, "field 'breaking_tiker_vp'"), R.id.breaking_tiker_vp, "field 'breaking_tiker_vp'", ViewPager2.class);
    target.name_tv = Utils.castView(Utils.findRequiredView(source, R.id.name_tv, "field 'name_tv'"), R.id.name_tv, "field 'name_tv'", TextView.class);
    target.profile_img = Utils.castView(Utils.findRequiredView(source, R.id.profile_img, "field 'profile_img'"), R.id.profile_img, "field 'profile_img'", ImageView.class);
    // Login and register labels are both fields and click sources, so the activity can change
    // their text or visibility and also react to taps on them.
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'login_tv' and method 'onViewClick'");
    target.login_tv = Utils.castView(view, R.id.login_tv, "field 'login_tv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'register_tv' and method 'onViewClick'");
    target.register_tv = Utils.castView(view, R.id.register_tv, "field 'register_tv'", TextView.class);
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These profile-area views are looked up as required, so they must exist in the layout even if
    // the activity hides them.
    target.divider_tv = Utils.castView(Utils.findRequiredView(source, R.id.divider_tv, "field 'divider_tv'"), R.id.divider_tv, "field 'divider_tv'", TextView.class);
    target.default_img_ll = Utils.castView(Utils.findRequiredView(source, R.id.default_img_ll, "field 'default_img_ll'"), R.id.default_img_ll, "field 'default_img_ll'", LinearLayout.class);
    target.default_img_card = Utils.castView(Utils.findRequiredView(source, R.id.default_img_card, "field 'default_img_card'"), R.id.default_img_card, "field 'default_img_card'", CardView.class);
    target.unread_count_txt = Utils.castView(Utils.findRequiredView(source, R.id.unread_count_txt, "field 'unread_count_txt'"), R.id.unread_count_txt, "field 'unread_count_txt'", TextView.class);
    // Unlike the views above, notification_iv is only given a listener and never stored on the
    // activity; its sole reference here lets unbind() detach it.
    view = Utils.findRequiredView(source, R.id.notification_iv, "method 'onViewClick'");
    notificationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The right drawer's back icon and back label both route to the same onViewClick, so the
    // activity has to handle either id for the same action.
    view = Utils.findRequiredView(source, R.id.right_back_iv, "method 'onViewClick'");
    rightBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_back_tv, "method 'onViewClick'");
    rightBackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException, so callers must
    // not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step threw, the binding would still
    // count as released.
    this.target = null;

    // Nulling each view field drops the activity's hold on the view tree; any later access to
    // these fields in MainActivity will see null.
    target.action_bar_rl = null;
    target.logo_iv = null;
    target.drawer_layout = null;
    target.drawer_iv = null;
    target.lang_iv = null;
    target.explore_iv = null;
    target.headerViewLeft = null;
    target.headerViewRight = null;
    target.drawer_rv = null;
    target.right_drawer_rv = null;
    target.home_ll = null;
    target.home_iv = null;
    target.home_tv = null;
    target.discover_ll = null;
    target.discover_iv = null;
    target.discover_tv = null;
    target.live_ll = null;
    target.live_iv = null;
    target.live_tv = null;
    target.video_ll = null;
    target.video_iv = null;
    target.video_tv = null;
    target.search_ll = null;
    target.search_iv = null;
    target.search_tv = null;
    target.viewpager = null;
    target.tabs = null;
    target.breakingticker_ll = null;
    target.breaking_tiker_vp = null;
    target.name_tv = null;
    target.profile_img = null;
    target.login_tv = null;
    target.register_tv = null;
    target.divider_tv = null;
    target.default_img_ll = null;
    target.default_img_card = null;
    target.unread_count_txt = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous listeners, and
    // nulling the local fields drops this object's references to the views; the three
    // listener-only views at the end are reachable just through these fields.
    drawerIvView.setOnClickListener(null);
    drawerIvView = null;
    langIvView.setOnClickListener(null);
    langIvView = null;
    exploreIvView.setOnClickListener(null);
    exploreIvView = null;
    homeLlView.setOnClickListener(null);
    homeLlView = null;
    discoverLlView.setOnClickListener(null);
    discoverLlView = null;
    liveLlView.setOnClickListener(null);
    liveLlView = null;
    videoLlView.setOnClickListener(null);
    videoLlView = null;
    searchLlView.setOnClickListener(null);
    searchLlView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    notificationIvView.setOnClickListener(null);
    notificationIvView = null;
    rightBackIvView.setOnClickListener(null);
    rightBackIvView = null;
    rightBackTvView.setOnClickListener(null);
    rightBackTvView = null;
  }
}
