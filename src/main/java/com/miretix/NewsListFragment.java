/*
 * Builds the news list screen in code: a FrameLayout stacks a scroll view over a hidden "No news
 * yet" layout, and the scroll view's column holds a loading bar, the RecyclerView and a second
 * loading bar. It then creates a NewsStore and runs a NewsListUpdater with those views to fill the
 * screen.
 */
package com.miretix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.miretix.push.NewsAdapter;
import app.miretix.push.NewsListUpdater;
import app.miretix.push.NotificationPayload;

/**
 * The news hub's list: the stored push news, or an empty message when there is none.
 */
public final class NewsListFragment extends Fragment {
    public static NewsStore store;
    public static List<NotificationPayload> items;
    public static NewsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        NestedScrollView scrollView = new NestedScrollView(requireContext());
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        ProgressBar loadingBar = new ProgressBar(requireContext());
        ProgressBar secondaryLoadingBar = new ProgressBar(requireContext());
        RecyclerView recyclerView = new RecyclerView(requireContext());
        // With nested scrolling off, the NestedScrollView scrolls the list and both loading bars
        // together as one column.
        recyclerView.setNestedScrollingEnabled(false);
        column.addView(loadingBar);
        column.addView(recyclerView);
        column.addView(secondaryLoadingBar);
        scrollView.addView(column);
        LinearLayout emptyLayout = new LinearLayout(requireContext());
        emptyLayout.setVisibility(View.GONE);
        TextView emptyText = new TextView(requireContext());
        emptyText.setText("No news yet");
        emptyLayout.addView(emptyText);
        root.addView(scrollView);
        root.addView(emptyLayout);

        // The static store is replaced on every view creation; NewsStore keeps only the
        // application context, so holding it statically does not keep the activity alive.
        store = new NewsStore(requireContext());
        // onCreateView runs on the main thread, so runOnUiThread runs the updater at once, before
        // root is returned and attached.
        requireActivity().runOnUiThread(new NewsListUpdater(loadingBar, secondaryLoadingBar, requireActivity(),
                recyclerView, scrollView, emptyLayout));
        return root;
    }
}
