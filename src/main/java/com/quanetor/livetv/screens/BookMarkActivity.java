/*
 * Lists the saved bookmarks for the current language and lets the user remove them one at a time
 * by swiping right, with an undo option, or all at once through a dialog. onCreate calls
 * Common.setMode before the super call, binds the views and attaches the swipe helper. onResume
 * rebuilds the list from DBManager every time the screen comes back into view. listdata is shared
 * by the adapter, the swipe callback and the clear-all handler, and each change to the stored
 * bookmarks sets TabsFragment.isBookmarkChange.
 */
package com.quanetor.livetv.screens;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.adapters.SimpleNewsListAdapter;
import com.quanetor.livetv.bean.home.ItemsItem;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.database.DBManager;
import com.quanetor.livetv.fragments.TabsFragment;
import com.quanetor.livetv.interfaces.DialogStatusMessageListner;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public class BookMarkActivity extends AppCompatActivity implements DialogStatusMessageListner {
    @BindView(R.id.title_tv)
    public TextView title_tv;

    @BindView(R.id.rv)
    public RecyclerView bookmark_rv;

    @BindView(R.id.no_record_txt)
    public TextView no_record_txt;

    private DBManager dbManager;
    /**
     * Swipe and undo change this list in place, while onResume and dialogStatusMessage replace it
     * with a new one.
     */
    private List<ItemsItem> listdata = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so its effect is in place before the activity builds
        // its UI.
        Common.setMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_mark);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);

        title_tv.setText(getIntent().getStringExtra("title"));
        App.getInstance().getmFirebaseAnalytics().setCurrentScreen(this, "BookMark Screen", "BookMarkListingActivity");
        dbManager = new DBManager(this);
        setSwipeToRemoveListner();
    }

    /**
     * A new adapter is built on every onResume, and the swipe callback uses whichever one is
     * current.
     */
    private SimpleNewsListAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        listdata = new ArrayList<>();
        // The key depends on the language: current language 0 reads "API_BASE_URL_EN", and any
        // other value reads "API_BASE_URL_HI".
        String base_url = dbManager.fetch("API_BASE_URL" + (Common.getCurrentLanguage(this) == 0 ? "_EN" : "_HI"));

        // The stored JSON strings are read from last to first, so stored [a, b, c] is shown as c,
        // b, a. Each string is parsed into an ItemsItem.
        for (int i = dbManager.fetchAllBookMark(Common.getLanguage(this)).size() - 1; i >= 0; i--) {
            ItemsItem item = new Gson().fromJson(dbManager.fetchAllBookMark(Common.getLanguage(this)).get(i), ItemsItem.class);

            listdata.add(item);
        }
        // Shows the empty text when there are no bookmarks, and the list otherwise.
        if (listdata.size() == 0) {
            no_record_txt.setVisibility(View.VISIBLE);
        } else {
            no_record_txt.setVisibility(View.GONE);
            bookmark_rv.setVisibility(View.VISIBLE);
        }
        // The layout manager and a new adapter are set on every resume, even when the list is
        // empty.
        bookmark_rv.setHasFixedSize(true);
        bookmark_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SimpleNewsListAdapter(this, listdata, base_url, true);
        bookmark_rv.setAdapter(adapter);

    }

    @OnClick(R.id.back_iv)
    public void OnBackClick(View view) {
        finish();
    }

    @OnClick(R.id.remove_all_tv)
    public void OnCLiarAllClick(View v) {
        Common.deleteAppDialog(this, getString(R.string.delete_bookmark), this);

    }

    /**
     * Items can only be swiped to the right. Dragging is off, because the drag flags are 0 and
     * onMove returns false.
     */
    private void setSwipeToRemoveListner() {
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback =
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView,
                                          @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                        return false;
                    }

                    @Override
                    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {


                        // The item and its position are saved before removal, so undo can put the
                        // same object back at the same index.
                        final ItemsItem deletedCourse = listdata.get(viewHolder.getAdapterPosition());
                        final int position = viewHolder.getAdapterPosition();
                        listdata.remove(viewHolder.getAdapterPosition());
                        // The database row is deleted right away. Undo inserts it again instead of
                        // delaying the delete.
                        dbManager.deleteBookMark(deletedCourse.getId());

                        adapter.notifyItemRemoved(viewHolder.getAdapterPosition());

                        TabsFragment.isBookmarkChange = true;

                        Snackbar snackbar = Snackbar.make(bookmark_rv, deletedCourse.getTitle(), Snackbar.LENGTH_LONG);
                        snackbar.setAction("Undo", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listdata.add(position, deletedCourse);
                                // The item is saved again as JSON under the current language,
                                // which is the form onResume parses.
                                dbManager.insertBookMark(deletedCourse.getId(), new Gson().toJson(deletedCourse), Common.getLanguage(BookMarkActivity.this));
                                adapter.notifyItemInserted(position);
                            }
                        });
                        snackbar.show();

                    }
                };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(bookmark_rv);

    }

    /**
     * Called through the listener that was passed to Common.deleteAppDialog; the message text is
     * not used. It deletes every bookmark for the current language and switches to the empty view.
     */
    @Override
    public void dialogStatusMessage(String message) {
        listdata = new ArrayList<>();
        dbManager.deleteAllBookMark(Common.getLanguage(this));
        no_record_txt.setVisibility(View.VISIBLE);
        bookmark_rv.setVisibility(View.GONE);

        TabsFragment.isBookmarkChange = true;
    }
}
