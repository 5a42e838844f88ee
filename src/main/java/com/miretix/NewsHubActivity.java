/*
 * Shows the push news hub as a vertical layout built in code: a tappable "Close" text on top and,
 * below it, a container that hosts a NewsListFragment. The static status is 1 from onCreate until
 * onDestroy and 0 otherwise, including before any hub was created.
 */
package com.miretix;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.miretix.push.NewsHubCloseListener;

/**
 * The news hub: the push news list under a close button. status is 1 while the hub is shown.
 */
public final class NewsHubActivity extends FragmentActivity {
    public static int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = 1;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView close = new TextView(this);
        close.setText("Close");
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(new NewsHubCloseListener(this));
        root.addView(close);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        // Height 0 with weight 1 lets the container take all the height the close row leaves.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), new NewsListFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Reset before super.onDestroy, so status is already 0 during the base teardown.
        status = 0;
        super.onDestroy();
    }
}
