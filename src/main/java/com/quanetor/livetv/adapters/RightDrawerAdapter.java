/*
 * Adapter for the right drawer's grid of menu cards. Each row inflates right_menu_card_layout,
 * shows the item's name and loads its icon URL through Common.LoadImage. A tap is passed to the
 * OnRightMenuClick callback as a list index. The adapter reads the caller's list directly, so
 * changes to that list need a notify call to show.
 */
package com.quanetor.livetv.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.leftmenu.MenuItem;
import com.quanetor.livetv.common.Common;

import java.util.List;

/**
 * Cards of the right drawer grid: the item's icon (from its icon URL) over its name. A tap reports
 * the card's position, which indexes the same menu list the caller holds.
 */
public class RightDrawerAdapter extends RecyclerView.Adapter<RightDrawerAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied; getItemCount and each bind read it directly.
     */
    private List<MenuItem> listdata;
    private Context mContext;
    private OnRightMenuClick clickListner;

    /**
     * The callback receives only an index, so the caller must look the item up in the same list it
     * gave the adapter.
     */
    public interface OnRightMenuClick {
        void onRightMenuClickListner(int position);
    }

    public RightDrawerAdapter(Context mContext, List<MenuItem> listdata, OnRightMenuClick clickListner) {
        this.mContext = mContext;
        this.listdata = listdata;
        this.clickListner = clickListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.right_menu_card_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The position must be below listdata.size(), which getItemCount guarantees for
        // RecyclerView's own calls.
        final MenuItem myListData = listdata.get(position);
        holder.name_tv.setText(myListData.getName());
        // Passes null as the third argument; the news list passes a blur view there.
        Common.LoadImage(myListData.getIcon_url(), holder.icon_iv, null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the row was bound; a new bind replaces this
                // listener.
                clickListner.onRightMenuClickListner(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Both views are looked up once per inflated card and reused for every item bound to it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon_iv;
        public TextView name_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            icon_iv = itemView.findViewById(R.id.idIV);
            name_tv = itemView.findViewById(R.id.idTVName);
        }
    }
}
