/*
 * Click listener that closes the NewsHubActivity given at construction by calling finish on any
 * click of the view it is attached to.
 */
package app.miretix.push;

import android.app.Activity;
import android.view.View;

import com.miretix.NewsHubActivity;

public final class NewsHubCloseListener implements View.OnClickListener {

    public final NewsHubActivity activity;

    public NewsHubCloseListener(NewsHubActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int i = NewsHubActivity.status;
        activity.finish();
    }
}
