/*
 * Lets the user reorder the home menu sections by dragging. The adapter works on a copy of the
 * menu held by App. An ItemTouchHelper driven by ItemMoveCallback moves rows, and requestDrag
 * starts a drag when the adapter asks for one. Leaving the screen by the system back key or the
 * back icon saves the adapter's current order to preferences under SECTIONS.
 */
package com.quanetor.livetv.screens;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.adapters.ReArrangeAdapter;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.ItemMoveCallback;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.common.StartDragListener;

import java.util.ArrayList;

public class RearrangeActivity extends AppCompatActivity implements StartDragListener {
    @BindView(R.id.title_tv)
    public TextView titleTxt;
    @BindView(R.id.reorder_rv)
    public RecyclerView reorder_rv;
    /**
     * Set in onCreate and used only to save the section order when the user goes back.
     */
    private PreferenceUtils utils;
    public ItemTouchHelper touchHelper;
    public ReArrangeAdapter mAdapter;

    /**
     * Both the system back key and the back icon arrive here, so the order is saved before the
     * activity closes. The adapter check skips the save if onCreate did not get that far.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onBackPressed() {
        if (mAdapter != null) {
            utils.saveSectionItemList(PreferenceUtils.SECTIONS, mAdapter.getData());
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Common.setMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rearrange);
        ButterKnife.bind(this);
        utils = new PreferenceUtils(this);
        // The adapter gets the home tabs and this activity as its drag listener. The touch helper
        // is created below, before the list can be shown.
        mAdapter = new ReArrangeAdapter(new ArrayList<>(App.getInstance().getTopHeaderData().getMenu()), this);
        ItemMoveCallback callback = new ItemMoveCallback(mAdapter);
        touchHelper = new ItemTouchHelper(callback);
        // The touch helper must be attached to the same RecyclerView that shows the adapter so
        // drags and moves reach it.
        touchHelper.attachToRecyclerView(reorder_rv);
        reorder_rv.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        reorder_rv.setLayoutManager(layoutManager);
        reorder_rv.setAdapter(mAdapter);
    }

    @OnClick(R.id.back_iv)
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onViewClick(View v) {
        if (R.id.back_iv == v.getId()) {
            onBackPressed();
        }
    }

    @Override
    public void requestDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }
}
