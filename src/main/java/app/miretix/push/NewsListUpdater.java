/*
 * Fills a news list screen from NewsListFragment's shared store when run. With no news it hides
 * the scroll container and shows the empty layout. Otherwise it copies the list into the
 * fragment's static items, hides both progress bars and binds a new NewsAdapter with a vertical
 * LinearLayoutManager. The captured views are touched directly, so it has to run on the UI thread.
 */
package app.miretix.push;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miretix.NewsListFragment;

public final class NewsListUpdater implements Runnable {

    public final Activity hostActivity;
    public final NestedScrollView scrollView;
    public final ProgressBar loadingBar;
    public final ProgressBar secondaryLoadingBar;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;

    /**
     * Arguments arrive in a different order from the fields: both progress bars first, then
     * activity, recycler, scroll view and empty layout.
     */
    public NewsListUpdater(ProgressBar loadingBar, ProgressBar secondaryLoadingBar, Activity hostActivity,
                           RecyclerView recyclerView, NestedScrollView scrollView, LinearLayout emptyLayout) {
        this.loadingBar = loadingBar;
        this.secondaryLoadingBar = secondaryLoadingBar;
        this.hostActivity = hostActivity;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public final void run() {
        ProgressBar progressBar = this.loadingBar;
        ProgressBar progressBar2 = this.secondaryLoadingBar;
        Activity activity = this.hostActivity;
        RecyclerView recyclerView = this.recyclerView;
        NestedScrollView scrollView = this.scrollView;
        LinearLayout emptyLayout = this.emptyLayout;
        // A null list and an empty list both take the empty branch, where the progress bars are
        // left in their current state.
        if (NewsListFragment.store.getNews() == null || NewsListFragment.store.getNews().size() <= 0) {
            scrollView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            NewsListFragment.items = NewsListFragment.store.getNews();
            progressBar.setVisibility(View.GONE);
            progressBar2.setVisibility(View.GONE);
            // Each run replaces the static adapter, so other code reading NewsListFragment.adapter
            // sees the one bound here.
            NewsListFragment.adapter = new NewsAdapter(activity, NewsListFragment.items);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(NewsListFragment.adapter);
        }
    }

}
